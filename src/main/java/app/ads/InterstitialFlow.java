/*
 * Each construction increments the shared counter PersonalSDKConfig.t and compares it with
 * PersonalSDKConfig.r parsed as an integer. When an ad is due, a non-cancelable progress dialog is
 * shown and a load starts, either of a com.facebook.ads interstitial with InterstitialListener or
 * via MobileAds.initialize with InterstitialRetryListener; otherwise the activity finishes at
 * once. loadAdUnit requests a Google interstitial whose FlowLoadCallback shows it, or, on failure,
 * ends the activity or falls back to showInterstitialDialog.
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

public class InterstitialFlow {
   /**
    * Created once per flow and handed to the callbacks and to AdDialog; the load callbacks dismiss
    * it once an ad loads or the flow gives up.
    */
   public final ProgressDialog progressDialog;
   /**
    * Set by FlowLoadCallback.onAdLoaded and set back to null by AdLoadCallback when the ad starts
    * showing.
    */
   public com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;
   public InterstitialAd interstitialAd;

   public InterstitialFlow(Activity activity) {
      this.progressDialog = new ProgressDialog(activity);
      this.progressDialog.setMessage("Please Wait");
      this.progressDialog.setIndeterminate(true);
      this.progressDialog.setCancelable(false);
      // Example: with r equal to "3" and t at 2, t becomes 3, 3 >= 3 holds and a load starts; with
      // t at 0 it becomes 1 and the activity finishes. Integer.parseInt throws
      // NumberFormatException when r is not a plain decimal integer.
      PersonalSDKConfig.t = PersonalSDKConfig.t + 1;
      // An ad is shown only once the counter reaches the configured interval; an interval of 0 disables it
      if (PersonalSDKConfig.t >= Integer.parseInt(PersonalSDKConfig.r) && Integer.parseInt(PersonalSDKConfig.r) != 0) {
         this.progressDialog.show();
         // An empty j takes the MobileAds.initialize route. Otherwise j is the placement id for the
         // com.facebook.ads interstitial.
         if (PersonalSDKConfig.j.isEmpty()) {
            MobileAds.initialize(activity, new InterstitialRetryListener(this, activity));
         } else {
            this.interstitialAd = new InterstitialAd(activity, PersonalSDKConfig.j);
            InterstitialListener listener = new InterstitialListener(this, activity);
            this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
         }

         // The counter is zeroed as soon as a load starts, before any result arrives, so a failed
         // load also restarts the count.
         PersonalSDKConfig.t = 0;
      } else {
         activity.finish();
      }

   }

   public void showInterstitialDialog(Activity activity, ProgressDialog progressDialog) {
      AdDialog dialog = new AdDialog(activity, R.style.Inter_FullScreen_Theme, progressDialog);
      dialog.setCanceledOnTouchOutside(false);
      dialog.animated = true;
      dialog.closeListener = new InterstitialFlow.FlowDismissCallback(dialog, activity);
      dialog.show();
   }

   /**
    * Issues the load right after initialize, without waiting for its empty completion callback,
    * using PersonalSDKConfig.c as the ad unit id.
    */
   public void loadAdUnit(Activity activity) {
      MobileAds.initialize(activity, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
      });
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialFlow.FlowLoadCallback loadCallback = new InterstitialFlow.FlowLoadCallback(this, activity);
      com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, PersonalSDKConfig.c, adRequest, loadCallback);
   }

   public static class FlowDismissCallback implements AdDialog.OnCloseListener {
      public final AdDialog dialog;
      public Activity activity;

      public FlowDismissCallback(AdDialog dialog, Activity activity) {
         this.dialog = dialog;
         this.activity = activity;
      }

      @Override
      public void onClose() {
         this.dialog.dismiss();
         this.activity.finish();
      }
   }

   class FlowLoadCallback extends InterstitialAdLoadCallback {
      final InterstitialFlow flow;
      final Activity activity;

      FlowLoadCallback(InterstitialFlow flow, Activity activity) {
         this.flow = flow;
         this.activity = activity;
      }

      @Override
      public void onAdFailedToLoad(LoadAdError error) {
         if (PersonalSDKConfig.p.equals("")) {
            this.flow.progressDialog.dismiss();
            this.activity.finish();
         } else {
            this.flow.showInterstitialDialog(this.activity, this.flow.progressDialog);
         }

      }

      @Override
      public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
         FlowLoadCallback.this.flow.loadedAd = ad;
         FlowLoadCallback.this.flow.progressDialog.dismiss();
         if (FlowLoadCallback.this.flow.loadedAd != null) {
            FlowLoadCallback.this.flow.loadedAd.show(FlowLoadCallback.this.activity);
            PersonalSDKConfig.t = 0;
         }

         // Registered after show is requested; AdLoadCallback then clears loadedAd when display
         // starts and finishes the activity when the ad is dismissed.
         FlowLoadCallback.this.flow.loadedAd.setFullScreenContentCallback(new AdLoadCallback(this));
      }
   }
}
