package app.ads;

import android.app.Activity;

import java.util.Map;

/**
 * Once the initialization status arrives, loads the interstitial unit again for the same activity;
 * the status details are only formatted.
 */
public class InterstitialRetryListener implements d.d.b.a.a.z.c_2 {
    public final InterstitialFlow holder;
    public final Activity activity;

    public InterstitialRetryListener(InterstitialFlow holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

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
        // Start loading ads here...
        holder.loadAdUnit(activity);
    }
}
