/*
 * Fills a LinearLayout with a banner ad, choosing the source in the constructor. When
 * PersonalSDKConfig.h is empty, it initializes the Mobile Ads SDK and lets BannerAdCallback call
 * showBanner. Otherwise it loads an Audience Network native banner, and NativeBannerAdListener
 * either renders it or, on error, falls back to the same showBanner path. showBanner places an
 * adaptive AdView sized to the screen width. If that load fails and PersonalSDKConfig.n is
 * non-empty, it swaps in a Glide-loaded image that opens a custom tab when tapped.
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

public class BannerLoader {
    /**
     * Kept as a field so NativeBannerAdListener can reach the loaded ad through this loader when
     * rendering it.
     */
    public NativeBannerAd nativeAd;
    public final Activity activity;

    public BannerLoader(Activity activity, LinearLayout layout) {
        this.activity = activity;

        if (PersonalSDKConfig.h.isEmpty()) {
            MobileAds.initialize(activity, new BannerAdCallback(this,activity,layout));
        } else {
            nativeAd = new NativeBannerAd(activity, PersonalSDKConfig.h);
            // Set a listener to get notified on changes or when the user interact with the ad.

            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(this,activity,layout)).build());

        }
    }

    public void showBanner(Activity activity, LinearLayout layout) {

        MobileAds.initialize(this.activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Clears whatever the layout already holds, such as a native banner or an earlier AdView,
        // so the new AdView is its only child.
        layout.removeAllViews();

        AdView adView = new AdView(this.activity);
        adView.setAdUnitId(PersonalSDKConfig.a);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;


        // Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px
        // at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, adWidth);

        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {


            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                // Falls back to the image banner only when PersonalSDKConfig.n is non-empty;
                // otherwise the AdView that failed to load stays in the layout.
                if (!PersonalSDKConfig.n.equals("")) {


                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // Inflate the Ad view.
                    View adView = inflater.inflate(R.layout.qureka_banner_ads, layout, false);


                    ImageView bannerImage = (ImageView) adView.findViewById(R.id.banner);

                    // Glide loads the image asynchronously, so the view is added below before the
                    // picture appears.
                    Glide.with(activity).load(PersonalSDKConfig.n).into(bannerImage);

                    bannerImage.setOnClickListener(new CustomTabClickListener(activity));

                    // Removes the failed AdView, so the inflated image banner is the layout's only
                    // child.
                    layout.removeAllViews();
                    layout.addView(adView);

                }

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }
}
