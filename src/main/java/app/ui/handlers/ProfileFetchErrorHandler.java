package app.ui.handlers;

import android.widget.Toast;

import d.a.b.t;

import epay.instant.personalloan.Activity.MyProfileActivity;

/**
 * Handles error from profile fetch request.
 */
public class ProfileFetchErrorHandler implements d.a.b.p.a {

    public final MyProfileActivity activity;

    public ProfileFetchErrorHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
