/*
 * Handles the full-screen events of an AdMob interstitial that InterstitialManager has shown. Once
 * the ad closes or cannot be shown, the activity continues to the manager's pending intent or gets
 * the manager's own dialog instead.
 */
package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdMobInterstitialCallback extends FullScreenContentCallback {

    public final InterstitialManager manager;
    public final Activity activity;

    public AdMobInterstitialCallback(InterstitialManager manager, Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // If showing fails and PersonalSDKConfig.p is empty, the spinner closes and navigation
        // goes ahead; otherwise the manager's own dialog takes the ad's place.
        if(PersonalSDKConfig.p.equals("")){
            manager.loadingDialog.dismiss();
            if(manager.intent != null){
                activity.startActivity(manager.intent);
                activity.finish();
                manager.intent = null;
            }
        }else{
            manager.showInterstitialDialog(activity, manager.intent, manager.loadingDialog);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An AdMob interstitial is shown only once, so the manager's reference is cleared as soon
        // as it appears.
        manager.adMobInterstitial = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.loadingDialog.dismiss();
        // Setting intent to null afterwards stops a later callback from starting the same screen
        // again.
        if(manager.intent!= null){
            activity.startActivity(manager.intent);
            activity.finish();
            manager.intent = null;
        }
    }
}
