/*
 * Holds the manager and the activity so that the completion callback, which the SDK invokes later,
 * can pass them on.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

/**
 * Used when no Facebook interstitial id is configured. When it completes, it requests the AdMob
 * interstitial for the manager.
 */
public class InterstitialInitListener2 implements OnInitializationCompleteListener {

    public final InterstitialManager manager;
    public final Activity activity;

    public InterstitialInitListener2(InterstitialManager manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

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
        // Runs only after MobileAds reports that initialisation is complete, and uses the activity
        // captured at construction.
        manager.loadAdMobInterstitial(activity);
    }
}
