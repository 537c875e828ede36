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
 * Opens PersonalSDKConfig.q in a custom tab. It works like ChromeLaunchClickListener but
 * closes no dialog.
 */
public final class LinkClickListener implements View.OnClickListener {

  public final Activity activity;

  @Override
  public void onClick(View v) {

    CustomTabsIntent.Builder customTabColorSchemeParams = new CustomTabsIntent.Builder();
    // Forces full alpha on the toolbar colour.
    customTabColorSchemeParams.setToolbarColor(ContextCompat.getColor(activity, android.R.color.holo_red_dark) | 0xFF000000);

    CustomTabsIntent customTabsIntent = customTabColorSchemeParams.build();
    // Launch is restricted to this package; the URL is re-read from config on every tap.
    customTabsIntent.intent.setPackage("com.android.chrome");
    try {
      customTabsIntent.launchUrl(activity, Uri.parse(PersonalSDKConfig.q));
    } catch (ActivityNotFoundException e) {
      // The pinned browser is not installed: the link is not opened.
    }
  }

  public LinkClickListener(Activity activity) {
    this.activity = activity;
  }
}
