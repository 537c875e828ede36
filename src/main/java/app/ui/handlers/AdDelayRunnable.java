/*
 * Posted by SplashConfigHandler after a delay, it either shows the ad held in the splash
 * activity's interstitialAd field or goes straight on to the next screen. The static flag
 * SplashActivity.appReady is set to true when the ad appears and cleared when it is dismissed, so
 * a run while an ad is on screen skips showing another one. Every path ends in routeToNextScreen,
 * either directly or from one of the ad's callbacks.
 */
package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import epay.instant.personalloan.Activity.SplashActivity;

/**
 * Runs after the splash delay: shows the loaded ad if it is available,
 * otherwise falls back to routeToNextScreen.
 */
public class AdDelayRunnable implements Runnable {

    public final SplashConfigHandler splashHandler;

    public AdDelayRunnable(SplashConfigHandler splashHandler) {
        this.splashHandler = splashHandler;
    }

    @Override
    public void run() {
        // The ad is shown only when appReady is false and isAdCacheValid returns true; in every
        // other case navigation happens at once.
        if (!SplashActivity.appReady && splashHandler.activity.isAdCacheValid()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            SplashActivity activity = splashHandler.activity;
                            // The field is nulled so the dismissed ad object is no longer held by
                            // the activity.
                            activity.interstitialAd = null;
                            SplashActivity.appReady = false;
                            SplashActivity.routeToNextScreen(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            SplashActivity activity = splashHandler.activity;
                            activity.interstitialAd = null;
                            // A show failure clears the ad but does not reset appReady, because
                            // onAdShowedFullScreenContent never set it on this path.
                            SplashActivity.routeToNextScreen(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            SplashActivity.appReady = true;
                        }
                    };

            // The callback is set before show() so that dismissal or a show failure still reaches
            // routeToNextScreen.
            splashHandler.activity.interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            SplashActivity activity = splashHandler.activity;
            activity.interstitialAd.show(activity.currentActivity);
        } else {
            SplashActivity.routeToNextScreen(splashHandler.activity);
        }
    }
}
