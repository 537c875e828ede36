package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Opens PersonalSDKConfig.adClickUrl in a custom tab. It works like ChromeLaunchClickListener but
 * closes no dialog.
 */
public final class LinkClickListener implements View.OnClickListener {

  public final Activity activity;

  @Override
  public void onClick(View v) {

    Intent intent = new Intent(Intent.ACTION_VIEW);
    c.d.a.a customTabColorSchemeParams = new c.d.a.a();
    // Forces full alpha on the toolbar colour.
    customTabColorSchemeParams.a = c.i.c.a.b(activity, android.R.color.holo_red_dark) | 0xFF000000;
    // A fresh intent never has the key, so the null session entry is always added.
    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
      Bundle bundle = new Bundle();
      c.i.b.h_2.b(bundle, "android.support.customtabs.extra.SESSION", null);
      intent.putExtras(bundle);
    }
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


    Integer color = customTabColorSchemeParams.a;
    Bundle bundle = new Bundle();
    if (color != null) {
      bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
    }
    intent.putExtras(bundle);

    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

    c.d.a.d_2 customTabsIntent = new c.d.a.d_2(intent, null);
    // Launch is restricted to this package; the URL is re-read from config on every tap.
    customTabsIntent.a_4.setPackage("com.android.chrome");
    customTabsIntent.a(activity, Uri.parse(PersonalSDKConfig.adClickUrl));
  }

  public LinkClickListener(Activity activity) {
    this.activity = activity;
  }
}
