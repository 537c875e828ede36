/*
 * Reacts to full-screen events of an ad loaded by InterstitialManager2. It shares that manager's
 * progress dialog and pending intent, so the held screen opens once the ad is gone or cannot be
 * shown.
 */
package app.ads;

import android.app.Activity;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdEventCallback extends FullScreenContentCallback {

    public final InterstitialManager2 parent;
    public final Activity activity;

    public AdEventCallback(InterstitialManager2 parent, Activity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        parent.progressDialog.dismiss();
        if (parent.pendingIntent != null) {
            activity.startActivity(parent.pendingIntent);
            // Cleared so a later callback on the same manager does not open the screen again.
            parent.pendingIntent = null;

        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        // Same choice as a failed load: with PersonalSDKConfig.p empty the user goes straight on,
        // otherwise the full-screen dialog is shown.
        if(PersonalSDKConfig.p.equals("")){
            parent.progressDialog.dismiss();
            if (parent.pendingIntent != null) {
                activity.startActivity(parent.pendingIntent);
                parent.pendingIntent = null;
            }
        }else{
            parent.showFullScreenDialog(activity, parent.pendingIntent, parent.progressDialog);
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Drops the manager's reference once the ad is on screen.
        parent.loadedAd = null;
    }


}
