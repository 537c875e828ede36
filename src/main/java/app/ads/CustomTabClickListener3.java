/*
 * A click handler bound to one activity; each click builds a fresh custom tab intent, so nothing
 * is kept between clicks.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Opens PersonalSDKConfig.q in a Chrome custom tab.
 */
final public class CustomTabClickListener3 implements View.OnClickListener{
    public final Activity activity;

    public CustomTabClickListener3(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

// set toolbar colors
        builder.setToolbarColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark) | 0xff000000);

        CustomTabsIntent customTabsIntent = builder.build();
        // Pinning the package to Chrome stops the system from offering any other browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            // PersonalSDKConfig.q is read at click time, so a value set after the listener is
            // created still applies.
            customTabsIntent.launchUrl(activity, Uri.parse(PersonalSDKConfig.q));
        } catch (ActivityNotFoundException e) {
            // The pinned browser is not installed: the link is not opened.
        }

    }
}
