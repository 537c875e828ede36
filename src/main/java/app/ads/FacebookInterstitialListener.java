package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.util.Map;

/**
 * Facebook interstitial listener. It shows the ad as soon as it loads, falls back to AdMob on
 * error, and continues navigation on dismissal.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {

    public final InterstitialManager manager;
    public final Activity activity;

    public FacebookInterstitialListener(InterstitialManager manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (manager.loadingDialog != null) {
            if (manager.loadingDialog.isShowing()) {
                manager.loadingDialog.dismiss();
            }
        }
        // The ad is shown immediately on load. Resetting the counter makes the next navigations
        // skip ads until adFrequency is reached again.
        manager.interstitialAd.show();
        PersonalSDKConfig.interstitialCounter = 0;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        d.d.b.a.a.o.j(activity, new d.d.b.a.a.z.c_2() {
            @Override
            public void a(d.d.b.a.a.z.b_2 initializationStatus) {
                Map<String, d.d.b.a.a.z.a> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    d.d.b.a.a.z.a status = statusMap.get(adapterClass);
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.a(),
                            status.b());
                }
                // The AdMob fallback starts only when this callback's a() runs.
                manager.loadAdMobInterstitial(activity);
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The intent is nulled after launch so a later callback cannot start the activity a second
        // time.
        if(manager.intent != null){
            activity.startActivity(manager.intent);
            activity.finish();
            manager.intent = null;
        }
    }
}
