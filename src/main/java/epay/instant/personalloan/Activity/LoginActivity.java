/*
 * Shows email and password fields with a native ad. The login button sends the trimmed credentials
 * as a Volley POST to the "login" endpoint under PersonalSDKConfig.BaseUrl(), and the outcome goes
 * to LoginSuccessHandler or LoginErrorHandler, each given this activity. The register link passes
 * an intent for RegisterActivity to InterstitialManager2 instead.
 */
package epay.instant.personalloan.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import app.ads.InterstitialManager2;
import app.ads.NativeAdLoader;

import app.ui.handlers.LoginErrorHandler;
import app.ui.handlers.LoginRequest;
import app.ui.handlers.LoginSuccessHandler;

import epay.instant.personalloan.R;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText emailInput, passwordInput;
    public TextView loginButton, registerText;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        {
            setContentView(R.layout.activity_login);
            CardView adView = findViewById(R.id.ad_view);

            new NativeAdLoader(this, adView);
        }
        emailInput = findViewById(R.id.edt_emaill);
        passwordInput = findViewById(R.id.edt_passs);
        loginButton = findViewById(R.id.btn_login);
        registerText = findViewById(R.id.txt_register);

        // A single listener, this activity, serves both views, and onClick tells them apart by
        // view id.
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_register:
                Intent i = new Intent(this, RegisterActivity.class);
                // The intent is handed to InterstitialManager2 rather than started here.
                new InterstitialManager2(this, i);
                break;
            case R.id.btn_login:
                String emailText = emailInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("◄ Please Wait.. ►");
                // Non-cancelable, so back cannot dismiss it while the request is in flight.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Method 1 is Volley's POST.
                LoginRequest loginRequest = new LoginRequest(this,
                        1,
                        PersonalSDKConfig.BaseUrl() + "login",
                        new LoginSuccessHandler(this),
                        new LoginErrorHandler(this),
                        emailText,
                        password);
                // A new request queue is created on every tap.
                Volley.newRequestQueue(this).add(loginRequest);
        }
    }
}
