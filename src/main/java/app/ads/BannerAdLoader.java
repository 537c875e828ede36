/*
 * Fills a LinearLayout with a banner, trying up to three sources in turn: a native banner when
 * PersonalSDKConfig.h is set, otherwise (or after that load fails) an adaptive Google banner, and,
 * if that also fails and PersonalSDKConfig.n is set, a static image loaded with Glide that opens a
 * link when tapped. BannerAdListener and BannerFallbackListener call back into showBanner, so the
 * loader must stay reachable until its loads finish.
 */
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
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import epay.instant.personalloan.R;

public class BannerAdLoader {
    /**
     * Stays null when the constructor takes the Google path, because only the native path assigns
     * it.
     */
    public NativeBannerAd bannerAd;
    public final Activity activity;
    
    public BannerAdLoader(Activity activity, LinearLayout container) {
        this.activity = activity;
        // An empty ad id selects the Google banner; initialization finishes before
        // BannerFallbackListener calls showBanner.
        if (PersonalSDKConfig.h.isEmpty()) {
            MobileAds.initialize(activity, new BannerFallbackListener(
                this, activity, container));
        } else {
            this.bannerAd = new NativeBannerAd(activity, PersonalSDKConfig.h);
            NativeAdBase.NativeLoadAdConfig loadConfig = this.bannerAd.
                    buildLoadAdConfig().withAdListener(new BannerAdListener(
                            this, activity, container)).build();
            this.bannerAd.loadAd(loadConfig);
        }
    }
    
    /**
     * Builds an anchored adaptive banner sized to the screen width in dp, and swaps in a static
     * image if that banner fails to load. The activity parameter is not read; the loader's own
     * activity is used throughout.
     */
    public void showBanner(Activity activity, LinearLayout container) {
        MobileAds.initialize(this.activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The container is cleared before the AdView is added, so it never shows the old banner
        // and the new one together.
        container.removeAllViews();
        AdView adView = new AdView(this.activity);
        adView.setAdUnitId(PersonalSDKConfig.a);
        container.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Converts pixels to dp, since the adaptive size takes a dp width; for example 1080 px at
        // density 2.625 gives 411 dp.
        int adWidthPixels = (int)(((float)displayMetrics.widthPixels) / displayMetrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidthPixels);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }
            
            @Override
            public void onAdClosed() {
            }
            
            @Override
            public void onAdClicked() {
            }
            
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // With no image URL the failure is left as is, and the container keeps the
                // unloaded AdView.
                if (PersonalSDKConfig.n.equals("")) {
                    return;
                }
                // The layout is inflated against the container for its layout params but not
                // attached; it is added only after removeAllViews clears the failed AdView.
                View adLayout = LayoutInflater.from(activity).inflate(R.layout.qureka_banner_ads, container, false);
                container.removeAllViews();
                container.addView(adLayout);
                ImageView adImage = (ImageView) adLayout.findViewById(R.id.banner);
                // Glide loads the image asynchronously into the banner ImageView; tapping it opens
                // the configured link through LinkClickListener.
                Glide.with(activity).load(PersonalSDKConfig.n).into(adImage);
                adImage.setOnClickListener(new LinkClickListener(activity));
            }
            
            @Override
            public void onAdLoaded() {
            }
        });
    }
}
