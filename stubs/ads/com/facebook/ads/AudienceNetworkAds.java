// Stand-in for the Facebook Audience Network SDK, not the SDK: only the members this app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
