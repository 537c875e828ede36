package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.NativeBannerAd;

import epay.instant.personalloan.R;

/**
 * Uses the native banner when a native ID is configured, otherwise the regular banner. A failed
 * regular banner falls back to a custom image.
 */
public class BannerLoader {
    public NativeBannerAd nativeAd;
    public final Activity activity;

    public BannerLoader(Activity activity, LinearLayout layout) {
        this.activity = activity;

        // An empty native ID skips straight to the regular banner.
        if (PersonalSDKConfig.nativeBannerId.isEmpty()) {
            d.d.b.a.a.o.j(activity, new BannerAdCallback(this,activity,layout));
        } else {
            // nativeAd must be set before loadAd, because the listener reads it when the ad
            // arrives.
            nativeAd = new NativeBannerAd(activity, PersonalSDKConfig.nativeBannerId);
            // Set a listener to get notified on changes or when the user interact with the ad.

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(this,activity,layout)).build());

        }
    }

    public void showBanner(Activity activity, LinearLayout layout) {

        d.d.b.a.a.o.j(this.activity, new d.d.b.a.a.z.c_2() {
            @Override
            public void a(d.d.b.a.a.z.b_2 initializationStatus) {

            }
        });

        // The ad view replaces earlier content and is placed in the layout before the request is
        // made.
        layout.removeAllViews();

        d.d.b.a.a.k adView = new d.d.b.a.a.i(this.activity);
        adView.setAdUnitId(PersonalSDKConfig.admobBannerId);
        layout.addView(adView);

        d.d.b.a.a.f_2 adRequest = new d.d.b.a.a.f_2(new d.d.b.a.a.f_2.a());

        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;


        // Banner width in dp: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        d.d.b.a.a.g_2 adSize = d.d.b.a.a.g_2.a(this.activity, adWidth);

        adView.setAdSize(adSize);

        adView.a(adRequest);

        adView.setAdListener(new d.d.b.a.a.c_2() {


            @Override
            public void b() {

            }

            @Override
            public void c(d.d.b.a.a.m loadAdError) {

                // On load failure, the custom image is shown only if its URL is set, and tapping
                // it opens the custom link. Here activity and layout are the method's parameters,
                // not the fields.
                if (!PersonalSDKConfig.customBannerImageUrl.equals("")) {


                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflate the Ad view.
                    View adView = inflater.inflate(R.layout.qureka_banner_ads, layout, false);


                    ImageView bannerImage = (ImageView) adView.findViewById(R.id.banner);

                    d.b.a.b_2.d(activity).k(PersonalSDKConfig.customBannerImageUrl).v(bannerImage);

                    bannerImage.setOnClickListener(new CustomTabClickListener(activity));

                    layout.removeAllViews();
                    layout.addView(adView);

                }

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {

            }

            @Override
            public void O() {

            }
        });
    }
}
