/*
 * Waits for the Mobile Ads SDK to finish initializing, then asks the given BannerLoader to build
 * and load its banner into the stored layout. BannerLoader and NativeBannerAdListener pass it to
 * MobileAds.initialize, and it carries the loader, activity and layout that showBanner needs.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class BannerAdCallback implements OnInitializationCompleteListener {
    public final BannerLoader loader;
    public final Activity activity;
    public final LinearLayout layout;

    public BannerAdCallback(BannerLoader loader, Activity activity, LinearLayout layout) {
        this.loader = loader;
        this.activity = activity;
        this.layout = layout;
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
        // Start loading ads here...
        loader.showBanner(activity,layout);

    }


}
