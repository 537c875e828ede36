/*
 * Error listener for the register request: it dismisses the progress dialog and shows the error
 * message in a long toast. The user stays on the register screen.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import epay.instant.personalloan.Activity.RegisterActivity;

/**
 * Handles error from register request.
 */
public class RegisterErrorHandler implements Response.ErrorListener {

    public final RegisterActivity activity;

    public RegisterErrorHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
