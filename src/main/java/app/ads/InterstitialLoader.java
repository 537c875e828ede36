/*
 * Decides on each navigation whether to show a full-screen ad first or start the target activity
 * right away, counting calls in PersonalSDKConfig.t against the threshold in PersonalSDKConfig.r.
 * When an ad is due, a spinner is shown and an ad is loaded (a native-ad-network interstitial when
 * PersonalSDKConfig.j is set, otherwise a Google one). When no ad can be shown, showInterstitial
 * falls back to an image dialog. The pending intent is shared with the callbacks and cleared once
 * started, so the target is launched at most once.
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

public class InterstitialLoader {
    
    /**
     * Closes the image dialog and then starts the pending intent once, clearing it so a second
     * close does nothing.
     */
    public static class DismissListener implements FullScreenAdDialog.OnCloseListener {
        public Intent pendingIntent;
        public Activity activity;
        public final FullScreenAdDialog dialog;
        
        public DismissListener(FullScreenAdDialog dialog, Intent intent, Activity activity) {
            this.dialog = dialog;
            this.pendingIntent = intent;
            this.activity = activity;
        }
        
        @Override
        public void onClose() {
            dialog.dismiss();
            if (pendingIntent != null) {
                activity.startActivity(pendingIntent);
                pendingIntent = null;
            }
        }
    }
    
    public Intent pendingIntent;
    public final ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    /**
     * Holds the Google interstitial from its load until InterstitialCallback clears it once it has
     * been shown.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd loadedAd;
    
    public InterstitialLoader(Activity activity, Intent intent) {
        this.pendingIntent = intent;
        this.loadingDialog = new ProgressDialog(activity);
        this.loadingDialog.setMessage("Please Wait");
        this.loadingDialog.setIndeterminate(true);
        this.loadingDialog.setCancelable(false);
        // The counter is static, so it runs across loaders. For example, with r = "3" the first
        // two calls navigate directly and the third shows an ad, then resets the counter to 0.
        // With r = "0" the ad branch is never taken, and a value that isn't a number makes
        // parseInt throw.
        int currentCount = ++PersonalSDKConfig.t;
        
        if (currentCount >= Integer.parseInt(PersonalSDKConfig.r) && 
                Integer.parseInt(PersonalSDKConfig.r) != 0) {
            this.loadingDialog.show();
            // An empty network id selects the Google interstitial, which is requested only after
            // initialization completes.
            if (PersonalSDKConfig.j.isEmpty()) {
                MobileAds.initialize(activity, new ShowAfterInitListenerFullScreen(this, activity));
            } else {
                this.interstitialAd = new InterstitialAd(activity, PersonalSDKConfig.j);
                InterstitialAd.InterstitialLoadAdConfig loadConfig = this.interstitialAd.buildLoadAdConfig().
                        withAdListener(new InterstitialLoadListener(this, activity)).build();
                this.interstitialAd.loadAd(loadConfig);
            }
            // The counter resets as soon as a load starts, whether or not the ad later shows.
            PersonalSDKConfig.t = 0;
        } else {
            // No ad is due, so navigation happens at once, and the intent is cleared to keep
            // callbacks from starting it again.
            activity.startActivity(intent);
            this.pendingIntent = null;
        }
    }
    
    public void showInterstitial(Activity activity, Intent intent, ProgressDialog progressDialog) {
        // Each call builds a new dialog carrying the same intent and spinner; the spinner is
        // handed over so the dialog can close it once the promo view loads.
        FullScreenAdDialog dialog = new FullScreenAdDialog(
                activity, R.style.Inter_FullScreen_Theme, intent, progressDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.animated = true;
        dialog.closeListener = new DismissListener(dialog, intent, activity);
        dialog.show();
    }
    
    public void loadInterstitial(Activity activity) {
        // The initialization callback is empty, and the load below is issued without waiting for
        // it.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, PersonalSDKConfig.c, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The fallback image dialog is shown only when a promo URL exists; otherwise the
                // spinner is closed and navigation continues.
                if (PersonalSDKConfig.p.equals("")) {
                    loadingDialog.dismiss();
                    if (pendingIntent != null) {
                        activity.startActivity(pendingIntent);
                        pendingIntent = null;
                    }
                } else {
                    showInterstitial(activity, pendingIntent, loadingDialog);
                }
            }
            
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                loadedAd = ad;
                loadingDialog.dismiss();
                if (loadedAd != null) {
                    loadedAd.show(activity);
                    // The counter is reset again once an ad is actually shown.
                    PersonalSDKConfig.t = 0;
                }
                // The callback is attached after show(), and InterstitialCallback then handles
                // dismissal and show failure on this loader.
                loadedAd.setFullScreenContentCallback(new InterstitialCallback(InterstitialLoader.this, activity));
            }
        });
    }
}
