/*
 * Receives events from the com.facebook.ads native ad that NativeAdLoader starts when
 * PersonalSDKConfig.l is non-empty. A successful load renders that ad into the card container in
 * place of its current children. An error initializes MobileAds and then falls back to
 * NativeAdLoader.populateNativeAd, which fills the same container with a Google native ad. The
 * click, impression and media callbacks do nothing.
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

import java.util.Iterator;
import java.util.Map;

public class NativeAdEventListener implements NativeAdListener {
   /**
    * Read in onAdLoaded for its nativeAd field, which NativeAdLoader's constructor assigns before
    * loadAd is called, so it already refers to the loaded ad.
    */
   public final NativeAdLoader loader;
   public final Activity activity;
   public final CardView container;

   public NativeAdEventListener(NativeAdLoader loader, Activity activity, CardView container) {
      super();
      this.loader = loader;
      this.activity = activity;
      this.container = container;
   }

   @Override
   public void onError(Ad ad, AdError error) {
      error.getErrorMessage();
      MobileAds.initialize(this.activity, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
            Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
            Iterator<String> iterator = adapterStatusMap.keySet().iterator();

            while(iterator.hasNext()) {
               String adapterClass = iterator.next();
               AdapterStatus status = adapterStatusMap.get(adapterClass);
               String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency());
            }

            NativeAdLoader.populateNativeAd(NativeAdEventListener.this.activity, NativeAdEventListener.this.container);
         }
      });
   }

   @Override
   public void onAdLoaded(Ad ad) {
      // HEIGHT_300 picks the SDK's fixed-height template; removing the old children first keeps a
      // single ad view in the card.
      View adContainer = NativeAdView.render(this.activity, this.loader.nativeAd, NativeAdView.Type.HEIGHT_300);
      this.container.removeAllViews();
      this.container.addView(adContainer);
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
