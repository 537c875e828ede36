/*
 * Waits for Google Mobile Ads to finish initialising, then calls loadInterstitial on its
 * InterstitialLoader with the activity it was built with, so that load starts only after the SDK
 * has reported its adapters.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class ShowAfterInitListenerFullScreen implements OnInitializationCompleteListener {
    public final InterstitialLoader manager;
    public final Activity activity;

    public ShowAfterInitListenerFullScreen(InterstitialLoader manager, Activity activity){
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

        // Reached only from the completion callback, after the loop has gone through each adapter
        // in the status map.
        manager.loadInterstitial(activity);
    }
}
