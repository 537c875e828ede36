/*
 * Reacts to a Google interstitial's full-screen events for InterstitialLoader. It works on the
 * loader's shared state: it closes its loading dialog, starts its pending intent at most once, and
 * clears its loaded ad.
 */
package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoader loader;
    public final Activity activity;
    
    public InterstitialCallback(InterstitialLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }
    
    @Override
    public void onAdDismissedFullScreenContent() {
        loader.loadingDialog.dismiss();
        // The intent is cleared after starting, so a later callback on the same loader cannot
        // launch the destination a second time.
        if (loader.pendingIntent != null) {
            activity.startActivity(loader.pendingIntent);
            loader.pendingIntent = null;
        }
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // With no promo image URL configured there is nothing to fall back to, so the user goes
        // straight on; otherwise the image dialog is shown with the same pending intent.
        if (PersonalSDKConfig.p.equals("")) {
            loader.loadingDialog.dismiss();
            if (loader.pendingIntent != null) {
                activity.startActivity(loader.pendingIntent);
                loader.pendingIntent = null;
            }
        } else {
            loader.showInterstitial(activity, loader.pendingIntent, loader.loadingDialog);
        }
    }
    
    @Override
    public void onAdShowedFullScreenContent() {
        // Once shown, the ad is dropped from the loader.
        loader.loadedAd = null;
    }
}
