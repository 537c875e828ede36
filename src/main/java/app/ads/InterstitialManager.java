package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.facebook.ads.InterstitialAd;

import epay.instant.personalloan.R;

/**
 * Decides, per navigation, whether to show an interstitial before starting intent. Whichever path
 * finishes first launches intent once and then nulls it.
 */
public class InterstitialManager {
    public Intent intent;
    public InterstitialAd interstitialAd;
    public d.d.b.a.a.b0.a adMobInterstitial;
    public final ProgressDialog loadingDialog;

    public InterstitialManager(Activity activity, Intent intent){
        this.intent = intent;

        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Please Wait");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);

        // The counter counts constructions. With adFrequency "3", the first two navigate directly
        // and the third loads an ad. "0" disables ads. parseInt throws on non-numeric text.
        PersonalSDKConfig.interstitialCounter++;
        if(PersonalSDKConfig.interstitialCounter >= Integer.parseInt(PersonalSDKConfig.adFrequency) && Integer.parseInt(PersonalSDKConfig.adFrequency) != 0){
            loadingDialog.show();
            if(PersonalSDKConfig.facebookInterstitialId.isEmpty()){
                d.d.b.a.a.o.j(activity, new InterstitialInitListener2(this, activity));
            }else{
                interstitialAd = new InterstitialAd(activity, PersonalSDKConfig.facebookInterstitialId);
                FacebookInterstitialListener callback = new FacebookInterstitialListener(this, activity);
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(callback).build_2());
            }
            // The counter resets as soon as the load starts, whatever the load's outcome.
            PersonalSDKConfig.interstitialCounter = 0;
        }else{
            // With no ad due, navigation happens immediately and the current activity finishes.
            activity.startActivity(intent);
            activity.finish();
            this.intent = null;
        }
    }

    /**
     * Keeps its own intent reference, so nulling it leaves manager.intent unchanged.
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

    /**
     * The full-screen fallback dialog cannot be closed by touching outside it.
     */
    public void showInterstitialDialog(Activity activity, Intent intent, ProgressDialog loadingDialog){
        final InterstitialDialog dialog = new InterstitialDialog(activity, R.style.Inter_FullScreen_Theme, intent, loadingDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.animate = true;
        DialogExitCallback interSmartListener = new DialogExitCallback(dialog, intent, activity);
        dialog.callback = interSmartListener;
        dialog.show();
    }

    public void loadAdMobInterstitial(Activity activity){
        // This callback is empty; the request below is sent without waiting for it.
        d.d.b.a.a.o.j(activity, new d.d.b.a.a.z.c_2() {
            @Override
            public void a(d.d.b.a.a.z.b_2 initializationStatus) {
            }
        });
        d.d.b.a.a.f_2.a adRequest = new d.d.b.a.a.f_2.a();
        d.d.b.a.a.f_2 request = new d.d.b.a.a.f_2(adRequest);
        d.d.b.a.a.b0.a.b(activity, PersonalSDKConfig.admobInterstitialId, request, new d.d.b.a.a.b0.b_2() {
            @Override
            public void a(d.d.b.a.a.m loadAdError) {
                // On load failure with no fallback configured, the progress dialog is hidden and
                // navigation continues. Otherwise the fallback dialog takes over.
                if(PersonalSDKConfig.fallbackInterstitial.equals("")){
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
            public void b(d.d.b.a.a.b0.a interstitialAd) {
                adMobInterstitial = interstitialAd;
                loadingDialog.dismiss();
                if(adMobInterstitial != null){
                    adMobInterstitial.e(activity);
                    PersonalSDKConfig.interstitialCounter = 0;
                }
                adMobInterstitial.c(new AdMobInterstitialCallback(InterstitialManager.this, activity));
            }
        });
    }
}
