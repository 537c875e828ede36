/*
 * Home screen with a native ad and three image buttons. Each button builds an intent with NEW_TASK
 * for its target (LoanGuideActivity, LoansActivity or Category_Activity) and hands it to
 * InterstitialManager2 instead of calling startActivity. The back icon and the system back key
 * both end in InterstitialFlow.
 */
package epay.instant.personalloan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialFlow;
import app.ads.NativeAdLoader;
import app.ads.InterstitialManager2;

import epay.instant.personalloan.R;

public class MainActivity extends AppCompatActivity {

    public ImageView instantLoanButton;
    public ImageView emiButton;
    public ImageView loanGuideButton;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        CardView adView = findViewById(R.id.ad_view);
        new NativeAdLoader(this, adView);

        backButton = (ImageView) findViewById(R.id.iv_back);
        loanGuideButton = (ImageView) findViewById(R.id.loan_guide);
        instantLoanButton = (ImageView) findViewById(R.id.instant_loan);
        emiButton = (ImageView) findViewById(R.id.emi_cal);

        // The icon calls onBackPressed, so it follows the same path as the system key.
        backButton.setOnClickListener(new MainBackClickListener());
        loanGuideButton.setOnClickListener(new LoanGuideClickListener());
        instantLoanButton.setOnClickListener(new InstantLoanClickListener());
        emiButton.setOnClickListener(new EmiCalculatorClickListener());
    }

    public class MainBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * The back icon and the system back key both go to InterstitialFlow. super.onBackPressed() is never
     * called here.
     */
    @Override
    public void onBackPressed() {
        new InterstitialFlow(this);
    }

    public class LoanGuideClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // MainActivity.this is required here because plain this would refer to the listener,
            // not the activity.
            Intent intent = new Intent(MainActivity.this, LoanGuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new InterstitialManager2(MainActivity.this, intent);
        }
    }

    public class InstantLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The instant-loan button opens LoansActivity, not LoanActivity.
            Intent intent = new Intent(MainActivity.this, LoansActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new InterstitialManager2(MainActivity.this, intent);
        }
    }

    public class EmiCalculatorClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The button stored in emiButton opens Category_Activity.
            Intent intent = new Intent(MainActivity.this, Category_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new InterstitialManager2(MainActivity.this, intent);
        }
    }
}
