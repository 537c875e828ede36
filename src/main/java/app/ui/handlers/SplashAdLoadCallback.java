/*
 * Load callback for the splash app-open ad. On success it stores the ad in the activity's
 * interstitialAd field and records the current time in milliseconds as lastAdLoadTime.
 */
package app.ui.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import epay.instant.personalloan.Activity.SplashActivity;

import java.util.Date;

/**
 * Stores the loaded ad and its load time in SplashActivity.
 */
public class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        activity.interstitialAd = ad;
        activity.lastAdLoadTime = new Date().getTime();
    }

    /**
     * A failed load changes nothing, so any earlier ad and its load time stay in place.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
