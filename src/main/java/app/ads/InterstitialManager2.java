/*
 * Decides on each call whether to show an interstitial before opening the target screen, and holds
 * the state its ad callbacks share. The constructor bumps a shared counter and either opens the
 * Intent at once or shows a wait dialog and loads an ad from one of two networks. Callbacks show
 * the ad when it loads and open pendingIntent when it is dismissed or fails. When a Google ad
 * fails to load or show and PersonalSDKConfig.p is non-empty, showFullScreenDialog puts up the
 * image dialog instead.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import epay.instant.personalloan.R;

public class InterstitialManager2 {

    /**
     * Set only when PersonalSDKConfig.j is non-empty; InterstitialListener2 shows it once it has
     * loaded.
     */
    public InterstitialAd interstitialAd;

    /**
     * Google interstitial from the last successful loadAd; AdEventCallback clears it once it is
     * shown.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;
    /**
     * Screen to open after the ad; each callback that launches it through this field sets it to
     * null afterwards.
     */
    public Intent pendingIntent;
    /**
     * Wait dialog that the user cannot cancel, shown while an ad loads; the load callbacks and the
     * fallback dialog dismiss it.
     */
    public final ProgressDialog progressDialog;


    public InterstitialManager2(Activity activity, Intent intent) {
        pendingIntent = intent;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        PersonalSDKConfig.t++;
        // Example: if t is 0 beforehand and PersonalSDKConfig.r parses to 3, the first two calls
        // open the screen at once and the third reaches t == 3 and loads an ad. When r parses to 0
        // the ad branch is never taken, and a value that does not parse throws
        // NumberFormatException here.
        if(((PersonalSDKConfig.t) >= Integer.parseInt(PersonalSDKConfig.r)) && Integer.parseInt(PersonalSDKConfig.r) != 0){
            progressDialog.show();

            // Empty PersonalSDKConfig.j goes to Google Mobile Ads through ShowAfterInitListener,
            // which calls loadAd once the SDK has initialised; otherwise j is used to load the
            // com.facebook.ads interstitial with InterstitialListener2.
            if(PersonalSDKConfig.j.isEmpty()){
                MobileAds.initialize(activity, new ShowAfterInitListener(this, activity));
            }else {
                interstitialAd = new InterstitialAd(activity, PersonalSDKConfig.j);
                InterstitialAdListener listener = new InterstitialListener2(this,activity);

                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());
            }
            // Reset as soon as a load starts, whatever its outcome.
            PersonalSDKConfig.t = 0;
        }else{
            // Below the threshold no dialog appears and the Intent starts straight away.
            activity.startActivity(intent);
            pendingIntent = null;
        }


    }


    public void showFullScreenDialog(Activity activity, Intent intent, ProgressDialog progressDialog){
        // The dialog gets the Intent for its back key and the wait dialog, which its inflateAd
        // closes.
        FullScreenAdDialog alert = new FullScreenAdDialog(activity, R.style.Inter_FullScreen_Theme,intent,progressDialog);

        alert.setCanceledOnTouchOutside(false);
        // Makes the dialog pop in on show and fade out before closing; touches outside it do not
        // close it.
        alert.animated = true;
        // The listener keeps its own copy of the Intent, so the close button and the back key each
        // open the screen at most once.
        alert.closeListener = new DismissListener(alert, intent, activity);

        alert.show();
    }




    public void loadAd(Activity activity){

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };

        // Initialisation is requested with an empty callback, and the load below is issued right
        // after without waiting for it.
        MobileAds.initialize(activity, listener);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest request = builder.build();

        // Pass your request to load a new ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, PersonalSDKConfig.c, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd adLoader) {
                        // Kept on the manager so AdEventCallback can clear it after showing.
                        loadedAd = adLoader;

                        // The wait dialog closes before the ad appears.
                        progressDialog.dismiss();

                        if (loadedAd != null) {
                            loadedAd.show(activity);
                            PersonalSDKConfig.t = 0;
                        }

                        // AdEventCallback opens pendingIntent when the ad is dismissed, and runs
                        // the same fallback as below if it cannot be shown.
                        loadedAd.setFullScreenContentCallback(new AdEventCallback(InterstitialManager2.this,
                                activity));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // With PersonalSDKConfig.p empty the user goes on to the held screen;
                        // otherwise the image dialog is shown, and its inflateAd closes the wait
                        // dialog.
                        if(PersonalSDKConfig.p.equals("")){
                            progressDialog.dismiss();
                            if (pendingIntent != null) {
                                activity.startActivity(pendingIntent);
                                pendingIntent = null;
                            }
                        }else{
                            showFullScreenDialog(activity, pendingIntent, progressDialog);
                        }

                    }



                });

    }

    /**
     * Close handler for the fallback dialog. It starts the hide animation, then opens the held
     * screen without waiting for the animation to end.
     */
    public static class DismissListener implements
            FullScreenAdDialog.OnCloseListener {
        public final FullScreenAdDialog dialog;
        public Intent intent;
        public Activity activity;

        public DismissListener(FullScreenAdDialog dialog, Intent intent, Activity activity) {
            this.dialog = dialog;
            this.intent = intent;
            this.activity = activity;
        }

        @Override
        public void onClose() {
            dialog.dismiss();

            if (intent != null) {
                activity.startActivity(intent);
                // Cleared so repeated taps on the close image do not open the screen again.
                intent = null;
            }


        }
    }



}
