/*
 * Renders one EMI result: on creation it reads seven string extras from the launching intent and
 * copies each, unformatted, into its own TextView of activity_emi_details.
 */
package epay.instant.personalloan.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import epay.instant.personalloan.R;

/**
 * Shows the string extras that EMICalculaterActivity sends, as they come.
 */
public class EmiDetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; the findViewById calls below would otherwise return null.
        setContentView(R.layout.activity_emi_details);
        // Keys must match the sender's spelling exactly; a missing extra yields null, which a
        // TextView shows as empty text, so a renamed key fails silently.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.emi_value)).setText(intent.getStringExtra("emi"));
        ((TextView) findViewById(R.id.interest_value)).setText(intent.getStringExtra("inter"));
        ((TextView) findViewById(R.id.total_value)).setText(intent.getStringExtra("patala"));
        ((TextView) findViewById(R.id.principal_value)).setText(intent.getStringExtra("princple"));
        ((TextView) findViewById(R.id.years_value)).setText(intent.getStringExtra("month"));
        ((TextView) findViewById(R.id.rate_value)).setText(intent.getStringExtra("inters"));
        ((TextView) findViewById(R.id.category_value)).setText(intent.getStringExtra("bus"));
    }
}
