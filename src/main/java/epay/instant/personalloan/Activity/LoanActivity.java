/*
 * Shows one loan guide screen with a native ad: a header and a paragraph string picked from the
 * static LoanGuideActivity.loantype. Back goes through InterstitialFlow instead of finishing.
 */
package epay.instant.personalloan.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.InterstitialFlow;
import app.ads.NativeAdLoader;

import epay.instant.personalloan.R;

/**
 * Shows the guide text chosen by the static LoanGuideActivity.loantype: 1 personal, 2
 * home, 3 business, 4 vehicle, 5 gold, 6 education.
 */
public class LoanActivity extends AppCompatActivity {

    public TextView paragraphText;
    public TextView headerText;
    public String title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.loan_personal_activity);
        CardView parentCardView = findViewById(R.id.ad_view);
        NativeAdLoader adLoader = new NativeAdLoader(LoanActivity.this, parentCardView);

        paragraphText = findViewById(R.id.tvmain);
        headerText = findViewById(R.id.header_loan);

        // loantype is read from another activity's static field, so it must be set before this
        // screen starts; the order of checks does not matter since each tests a distinct value.
        if (LoanGuideActivity.loantype == 1) {
            paragraphText.setText(R.string.personal_loan_paragraph);
            title = "Personal Loan";
        } else if (LoanGuideActivity.loantype == 2) {
            paragraphText.setText(R.string.home_loan_paragraph);
            title = "Home Loan";

        } else if (LoanGuideActivity.loantype == 3) {
            paragraphText.setText(R.string.business_loan_paragraph);
            title = "Business Loan";

        } else if (LoanGuideActivity.loantype == 4) {
            paragraphText.setText(R.string.car_loan_paragraph);
            title = "Vehicle Loan";
        } else if (LoanGuideActivity.loantype == 6) {
            paragraphText.setText(R.string.education_loan_paragraph);
            title = "Education Loan";
        } else if (LoanGuideActivity.loantype == 5) {
            paragraphText.setText(R.string.gold_loan_paragraph);
            title = "Gold Loan";
        } else {
            return;
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Html.fromHtml turns the u tag into an underlined title.
        headerText.setText(Html.fromHtml("<u>" + title + "</u>"));
    }

    /**
     * super is not called; leaving is left to InterstitialFlow, which the back view also reaches
     * through this method.
     */
    @Override
    public void onBackPressed() {
        new InterstitialFlow(LoanActivity.this);
    }
}
