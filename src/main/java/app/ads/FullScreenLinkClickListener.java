/*
 * Opens a link in a custom browser tab when the image in FullScreenAdDialog is tapped, then closes
 * that dialog without animation.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

public class FullScreenLinkClickListener implements View.OnClickListener {

    public final Context context;
    public final FullScreenAdDialog dialog;

    @Override
    public void onClick(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, android.R.color.holo_red_dark));
        CustomTabsIntent launchIntent = builder.build();

        // Pinning the tab to a single browser package is what lets the launch below throw
        // ActivityNotFoundException.
        launchIntent.intent.setPackage("com.android.chrome");
        try {
            // PersonalSDKConfig.q is parsed as the Uri to open.
            launchIntent.launchUrl(context, Uri.parse(PersonalSDKConfig.q));
        } catch (ActivityNotFoundException e) {
            // The pinned browser is not installed: the link is not opened.
        }
        // Runs whether or not an activity was found; it does not start the dialog's held Intent.
        FullScreenAdDialog.dismissNow(dialog);
    }

    public FullScreenLinkClickListener(FullScreenAdDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
