package app.ads;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import java.util.Iterator;
import java.util.Map;

/**
 * Passed as the completion callback to d.d.b.a.a.o.j when l is empty. Whatever adapter statuses
 * arrive, it always ends by calling populateNativeAd for the same container.
 */
public class NativeAdInitListener implements d.d.b.a.a.z.c_2 {
   public final Activity activity;
   public final CardView container;

   public NativeAdInitListener(NativeAdLoader loader, Activity activity, CardView container) {
      super();
      this.activity = activity;
      this.container = container;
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

      NativeAdLoader.populateNativeAd(this.activity, this.container);
   }
}
