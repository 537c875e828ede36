/*
 * Shows six loan-type cards and a native ad, and tapping a card stores a number in the static
 * loantype before handing an intent for LoanActivity to InterstitialLoader. The card listeners
 * differ only in the number they store: personal 1, home 2, business 3, car 4, gold 5, education
 * 6. Back, whether from the icon or the system key, goes through onBackPressed into
 * InterstitialFlow.
 */
package epay.instant.personalloan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialFlow;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader2;

import epay.instant.personalloan.R;

public class LoanGuideActivity extends AppCompatActivity {

    public ImageView back;
    public CardView personalLoan;
    public CardView homeLoan;
    public CardView businessLoan;
    public CardView carloan;
    public CardView educationloan;
    public CardView goldLoan;

    /**
     * Static, so it is shared by every instance and keeps the last card's number until another tap
     * overwrites it. It starts at 0 before any tap, and it is set before openLoanActivity runs, so
     * it is already in place when the intent is handed on.
     */
    public static int loantype;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_loan_guide);

        CardView adView = findViewById(R.id.ad_view);
        // The ad loader receives the card container directly and is created before the other views
        // are looked up.
        new NativeAdLoader2(this, adView);

        back = (ImageView) findViewById(R.id.back);
        personalLoan = (CardView) findViewById(R.id.llPersonalLoan);
        homeLoan = (CardView) findViewById(R.id.llHomeLoan);
        businessLoan = (CardView) findViewById(R.id.llBusinessLoan);
        carloan = (CardView) findViewById(R.id.llCarLoan);
        educationloan = (CardView) findViewById(R.id.llEducationLoan);
        goldLoan = (CardView) findViewById(R.id.llGoldLoan);

        // The icon calls onBackPressed, so both back paths run the same override.
        back.setOnClickListener(new LoanGuideBackClickListener());
        personalLoan.setOnClickListener(new PersonalLoanClickListener());
        homeLoan.setOnClickListener(new HomeLoanClickListener());
        businessLoan.setOnClickListener(new BusinessLoanClickListener());
        // Education stores 6 and gold stores 5, so the numbers do not follow the order in which
        // the listeners are attached.
        educationloan.setOnClickListener(new EducationLoanClickListener());
        goldLoan.setOnClickListener(new GoldLoanClickListener());
        carloan.setOnClickListener(new CarLoanClickListener());
    }

    public class LoanGuideBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * Back from the icon and from the system key both end in InterstitialFlow. super.onBackPressed() is never
     * called, so nothing here finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new InterstitialFlow(this);
    }

    public class PersonalLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loantype = 1;
            openLoanActivity();
        }
    }

    /**
     * Builds the intent but does not call startActivity. NEW_TASK is added first, then the
     * activity and the intent both go to InterstitialLoader.
     */
    public void openLoanActivity() {
        Intent intent = new Intent(this, LoanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new InterstitialLoader(this, intent);
    }

    public class HomeLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loantype = 2;
            openLoanActivity();
        }
    }

    public class BusinessLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loantype = 3;
            openLoanActivity();
        }
    }

    public class CarLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loantype = 4;
            openLoanActivity();
        }
    }

    public class EducationLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Education is 6, not 5; the gold listener below uses 5.
            loantype = 6;
            openLoanActivity();
        }
    }

    public class GoldLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loantype = 5;
            openLoanActivity();
        }
    }
}
