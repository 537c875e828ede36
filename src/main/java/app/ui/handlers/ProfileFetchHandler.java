/*
 * Success listener for loading the profile. After closing the progress dialog it parses the JSON
 * body, and on status "true" it copies name, mobile, email, city and password from data into the
 * activity's input fields.
 */
package app.ui.handlers;

import com.android.volley.Response;

import epay.instant.personalloan.Activity.MyProfileActivity;

import org.json.JSONObject;

/**
 * Handles successful profile fetch response.
 * Populates the input fields in MyProfileActivity.
 */
public class ProfileFetchHandler implements Response.Listener<String> {

    public final MyProfileActivity activity;

    public ProfileFetchHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        String response = (String) result;
        activity.progressDialog.dismiss();
        try {
            JSONObject j = new JSONObject(response);
            // The msg value is read only so that its absence throws; a body without msg never
            // reaches the status check.
            j.getString("msg");
            String status = j.getString("status");
            if (status.equals("true")) {
                JSONObject data = j.getJSONObject("data");
                // The id value is likewise read only for its presence, so a data object without id
                // leaves every field unchanged.
                data.getString("id");
                String name = data.getString("name");
                String mobile = data.getString("mobile");
                String email = data.getString("email");
                String city = data.getString("city");
                String password = data.getString("password");

                // Every key is read before the first setText, so a missing key never leaves the
                // form half filled.
                activity.nameInput.setText(name);
                activity.mobileInput.setText(mobile);
                activity.cityInput.setText(city);
                activity.emailInput.setText(email);
                activity.passwordInput.setText(password);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
