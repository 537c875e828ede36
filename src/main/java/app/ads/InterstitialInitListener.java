package app.ads;

import android.app.Activity;

import java.util.Iterator;
import java.util.Map;

/**
 * Init callback InterstitialFlowHelper uses when k is empty. Whatever statuses arrive, it always
 * continues with loadAdUnit for the same activity.
 */
public class InterstitialInitListener implements d.d.b.a.a.z.c_2 {
   public final InterstitialFlowHelper flow;
   public final Activity activity;

   public InterstitialInitListener(InterstitialFlowHelper flow, Activity activity) {
      super();
      this.flow = flow;
      this.activity = activity;
   }

   @Override
   public void a(d.d.b.a.a.z.b_2 initializationStatus) {
      Map<String, d.d.b.a.a.z.a> adapterStatusMap = initializationStatus.a();
      Iterator<String> iterator = adapterStatusMap.keySet().iterator();

      while(iterator.hasNext()) {
         String adapterClass = iterator.next();
         d.d.b.a.a.z.a status = adapterStatusMap.get(adapterClass);
         String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.a(), status.b());
      }

      this.flow.loadAdUnit(this.activity);
   }
}
