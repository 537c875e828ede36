package app.ui.handlers;

import epay.instant.personalloan.Activity.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying the user registration form data.
 */
public class RegisterRequest extends d.a.b.w.i {

    public final String email;
    public final String password;
    public final String name;
    public final String city;
    public final String mobile;

    public RegisterRequest(
            RegisterActivity activity,
            int method,
            String url,
            d.a.b.p.b_2 listener,
            d.a.b.p.a errorListener,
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

    @Override
    public Map j() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("name", name);
        params.put("city", city);
        params.put("mobile", mobile);
        return params;
    }
}
