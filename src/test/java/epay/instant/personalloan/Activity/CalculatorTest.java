/*
 * Covers the EMI path: seven category buttons each open EMICalculaterActivity with the category in
 * the "bus" extra, and the calculator checks amount, rate and term, converts the term between
 * years and months, and hands its results as strings to EmiDetailsActivity. No server is used; the
 * ad config reset keeps every click going straight to its screen.
 */
package epay.instant.personalloan.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import epay.instant.personalloan.R;
import epay.instant.personalloan.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** EMI by category: the category screen, EMICalculaterActivity and EmiDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Before
    public void noAds() {
        Screens.resetConfig(); // r = "0", t = 0: the ad gate never intervenes
    }

    private static EMICalculaterActivity calculator(String category) {
        // Supplies the category the way Category_Activity does.
        Intent intent = new Intent().putExtra("bus", category);
        return Robolectric.buildActivity(EMICalculaterActivity.class, intent).setup().get();
    }

    private static void fill(EMICalculaterActivity calc, String amount, String rate, String years) {
        calc.amountInput.setText(amount);
        calc.interestInput.setText(rate);
        calc.yearInput.setText(years);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCategoryOpensTheCalculatorAndBackLeaves() {
        Category_Activity categories = Robolectric.buildActivity(Category_Activity.class).setup().get();
        // ids and names pair by index, each button with the category it must send.
        int[] ids = {R.id.bus_cal, R.id.edu_btn, R.id.home_btn, R.id.instant_btn, R.id.other_btn,
                R.id.vehicle_btn, R.id.personal_id};
        String[] names = {"Business", "Education", "Home", "Instant", "Other", "Vehicle", "Personal"};
        for (int i = 0; i < ids.length; i++) {
            categories.findViewById(ids[i]).performClick();
            Intent next = Screens.nextStarted();
            assertEquals(EMICalculaterActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("bus"));
        }
        // The back button only finishes the category screen.
        categories.findViewById(R.id.back).performClick();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void calculateShowsEmiAndTotalsOnTheDetailsScreen() throws Exception {
        EMICalculaterActivity calc = calculator("Personal");
        // Worked example: a monthly rate of 12/12/100 = 0.01 over 12 months gives 100000 × 0.01 ×
        // 1.01^12 / (1.01^12 − 1) ≈ 8884.88; twelve payments total about 106618.6, of which about
        // 6618.6 is interest.
        fill(calc, "100000", "12", "1");
        calc.calculateButton.performClick();
        Activity details = Screens.open(Screens.nextStarted());
        assertTrue(details instanceof EmiDetailsActivity);
        // Results arrive as text, so they are parsed and compared within small tolerances.
        assertEquals(8884.88, Double.parseDouble(text(details, R.id.emi_value)), 0.01);
        assertEquals(6618.59, Double.parseDouble(text(details, R.id.interest_value)), 0.1);
        assertEquals(106618.59, Double.parseDouble(text(details, R.id.total_value)), 0.1);
        // Principal, term, rate and category show exactly as entered.
        assertEquals("100000", text(details, R.id.principal_value));
        assertEquals("1", text(details, R.id.years_value));
        assertEquals("12", text(details, R.id.rate_value));
        assertEquals("Personal", text(details, R.id.category_value));
    }

    @Test
    public void emptyAmountRateOrTermShowsItsError() {
        EMICalculaterActivity calc = calculator("Home");
        // Each empty input is flagged on its own field, in the order amount, interest, term.
        fill(calc, "", "12", "1");
        calc.calculateButton.performClick();
        assertEquals("Please Enter Amount", calc.amountInput.getError().toString());
        fill(calc, "100000", "", "1");
        calc.calculateButton.performClick();
        assertEquals("Please Enter Interest", calc.interestInput.getError().toString());
        fill(calc, "100000", "12", "");
        calc.calculateButton.performClick();
        assertEquals("Please Enter Year & Month", calc.yearInput.getError().toString());
        // "." passes the empty checks but is no number, so an alert appears instead.
        fill(calc, "100000", ".", "1");
        calc.calculateButton.performClick();
        assertEquals("Please Enter Valid Detail(s)",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No failed attempt starts the details screen.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void yearAndMonthButtonsConvertTheTermAndResetClears() throws Exception {
        EMICalculaterActivity calc = calculator("Home");
        fill(calc, "100000", "12", "2");
        // Selecting the unit already in use leaves the value untouched.
        calc.yearButton.performClick(); // already in years
        assertEquals("2", calc.yearInput.getText().toString());
        // 2 years become 24 months; the second click changes nothing more.
        calc.monthButton.performClick();
        calc.monthButton.performClick();
        assertEquals("24", calc.yearInput.getText().toString());
        // Back to years gives 24 / 12, shown as the double "2.0".
        calc.yearButton.performClick();
        calc.yearButton.performClick();
        assertEquals("2.0", calc.yearInput.getText().toString());
        // A value that cannot be parsed stays as it is in both directions.
        calc.yearInput.setText(".");
        calc.monthButton.performClick();
        calc.yearButton.performClick();
        assertEquals(".", calc.yearInput.getText().toString());
        // 1.5 years become 18 months.
        calc.yearInput.setText("1.5");
        calc.monthButton.performClick();
        assertEquals("18", calc.yearInput.getText().toString());
        // 18 months at 11/1200 a month give an EMI near 4538.89, and the details screen shows the
        // term as 18 / 12 = 1.5 years.
        fill(calc, "75000", "11", "18"); // read in months, the unit selected
        calc.calculateButton.performClick();
        Activity details = Screens.open(Screens.nextStarted());
        assertEquals(4538.89, Double.parseDouble(text(details, R.id.emi_value)), 0.03);
        assertEquals("1.5", text(details, R.id.years_value));
        // Reset must also empty monthInput.
        calc.monthInput.setText("3");
        calc.resetButton.performClick();
        assertEquals("", calc.amountInput.getText().toString());
        assertEquals("", calc.interestInput.getText().toString());
        assertEquals("", calc.yearInput.getText().toString());
        assertEquals("", calc.monthInput.getText().toString());
    }
}
