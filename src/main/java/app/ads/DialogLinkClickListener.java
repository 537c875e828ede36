/*
 * Opens a link in a custom browser tab when the ad image in AdDialog is tapped, then closes that
 * dialog without animation.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

public class DialogLinkClickListener implements View.OnClickListener {

    public final Context context;
    public final AdDialog dialog;

    @Override
    public void onClick(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
        CustomTabsIntent launchIntent = builder.build();

        // Pinning the tab to one browser package is what lets the launch below fail with
        // ActivityNotFoundException.
        launchIntent.intent.setPackage("com.android.chrome");
        try {
            // PersonalSDKConfig.q is parsed as the Uri to open.
            launchIntent.launchUrl(context, Uri.parse(PersonalSDKConfig.q));
        } catch (ActivityNotFoundException e) {
            // The pinned browser is not installed: the link is not opened.
        }
        // Runs after the launch whether or not an activity was found for it.
        AdDialog.dismissNow(dialog);
    }

    public DialogLinkClickListener(AdDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
