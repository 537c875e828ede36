/*
 * Completion callback for MobileAds.initialize on the helper path: after walking the adapter
 * status map it calls loadAdUnit on the same InterstitialFlowHelper, whose progress dialog is
 * already showing. The Google interstitial load therefore begins only after initialization has
 * finished.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public class InterstitialInitListener implements OnInitializationCompleteListener {
   public final InterstitialFlowHelper flow;
   public final Activity activity;

   public InterstitialInitListener(InterstitialFlowHelper flow, Activity activity) {
      super();
      this.flow = flow;
      this.activity = activity;
   }

   @Override
   public void onInitializationComplete(InitializationStatus initializationStatus) {
      Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
      Iterator<String> iterator = adapterStatusMap.keySet().iterator();

      while(iterator.hasNext()) {
         String adapterClass = iterator.next();
         AdapterStatus status = adapterStatusMap.get(adapterClass);
         String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency());
      }

      // Runs for an empty adapter map too, so what initialization reports never skips the load.
      this.flow.loadAdUnit(this.activity);
   }
}
