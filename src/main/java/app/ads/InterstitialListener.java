/*
 * Handles Audience Network interstitial events for an InterstitialFlow. Once the ad loads, it
 * dismisses the flow's progress dialog and shows the ad. When the user closes it, the activity is
 * finished. On an error, it initializes the Mobile Ads SDK and then calls the holder's loadAdUnit
 * with the same activity.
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

public class InterstitialListener implements InterstitialAdListener {
    /**
     * Supplies the progress dialog and interstitial ad used in onAdLoaded, and the loadAdUnit step
     * run after an error.
     */
    public final InterstitialFlow holder;
    public final Activity activity;

    public InterstitialListener(InterstitialFlow holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // finish the activity once the interstitial is closed
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Interstitial ad failed to load
        error.getErrorMessage();
        // The retry waits for SDK initialization, so loadAdUnit never runs before the SDK reports
        // ready.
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
                // Start loading ads here...
                holder.loadAdUnit(activity);
            }
        });

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        holder.progressDialog.dismiss();
        // Shows the ad as soon as it loads; closing it then reaches onInterstitialDismissed, which
        // ends the activity.
        holder.interstitialAd.show();
        // Resets PersonalSDKConfig.t to 0 each time an interstitial is shown.
        PersonalSDKConfig.t = 0;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
