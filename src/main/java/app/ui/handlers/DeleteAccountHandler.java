/*
 * Success listener for the delete-account request on the profile screen. It closes the progress
 * dialog and parses the JSON body. On status "true" it blanks the saved email and key, opens
 * LoginActivity and finishes the task's activities; on any other status it toasts the server's
 * msg.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import app.prefs.SessionPrefs;

import epay.instant.personalloan.Activity.LoginActivity;
import epay.instant.personalloan.Activity.MyProfileActivity;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Handles successful delete-account response.
 * Clears session preferences then redirects to LoginActivity.
 */
public class DeleteAccountHandler implements Response.Listener<String> {

    public final MyProfileActivity activity;

    public DeleteAccountHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        String response = (String) result;
        activity.progressDialog.dismiss();
        try {
            JSONObject j = new JSONObject(response);
            // Both msg and status are read before the branch, so a body missing either key throws
            // into the catch with no toast and no navigation.
            String msg = j.getString("msg");
            String status = j.getString("status");

            if (status.equals("true")) {
                Toast.makeText(activity, "\u2663 Record Deleted Successfully \u2663", Toast.LENGTH_LONG).show();
                // The session values are overwritten with empty strings rather than removed from
                // the prefs file.
                SessionPrefs.saveEmail(activity, "");
                SessionPrefs.saveUniqueKey(activity, "");
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from the login screen does not return to the profile.
                activity.finishAffinity();
            } else {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
