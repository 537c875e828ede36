/*
 * Fills a CardView with a native ad, trying Facebook first when PersonalSDKConfig.l is set and
 * AdMob otherwise. The constructor keeps the Facebook ad in nativeAd so that CardNativeAdListener
 * can render it; when no Facebook id is set, it starts MobileAds initialisation instead.
 * loadNativeAd is static and self-contained. It requests an AdMob native ad for
 * PersonalSDKConfig.e and binds each asset into the ad_unified layout. If that load fails and
 * PersonalSDKConfig.o is non-empty, it shows a fallback image whose click opens a custom tab.
 * CardNativeAdListener's error path calls loadNativeAd for the same card.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class NativeAdLoader2 {

    /**
     * The Facebook ad being loaded; it stays null when the AdMob path is taken.
     */
    public NativeAd nativeAd;

    public NativeAdLoader2(Activity activity, CardView container){
        if(PersonalSDKConfig.l.isEmpty()){
            MobileAds.initialize(activity, new CardAdInitListener(this, activity, container));
        }else{
            // The ad is stored in the field before loading because the listener reads it from here
            // in onAdLoaded.
            nativeAd = new NativeAd(activity, PersonalSDKConfig.l);
            CardNativeAdListener callback = new CardNativeAdListener(this, activity, container);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(callback).build());
        }
    }

    public static void loadNativeAd(Activity activity, CardView container){
        // Initialisation is started but not awaited, so the request further down goes out right
        // away.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        String adUnitId = PersonalSDKConfig.e;
        // Runs when an AdMob native ad arrives and replaces the card's contents with a freshly
        // inflated ad_unified view.
        com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener callback = new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.

            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                container.removeAllViews();
                // Inflated with a null parent, so the layout root's layout_ attributes are ignored
                // and addView later gives the view the card's default layout params.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                // The asset views are registered before setNativeAd so that the SDK can attach
                // clicks and impressions to them.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                // Missing text assets are set to INVISIBLE, which keeps their space so the layout
                // does not shift; only the icon uses GONE and collapses.
                if (unifiedNativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                }

                // The view is cast to Button, so ad_call_to_action in the layout must be a Button
                // or a subclass of it.
                if (unifiedNativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }

                com.google.android.gms.ads.nativead.NativeAd nativeAdImpl = unifiedNativeAd;

                if (nativeAdImpl.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAdImpl.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                }

                // getStarRating returns a Double, and floatValue narrows it for RatingBar; for
                // example 4.5 becomes 4.5f.
                if (unifiedNativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // setNativeAd is called after every asset is filled, which binds this ad to the
                // finished view.
                adView.setNativeAd(unifiedNativeAd);
                container.removeAllViews();
                container.addView(adView);
            }
        };

        // Video assets start muted.
        VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();

        // Makes the card visible when the load succeeds.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        };

        // On failure, fallback content appears only when PersonalSDKConfig.o is non-empty; with an
        // empty value the card is left as it was.
        AdListener adListener2 = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if(!PersonalSDKConfig.o.equals("")){
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    // Inflated against the card with attachToRoot false, so the card's layout
                    // params apply while addView does the attaching.
                    View customView = layoutInflater.inflate(R.layout.qureka_large_native_ads, container, false);
                    container.removeAllViews();
                    container.addView(customView);
                    ImageView imageView = customView.findViewById(R.id.native_imge);

                    // Glide loads the image from PersonalSDKConfig.o asynchronously, tied to the
                    // activity's lifecycle.
                    Glide.with(activity).load(PersonalSDKConfig.o).into(imageView);

                    container.setVisibility(View.VISIBLE);
                    // Tapping the image opens the link through CustomTabClickListener3.
                    imageView.setOnClickListener(new CustomTabClickListener3(activity));
                }
            }
        };

        // A new loader is built on every call, so each loadNativeAd call issues its own
        // independent request.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(callback)
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build())
                .withAdListener(adListener)
                .withAdListener(adListener2)
                .build();
        // A plain request with no extra parameters; the results arrive later through the listeners
        // set above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
