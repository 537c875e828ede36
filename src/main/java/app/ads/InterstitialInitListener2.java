package app.ads;

import android.app.Activity;

import java.util.Map;

/**
 * Used when no Facebook interstitial id is configured. When a() is called, it requests the AdMob
 * interstitial for the manager.
 */
public class InterstitialInitListener2 implements d.d.b.a.a.z.c_2 {

    public final InterstitialManager manager;
    public final Activity activity;

    public InterstitialInitListener2(InterstitialManager manager, Activity activity){
        this.manager = manager;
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
        manager.loadAdMobInterstitial(activity);
    }
}
