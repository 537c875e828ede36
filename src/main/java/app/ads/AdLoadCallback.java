package app.ads;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Registered on the ad loaded in FlowLoadCallback.b. a finishes the activity, b falls back to the
 * AdDialog when p is non-empty, and c clears loadedAd.
 */
public class AdLoadCallback extends d.d.b.a.a.l {
   public final InterstitialFlow.FlowLoadCallback owner;

   @Override
   public void b(d.d.b.a.a.a error) {
      if (PersonalSDKConfig.p.equals("")) {
         this.owner.flow.progressDialog.dismiss();
         this.owner.activity.finish();
      } else {
         this.owner.flow.showInterstitialDialog(this.owner.activity, this.owner.flow.progressDialog);
      }

   }

   @Override
   public void a() {
      this.owner.flow.progressDialog.dismiss();
      this.owner.activity.finish();
   }

   @Override
   public void c() {
      this.owner.flow.loadedAd = null;
   }

   public AdLoadCallback(InterstitialFlow.FlowLoadCallback owner) {
      this.owner = owner;
   }
}
