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

import d.d.b.a.a.a0.a.a3;
import d.d.b.a.a.a0.a.a4;
import d.d.b.a.a.a0.a.b3;
import d.d.b.a.a.a0.a.h2;
import d.d.b.a.a.a0.a.i2;
import d.d.b.a.a.a0.a.q3;
import d.d.b.a.a.a0.a.s3;
import d.d.b.a.h.a.ag0;
import d.d.b.a.h.a.iw;
import d.d.b.a.h.a.kx;
import d.d.b.a.h.a.pf0;
import d.d.b.a.h.a.qu;
import d.d.b.a.h.a.y50;
import d.d.b.a.h.a.y80;
import d.d.b.a.h.a.yu;
import d.d.b.a.h.a.z80;

import epay.instant.personalloan.R;

/**
 * A non-empty l selects the com.facebook.ads native ad. An empty l reaches populateNativeAd
 * through the init callback.
 */
public class NativeAdLoader {
   public NativeAd nativeAd;

   public NativeAdLoader(Activity activity, CardView container) {
      if (PersonalSDKConfig.l.equals("")) {
         d.d.b.a.a.o.j(activity, new NativeAdInitListener(this, activity, container));
      } else {
         // Assigned before loadAd so that NativeAdEventListener.onAdLoaded can read it.
         this.nativeAd = new NativeAd(activity, PersonalSDKConfig.l);
         NativeAdEventListener listener = new NativeAdEventListener(this, activity, container);
         this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(listener).build());
      }

   }

   // Loads a Google native ad into the container; on failure a configured fallback image is shown instead
   public static void populateNativeAd(Activity activity, CardView container) {
      d.d.b.a.a.o.j(activity, new d.d.b.a.a.z.c_2() {
         @Override
         public void a(d.d.b.a.a.z.b_2 initializationStatus) {
         }
      });
      String adUnitId = PersonalSDKConfig.e;
      d.d.b.a.a.o.f(activity, "context cannot be null");
      d.d.b.a.a.a0.a.r adClient = d.d.b.a.a.a0.a.t.f.b;
      y50 adapterCreator = new y50();
      d.d.b.a.a.a0.a.k0 loaderBuilder = (d.d.b.a.a.a0.a.k0) new d.d.b.a.a.a0.a.l(adClient, activity, adUnitId, adapterCreator).d(activity, false);
      d.d.b.a.a.d0.b_2.c_2 nativeAdListener = new d.d.b.a.a.d0.b_2.c_2() {
         @Override
         public void a(d.d.b.a.a.d0.b_2 nativeAd) {
            // The container is cleared here and again just before adding, so it ends with exactly
            // this one view.
            container.removeAllViews();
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
            ((TextView)adView.getHeadlineView()).setText(nativeAd.d());
            // Missing text assets use 4 (INVISIBLE), which keeps their space. The icon uses 8
            // (GONE) and takes no space. 0 is VISIBLE.
            if (nativeAd.b() == null) {
               adView.getBodyView().setVisibility(4);
            } else {
               adView.getBodyView().setVisibility(0);
               ((TextView)adView.getBodyView()).setText(nativeAd.b());
            }

            if (nativeAd.c() == null) {
               adView.getCallToActionView().setVisibility(4);
            } else {
               adView.getCallToActionView().setVisibility(0);
               ((Button)adView.getCallToActionView()).setText(nativeAd.c());
            }

            // The cast requires the ad to be a y80. A null c hides the icon.
            y80 icon = (y80)nativeAd;
            if (icon.c == null) {
               adView.getIconView().setVisibility(8);
            } else {
               ((ImageView)adView.getIconView()).setImageDrawable(icon.c.b);
               adView.getIconView().setVisibility(0);
            }

            if (nativeAd.e() == null) {
               adView.getPriceView().setVisibility(4);
            } else {
               adView.getPriceView().setVisibility(0);
               ((TextView)adView.getPriceView()).setText(nativeAd.e());
            }

            if (nativeAd.h() == null) {
               adView.getStoreView().setVisibility(4);
            } else {
               adView.getStoreView().setVisibility(0);
               ((TextView)adView.getStoreView()).setText(nativeAd.h());
            }

            if (nativeAd.g() == null) {
               adView.getStarRatingView().setVisibility(4);
            } else {
               ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.g().floatValue());
               adView.getStarRatingView().setVisibility(0);
            }

            if (nativeAd.a() == null) {
               adView.getAdvertiserView().setVisibility(4);
            } else {
               ((TextView)adView.getAdvertiserView()).setText(nativeAd.a());
               adView.getAdvertiserView().setVisibility(0);
            }

            // Called only after every asset view is registered and filled.
            adView.setNativeAd(nativeAd);
            container.removeAllViews();
            container.addView(adView);
         }
      };
      // Each builder call may throw RemoteException. Failures are only logged, and loading
      // continues without that listener or option.
      try {
         loaderBuilder.j1(new z80(nativeAdListener));
      } catch (RemoteException e) {
         ag0.h("Failed to add google native ad listener", e);
      }
      d.d.b.a.a.u.a optionsBuilder = new d.d.b.a.a.u.a();
      optionsBuilder.a = true;
      d.d.b.a.a.u options = new d.d.b.a.a.u(optionsBuilder);
      try {
         loaderBuilder.L0(new kx(4, false, -1, false, 1, new q3(options), false, 0));
      } catch (RemoteException e) {
         ag0.h("Failed to specify native ad options", e);
      }
      // P0 is called twice, first with this listener and then with adLoadListener2. This one makes
      // the container visible in e.
      d.d.b.a.a.c_2 adLoadListener = new d.d.b.a.a.c_2() {
         @Override
         public void e() {
            container.setVisibility(0);
         }
      };
      try {
         loaderBuilder.P0(new s3(adLoadListener));
      } catch (RemoteException e) {
         ag0.h("Failed to set AdListener.", e);
      }
      d.d.b.a.a.c_2 adLoadListener2 = new d.d.b.a.a.c_2() {
         @Override
         public void c(d.d.b.a.a.m adError) {
            // With an empty o, a failure leaves the container as it was. Otherwise the image at o
            // replaces its content, and a click opens q in a custom tab.
            if (!PersonalSDKConfig.o.equals("")) {
               Activity context = activity;
               FrameLayout layout = container;
               View noAdsAdLayout = LayoutInflater.from(context).inflate(R.layout.qureka_large_native_ads, layout, false);
               layout.removeAllViews();
               layout.addView(noAdsAdLayout);
               ImageView noAdsImageView = (ImageView)noAdsAdLayout.findViewById(R.id.native_imge);
               d.b.a.b_2.d(context).k(PersonalSDKConfig.o).v(noAdsImageView);
               final String url = PersonalSDKConfig.o;
               layout.setVisibility(0);
               noAdsImageView.setOnClickListener(new CustomTabClickListener2(context));
            }

         }
      };
      try {
         loaderBuilder.P0(new s3(adLoadListener2));
      } catch (RemoteException e) {
         ag0.h("Failed to set AdListener.", e);
      }
      d.d.b.a.a.e_2 adLoader;
      // If building throws, a loader around a fresh b3 is used, so the request below always has an
      // adLoader.
      try {
         adLoader = new d.d.b.a.a.e_2(activity, loaderBuilder.a(), a4.a);
      } catch (RemoteException e) {
         ag0.e("Failed to build AdLoader.", e);
         b3 fallbackLoader = new b3();
         adLoader = new d.d.b.a.a.e_2(activity, new a3(fallbackLoader), a4.a);
      }
      h2 requestBuilder = new h2();
      requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
      i2 request = new i2(requestBuilder);
      yu.c(adLoader.b);
      // Only when both flags are true is the load handed to pf0.b, and the method returns here.
      // Otherwise the load call is made directly below.
      if ((Boolean) iw.c.e()) {
         qu flag = yu.Z7;
         if ((Boolean) d.d.b.a.a.a0.a.u.d.c.a(flag)) {
            pf0.b.execute(new d.d.b.a.a.j0(adLoader, request));
            return;
         }
      }
      // A RemoteException here is only logged; no listener above is called for it.
      try {
         adLoader.c.t3(adLoader.a.a(adLoader.b, request));
      } catch (RemoteException e) {
         ag0.e("Failed to load ad.", e);
      }
   }
}
