/*
 * Error listener for loading the profile: it dismisses the progress dialog and toasts the error
 * message in a long toast. The input fields keep whatever they held before.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import epay.instant.personalloan.Activity.MyProfileActivity;

/**
 * Handles error from profile fetch request.
 */
public class ProfileFetchErrorHandler implements Response.ErrorListener {

    public final MyProfileActivity activity;

    public ProfileFetchErrorHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
