/*
 * Handles taps on the full-screen promo image by opening the configured URL in a Chrome custom tab
 * with a red toolbar. It then closes the dialog that owns the image whether or not the tab opened.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Opens PersonalSDKConfig.q in a custom tab, then closes the dialog without the hide
 * animation.
 */
public class ChromeLaunchClickListener implements View.OnClickListener {
    public final InterstitialDialog dialog;
    public final Context context;
    
    public ChromeLaunchClickListener(InterstitialDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
    
    @Override
    public void onClick(View view) {
        CustomTabsIntent.Builder customTabColorBuilder = new CustomTabsIntent.Builder();
        // OR-ing with 0xFF000000 sets the alpha byte to fully opaque, whatever alpha the color
        // resource had.
        customTabColorBuilder.setToolbarColor(
            ContextCompat.getColor(this.context, android.R.color.holo_red_dark) | 0xFF000000);
        CustomTabsIntent customTabsIntent = customTabColorBuilder.build();
        // Pinning the package makes launchUrl throw ActivityNotFoundException on devices without
        // Chrome.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(this.context, Uri.parse(PersonalSDKConfig.q));
        } catch (ActivityNotFoundException e) {
            // The pinned browser is not installed: the link is not opened.
        }
        // dismissNow bypasses the dialog's overridden dismiss(), so no hide animation runs even
        // when the dialog is animated.
        this.dialog.dismissNow();
    }
}
