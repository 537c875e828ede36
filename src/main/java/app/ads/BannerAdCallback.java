package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.Map;

public class BannerAdCallback implements d.d.b.a.a.z.c_2 {
    public final BannerLoader loader;
    public final Activity activity;
    public final LinearLayout layout;

    public BannerAdCallback(BannerLoader loader, Activity activity, LinearLayout layout) {
        this.loader = loader;
        this.activity = activity;
        this.layout = layout;
    }


    /**
     * Whatever status is reported, the regular banner is loaded into the layout next; the
     * per-adapter strings are only formatted.
     */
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
        loader.showBanner(activity,layout);

    }


}
