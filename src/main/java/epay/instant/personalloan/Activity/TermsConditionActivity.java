/*
 * Terms screen that loads a native ad into one container and a banner into another. Both the back
 * icon and the system back key end in InterstitialFlowHelper, and super.onBackPressed() is never
 * called.
 */
package epay.instant.personalloan.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerLoader;
import app.ads.InterstitialFlowHelper;
import app.ads.NativeAdLoader2;

import epay.instant.personalloan.R;

public class TermsConditionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms_condition);

        CardView adView = findViewById(R.id.ad_view);
        new NativeAdLoader2(this, adView);

        LinearLayout adView2 = findViewById(R.id.ad_view_banner);
        new BannerLoader(this, adView2);

        // The icon calls onBackPressed, so it follows the same path as the system key.
        findViewById(R.id.ivBack).setOnClickListener(new TermsBackClickListener());
    }

    public class TermsBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        new InterstitialFlowHelper(this);
    }
}
