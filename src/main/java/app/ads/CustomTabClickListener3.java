package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Opens PersonalSDKConfig.customTabUrl in a Chrome custom tab.
 */
final public class CustomTabClickListener3 implements View.OnClickListener{
    public final Activity activity;

    public CustomTabClickListener3(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        c.d.a.a builder = new c.d.a.a();

// set toolbar colors
        builder.a = c.i.c.a.b(activity, android.R.color.holo_red_dark) | 0xff000000;

        // The session extra is put even with a null value because its presence is what marks the
        // intent as a custom tab request.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            c.i.b.h_2.b(bundle, "android.support.customtabs.extra.SESSION",
                    null);
            intent.putExtras(bundle);
        }

// enable instant apps and set toolbar color
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = builder.a;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(bundle);

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        c.d.a.d_2 customTabsIntent = new c.d.a.d_2(intent, null);
        // The package is pinned to Chrome, so no other browser is picked even if Chrome is absent.
        customTabsIntent.a_4.setPackage("com.android.chrome");
        customTabsIntent.a(activity, Uri.parse(PersonalSDKConfig.customTabUrl));

    }
}
