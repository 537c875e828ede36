package app.ui.handlers;

import epay.instant.personalloan.Activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to fetch the ad configuration, sending this app's package name.
 */
public class SplashConfigRequest extends d.a.b.w.i {

    public final SplashActivity activity;

    public SplashConfigRequest(
            SplashActivity activity,
            int method,
            String url,
            d.a.b.p.b_2 listener,
            d.a.b.p.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getPackageName());
        return params;
    }
}
