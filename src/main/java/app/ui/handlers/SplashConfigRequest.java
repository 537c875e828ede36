/*
 * Volley string request for the ad configuration, which keeps the splash activity so the app's
 * package name can be read when the body is built.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import epay.instant.personalloan.Activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to fetch the ad configuration, sending this app's package name.
 */
public class SplashConfigRequest extends StringRequest {

    public final SplashActivity activity;

    public SplashConfigRequest(
            SplashActivity activity,
            int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls getPackageName() here when it builds the body, not at construction; the value
     * goes under the single key package_name.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", activity.getPackageName());
        return params;
    }
}
