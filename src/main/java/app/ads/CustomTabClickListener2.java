/*
 * Click handler that launches the link stored in PersonalSDKConfig.q in a custom tab with a dark
 * red toolbar, using the activity given to the constructor as the launching context.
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

public final class CustomTabClickListener2 implements View.OnClickListener {
   public final Activity activity;

   // Opens the configured link in a Chrome custom tab
   @Override
   public void onClick(View view) {
      CustomTabsIntent.Builder colorSchemeBuilder = new CustomTabsIntent.Builder();
      // ORing with 0xff000000 sets the alpha byte to 0xFF, so a colour such as 0x80CC0000 becomes
      // 0xFFCC0000 and the toolbar is opaque.
      colorSchemeBuilder.setToolbarColor(ContextCompat.getColor(this.activity, android.R.color.holo_red_dark) | 0xff000000);
      CustomTabsIntent customTabsIntent = colorSchemeBuilder.build();
      // Pinning the intent to this package means no other browser is chosen, and launchUrl throws
      // ActivityNotFoundException when the package is absent.
      customTabsIntent.intent.setPackage("com.android.chrome");
      try {
         customTabsIntent.launchUrl(this.activity, Uri.parse(PersonalSDKConfig.q));
      } catch (ActivityNotFoundException e) {
         // The pinned browser is not installed: the link is not opened.
      }
   }

   public CustomTabClickListener2(Activity activity) {
      super();
      this.activity = activity;
   }
}
