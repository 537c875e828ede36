/*
 * Shows a loan application form for one chosen app, whose name and icon arrive in an intent
 * bundle. The date of birth is set through a date picker. On submit, fields are checked in a fixed
 * order, and only when all pass is a non-cancelable confirmation dialog shown, with its OK button
 * wired to ApplyLoanBackListener. System back and the back image both go through onBackPressed,
 * which hands off to InterstitialFlowHelper instead of finishing.
 */
package epay.instant.personalloan.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialFlowHelper;
import app.ads.NativeAdLoader2;

import app.ui.handlers.ApplyLoanBackListener;

import epay.instant.personalloan.R;

import java.util.Calendar;
import java.util.regex.Pattern;

public class ApplyLoan_Activity extends AppCompatActivity {

    public class DobClickListener implements View.OnClickListener {

        public class DateSetListener implements DatePickerDialog.OnDateSetListener {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // The picker's month is 0-based, hence the +1. Picking 5 March 2000 gives
                // "5/3/2000", with no zero padding. Any picked date replaces the "DD/MM/YYYY" text
                // that validation treats as empty.
                dobView.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
            }
        }

        @Override
        public void onClick(View view) {
            Calendar calendar = Calendar.getInstance();
            // These fields are set to today's date only to seed the picker, and nothing else reads
            // them.
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(ApplyLoan_Activity.this, new DateSetListener(), year, month, dayOfMonth);
            // Latest selectable birth date is about 18 years ago
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            datePickerDialog.show();
        }
    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Holds the most recent confirmation dialog; a new one is created on each valid submit.
     */
    public AlertDialog dialog;

    public int dayOfMonth;
    public int month;
    public int year;

    public EditText addressField;
    public EditText firstNameField;
    public EditText lastNameField;

    public EditText mobileField;
    public EditText monthlyIncomeField;
    public EditText emailField;

    public ImageView appIconView;
    public ImageView backButton;
    public ImageView submitButton;
    public TextView dobView;

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen depends on InterstitialFlowHelper.
        new InterstitialFlowHelper(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_apply_loan);

        CardView adFrame = findViewById(R.id.ad_view);
        new NativeAdLoader2(this, adFrame);

        appIconView = findViewById(R.id.app_icon);
        submitButton = findViewById(R.id.btn_submit);
        dobView = findViewById(R.id.dob);

        backButton = findViewById(R.id.back);
        monthlyIncomeField = findViewById(R.id.monthly_income);
        addressField = findViewById(R.id.tv_address);

        emailField = findViewById(R.id.tv_email_address);
        firstNameField = findViewById(R.id.tv_firstname);
        lastNameField = findViewById(R.id.tv_lastname);

        mobileField = findViewById(R.id.tv_mobile);

        // The key is lowercase "bundle". If the bundle is absent, getBundleExtra returns null and
        // this line throws. -1 marks a missing icon.
        int appIconRes = getIntent().getBundleExtra("bundle").getInt("icon", -1);
        ((TextView) findViewById(R.id.app_name)).setText(getIntent().getBundleExtra("bundle").getString("name"));

        if (appIconRes != -1)
            Glide.with(this).load(appIconRes).into(appIconView);
        else {
            // Fallback icon used when no icon id was passed.
            Glide.with(this).load(R.drawable.appicon17).into(appIconView);
        }
        this.backButton.setOnClickListener(new BackClickListener());
        this.dobView.setOnClickListener(new DobClickListener());
        this.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                boolean valid;
                String firstName = firstNameField.getText().toString();
                String lastName = lastNameField.getText().toString();
                String address = addressField.getText().toString();
                String monthlyIncome = monthlyIncomeField.getText().toString();
                String dob = dobView.getText().toString();
                String email = emailField.getText().toString();
                String mobile = mobileField.getText().toString();

                // Only the first invalid field is marked
                if (!firstName.equals("")) {
                    // valid starts true and is cleared by whichever else-if fires first. The order
                    // is last name, address, income, date of birth, email, then mobile.
                    valid = true;
                    if (lastName.equals("")) {
                        lastNameField.setError("InValid");
                        valid = false;
                    } else if (address.equals("")) {
                        addressField.setError("InValid");
                        valid = false;
                    } else if (monthlyIncome.equals("")) {
                        monthlyIncomeField.setError("InValid");
                        valid = false;
                    } else if (dob.equals("DD/MM/YYYY")) {
                        dobView.setError("Invalid");
                        valid = false;
                    } else if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                        emailField.setError("Invalid Email");
                        valid = false;
                    } else if (Pattern.matches("[a-zA-Z]+", mobile) || mobile.length() <= 6 || mobile.length() > 13) {
                        mobileField.setError("Invalid Mobile");
                        valid = false;
                    }

                } else {
                    firstNameField.setError("InValid");
                    valid = false;
                }
                if (valid) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ApplyLoan_Activity.this, R.style.MyAlertDialog);
                    View dialogView = getLayoutInflater().inflate(R.layout.form_submit_layout, null);
                    builder.setCancelable(false);
                    builder.setView(dialogView);
                    dialog = builder.create();
                    // Both the builder and the dialog are non-cancelable, so back presses and
                    // outside taps do not close it.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The window is adjusted only after show().
                    Window window = dialog.getWindow();
                    window.clearFlags(131080);
                    window.setSoftInputMode(5);
                    ((TextView) dialogView.findViewById(R.id.bttn_ok)).setOnClickListener(new ApplyLoanBackListener(ApplyLoan_Activity.this));
                    return;
                }
                // Shown on every failed submit, in addition to the error on the first bad field.
                Toast.makeText(ApplyLoan_Activity.this, "Please fill details", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
