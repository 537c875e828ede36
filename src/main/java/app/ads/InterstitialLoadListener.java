/*
 * Handles events of a com.facebook.ads interstitial on behalf of an InterstitialLoader, using its
 * loadingDialog, interstitialAd and pendingIntent fields. A loaded ad closes the wait dialog if it
 * is still showing and is shown at once. A dismissed ad opens the pending screen once. A load
 * error initialises Google Mobile Ads and then calls manager.loadInterstitial.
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

public class InterstitialLoadListener implements InterstitialAdListener {
    public final InterstitialLoader manager;
    public final Activity activity;

    public InterstitialLoadListener(InterstitialLoader manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Starts the loader's pending screen, then clears it so a repeated event does not launch
        // it again.
        if (manager.pendingIntent != null) {
            activity.startActivity(manager.pendingIntent);
            manager.pendingIntent = null;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        String errorMessage = adError.getErrorMessage();
        // The retry runs only inside this completion callback, after the SDK has reported its
        // adapters.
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

                manager.loadInterstitial(activity);
            }
        };

        MobileAds.initialize(activity, listener);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Skips a wait dialog that is missing or already gone.
        if (manager.loadingDialog != null && manager.loadingDialog.isShowing()) {
            manager.loadingDialog.dismiss();
        }
        // Show the ad
        manager.interstitialAd.show();
        // Resets the shared counter that decides when the next ad is due.
        PersonalSDKConfig.t = 0;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }


}
