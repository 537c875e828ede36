package app.ui.handlers;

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
        if (!SplashActivity.appReady && splashHandler.activity.isAdCacheValid()) {
            d.d.b.a.a.l fullScreenContentCallback =
                    new d.d.b.a.a.l() {
                        @Override
                        public void a() {
                            SplashActivity activity = splashHandler.activity;
                            activity.interstitialAd = null;
                            SplashActivity.appReady = false;
                            SplashActivity.routeToNextScreen(activity);
                        }

                        @Override
                        public void b(d.d.b.a.a.a adError) {
                        }

                        @Override
                        public void c() {
                            SplashActivity.appReady = true;
                        }
                    };

            splashHandler.activity.interstitialAd.c(fullScreenContentCallback);
            SplashActivity activity = splashHandler.activity;
            activity.interstitialAd.d(activity.currentActivity);
        } else {
            SplashActivity.routeToNextScreen(splashHandler.activity);
        }
    }
}
