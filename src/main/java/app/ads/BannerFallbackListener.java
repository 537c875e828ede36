package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * Shows the AdMob-path banner once the callback delivers its status map.
 */
public class BannerFallbackListener implements d.d.b.a.a.z.c_2 {
    public final BannerAdLoader loader;
    public final Activity activity;
    public final LinearLayout container;
    
    public BannerFallbackListener(BannerAdLoader loader, Activity activity, LinearLayout container) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
    }
    
    @Override
    public void a(d.d.b.a.a.z.b_2 initializationStatus) {
        Map<String, d.d.b.a.a.z.a> statusMap = initializationStatus.a();
        // The loop has no effect on the outcome; showBanner runs whatever the adapter states are.
        for (String key : statusMap.keySet()) {
            d.d.b.a.a.z.a status = statusMap.get(key);
            String.format("Adapter name: %s, Description: %s, Latency: %d", key, status.a(), status.b());
        }
        loader.showBanner(activity, container);
    }
}
