/*
 * Success listener for the profile update request: it dismisses the progress dialog, parses the
 * JSON body and shows a single toast.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.android.volley.Response;

import epay.instant.personalloan.Activity.MyProfileActivity;

import org.json.JSONObject;

/**
 * Handles successful profile update response.
 */
public class ProfileUpdateHandler implements Response.Listener<String> {

    public final MyProfileActivity activity;

    public ProfileUpdateHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        String response = (String) result;
        activity.progressDialog.dismiss();
        try {
            JSONObject j = new JSONObject(response);
            String msg = j.getString("msg");
            String status = j.getString("status");

            // Only the exact lowercase string "true" counts as success and gets the fixed short
            // message; "True" or "1" falls to the long toast with the server's msg. A body missing
            // msg or status throws first, and no toast is shown.
            Toast toast = status.equals("true")
                    ? Toast.makeText(activity, "\u2663 Record Update Sucessfully \u2663", Toast.LENGTH_SHORT)
                    : Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
