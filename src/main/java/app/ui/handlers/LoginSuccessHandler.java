/*
 * Success listener for the login request. It closes the progress dialog and toasts the server's
 * msg whatever the status. Only on status "true" does it read id and email from data, store them
 * through SessionPrefs and build an Intent to FirstActivity with extras "itskey" (email) and
 * "unique" (id). The Intent goes to a new InterstitialManager; this handler never starts the
 * activity itself.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import app.ads.InterstitialManager;
import app.prefs.SessionPrefs;

import epay.instant.personalloan.Activity.FirstActivity;
import epay.instant.personalloan.Activity.LoginActivity;

import org.json.JSONObject;

/**
 * Handles the login response: shows the server message and, on success,
 * stores the session and prepares navigation to FirstActivity.
 */
public class LoginSuccessHandler implements Response.Listener<String> {

    public final LoginActivity activity;

    public LoginSuccessHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        String response = (String) result;
        activity.progressDialog.dismiss();
        try {
            JSONObject j = new JSONObject(response);
            String responseMsg = j.getString("msg");
            String status = j.getString("status");

            // The toast comes before the status check, so success and failure both show the
            // server's text.
            Toast.makeText(activity.getApplicationContext(), responseMsg, Toast.LENGTH_LONG).show();

            if (status.equals("true")) {
                // If data, id or email is missing, the catch is reached after the toast, and
                // nothing is saved.
                JSONObject data = j.getJSONObject("data");
                String userId = data.getString("id");
                String userEmail = data.getString("email");

                SessionPrefs.saveEmail(activity, userEmail);
                SessionPrefs.saveUniqueKey(activity, userId);

                Intent intent = new Intent(activity, FirstActivity.class);
                intent.putExtra("itskey", userEmail);
                intent.putExtra("unique", userId);
                // The object is not kept; only its constructor, which receives the Intent, acts
                // here.
                new InterstitialManager(activity, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
