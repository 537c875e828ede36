/*
 * Listens to a Facebook native ad that NativeAdLoader2 requested and places it in the given card.
 * On success the ad is rendered into a 300-high template that replaces whatever the card held. On
 * error, MobileAds is initialised and, inside its completion callback,
 * NativeAdLoader2.loadNativeAd fills the same card from AdMob instead. The click, impression and
 * media callbacks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class CardNativeAdListener implements NativeAdListener{

    /**
     * The loader whose nativeAd field gets rendered; that field must already hold the ad by the
     * time onAdLoaded runs.
     */
    public final NativeAdLoader2 loader;
    public final Activity activity;
    public final CardView container;

    public CardNativeAdListener(NativeAdLoader2 loader, Activity activity, CardView container){
        this.loader = loader;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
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
                // The AdMob load starts only once onInitializationComplete runs, not directly from
                // onError.
                NativeAdLoader2.loadNativeAd(activity, container);
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders loader.nativeAd rather than the ad argument, so this listener only works with
        // the ad its loader created.
        View adView = NativeAdView.render(activity, loader.nativeAd, NativeAdView.Type.HEIGHT_300);
        // Clears earlier content, such as a previous ad, so the card holds just this one view.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
