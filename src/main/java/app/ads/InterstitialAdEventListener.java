/*
 * Handles events from the com.facebook.ads interstitial that InterstitialFlowHelper starts when
 * PersonalSDKConfig.k is non-empty. A load hides the helper's progress dialog, shows the ad and
 * sets PersonalSDKConfig.t to 0. An error initializes MobileAds and retries through the Google
 * interstitial route, and closing the shown ad finishes the activity.
 */
package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public class InterstitialAdEventListener implements InterstitialAdListener {
   public final InterstitialFlowHelper flow;
   public final Activity activity;

   public InterstitialAdEventListener(InterstitialFlowHelper flow, Activity activity) {
      super();
      this.flow = flow;
      this.activity = activity;
   }

   @Override
   public void onAdLoaded(Ad ad) {
      this.flow.progressDialog.dismiss();
      // The ad is shown straight from the load callback, so flow.interstitialAd must be the ad
      // this listener was attached to, which the helper's constructor assigns before calling
      // loadAd.
      this.flow.interstitialAd.show();
      PersonalSDKConfig.t = 0;
   }

   @Override
   public void onError(Ad ad, AdError error) {
      error.getErrorMessage();
      // The retry waits for initialization to complete before calling loadAdUnit, which loads with
      // HelperLoadCallback; the progress dialog stays up in the meantime.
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

            InterstitialAdEventListener.this.flow.loadAdUnit(InterstitialAdEventListener.this.activity);
         }
      });
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      this.activity.finish();
   }
}
