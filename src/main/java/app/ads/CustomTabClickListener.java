package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

/**
 * Opens the custom banner link on a plain view intent, with the toolbar colour and extras set by
 * hand.
 */
public final class CustomTabClickListener implements View.OnClickListener {
    public final Activity activity;


    public CustomTabClickListener(Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        //create intent

        Intent intent = new Intent(Intent.ACTION_VIEW);

        int r = c.i.c.a.b(activity, android.R.color.holo_red_dark);

        c.d.a.a builder = new c.d.a.a();
        // Forces full opacity: 0x00123456 becomes 0xFF123456.
        builder.a = r | 0xff000000;

        // The intent is new, so this always adds the session extra with a null value.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle extras = new Bundle();
            c.i.b.h_2.b(
                    extras, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }


        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


        Integer color = builder.a;
        Bundle colorBundle = new Bundle();
        if (color != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(colorBundle);

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        c.d.a.d_2 intentBuilder =
                new c.d.a.d_2(intent, null);


        // Only the one package set here may handle the link.
        intentBuilder.a_4.setPackage("com.android.chrome");

        intentBuilder.a(activity, Uri.parse(PersonalSDKConfig.customBannerLinkUrl));


    }
}
