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
 * Opens the custom banner link (PersonalSDKConfig.q) in a custom tab with a red toolbar.
 */
public final class CustomTabClickListener implements View.OnClickListener {
    public final Activity activity;


    public CustomTabClickListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        int r = ContextCompat.getColor(activity, android.R.color.holo_red_dark);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Forces full opacity: 0x00123456 becomes 0xFF123456.
        builder.setToolbarColor(r | 0xff000000);

        CustomTabsIntent intentBuilder = builder.build();


        // Only the one package set here may handle the link.
        intentBuilder.intent.setPackage("com.android.chrome");

        try {
            intentBuilder.launchUrl(activity, Uri.parse(PersonalSDKConfig.q));
        } catch (ActivityNotFoundException e) {
            // The pinned browser is not installed: the link is not opened.
        }


    }
}
