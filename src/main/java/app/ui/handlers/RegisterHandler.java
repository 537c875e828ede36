/*
 * Success listener for registration. It closes the progress dialog and toasts the server's msg for
 * any status. On status "true" it builds an Intent to LoginActivity and hands it to a new
 * InterstitialManager. Unlike login, nothing is written to SessionPrefs, so the user still has to
 * sign in.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import app.ads.InterstitialManager;

import epay.instant.personalloan.Activity.LoginActivity;
import epay.instant.personalloan.Activity.RegisterActivity;

import org.json.JSONObject;

/**
 * Handles the register response: shows the server message and, on success,
 * prepares navigation to LoginActivity.
 */
public class RegisterHandler implements Response.Listener<String> {

    public final RegisterActivity activity;

    public RegisterHandler(RegisterActivity activity) {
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

            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();

            // Any other status, or a body missing msg or status, adds no navigation and leaves the
            // register screen open.
            if (status.equals("true")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                new InterstitialManager(activity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
