package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Opens PersonalSDKConfig.adClickUrl in a custom tab, then closes the dialog without the hide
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
        Intent intent = new Intent("android.intent.action.VIEW");
        c.d.a.a customTabColorBuilder = new c.d.a.a();
        // OR-ing 0xFF000000 forces full alpha, so the toolbar colour is always opaque.
        customTabColorBuilder.a = 
            c.i.c.a.b(this.context, android.R.color.holo_red_dark) | 0xFF000000;
        // The session key is added even with a null value, because custom-tab browsers check for
        // the key's presence.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            c.i.b.h_2.b(sessionBundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionBundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = customTabColorBuilder.a;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", (int)toolbarColor);
        }
        intent.putExtras(colorBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        c.d.a.d_2 customTabsIntent = new c.d.a.d_2(intent, null);
        // Restricts the launch to this package. If it is not installed, the launch throws instead
        // of opening another browser.
        customTabsIntent.a_4.setPackage("com.android.chrome");
        customTabsIntent.a(this.context, Uri.parse(PersonalSDKConfig.adClickUrl));
        // dismissNow skips the hide animation, so the dialog is gone at once after the click.
        this.dialog.dismissNow();
    }
}
