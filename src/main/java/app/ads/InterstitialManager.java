/*
 * Decides, each time the app navigates, whether to show an interstitial first, and owns the state
 * that the ad callbacks share: the pending intent, the two ad objects and a non-cancellable
 * spinner. The constructor counts calls in PersonalSDKConfig.t. When that count reaches
 * PersonalSDKConfig.r, it tries Facebook first if PersonalSDKConfig.j is set and AdMob otherwise,
 * and a Facebook error also falls back to AdMob. When no AdMob ad can be shown and
 * PersonalSDKConfig.p is set, showInterstitialDialog shows the manager's own dialog. The path that
 * finishes starts intent, finishes the activity and sets intent to null.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import epay.instant.personalloan.R;

public class InterstitialManager {
    /**
     * Pending navigation target; callbacks check it for null before starting it and set it to null
     * afterwards.
     */
    public Intent intent;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * setCancelable(false) means the back button cannot close it, so the ad callbacks dismiss it
     * before they navigate or show an ad.
     */
    public final ProgressDialog loadingDialog;

    public InterstitialManager(Activity activity, Intent intent){
        this.intent = intent;

        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Please Wait");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);

        // Example, starting from t = 0 with PersonalSDKConfig.r = "3": calls 1 and 2 navigate at
        // once, and call 3 requests an ad and resets t to 0. With r = "0" no ad is ever requested,
        // and a non-numeric r makes parseInt throw NumberFormatException.
        PersonalSDKConfig.t++;
        if(PersonalSDKConfig.t >= Integer.parseInt(PersonalSDKConfig.r) && Integer.parseInt(PersonalSDKConfig.r) != 0){
            loadingDialog.show();
            if(PersonalSDKConfig.j.isEmpty()){
                MobileAds.initialize(activity, new InterstitialInitListener2(this, activity));
            }else{
                interstitialAd = new InterstitialAd(activity, PersonalSDKConfig.j);
                FacebookInterstitialListener callback = new FacebookInterstitialListener(this, activity);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(callback).build());
            }
            // t is reset as soon as the request starts, before any ad loads; the listeners reset
            // it again when an ad is shown.
            PersonalSDKConfig.t = 0;
        }else{
            // Below the threshold, the screen changes right away and no ad is requested.
            activity.startActivity(intent);
            activity.finish();
            this.intent = null;
        }
    }

    /**
     * Dialog callback that keeps its own copy of the intent, taken at the moment
     * showInterstitialDialog runs.
     */
    public static class DialogExitCallback implements InterstitialDialog.DialogCallback {
        public final InterstitialDialog dialog;
        public Intent intent;
        public Activity activity;

        public DialogExitCallback(InterstitialDialog dialog, Intent intent, Activity activity){
            this.dialog = dialog;
            this.intent = intent;
            this.activity = activity;
        }

        @Override
        public void exit() {
            dialog.dismiss();
            if (intent != null) {
                activity.startActivity(intent);
                activity.finish();
                intent = null;
            }
        }
    }

    public void showInterstitialDialog(Activity activity, Intent intent, ProgressDialog loadingDialog){
        // Builds a full-screen dialog with the given intent and spinner, then attaches
        // DialogExitCallback so that exit dismisses the dialog and navigates.
        final InterstitialDialog dialog = new InterstitialDialog(activity, R.style.Inter_FullScreen_Theme, intent, loadingDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.animated = true;
        DialogExitCallback interSmartListener = new DialogExitCallback(dialog, intent, activity);
        dialog.callback = interSmartListener;
        dialog.show();
    }

    public void loadAdMobInterstitial(Activity activity){
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        // The load is requested right away, without waiting for the initialisation callback above.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, PersonalSDKConfig.c, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Uses the same rule as AdMobInterstitialCallback: an empty PersonalSDKConfig.p
                // means navigate straight away, otherwise the manager's dialog is shown.
                if(PersonalSDKConfig.p.equals("")){
                    loadingDialog.dismiss();
                    if(intent != null){
                        activity.startActivity(intent);
                        activity.finish();
                        intent = null;
                    }
                }else{
                    showInterstitialDialog(activity, intent, loadingDialog);
                }
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // Storing the ad lets AdMobInterstitialCallback clear it once it has been shown.
                adMobInterstitial = interstitialAd;
                loadingDialog.dismiss();
                if(adMobInterstitial != null){
                    adMobInterstitial.show(activity);
                    PersonalSDKConfig.t = 0;
                }
                adMobInterstitial.setFullScreenContentCallback(new AdMobInterstitialCallback(InterstitialManager.this, activity));
            }
        });
    }
}
