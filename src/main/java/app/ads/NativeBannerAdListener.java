/*
 * Receives Audience Network native banner events for a BannerLoader. On load, it renders the
 * loader's nativeAd at the HEIGHT_120 size and makes it the layout's only child. On error, it
 * initializes the Mobile Ads SDK with a BannerAdCallback, so the loader's showBanner path fills
 * the same layout instead.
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

public class NativeBannerAdListener implements NativeAdListener {
    public final BannerLoader loader;
    public final Activity activity;
    public final LinearLayout layout;

    public NativeBannerAdListener(BannerLoader loader, Activity activity, LinearLayout layout) {
        this.loader = loader;
        this.activity = activity;
        this.layout = layout;
    }




    @Override
    public void onAdLoaded(Ad ad) {
        // Native Ad was loaded and is ready to be displayed
        View adView = NativeBannerAdView.render(activity, loader.nativeAd, NativeBannerAdView.Type.HEIGHT_120);

        // Clearing first keeps a single banner in the layout if a load is reported more than once.
        layout.removeAllViews();
        layout.addView(adView);



    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * This fallback and the constructor's branch for an empty PersonalSDKConfig.h both end with
     * BannerAdCallback calling showBanner.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        adError.getErrorMessage();

        // fall back to the regular banner once the ads SDK is initialized
        MobileAds.initialize(activity, new BannerAdCallback(loader,activity,layout));

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
