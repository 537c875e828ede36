/*
 * Handles the Facebook interstitial that InterstitialManager requests. The ad is shown as soon as
 * it loads, after the manager's spinner is closed, and dismissing it moves the activity on to the
 * manager's pending intent. A load error switches to AdMob: MobileAds is initialised and its
 * completion callback asks the manager for an AdMob interstitial. From then on, that
 * interstitial's callbacks handle the spinner and the navigation.
 */
package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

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
        // The spinner may already be closed, so it is dismissed only when it exists and is still
        // showing.
        if (manager.loadingDialog != null) {
            if (manager.loadingDialog.isShowing()) {
                manager.loadingDialog.dismiss();
            }
        }
        // Shows manager.interstitialAd, the instance the manager created and loaded with this
        // listener attached.
        manager.interstitialAd.show();
        // Resetting PersonalSDKConfig.t restarts the count that InterstitialManager increments and
        // compares with PersonalSDKConfig.r.
        PersonalSDKConfig.t = 0;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(),
                            status.getLatency());
                }
                // The AdMob fallback starts only when this callback's onInitializationComplete runs.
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
        // Navigation waits for dismissal rather than display, so the next screen opens only after
        // the user closes the ad.
        if(manager.intent != null){
            activity.startActivity(manager.intent);
            activity.finish();
            manager.intent = null;
        }
    }
}
