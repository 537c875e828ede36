/*
 * Collects a loan amount, an annual interest rate and a term, computes the monthly instalment
 * (EMI) with the standard amortisation formula, and hands the results to EmiDetailsActivity.
 * onCreate wires local listener classes to the views. Year and Month rewrite the single term field
 * between years and months and record the unit in termInMonths. Calculate reads that flag to turn
 * the field back into years before computing, keeps its intermediate values in public fields and
 * passes them on as string extras.
 */
package epay.instant.personalloan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.InterstitialFlow;
import app.ads.InterstitialManager2;
import app.ads.NativeAdLoader;

import app.storage.InputHelper;

import epay.instant.personalloan.R;

import java.text.DecimalFormat;

public class EMICalculaterActivity extends AppCompatActivity {

    public ImageView backButton;
    public String busType;
    public String amountText;
    public EditText amountInput;
    public EditText interestInput;
    public EditText monthInput;
    public TextView monthButton;
    public TextView resetButton;
    public String interestText;
    public TextView calculateButton;
    public String monthsText;
    public EditText yearInput;
    public TextView yearButton;

    /**
     * Set on each Calculate press and overwritten by the next; years is written only by the Year
     * listener.
     */
    public float tenureYears;
    public float annualRate;
    public float years;
    public float principal;
    public float emi;
    public float totalPayment;
    public float totalInterest;
    /**
     * Whole months, truncated from totalMonthsValue by an int cast; shared by the Month and
     * Calculate listeners, and Calculate multiplies the EMI by it.
     */
    public int totalMonths = 0;
    public float totalMonthsValue;
    // The unit of the term in yearInput, as Year or Month last selected it. Year at start.
    public boolean termInMonths = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emicalculater);
        CardView parentCardView = findViewById(R.id.ad_view);
        NativeAdLoader adLoader = new NativeAdLoader(EMICalculaterActivity.this, parentCardView);
        amountInput = findViewById(R.id.prime_amount);
        interestInput = findViewById(R.id.interest_btn);
        yearInput = findViewById(R.id.year_btn);
        resetButton = findViewById(R.id.reset);
        monthInput = findViewById(R.id.month);
        calculateButton = findViewById(R.id.calculat);
        yearButton = findViewById(R.id.year_bt);
        monthButton = findViewById(R.id.mont_id);
        backButton = findViewById(R.id.back);
        Intent intent = getIntent();
        // Passed through unchanged as the "bus" extra to EmiDetailsActivity; it is null if the
        // launching intent lacked it.
        busType = intent.getStringExtra("bus");
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        getSharedPreferences(getPackageName(), 0);


        // Switches the term field to years: only a value currently in months is divided by 12,
        // e.g. 18 becomes 1.5, and the flag is cleared whatever the field held.
        class YearClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                yearButton.setTextColor(getResources().getColor(R.color.black));
                monthButton.setTextColor(getResources().getColor(R.color.light_greytext));
                monthsText = yearInput.getText().toString().trim();
                if (monthsText.equals("")) {
                    yearInput.setHint("Year");
                } else if (termInMonths && !monthsText.equals(".")) {
                    // Convert months to years
                    String string = String.valueOf(Float.parseFloat(monthsText) / 12);
                    // Only a term in months is divided, so a second press keeps the years.
                    years = (Float.parseFloat(monthsText) / 12);
                    yearInput.setText("" + years);
                    String valueOf = String.valueOf(years);
                }
                termInMonths = false;
            }
        }
        yearButton.setOnClickListener(new YearClickListener());

        // Mirror of the Year listener: a term in years is multiplied by 12, and the flag is set
        // even when the field is empty or a lone dot.
        class MonthClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                monthsText = yearInput.getText().toString().trim();
                if (monthsText.equals("")) {
                    yearInput.setHint("Months");
                } else if (!termInMonths && !monthsText.equals(".")) {
                    // Convert years to months
                    String string = String.valueOf(Float.parseFloat(monthsText) * 12);
                    totalMonthsValue = (Float.parseFloat(monthsText) * 12);
                    String.valueOf(Float.parseFloat(monthsText));
                    // The int cast drops any fraction: 1.5 years gives 18, but 1.05 years gives
                    // 12.6 and shows 12.
                    totalMonths = (int) totalMonthsValue;
                    yearInput.setText("" + totalMonths);
                }
                String.valueOf(totalMonths);
                monthButton.setTextColor(getResources().getColor(R.color.black));
                yearButton.setTextColor(getResources().getColor(R.color.light_greytext));
                termInMonths = true;
            }
        }
        monthButton.setOnClickListener(new MonthClickListener());


        // Checks amount, interest and term in that order and stops at the first empty one with an
        // error on that field; only then computes and builds the details intent.
        class CalculateClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                amountText = amountInput.getText().toString().trim();
                interestText = interestInput.getText().toString().trim();
                // yearInput holds the term in the unit that Year or Month selected last. A term in
                // months is turned into years first, so all below reads years.
                monthsText = yearInput.getText().toString().trim();
                if (amountText.equals("")) {
                    amountInput.setError("Please Enter Amount");
                } else if (interestText.equals("")) {
                    interestInput.setError("Please Enter Interest");
                } else if (monthsText.equals("")) {
                    yearInput.setError("Please Enter Year & Month");
                } else if (amountText.equals(".") || interestText.equals(".") || monthsText.equals(".")) {
                    // Only empty text and a lone dot are screened; any other text reaches
                    // Float.parseFloat as typed.
                    InputHelper.instance.showWarningDialog(EMICalculaterActivity.this);
                } else {
                    // Example: 24 in months becomes "2.0", so the later multiplication by 12 gives
                    // 24 months again.
                    if (termInMonths) {
                        monthsText = String.valueOf(Float.parseFloat(monthsText) / 12);
                    }
                    // Convert years to months
                    float tenureMonths = Float.parseFloat(monthsText) * 12;
                    String valueOf = String.valueOf(tenureMonths);
                    totalMonthsValue = tenureMonths;
                    String valStr = "" + Float.parseFloat(monthsText);
                    // Truncated as in the Month listener; totalPayment uses this whole count while
                    // the EMI uses the unrounded tenureYears * 12.
                    totalMonths = (int) totalMonthsValue;

                    principal = Float.parseFloat(amountText);
                    annualRate = Float.parseFloat(interestText);
                    // With r = annualRate / 1200 as the monthly rate and n = tenureYears * 12, emi
                    // = P·r·(1+r)^n / ((1+r)^n − 1). Example: 100000 at 12 for 1 year gives r =
                    // 0.01, n = 12, (1.01)^12 ≈ 1.1268 and emi ≈ 8884.88. A rate of 0 makes top
                    // and bottom 0, so emi is NaN.
                    tenureYears = Float.parseFloat(monthsText);

                    // Calculate EMI using the formula
                    emi = principal * (annualRate / 1200) * (float) Math.pow((1 + annualRate / 1200), (tenureYears * 12)) / (float) (Math.pow((1 + annualRate / 1200), (tenureYears * 12)) - 1);
                    // Continuing the example, 8884.88 × 12 ≈ 106618.6 paid in total, so about
                    // 6618.6 is interest.
                    totalPayment = emi * totalMonths;
                    totalInterest = (totalPayment - principal);


                    String valS = String.valueOf(totalInterest);
                    // Every value goes as a string; principal and rate as the user typed them, the
                    // computed ones through float-to-string.
                    Intent intent2 = new Intent(getApplicationContext(), EmiDetailsActivity.class);
                    intent2.putExtra("patala",""+totalPayment);
                    intent2.putExtra("inter",""+totalInterest);
                    intent2.putExtra("emi",""+emi);
                    intent2.putExtra("princple",""+amountText);
                    // monthsText holds years here, after the conversion above, so this extra
                    // carries the term in years.
                    intent2.putExtra("month",""+monthsText);
                    intent2.putExtra("inters",""+interestText);
                    intent2.putExtra("bus",busType);
                    intent2.addFlags(268435456);
                        new InterstitialManager2(EMICalculaterActivity.this, intent2);

                }
            }
        }
        calculateButton.setOnClickListener(new CalculateClickListener());
        // Clears the text fields only; termInMonths and the button colours keep their last state,
        // so the next typed term is read in that unit.
        class ResetClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                amountInput.setText("");
                interestInput.setText("");
                yearInput.setText("");
                monthInput.setText("");
            }
        }
        resetButton.setOnClickListener(new ResetClickListener());

        class BackClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }
        backButton.setOnClickListener(new BackClickListener());
    }

    /**
     * super is not called, so a back press does not finish this screen here; what follows is left
     * to InterstitialFlow.
     */
    @Override
    public void onBackPressed() {
        new InterstitialFlow(EMICalculaterActivity.this);
    }
}
