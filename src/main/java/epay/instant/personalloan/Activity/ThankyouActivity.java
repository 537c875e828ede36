/*
 * Closing screen with a native ad and a banner, where both the exit text and the system back key
 * call finishAffinity.
 */
package epay.instant.personalloan.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NativeAdLoader;
import app.ads.BannerAdLoader;

import epay.instant.personalloan.R;

public class ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            setContentView(R.layout.activity_thankyou);
            CardView adView = findViewById(R.id.ad_view);

            new NativeAdLoader(this, adView);
        }
        LinearLayout adView3 = findViewById(R.id.ad_view_banner);

        new BannerAdLoader(this, adView3);
        TextView txtLater = findViewById(R.id.iv_exit);
        txtLater.setOnClickListener(new ThankyouExitClickListener());
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and those below it in the same task that share its
        // affinity, so back does not return to the previous screen.
        finishAffinity();
    }

    public class ThankyouExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same effect as the system back key above.
            finishAffinity();
        }
    }
}
