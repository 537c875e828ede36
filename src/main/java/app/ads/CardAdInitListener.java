package app.ads;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import java.util.Iterator;
import java.util.Map;

/**
 * Init callback used by NativeAdLoader2. Whatever adapter statuses arrive, it always calls
 * NativeAdLoader2.loadNativeAd for the same activity and container.
 */
public class CardAdInitListener implements d.d.b.a.a.z.c_2 {
   public final Activity activity;
   public final CardView container;

   public CardAdInitListener(NativeAdLoader2 loader, Activity activity, CardView container) {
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

      NativeAdLoader2.loadNativeAd(this.activity, this.container);
   }
}
