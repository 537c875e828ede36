/*
 * Handles events of the com.facebook.ads interstitial that InterstitialManager2 loads in its
 * constructor when PersonalSDKConfig.j is non-empty. A loaded ad closes the wait dialog and is
 * shown at once. A dismissed ad lets the held screen open. A load error falls back to Google
 * Mobile Ads: the SDK is initialised, and once it reports back, manager.loadAd makes a second
 * attempt.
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

import java.util.Map;

public class InterstitialListener2 implements InterstitialAdListener {
    public final InterstitialManager2 manager;
    public final Activity activity;

    public InterstitialListener2(InterstitialManager2 manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Starts the screen the manager held back, then clears it so no later event repeats the
        // launch.
        if (manager.pendingIntent != null) {
            activity.startActivity(manager.pendingIntent);
            manager.pendingIntent = null;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // loadAd is called only from inside this completion callback, so the second attempt waits
        // until the SDK has reported its adapters.
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Start loading ads here...
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency());
                }

                manager.loadAd(activity);
            }
        };

        MobileAds.initialize(activity, listener);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Skips a wait dialog that is missing or already gone.
        if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
        // Show the ad
        manager.interstitialAd.show();
        // Resets the shared counter that InterstitialManager2's constructor compares with
        // PersonalSDKConfig.r.
        PersonalSDKConfig.t = 0;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }


}
