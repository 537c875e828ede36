package app.ui.handlers;

import android.widget.Toast;

import d.a.b.t;

import epay.instant.personalloan.Activity.LoginActivity;

/**
 * Handles network error from login request.
 */
public class LoginErrorHandler implements d.a.b.p.a {

    public final LoginActivity activity;

    public LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
