/*
 * Waits for Google Mobile Ads to finish initializing and then has the loader show its adaptive
 * banner in the given container. BannerAdLoader uses it when no native banner id is configured.
 * Each adapter's status is read before control passes to showBanner.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class BannerFallbackListener implements OnInitializationCompleteListener {
    public final BannerAdLoader loader;
    public final Activity activity;
    public final LinearLayout container;
    
    public BannerFallbackListener(BannerAdLoader loader, Activity activity, LinearLayout container) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
    }
    
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String key : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(key);
            String.format("Adapter name: %s, Description: %s, Latency: %d", key, status.getDescription(), status.getLatency());
        }
        // Runs only after initialization completes, so showBanner never builds its AdView against
        // an uninitialized SDK.
        loader.showBanner(activity, container);
    }
}
