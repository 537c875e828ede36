/*
 * Runs the same counter check as the interstitial flow, with its own keys: PersonalSDKConfig.t is
 * incremented on each construction and tested against PersonalSDKConfig.r. A due ad shows the
 * non-cancelable progress dialog and loads either a com.facebook.ads interstitial under
 * PersonalSDKConfig.k with InterstitialAdEventListener or, when k is empty, initializes MobileAds
 * with InterstitialInitListener, which then calls loadAdUnit. loadAdUnit loads the Google
 * interstitial for PersonalSDKConfig.d, which HelperLoadCallback and then AdLoadCallbackHelper
 * handle.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import epay.instant.personalloan.R;

public class InterstitialFlowHelper {
   public InterstitialAd interstitialAd;
   /**
    * Shown in the constructor when an ad is due; InterstitialAdEventListener, HelperLoadCallback
    * and AdLoadCallbackHelper dismiss it.
    */
   public final ProgressDialog progressDialog;
   public com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;

   public InterstitialFlowHelper(Activity activity) {
      this.progressDialog = new ProgressDialog(activity);
      this.progressDialog.setMessage("Please Wait");
      this.progressDialog.setIndeterminate(true);
      this.progressDialog.setCancelable(false);
      // With r equal to "2", t going from 0 to 1 finishes the activity, and the next construction
      // takes t to 2 and starts a load. A non-numeric r makes parseInt throw
      // NumberFormatException.
      PersonalSDKConfig.t = PersonalSDKConfig.t + 1;
      // An ad is shown only once the counter reaches the configured interval; an interval of 0 disables it
      if (PersonalSDKConfig.t >= Integer.parseInt(PersonalSDKConfig.r) && Integer.parseInt(PersonalSDKConfig.r) != 0) {
         this.progressDialog.show();
         if (PersonalSDKConfig.k.isEmpty()) {
            MobileAds.initialize(activity, new InterstitialInitListener(this, activity));
         } else {
            this.interstitialAd = new InterstitialAd(activity, PersonalSDKConfig.k);
            InterstitialAdEventListener listener = new InterstitialAdEventListener(this, activity);
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
         }

         // The reset happens right after the load is started, so a later failure does not carry
         // the count over; t is set to 0 again when an ad loads.
         PersonalSDKConfig.t = 0;
      } else {
         activity.finish();
      }

   }

   /**
    * Called from HelperLoadCallback on a failed load and from AdLoadCallbackHelper on a failed
    * show, in both cases only when PersonalSDKConfig.p is non-empty.
    */
   public void showInterstitialDialog(Activity activity, ProgressDialog progressDialog) {
      AdDialog dialog = new AdDialog(activity, R.style.Inter_FullScreen_Theme, progressDialog);
      dialog.setCanceledOnTouchOutside(false);
      dialog.animated = true;
      dialog.closeListener = new HelperDismissCallback(dialog, activity);
      dialog.show();
   }

   /**
    * Both callers reach this after their own MobileAds initialization has completed, and the load
    * here does not wait for the second initialize.
    */
   public void loadAdUnit(Activity activity) {
      MobileAds.initialize(activity, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
      });
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialFlowHelper.HelperLoadCallback loadCallback = new InterstitialFlowHelper.HelperLoadCallback(this, activity);
      com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, PersonalSDKConfig.d, adRequest, loadCallback);
   }

   public static class HelperDismissCallback implements AdDialog.OnCloseListener {
      public final AdDialog dialog;
      public Activity activity;

      public HelperDismissCallback(AdDialog dialog, Activity activity) {
         this.dialog = dialog;
         this.activity = activity;
      }

      @Override
      public void onClose() {
         this.dialog.dismiss();
         this.activity.finish();
      }
   }

   class HelperLoadCallback extends InterstitialAdLoadCallback {
      final InterstitialFlowHelper flow;
      final Activity activity;

      HelperLoadCallback(InterstitialFlowHelper flow, Activity activity) {
         this.flow = flow;
         this.activity = activity;
      }

      @Override
      public void onAdFailedToLoad(LoadAdError error) {
         // With an empty p the dialog is dismissed and the activity finished; otherwise the
         // AdDialog takes over and finishes the activity when closed.
         if (PersonalSDKConfig.p.equals("")) {
            this.flow.progressDialog.dismiss();
            this.activity.finish();
         } else {
            this.flow.showInterstitialDialog(this.activity, this.flow.progressDialog);
         }

      }

      @Override
      public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
         HelperLoadCallback.this.flow.loadedAd = ad;
         HelperLoadCallback.this.flow.progressDialog.dismiss();
         // The ad is shown and t reset only when the loaded ad is non-null.
         if (HelperLoadCallback.this.flow.loadedAd != null) {
            HelperLoadCallback.this.flow.loadedAd.show(HelperLoadCallback.this.activity);
            PersonalSDKConfig.t = 0;
         }

         HelperLoadCallback.this.flow.loadedAd.setFullScreenContentCallback(new AdLoadCallbackHelper(this));
      }
   }
}
