package app.ads;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Registered on the ad loaded in HelperLoadCallback.onAdLoaded. Dismissal finishes the activity, a
 * failed show falls back to the AdDialog when p is non-empty, and showing clears loadedAd.
 */
public class AdLoadCallbackHelper extends FullScreenContentCallback {
   public final InterstitialFlowHelper.HelperLoadCallback owner;

   @Override
   public void onAdFailedToShowFullScreenContent(AdError error) {
      if (PersonalSDKConfig.p.equals("")) {
         this.owner.flow.progressDialog.dismiss();
         this.owner.activity.finish();
      } else {
         this.owner.flow.showInterstitialDialog(this.owner.activity, this.owner.flow.progressDialog);
      }

   }

   @Override
   public void onAdDismissedFullScreenContent() {
      this.owner.flow.progressDialog.dismiss();
      this.owner.activity.finish();
   }

   @Override
   public void onAdShowedFullScreenContent() {
      this.owner.flow.loadedAd = null;
   }

   public AdLoadCallbackHelper(InterstitialFlowHelper.HelperLoadCallback owner) {
      this.owner = owner;
   }
}
