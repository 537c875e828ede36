/*
 * Home screen that hosts a native and a banner ad and offers start, rate, share, privacy and
 * profile actions, each wired to a listener. Moves to MainActivity, MyProfileActivity and
 * ThankyouActivity go through InterstitialLoader with a new-task intent instead of startActivity.
 * The back press opens an exit dialog whose Yes button depends on PersonalSDKConfig.r. When it is
 * "3", Yes is enabled at once and calls finishAffinity, and the profile link is hidden. Otherwise
 * Yes waits out a four-second ExitCountDownTimer and leads to ThankyouActivity.
 */
package epay.instant.personalloan.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.BannerAdLoader;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader2;

import com.daisy.personalsdk.CommonClass.PersonalSDKConfig;

import epay.instant.personalloan.R;

public class FirstActivity extends AppCompatActivity {

    public ImageView startButton;
    public ImageView rateButton;
    public ImageView shareButton;
    public ImageView privacyButton;
    public TextView profileButton;

    /**
     * Builds a fresh dialog, ad loader and, when needed, timer on every back press; super is not
     * called, so back never closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialogExit = new Dialog(FirstActivity.this);
        dialogExit.setContentView(R.layout.exit_dialog);
        // Cancelable, so back or an outside tap dismisses it just as No does.
        dialogExit.setCancelable(true);
        dialogExit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView exitYesButton = dialogExit.findViewById(R.id.bt_yes);
        TextView exitNoButton = dialogExit.findViewById(R.id.bt_no);
        CardView parentCardView = dialogExit.findViewById(R.id.ad_view);
        NativeAdLoader2 adLoader2 = new NativeAdLoader2(FirstActivity.this, parentCardView);
        // Any other value of r disables Yes until the timer's onFinish enables it again, 4000 ms
        // later with 1000 ms ticks.
        if (PersonalSDKConfig.r.equals("3")){
            exitYesButton.setEnabled(true);
        } else {
            exitYesButton.setEnabled(false);
            ExitCountDownTimer exitCountDownTimer = new ExitCountDownTimer(4000, 1000, exitYesButton);  // Pass the TextView to the CountDownTimer
            exitCountDownTimer.start();
        }

        // Holds the dialog so it can dismiss it before leaving; r is checked again here, so its
        // value at tap time picks the exit path.
        class ExitConfirmClickListener implements View.OnClickListener {
            private final Dialog dialog;

            public ExitConfirmClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (PersonalSDKConfig.r.equals("3")){
                    FirstActivity.this.finishAffinity();
                }else {
                    Intent intent = new Intent(FirstActivity.this, ThankyouActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    new InterstitialLoader(FirstActivity.this, intent);
                }
            }
        }
        exitYesButton.setOnClickListener(new ExitConfirmClickListener(dialogExit));
        class DismissClickListener implements View.OnClickListener {
            private final Dialog dialog;

            public DismissClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        exitNoButton.setOnClickListener(new DismissClickListener(dialogExit));

        dialogExit.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        CardView parentCardView = findViewById(R.id.ad_view);
        NativeAdLoader2 adLoader2 = new NativeAdLoader2(FirstActivity.this, parentCardView);
        LinearLayout BANNER_VIEW = findViewById(R.id.ad_view_banner);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(FirstActivity.this, BANNER_VIEW);

        profileButton = findViewById(R.id.view_profile);
        startButton = findViewById(R.id.ivstart);
        rateButton = findViewById(R.id.ivrate);
        shareButton = findViewById(R.id.ivshare);
        privacyButton = findViewById(R.id.ivprivacy);
        startButton.setOnClickListener(new StartClickListener());
        rateButton.setOnClickListener(new RateClickListener());
        shareButton.setOnClickListener(new ShareClickListener());
        privacyButton.setOnClickListener(new PrivacyClickListener());

        // Read once at creation; a later change to r does not show or hide the link.
        if (PersonalSDKConfig.r.equals("3")){
            profileButton.setVisibility(View.GONE);
        }else {
            profileButton.setVisibility(View.VISIBLE);
        }

        profileButton.setText(Html.fromHtml("<u>View Profile</u>"));
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstActivity.this, MyProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new InterstitialLoader(FirstActivity.this, intent);
            }
        });



    }

    public class StartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(FirstActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new InterstitialLoader(FirstActivity.this, intent);
        }

    }

    /**
     * Tries the market: scheme first; if no app handles it, the ActivityNotFoundException leads to
     * the web store page instead, and a failure of that second start is not caught.
     */
    public class RateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + FirstActivity.this.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + FirstActivity.this.getPackageName() + "")));
            }
        }
    }

    /**
     * Sends a plain-text share with a store link built from this package name; any failure is
     * caught and shown as a toast.
     */
    public class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.app_name) + ":-\n" + "Please download this app via below link and get instant loan in cash. \n" + "https://play.google.com/store/apps/details?id=" + FirstActivity.this.getPackageName())   ;
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The URL comes from the privacy string resource; a missing handler or a bad URL is only
     * logged.
     */
    public class PrivacyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse(getString(R.string.privacy)));
                startActivity(browserIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // CountDownTimer Class for Exit Delay Timer
    public class ExitCountDownTimer extends CountDownTimer {
        public final TextView textView;
        public ExitCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        /**
         * Integer division floors the remaining time, so 3999 ms left shows 3.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            textView.setText("" + seconds);
        }

        /**
         * Replaces the count with OK and enables the button that onBackPressed disabled.
         */
        @Override
        public void onFinish() {
            textView.setText("OK");
            textView.setEnabled(true);
        }
    }

}
