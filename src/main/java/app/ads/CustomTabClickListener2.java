package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Click handler for the fallback image. The URL comes from q and is read at click time, not when
 * the listener is built.
 */
public final class CustomTabClickListener2 implements View.OnClickListener {
   public final Activity activity;

   // Opens the configured link in a Chrome custom tab
   @Override
   public void onClick(View view) {
      Intent intent = new Intent("android.intent.action.VIEW");
      c.d.a.a colorSchemeBuilder = new c.d.a.a();
      // OR-ing in 0xff000000 forces full alpha, so the toolbar color is always opaque.
      colorSchemeBuilder.a = c.i.c.a.b(this.activity, android.R.color.holo_red_dark) | 0xff000000;
      // A fresh intent never has this extra, so the null session is always added.
      if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
         Bundle sessionBundle = new Bundle();
         c.i.b.h_2.b(sessionBundle, "android.support.customtabs.extra.SESSION", null);
         intent.putExtras(sessionBundle);
      }
      intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
      Integer toolbarColor = colorSchemeBuilder.a;
      Bundle colorBundle = new Bundle();
      if (toolbarColor != null) {
         colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
      }
      intent.putExtras(colorBundle);
      intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
      c.d.a.d_2 customTabsIntent = new c.d.a.d_2(intent, null);
      // Pinning the package means the link opens only in com.android.chrome.
      customTabsIntent.a_4.setPackage("com.android.chrome");
      customTabsIntent.a(this.activity, Uri.parse(PersonalSDKConfig.q));
   }

   public CustomTabClickListener2(Activity activity) {
      super();
      this.activity = activity;
   }
}
