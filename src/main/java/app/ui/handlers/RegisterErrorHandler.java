package app.ui.handlers;

import android.widget.Toast;

import d.a.b.t;

import epay.instant.personalloan.Activity.RegisterActivity;

/**
 * Handles error from register request.
 */
public class RegisterErrorHandler implements d.a.b.p.a {

    public final RegisterActivity activity;

    public RegisterErrorHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
