/*
 * Sign-up form with a native ad. The button reads five fields and checks them in a fixed order;
 * when all pass, it shows a blocking progress dialog and posts the fields through RegisterRequest
 * to the "register" endpoint. Only the first failing field gets an error and focus, so each tap
 * reports one problem. Results go to RegisterHandler or RegisterErrorHandler, each given this
 * activity.
 */
package epay.instant.personalloan.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import app.ads.NativeAdLoader;

import app.ui.handlers.RegisterErrorHandler;
import app.ui.handlers.RegisterHandler;
import app.ui.handlers.RegisterRequest;

import epay.instant.personalloan.R;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText nameInput, mobileInput, cityInput, emailInput, passwordInput;
    public TextView signUpButton;
    /**
     * Hold the values read on the most recent tap, kept as fields rather than locals.
     */
    public String name, mobile, city, email, password;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        {
            setContentView(R.layout.activity_register);
            CardView adView = findViewById(R.id.ad_view);

            new NativeAdLoader(this, adView);
        }
        nameInput = findViewById(R.id.edt_name);
        mobileInput = findViewById(R.id.edt_mobile);
        cityInput = findViewById(R.id.edt_city);
        emailInput = findViewById(R.id.edt_email);
        passwordInput = findViewById(R.id.edt_pass);
        signUpButton = findViewById(R.id.buttonSignUp);
        signUpButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSignUp:
                name = nameInput.getText().toString();
                mobile = mobileInput.getText().toString();
                city = cityInput.getText().toString();
                email = emailInput.getText().toString();
                password = passwordInput.getText().toString();
                // Checks run name, mobile, city, email, password. The else-if chain stops at the
                // first failure, so with an empty name and a bad email only the name shows an
                // error.
                if (name.isEmpty()) {
                    nameInput.setError("Enter Name");
                    nameInput.requestFocus();
                } else if (mobile.isEmpty() || !mobile.matches("^[2-9]{2}[0-9]{8}$")) {
                    mobileInput.setError("Enter Mobile");
                    mobileInput.requestFocus();
                } else if (city.isEmpty()) {
                    cityInput.setError("Enter City");
                    cityInput.requestFocus();
                } else if (email.isEmpty()) {
                    emailInput.setError("Enter Email");
                    emailInput.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailInput.setError("Enter Valid Email");
                    emailInput.requestFocus();
                } else if (password.isEmpty()) {
                    passwordInput.setError("Enter Password");
                    passwordInput.requestFocus();
                } else if (password.length() < 6) {
                    passwordInput.setError("Enter Password With Max Digit");
                    passwordInput.requestFocus();
                } else {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage("◄ Please Wait.. ►");
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // Method 1 is POST, and all fields are sent untrimmed.
                    RegisterRequest registerRequest = new RegisterRequest(this,
                            1,
                            PersonalSDKConfig.BaseUrl() + "register",
                            new RegisterHandler(this),
                            new RegisterErrorHandler(this),
                            email,
                            password,
                            name,
                            city,
                            mobile);
                    // A new request queue is created on each successful submit.
                    Volley.newRequestQueue(this).add(registerRequest);
                }
        }
    }
}
