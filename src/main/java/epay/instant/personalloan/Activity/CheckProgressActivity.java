/*
 * Shows a static progress screen with a native ad in the ad_view card and a back image. The image
 * and system back both call onBackPressed, which hands off to InterstitialFlowHelper without
 * calling super, so the screen does not close on its own.
 */
package epay.instant.personalloan.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialFlowHelper;
import app.ads.NativeAdLoader2;

import epay.instant.personalloan.R;

public class CheckProgressActivity extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        new InterstitialFlowHelper(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_check_progress);

        CardView nativeAdContainer = findViewById(R.id.ad_view);
        new NativeAdLoader2(this, nativeAdContainer);

        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new BackClickListener());
    }

    /**
     * Makes the back image behave exactly like the system back button.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }
}
