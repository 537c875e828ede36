// Stand-in for the Facebook Audience Network SDK, not the SDK: only the members this app calls.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
