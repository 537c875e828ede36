package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import epay.instant.personalloan.Activity.SplashActivity;

/**
 * appReady is static, so it is shared by every SplashActivity, not just this one.
 */
public class AppOpenCallback extends FullScreenContentCallback {
    public final SplashActivity manager;

    public AppOpenCallback(SplashActivity manager) {
        super();
        this.manager = manager;
    }


    /**
     * A failure to show leaves the ad and the showing flag unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // set the app open ad to null
        manager.interstitialAd = null;

        // set that is the app open is not showing
        SplashActivity.appReady = false;
        manager.fetchAd();
    }


    @Override
    public void onAdShowedFullScreenContent() {
        // this set that the ad is already showing
        SplashActivity.appReady = true;
    }
}
