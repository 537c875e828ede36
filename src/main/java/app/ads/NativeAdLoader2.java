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
 * Fills a CardView with a native ad. Facebook is tried when its id is configured; otherwise the
 * AdMob path is used through CardAdInitListener.
 */
public class NativeAdLoader2 {

    public NativeAd nativeAd;

    public NativeAdLoader2(Activity activity, CardView container){
        // An empty facebookNativeId selects AdMob. isEmpty() throws on null, so the config must
        // hold a string.
        if(PersonalSDKConfig.facebookNativeId.isEmpty()){
            d.d.b.a.a.o.j(activity, new CardAdInitListener(this, activity, container));
        }else{
            // nativeAd is assigned before loadAd so CardNativeAdListener.onAdLoaded can read it
            // from this loader.
            nativeAd = new NativeAd(activity, PersonalSDKConfig.facebookNativeId);
            CardNativeAdListener callback = new CardNativeAdListener(this, activity, container);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(callback).build_2());
        }
    }

    /**
     * Static so the Facebook error path can reach it without a loader instance.
     */
    public static void loadNativeAd(Activity activity, CardView container){
        // This callback is empty, and the load below does not wait for it.
        d.d.b.a.a.o.j(activity, new d.d.b.a.a.z.c_2() {
            @Override
            public void a(d.d.b.a.a.z.b_2 initializationStatus) {
            }
        });
        String adUnitId = PersonalSDKConfig.admobNativeId;
        d.d.b.a.a.o.f(activity, "context cannot be null");
        d.d.b.a.a.a0.a.r adClient = d.d.b.a.a.a0.a.t.f.b;
        y50 adapterCreator = new y50();
        adClient.getClass();
        d.d.b.a.a.a0.a.k0 loaderBuilder = (d.d.b.a.a.a0.a.k0) new d.d.b.a.a.a0.a.l(adClient, activity, adUnitId, adapterCreator).d(activity, false);
        d.d.b.a.a.d0.b_2.c_2 callback = new d.d.b.a.a.d0.b_2.c_2() {
            // OnUnifiedNativeAdLoadedListener implementation.

            @Override
            public void a(d.d.b.a.a.d0.b_2 unifiedNativeAd) {
                container.removeAllViews();
                // Inflated with no parent, then attached through container.addView below.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                // Every asset view is registered on the NativeAdView before setNativeAd is called
                // at the end.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());

                // Missing optional assets are hidden. INVISIBLE keeps their space in the layout,
                // while the icon below uses GONE and collapses it.
                if (unifiedNativeAd.b() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
                }

                if (unifiedNativeAd.c() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
                }

                // The icon is read from y80's field c instead of through the ad interface. This
                // cast throws ClassCastException for any other implementation.
                y80 nativeAdImpl = (y80) unifiedNativeAd;

                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAdImpl.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.e() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(unifiedNativeAd.e());
                }

                if (unifiedNativeAd.h() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(unifiedNativeAd.h());
                }

                if (unifiedNativeAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(unifiedNativeAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // setNativeAd comes last, after all asset views are filled.
                adView.setNativeAd(unifiedNativeAd);
                // The card is cleared again right before adding, so it only ever holds this one ad
                // view.
                container.removeAllViews();
                container.addView(adView);
            }
        };

        // Each builder call is wrapped on its own, so one RemoteException is logged and the
        // remaining setup still runs.
        try
        {
            loaderBuilder.j1(new z80(callback));
        }
        catch (RemoteException e)
        {
            ag0.h("Failed to add google native ad listener", e);
        }

        d.d.b.a.a.u.a builder = new d.d.b.a.a.u.a();
        builder.a = true;
        d.d.b.a.a.u options = new d.d.b.a.a.u(builder);
        try
        {
            loaderBuilder.L0(new kx(4, false, -1, false, 1, new q3(options), false, 0));
        }
        catch (RemoteException e)
        {
            ag0.h("Failed to specify native ad options", e);
        }

        d.d.b.a.a.c_2 adListener = new d.d.b.a.a.c_2() {
            @Override
            public void e() {
                container.setVisibility(View.VISIBLE);
            }
        };

        try
        {
            loaderBuilder.P0(new s3(adListener));
        }
        catch (RemoteException e)
        {
            ag0.h("Failed to set AdListener.", e);
        }

        d.d.b.a.a.c_2 adListener2 = new d.d.b.a.a.c_2() {
            @Override
            public void c(d.d.b.a.a.m error) {
                // The image fallback is shown only when nativeImageUrl is non-empty; otherwise the
                // card is left as it is. equals("") throws on a null URL.
                if(!PersonalSDKConfig.nativeImageUrl.equals("")){
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    // The container is passed as parent so its layout params apply. attachToRoot
                    // is false because the view is added explicitly below.
                    View customView = layoutInflater.inflate(R.layout.qureka_large_native_ads, container, false);
                    container.removeAllViews();
                    container.addView(customView);
                    ImageView imageView = customView.findViewById(R.id.native_imge);

                    d.b.a.b_2.d(activity).k(PersonalSDKConfig.nativeImageUrl).v(imageView);

                    container.setVisibility(View.VISIBLE);
                    // Tapping the fallback image opens customTabUrl in a custom tab.
                    imageView.setOnClickListener(new CustomTabClickListener3(activity));
                }
            }
        };

        try
        {
            loaderBuilder.P0(new s3(adListener2));
        }
        catch (RemoteException e)
        {
            ag0.h("Failed to set AdListener.", e);
        }

        d.d.b.a.a.e_2 adLoader;
        // If building fails, a loader is still created from a3(b3), so the method continues to the
        // request step instead of aborting.
        try {
            adLoader = new d.d.b.a.a.e_2(activity, loaderBuilder.a(), a4.a);
        } catch (RemoteException e) {
            ag0.e("Failed to build AdLoader.", e);
            b3 retVal = new b3();
            adLoader = new d.d.b.a.a.e_2(activity, new a3(retVal), a4.a);
        }

        h2 requestBuilder = new h2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        i2 adRequest = new i2(requestBuilder);
        yu.c(adLoader.b);
        // When both flags are true, the load is handed to pf0.b.execute and the method returns.
        // Otherwise it is sent on the calling thread below.
        if ((Boolean) iw.c.e()) {
            qu flag = yu.Z7;
            if ((Boolean) d.d.b.a.a.a0.a.u.d.c.a(flag)) {
                pf0.b.execute(new d.d.b.a.a.j0(adLoader, adRequest));
                return;
            }
        }
        // A failure here is only logged; no fallback is triggered.
        try {
            adLoader.c.t3(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            ag0.e("Failed to load ad.", e);
        }
    }
}
