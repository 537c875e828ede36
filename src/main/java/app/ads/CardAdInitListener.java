/*
 * Acts as the completion callback for a MobileAds initialization: once it fires, the adapter
 * status map is walked entry by entry, and the activity and card container captured at
 * construction are passed to NativeAdLoader2.loadNativeAd. The NativeAdLoader2 argument is
 * accepted, but only the activity and container are kept.
 */
package app.ads;

import android.app.Activity;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public class CardAdInitListener implements OnInitializationCompleteListener {
   public final Activity activity;
   public final CardView container;

   public CardAdInitListener(NativeAdLoader2 loader, Activity activity, CardView container) {
      super();
      this.activity = activity;
      this.container = container;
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

      // Reached after the loop whatever the map holds, even when it is empty, so the native load
      // starts on each initialization callback.
      NativeAdLoader2.loadNativeAd(this.activity, this.container);
   }
}
