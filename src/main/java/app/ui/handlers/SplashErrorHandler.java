package app.ui.handlers;

import d.a.b.t;

import epay.instant.personalloan.Activity.SplashActivity;

/**
 * Handles network error — loads cached ad config then routes or shows ad.
 */
public class SplashErrorHandler implements d.a.b.p.a {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        error.toString();
        activity.loadAdConfigFromDb();
        if (!SplashActivity.appReady && activity.isAdCacheValid()) {
            d.d.b.a.a.l fullScreenContentCallback =
                    new d.d.b.a.a.l() {
                        @Override
                        public void a() {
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

            activity.interstitialAd.c(fullScreenContentCallback);
            activity.interstitialAd.d(activity.currentActivity);
        } else {
            SplashActivity.routeToNextScreen(activity);
        }
    }
}
