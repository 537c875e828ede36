/*
 * Offers a menu of seven loan categories. Each tap builds an intent for EMICalculaterActivity that
 * carries the category name under the extra "bus", and passes it to a new InterstitialLoader
 * instead of starting it directly. The seven listeners differ only in that string, e.g. the
 * vehicle row sends "Vehicle". A native ad is loaded into the ad_view card when the screen is
 * created.
 */
package epay.instant.personalloan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialFlow;
import app.ads.InterstitialLoader;
import app.ads.NativeAdLoader2;

import epay.instant.personalloan.R;

public class Category_Activity extends AppCompatActivity {

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Routes the back image through onBackPressed, so it behaves the same as system back.
            onBackPressed();
        }
    }

    public class BusinessClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The application context only names the target component. The activity itself is what
            // is handed to InterstitialLoader.
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Each category uses the same extra key "bus". The values are case-sensitive names,
            // and this one is "Business".
            intent.putExtra("bus", "Business");
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, and every category listener adds it.
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    public class EducationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Same flow as the business listener, sending "Education".
            intent.putExtra("bus", "Education");
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    public class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Same flow, sending "Home".
            intent.putExtra("bus", "Home");
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    public class InstantClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Same flow, sending "Instant".
            intent.putExtra("bus", "Instant");
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    public class OtherClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Same flow, sending "Other".
            intent.putExtra("bus", "Other");
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    public class PersonalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Same flow, sending "Personal".
            intent.putExtra("bus", "Personal");
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    public class VehicleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Category_Activity.this.getApplicationContext(), EMICalculaterActivity.class);
            // Same flow, sending "Vehicle".
            intent.putExtra("bus", "Vehicle");
            intent.addFlags(268435456);
            new InterstitialLoader(Category_Activity.this, intent);
        }
    }

    /**
     * These are set in onCreate and used only to attach the listeners.
     */
    public LinearLayout businessButton;
    public LinearLayout educationButton;

    public LinearLayout homeButton;

    public LinearLayout instantButton;
    public LinearLayout otherButton;
    public LinearLayout personalButton;

    public LinearLayout vehicleButton;

    /**
     * Back does not call super, so leaving this screen depends on InterstitialFlow. The
     * back image routes through here too.
     */
    @Override
    public void onBackPressed() {
        new InterstitialFlow(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This layout must contain every id looked up below; a missing one leaves its field null,
        // and setOnClickListener then throws.
        setContentView(R.layout.activity_category__calculater);

        CardView adFrame = findViewById(R.id.ad_view);
        // The ad loader is created before the buttons are bound, using the ad_view card found just
        // above.
        new NativeAdLoader2(this, adFrame);

        businessButton = findViewById(R.id.bus_cal);
        educationButton = findViewById(R.id.edu_btn);
        homeButton = findViewById(R.id.home_btn);
        instantButton = findViewById(R.id.instant_btn);
        otherButton = findViewById(R.id.other_btn);
        vehicleButton = findViewById(R.id.vehicle_btn);
        // Unlike the other rows, the personal row's id is personal_id.
        personalButton = findViewById(R.id.personal_id);
        businessButton.setOnClickListener(new BusinessClickListener());
        educationButton.setOnClickListener(new EducationClickListener());
        homeButton.setOnClickListener(new HomeClickListener());
        instantButton.setOnClickListener(new InstantClickListener());
        otherButton.setOnClickListener(new OtherClickListener());
        vehicleButton.setOnClickListener(new VehicleClickListener());
        personalButton.setOnClickListener(new PersonalClickListener());
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new BackClickListener());
    }
}
