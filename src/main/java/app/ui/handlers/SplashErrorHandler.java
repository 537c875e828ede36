/*
 * Error listener for the splash config request. It reloads config through loadAdConfigFromDb and
 * then, with no delay, makes the same choice as AdDelayRunnable: show the cached ad when appReady
 * is false and isAdCacheValid holds, or else call routeToNextScreen. Its ad callbacks clear
 * interstitialAd after dismissal or a show failure, and set the static appReady only while the ad
 * is on screen.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import epay.instant.personalloan.Activity.SplashActivity;

/**
 * Handles network error — loads cached ad config then routes or shows ad.
 */
public class SplashErrorHandler implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
        // Stored config is loaded first, so the ad decision and the next screen work from the last
        // saved values.
        activity.loadAdConfigFromDb();
        if (!SplashActivity.appReady && activity.isAdCacheValid()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            activity.interstitialAd = null;
                            // Resetting appReady lets a later check in this flow pass the
                            // !appReady test again.
                            SplashActivity.appReady = false;
                            SplashActivity.routeToNextScreen(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            activity.interstitialAd = null;
                            SplashActivity.routeToNextScreen(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            SplashActivity.appReady = true;
                        }
                    };

            // The callback is registered before show so that either dismissal or a show failure
            // still leads to routeToNextScreen.
            activity.interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            activity.interstitialAd.show(activity.currentActivity);
        } else {
            SplashActivity.routeToNextScreen(activity);
        }
    }
}
