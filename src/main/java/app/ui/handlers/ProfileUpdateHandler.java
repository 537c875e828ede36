package app.ui.handlers;

import android.widget.Toast;

import epay.instant.personalloan.Activity.MyProfileActivity;

import org.json.JSONObject;

/**
 * Handles successful profile update response.
 */
public class ProfileUpdateHandler implements d.a.b.p.b_2 {

    public final MyProfileActivity activity;

    public ProfileUpdateHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {
        String response = (String) result;
        activity.progressDialog.dismiss();
        try {
            JSONObject j = new JSONObject(response);
            String msg = j.getString("msg");
            String status = j.getString("status");

            Toast toast = status.equals("true")
                    ? Toast.makeText(activity, "\u2663 Record Update Sucessfully \u2663", Toast.LENGTH_SHORT)
                    : Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
