/*
 * Volley string request that sends the edited profile as form parameters. The five values are
 * fixed in final fields at construction, so each submit needs a new request.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import epay.instant.personalloan.Activity.MyProfileActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request to update the user profile (email, password, name, city, mobile).
 */
public class ProfileUpdateRequest extends StringRequest {

    public final String email;
    public final String password;
    public final String name;
    public final String city;
    public final String mobile;

    public ProfileUpdateRequest(
            MyProfileActivity activity,
            int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener,
            String email,
            String password,
            String name,
            String city,
            String mobile) {
        super(method, url, listener, errorListener);
        this.email = email;
        this.password = password;
        this.name = name;
        this.city = city;
        this.mobile = mobile;
    }

    /**
     * Volley calls this when it builds a POST or PUT body. Each call fills a fresh HashMap under
     * the keys email, password, name, city and mobile, so the encoded fields follow no fixed
     * order.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("name", name);
        params.put("city", city);
        params.put("mobile", mobile);
        return params;
    }
}
