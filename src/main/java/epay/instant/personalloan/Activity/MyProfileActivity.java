/*
 * Profile screen. On create it shows a blocking progress dialog and fetches the profile with a GET
 * to "get/" plus the stored unique_key, passing the response to ProfileFetchHandler. Update posts
 * the five text fields to "update/" plus the key, and delete sends a GET to "delete/" plus the
 * key; each opens its own progress dialog first. Logout clears the stored email and key through
 * SessionPrefs and restarts at LoginActivity. All three server calls use uniqueKey, which is read
 * once in onCreate from the "DATA" preferences, so a key changed later is not seen until the
 * activity is recreated.
 */
package epay.instant.personalloan.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import app.ads.InterstitialFlow;
import app.ads.NativeAdLoader;

import app.prefs.SessionPrefs;

import app.ui.handlers.DeleteAccountHandler;
import app.ui.handlers.ProfileDeleteErrorHandler;
import app.ui.handlers.ProfileFetchErrorHandler;
import app.ui.handlers.ProfileFetchHandler;
import app.ui.handlers.ProfileUpdateErrorHandler;
import app.ui.handlers.ProfileUpdateHandler;
import app.ui.handlers.ProfileUpdateRequest;

import epay.instant.personalloan.R;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;
    public EditText nameInput, mobileInput, cityInput, emailInput, passwordInput;
    public TextView updateButton, deleteButton, logoutButton;
    /**
     * Read once in onCreate, with "" as the default when the preference is absent.
     */
    public String uniqueKey;
    /**
     * Replaced on each update or delete tap, so it holds the most recent dialog.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            setContentView(R.layout.activity_my_profile);
            CardView adView = findViewById(R.id.ad_view);

            new NativeAdLoader(this, adView);
        }

        getSharedPreferences("DATA", MODE_PRIVATE).getString("email_id", "");
        uniqueKey = getSharedPreferences("DATA", MODE_PRIVATE).getString("unique_key", "");

        backButton = findViewById(R.id.back);
        nameInput = findViewById(R.id.edt_name);
        mobileInput = findViewById(R.id.edt_mobile);
        cityInput = findViewById(R.id.edt_city);
        emailInput = findViewById(R.id.edt_email);
        passwordInput = findViewById(R.id.edt_pass);
        updateButton = findViewById(R.id.btn_update);
        deleteButton = findViewById(R.id.btn_delete);
        logoutButton = findViewById(R.id.btn_logout);

        backButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        // Shown before the fetch is queued. It is non-cancelable, so back cannot close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("◄ Please Wait.. ►");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Method 0 is Volley's GET, and the key goes into the path, so a key "abc" produces
        // BaseUrl() + "get/abc".
        StringRequest loginRequest = new StringRequest(0,
                PersonalSDKConfig.BaseUrl() + "get/" + uniqueKey,
                new ProfileFetchHandler(this),
                new ProfileFetchErrorHandler(this));
        Volley.newRequestQueue(this).add(loginRequest);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Routed through the override below, so it matches the system back key.
                onBackPressed();
                break;
            case R.id.btn_update:
                // Values are sent exactly as typed, without trimming.
                String name = nameInput.getText().toString();
                String mobile = mobileInput.getText().toString();
                String city = cityInput.getText().toString();
                String email = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("◄ Please Wait.. ►");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Method 1 is POST. After the handlers, the arguments run email, password, name,
                // city, mobile, which is not the order the fields are read above.
                ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest(this,
                        1,
                        PersonalSDKConfig.BaseUrl() + "update/" + uniqueKey,
                        new ProfileUpdateHandler(this),
                        new ProfileUpdateErrorHandler(this),
                        email,
                        password,
                        name,
                        city,
                        mobile);
                Volley.newRequestQueue(this).add(profileUpdateRequest);
                break;

            case R.id.btn_delete:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("◄ Please Wait.. ►");
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Deletion also uses method 0 (GET), with the key in the path.
                StringRequest deleteAccountRequest = new StringRequest(0,
                        PersonalSDKConfig.BaseUrl() + "delete/" + uniqueKey,
                        new DeleteAccountHandler(this),
                        new ProfileDeleteErrorHandler(this));
                Volley.newRequestQueue(this).add(deleteAccountRequest);
                break;
            case R.id.btn_logout:
                // Both stored values are overwritten with empty strings before leaving.
                SessionPrefs.saveEmail(this, "");
                SessionPrefs.saveUniqueKey(this, "");
                startActivity(new Intent(this, LoginActivity.class));
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from LoginActivity does not return to this screen.
                finishAffinity();
                break;
        }
    }

    /**
     * Back from the icon and from the system key ends in new InterstitialFlow(this) only.
     */
    @Override
    public void onBackPressed() {
        new InterstitialFlow(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
