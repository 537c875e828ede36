/*
 * Shows a native banner in the container once the load started by BannerAdLoader succeeds; if it
 * fails, initializes Google Mobile Ads and then asks the loader for its adaptive banner instead.
 * The loader, activity and container are held only so these callbacks can reach them. The listener
 * reads loader.bannerAd, so it must be attached to that same ad object.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class BannerAdListener implements NativeAdListener {
    public final BannerAdLoader loader;
    public final Activity activity;
    public final LinearLayout container;
    
    public BannerAdListener(BannerAdLoader loader, Activity activity, LinearLayout container) {
        this.loader = loader;
        this.activity = activity;
        this.container = container;
    }
    
    @Override
    public void onAdClicked(Ad ad) {}
    
    @Override
    public void onLoggingImpression(Ad ad) {}
    
    @Override
    public void onMediaDownloaded(Ad ad) {}
    
    @Override
    public void onAdLoaded(Ad ad) {
        // Renders the ad the loader created, at the fixed 120 height type; clearing the container
        // afterwards leaves this rendered view as its only child.
        View adView = NativeBannerAdView.render(activity, loader.bannerAd, NativeBannerAdView.Type.HEIGHT_120);
        container.removeAllViews();
        container.addView(adView);
    }
    
    @Override
    public void onError(Ad ad, AdError error) {
        error.getErrorMessage();
        // The fallback banner is requested only from the completion callback, so the Google SDK
        // has finished initializing before showBanner builds its AdView.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String key : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(key);
                    String.format("Adapter name: %s, Description: %s, Latency: %d", key, status.getDescription(), status.getLatency());
                }
                // Called with the same activity and container this listener was built with, so the
                // fallback replaces whatever the failed native banner left in the container.
                loader.showBanner(activity, container);
            }
        });
    }
}
