/*
 * Waits for Google Mobile Ads to finish initialising, then calls InterstitialManager2.loadAd. The
 * manager's constructor uses it when PersonalSDKConfig.j is empty, so that path loads only after
 * the SDK has reported back.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class ShowAfterInitListener implements OnInitializationCompleteListener {
    public final InterstitialManager2 manager;
    public final Activity activity;

    public ShowAfterInitListener(InterstitialManager2 manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Start loading ads here...
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency());
        }

        // Runs once the loop has visited every adapter status; the manager's wait dialog stays up
        // until loadAd's callbacks close it.
        manager.loadAd(activity);
    }
}
