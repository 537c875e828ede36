/*
 * Fills a CardView with a native ad through one of two SDKs. The constructor loads a
 * com.facebook.ads native ad under PersonalSDKConfig.l, handled by NativeAdEventListener, or, when
 * l is empty, initializes MobileAds so that NativeAdInitListener calls populateNativeAd.
 * populateNativeAd requests a Google native ad for PersonalSDKConfig.e, binds its assets into the
 * R.layout.ad_unified view and puts that view in the container. On a failed load it can show an
 * image from PersonalSDKConfig.o that opens a custom tab when tapped.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import epay.instant.personalloan.R;

public class NativeAdLoader {
   /**
    * Assigned only on the non-empty l branch and before loadAd, so NativeAdEventListener can
    * render it in onAdLoaded; it stays null on the MobileAds branch.
    */
   public NativeAd nativeAd;

   public NativeAdLoader(Activity activity, CardView container) {
      if (PersonalSDKConfig.l.equals("")) {
         MobileAds.initialize(activity, new NativeAdInitListener(this, activity, container));
      } else {
         this.nativeAd = new NativeAd(activity, PersonalSDKConfig.l);
         NativeAdEventListener listener = new NativeAdEventListener(this, activity, container);
         this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(listener).build());
      }

   }

   // Loads a Google native ad into the container; on failure a configured fallback image is shown instead
   public static void populateNativeAd(Activity activity, CardView container) {
      MobileAds.initialize(activity, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
      });
      // The ad unit id is read at call time, so a later change to PersonalSDKConfig.e takes effect
      // on the next call.
      String adUnitId = PersonalSDKConfig.e;
      com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener nativeAdListener = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
         @Override
         public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
            // Old children, such as a previous ad or the fallback image, are removed before the
            // new view is built.
            container.removeAllViews();
            // Inflated with a null root, so the XML root's layout parameters are dropped and the
            // card supplies default ones when the view is added.
            NativeAdView adView = (NativeAdView)activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
               // 4 is View.INVISIBLE: a missing body hides the text but keeps its layout space,
               // and 0 (View.VISIBLE) restores it when a body is present.
               adView.getBodyView().setVisibility(4);
            } else {
               adView.getBodyView().setVisibility(0);
               ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
               adView.getCallToActionView().setVisibility(4);
            } else {
               adView.getCallToActionView().setVisibility(0);
               ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            // A null icon hides the icon view.
            if (nativeAd.getIcon() == null) {
               // 8 is View.GONE, so unlike the other optional assets a missing icon also gives up
               // its space in the layout.
               adView.getIconView().setVisibility(8);
            } else {
               ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
               adView.getIconView().setVisibility(0);
            }

            if (nativeAd.getPrice() == null) {
               adView.getPriceView().setVisibility(4);
            } else {
               adView.getPriceView().setVisibility(0);
               ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
               adView.getStoreView().setVisibility(4);
            } else {
               adView.getStoreView().setVisibility(0);
               ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
               adView.getStarRatingView().setVisibility(4);
            } else {
               ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
               adView.getStarRatingView().setVisibility(0);
            }

            if (nativeAd.getAdvertiser() == null) {
               adView.getAdvertiserView().setVisibility(4);
            } else {
               ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
               adView.getAdvertiserView().setVisibility(0);
            }

            // Called after every asset view is bound and filled, linking this ad to the view as a
            // whole.
            adView.setNativeAd(nativeAd);
            container.removeAllViews();
            container.addView(adView);
         }
      };
      VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
      // withAdListener is called twice, first with this listener and then with adLoadListener2. This
      // one makes the container visible in onAdLoaded.
      AdListener adLoadListener = new AdListener() {
         @Override
         public void onAdLoaded() {
            container.setVisibility(0);
         }
      };
      AdListener adLoadListener2 = new AdListener() {
         @Override
         public void onAdFailedToLoad(LoadAdError adError) {
            // With o empty, a failed load changes nothing, so the card keeps whatever it showed
            // before and its visibility is left as is.
            if (!PersonalSDKConfig.o.equals("")) {
               Activity context = activity;
               FrameLayout layout = container;
               // Inflated against the card with attachToRoot false, so it takes the card's layout
               // parameters but is attached only by the explicit addView after the old children
               // are cleared.
               View noAdsAdLayout = LayoutInflater.from(context).inflate(R.layout.qureka_large_native_ads, layout, false);
               layout.removeAllViews();
               layout.addView(noAdsAdLayout);
               ImageView noAdsImageView = (ImageView)noAdsAdLayout.findViewById(R.id.native_imge);
               // Glide loads the image from PersonalSDKConfig.o asynchronously into the ImageView;
               // the card is made visible right away, before the image arrives.
               Glide.with(context).load(PersonalSDKConfig.o).into(noAdsImageView);
               final String url = PersonalSDKConfig.o;
               layout.setVisibility(0);
               // Tapping the image opens PersonalSDKConfig.q in a custom tab through
               // CustomTabClickListener2.
               noAdsImageView.setOnClickListener(new CustomTabClickListener2(context));
            }

         }
      };
      AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
              .forNativeAd(nativeAdListener)
              .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build())
              .withAdListener(adLoadListener)
              .withAdListener(adLoadListener2)
              .build();
      // One request is sent per call; success reaches nativeAdListener, which replaces the card's
      // children.
      adLoader.loadAd(new AdRequest.Builder().build());
   }
}
