package app.ui.handlers;

import epay.instant.personalloan.Activity.SplashActivity;

import java.util.Date;

/**
 * Stores the loaded ad and its load time in SplashActivity.
 */
public class SplashAdLoadCallback extends d.d.b.a.a.w.a.a_2 {

    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        d.d.b.a.a.w.a ad = (d.d.b.a.a.w.a) result;
        activity.interstitialAd = ad;
        activity.lastAdLoadTime = new Date().getTime();
    }

    @Override
    public void a(d.d.b.a.a.m loadAdError) {
    }
}
