package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.util.Map;

/**
 * Facebook native ad listener for one card. On error it falls back to the AdMob path, and on load
 * it renders the ad into the card.
 */
public class CardNativeAdListener implements NativeAdListener{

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
        d.d.b.a.a.o.j(activity, new d.d.b.a.a.z.c_2() {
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
                // The AdMob load starts only once this callback's a() runs, not directly from
                // onError.
                NativeAdLoader2.loadNativeAd(activity, container);
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders loader.nativeAd, not the ad argument. The loader assigns nativeAd before calling
        // loadAd, so it is set by the time this runs.
        View adView = NativeAdView.render(activity, loader.nativeAd, NativeAdView.Type.HEIGHT_300);
        // Clearing first means a reload replaces the previous ad view instead of stacking another.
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
