/*
 * Volley string request for login that carries the email and password given at construction and
 * hands them to Volley as form parameters.
 */
package app.ui.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import epay.instant.personalloan.Activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for user login, sending email and password as parameters.
 */
public class LoginRequest extends StringRequest {

    public final String email;
    public final String password;

    public LoginRequest(
            LoginActivity activity,
            int method,
            String url,
            Response.Listener<String> listener,
            Response.ErrorListener errorListener,
            String email,
            String password) {
        super(method, url, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    /**
     * Volley calls getParams to build the body of POST or PUT requests, so the method passed in
     * must be one of those for the server to get these two values. The keys "email" and "password"
     * are the names the server receives.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }
}
