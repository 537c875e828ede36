/*
 * Error listener for the delete-account request on the profile screen: it dismisses the progress
 * dialog and toasts the error message with the application context. The session prefs are left
 * untouched, so the stored email and key remain.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import epay.instant.personalloan.Activity.MyProfileActivity;

/**
 * Handles error from delete account request.
 */
public class ProfileDeleteErrorHandler implements Response.ErrorListener {

    public final MyProfileActivity activity;

    public ProfileDeleteErrorHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
