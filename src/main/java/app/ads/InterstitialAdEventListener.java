package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import java.util.Iterator;
import java.util.Map;

/**
 * Listener for the com.facebook.ads interstitial that InterstitialFlowHelper starts with placement
 * k.
 */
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
      this.flow.interstitialAd.show();
      PersonalSDKConfig.t = 0;
   }

   @Override
   public void onError(Ad ad, AdError error) {
      error.getErrorMessage();
      d.d.b.a.a.o.j(this.activity, new d.d.b.a.a.z.c_2() {
         @Override
         public void a(d.d.b.a.a.z.b_2 initializationStatus) {
            Map<String, d.d.b.a.a.z.a> adapterStatusMap = initializationStatus.a();
            Iterator<String> iterator = adapterStatusMap.keySet().iterator();

            while(iterator.hasNext()) {
               String adapterClass = iterator.next();
               d.d.b.a.a.z.a status = adapterStatusMap.get(adapterClass);
               String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.a(), status.b());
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
