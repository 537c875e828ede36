/*
 * Error listener for the login request: it dismisses the progress dialog opened for the request
 * and shows the error's message in a long toast, making no retry.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import epay.instant.personalloan.Activity.LoginActivity;

/**
 * Handles network error from login request.
 */
public class LoginErrorHandler implements Response.ErrorListener {

    public final LoginActivity activity;

    public LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
