package app.ui.handlers;

import epay.instant.personalloan.Activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for user login, sending email and password as parameters.
 */
public class LoginRequest extends d.a.b.w.i {

    public final String email;
    public final String password;

    public LoginRequest(
            LoginActivity activity,
            int method,
            String url,
            d.a.b.p.b_2 listener,
            d.a.b.p.a errorListener,
            String email,
            String password) {
        super(method, url, listener, errorListener);
        this.email = email;
        this.password = password;
    }

    @Override
    public Map j() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }
}
