/*
 * Runs the load step for an InterstitialFlow once the Mobile Ads SDK reports that initialization
 * is complete, by calling the holder's loadAdUnit with the stored activity. Its body matches the
 * inline listener InterstitialListener builds after an error, held here in a named class.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class InterstitialRetryListener implements OnInitializationCompleteListener {
    public final InterstitialFlow holder;
    public final Activity activity;

    public InterstitialRetryListener(InterstitialFlow holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    /**
     * Calling loadAdUnit only from this callback means no load is attempted until the SDK finishes
     * initializing.
     */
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
}
