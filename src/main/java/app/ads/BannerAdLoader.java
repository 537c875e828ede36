package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;

import epay.instant.personalloan.R;

/**
 * Fills a LinearLayout with a banner. It tries the Facebook native banner when an id is
 * configured, otherwise it goes straight to showBanner after the call below.
 */
public class BannerAdLoader {
    public NativeBannerAd bannerAd;
    public final Activity activity;
    
    public BannerAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        if (PersonalSDKConfig.facebookNativeBannerId.isEmpty()) {
            d.d.b.a.a.o.j(activity, new BannerFallbackListener(
                this, activity, container));
        } else {
            this.bannerAd = new NativeBannerAd(activity, PersonalSDKConfig.facebookNativeBannerId);
            NativeAdBase.NativeLoadAdConfig loadConfig = this.bannerAd.
                    buildLoadAdConfig().withAdListener(new BannerAdListener(
                            this, activity, container)).build();
            this.bannerAd.loadAd(loadConfig);
        }
    }
    
    public void showBanner(Activity activity, LinearLayout container) {
        d.d.b.a.a.o.j(this.activity, new d.d.b.a.a.z.c_2() {
            @Override
            public void a(d.d.b.a.a.z.b_2 initializationStatus) {}
        });
        // The container is cleared and the ad view added before it is sized and loaded.
        container.removeAllViews();
        d.d.b.a.a.k adView = new d.d.b.a.a.i(this.activity);
        adView.setAdUnitId(PersonalSDKConfig.admobBannerId);
        container.addView(adView);
        d.d.b.a.a.f_2.a builder = new d.d.b.a.a.f_2.a();
        d.d.b.a.a.f_2 adRequest = new d.d.b.a.a.f_2(builder);
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Converts pixels to density-independent width, for example 1080 px at density 3.0 gives
        // 360.
        int adWidthPixels = (int)(((float)displayMetrics.widthPixels) / displayMetrics.density);
        d.d.b.a.a.g_2 adSize = d.d.b.a.a.g_2.a(this.activity, adWidthPixels);
        adView.setAdSize(adSize);
        adView.a(adRequest);
        adView.setAdListener(new d.d.b.a.a.c_2() {
            @Override
            public void f() {
            }
            
            @Override
            public void b() {
            }
            
            @Override
            public void O() {
            }
            
            @Override
            public void c(d.d.b.a.a.m adError) {
                // With no fallback banner URL, the container keeps the empty ad view.
                if (PersonalSDKConfig.bannerImageUrl.equals("")) {
                    return;
                }
                // Inflated without attaching so the container can be cleared first; then exactly
                // one fallback layout is added.
                View adLayout = LayoutInflater.from(activity).inflate(R.layout.qureka_banner_ads, container, false);
                container.removeAllViews();
                container.addView(adLayout);
                ImageView adImage = (ImageView) adLayout.findViewById(R.id.banner);
                d.b.a.b_2.d(activity).k(PersonalSDKConfig.bannerImageUrl).v(adImage);
                // A tap on the fallback image opens adClickUrl.
                adImage.setOnClickListener(new LinkClickListener(activity));
            }
            
            @Override
            public void e() {
            }
        });
    }
}
