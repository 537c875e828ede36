/*
 * Robolectric tests for the loan screens: the guide cards, the eighteen-row loan list, the details
 * calculator in its four modes, the apply form's field checks, and the progress and rules screens.
 * A details screen is built with a "Bundle" extra that holds the list position, and it passes a
 * "bundle" extra to the screens it opens. The calculator's results are read from its views, its
 * share intent and its alert dialogs, and its saved history is counted straight from the
 * calculators database. Each test resets the shared config and drops the cached database helper
 * first.
 */
package epay.instant.personalloan.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.loan.adapters.LoanItem;
import app.storage.CalculatorDbHelper;

import epay.instant.personalloan.R;
import epay.instant.personalloan.Screens;

import java.io.File;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Loan guides, the loan list, loan details, the apply form, and the progress and rules screens. */
@RunWith(RobolectricTestRunner.class)
public class LoanScreensTest {

    @Before
    public void noAds() {
        Screens.resetConfig(); // r = "0", t = 0: the ad gate never intervenes
        CalculatorDbHelper.instance = null; // its connection belongs to an earlier test's files
    }

    /**
     * Opens the details screen for list position pos, passed as an int under "pos" inside a Bundle
     * extra keyed "Bundle". Position 0 is Kissht and position 4 is EarlySalary.
     */
    private static LoanDetailsActivity1 details(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        Intent intent = new Intent().putExtra("Bundle", bundle);
        return Robolectric.buildActivity(LoanDetailsActivity1.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void eachGuideCardOpensItsParagraphUnderUnderlinedTitle() throws Exception {
        LoanGuideActivity guide = Robolectric.buildActivity(LoanGuideActivity.class).setup().get();
        // The three arrays run in parallel, so card i must open paragraph i under title i. The car
        // card's title reads "Vehicle Loan".
        int[] cards = {R.id.llPersonalLoan, R.id.llHomeLoan, R.id.llBusinessLoan, R.id.llCarLoan,
                R.id.llGoldLoan, R.id.llEducationLoan};
        int[] paragraphs = {R.string.personal_loan_paragraph, R.string.home_loan_paragraph,
                R.string.business_loan_paragraph, R.string.car_loan_paragraph, R.string.gold_loan_paragraph,
                R.string.education_loan_paragraph};
        String[] titles = {"Personal Loan", "Home Loan", "Business Loan", "Vehicle Loan", "Gold Loan",
                "Education Loan"};
        for (int i = 0; i < cards.length; i++) {
            guide.findViewById(cards[i]).performClick();
            // Screens.open turns the started intent into a live activity, so its fields can be
            // read.
            LoanActivity loan = (LoanActivity) Screens.open(Screens.nextStarted());
            assertEquals(loan.getString(paragraphs[i]), text(loan.paragraphText));
            Spanned title = (Spanned) loan.headerText.getText();
            assertEquals(titles[i], title.toString());
            // Each header must carry exactly one underline span across the title.
            assertEquals(1, title.getSpans(0, title.length(), UnderlineSpan.class).length);
        }
    }

    @Test
    public void loanListShowsEighteenLoansAndOpensTheTappedOne() throws Exception {
        String[] names = {"Kissht", "SweetRupee", "MudraKwik", "mPokket", "EarlySalary", "RupeeMax",
                "CashBowl", "FlashCash", "MoneyTap", "Moneed", "CrazyRupee", "KreditBee", "CashBean",
                "CashMama", "CASHe", "Money View", "Ocash", "LoanFront"};
        LoansActivity loans = Robolectric.buildActivity(LoansActivity.class).setup().get();
        RecyclerView list = loans.findViewById(R.id.loan_list);
        assertEquals(18, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // A RecyclerView binds only the rows near its visible window, so each position is
            // scrolled to and the looper idled before its view holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            LoanItem loan = LoanItem.all().get(i);
            // Names are expected with a trailing " : ", while amount and interest must match
            // LoanItem.all() at the same index.
            assertEquals(names[i] + " : ", text(row.findViewById(R.id.borrow_name)));
            assertEquals(loan.amount, text(row.findViewById(R.id.amount)));
            assertEquals(loan.interest, text(row.findViewById(R.id.interest)));
        }
        list.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 4 is EarlySalary, so its details screen must show that name and an 8-24 month term.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        LoanDetailsActivity1 details = (LoanDetailsActivity1) Screens.open(Screens.nextStarted());
        assertEquals("EarlySalary", text(details.app_name));
        assertEquals("8-24 months", text(details.term));
    }

    @Test
    public void emiModeGivesSimpleInterestPerMonthSharesItAndResetClears() {
        // EMI mode uses simple interest. Traced: 10000 at 10% for 2 years gives 10000 × 10 / 100 ×
        // 2 = 2000 interest and 12000 in total, and 12000 / 24 months = 500 a month.
        LoanDetailsActivity1 d = details(0);
        assertTrue(d.emiRadio.isChecked());
        d.amountET.setText("10000");
        d.interestET.setText("10");
        d.yearET.setText("2");
        d.findViewById(R.id.calculatebutton).performClick();
        assertEquals(View.VISIBLE, d.resultLayout.getVisibility());
        assertEquals("2000", text(d.totalinterestTV));
        assertEquals("12000", text(d.totalamountTV));
        assertEquals("500", text(d.monthlyEmiTV));
        d.findViewById(R.id.sharebutton).performClick();
        String body = Screens.nextStarted().getStringExtra(Intent.EXTRA_TEXT);
        // The share text gives the term in months only, as 0 years and 24 months, and repeats the
        // inputs as doubles.
        assertTrue(body, body.contains("\nLoan Amount = ₹ 10000.0\nInterest Rate = 10.0%\nTerm = 0 Year(s) 24 Month(s) "
                + "\n\nEMI =  ₹ 500.0\nTotal Interest = ₹ 2000.0\nTotal Amount = ₹ 12000.0"));

        d.findViewById(R.id.resetbutton).performClick();
        assertEquals("", text(d.amountET));
        assertEquals("", text(d.interestET));
        assertEquals("", text(d.yearET));
        assertEquals(View.GONE, d.resultLayout.getVisibility());

        d.amountET.setText("10000");
        d.interestET.setText("10");
        // A term of zero years is refused with a toast, and no result is shown.
        d.yearET.setText("0");
        d.findViewById(R.id.calculatebutton).performClick();
        assertEquals("Caculate Valid Format", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.resultLayout.getVisibility());
    }

    /**
     * Fills amount, rate and EMI, then taps calculate. The field that the chosen mode computes is
     * passed blank or left to be overwritten.
     */
    private static void tenure(LoanDetailsActivity1 d, String amount, String rate, String emi) {
        d.amountET.setText(amount);
        d.interestET.setText(rate);
        d.emiET.setText(emi);
        d.findViewById(R.id.calculatebutton).performClick();
    }

    /**
     * Counts the dashboard rows of category "Bank" by opening calculators.db read-only in the
     * databases folder under the files directory. The connection is closed before returning.
     */
    private static long historyRows(LoanDetailsActivity1 d) {
        File file = new File(d.getFilesDir(), "databases/calculators.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, "dashboard", "category = ?", new String[]{"Bank"});
        } finally {
            db.close();
        }
    }

    @Test
    public void tenureModeGivesTermSavesHistoryOnceAndShowsSchedule() {
        LoanDetailsActivity1 d = details(0);
        // Choosing the tenure radio unchecks EMI and disables the years field, because the term
        // becomes the output.
        d.yearRadio.performClick();
        assertTrue(d.yearRadio.isChecked());
        assertFalse(d.emiRadio.isChecked());
        assertFalse(d.yearET.isEnabled());

        // Traced: 20000 at 12% repaid at 1000 a month takes 23 months, shown as 1 year and 11
        // months.
        tenure(d, "20000", "12", "1000");
        assertEquals("1", text(d.yearET));
        assertEquals("11", text(d.monthET));
        assertEquals(View.VISIBLE, d.resultLayout.getVisibility());
        assertEquals("₹ 1000.0", text(d.monthlyEmiTV));
        assertEquals(1, historyRows(d));
        // Repeating the same calculation must not add a second history row.
        tenure(d, "20000", "12", "1000");
        assertEquals(1, historyRows(d));

        d.findViewById(R.id.detailsbutton).performClick();
        String schedule = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        String[] lines = schedule.split("\n");
        // The expected lines are the month header, 23 month rows, the year header, and one row
        // each for years 1 and 2, 27 in all.
        assertEquals(1 + 23 + 1 + 2, lines.length);
        assertEquals("Month | Principal Paid (₹) | Interest Paid (₹) | Month End Balance (₹)", lines[0]);
        assertEquals("Year | Principal Paid (₹) | Interest Paid (₹) | Year End Balance (₹)", lines[24]);
        // The 23rd payment's month column reads 11, so the count restarts in year two. Its
        // principal equals the balance left after the row before, and its end balance is 0.0.
        String[] last = lines[23].split(" \\| ");
        assertEquals("11", last[0]);
        assertEquals(lines[22].split(" \\| ")[3], last[1]); // the last principal is the balance it clears
        assertEquals("0.0", last[3]);
        assertTrue(lines[26].startsWith("2 | "));
        // The principals for years 1 and 2 must add up to the whole 20000 loan, within 1e-6.
        assertEquals(20000, Double.parseDouble(lines[25].split(" \\| ")[1])
                + Double.parseDouble(lines[26].split(" \\| ")[1]), 1e-6);
    }

    @Test
    public void tenureModeWarnsWhenEmiDoesNotCoverInterest() {
        LoanDetailsActivity1 d = details(0);
        d.yearRadio.performClick();
        // Interest on 10000 at 12% is 100 in the first month, so an EMI of 100 repays nothing. The
        // screen warns instead of showing a result.
        tenure(d, "10000", "12", "100");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals("Please Enter Valid Detail(s)", shadowOf(warning).getMessage().toString());
        assertEquals(View.GONE, d.resultLayout.getVisibility());
    }

    @Test
    public void amountAndInterestModesFindTheirFieldFromTheEmi() {
        LoanDetailsActivity1 d = details(0);
        // Amount mode disables the amount field, which becomes the output.
        d.amountRadio.performClick();
        assertFalse(d.amountET.isEnabled());
        d.yearET.setText("2");
        // With the EMI left blank, that field is marked and nothing is computed.
        tenure(d, "", "12", "");
        assertEquals("Enter the EMI amount", String.valueOf(d.emiET.getError()));
        assertEquals(View.GONE, d.resultLayout.getVisibility());
        tenure(d, "", "12", "5000");
        // 5000 a month for 24 months at 1% a month discounts back to about 106216.94, the annuity
        // present value: 5000 × (1 − 1.01^−24) / 0.01.
        assertEquals("106216.94", text(d.amountET));
        assertEquals(View.VISIBLE, d.resultLayout.getVisibility());

        d.interestRadio.performClick();
        d.yearET.setText("2");
        // This is the inverse case: 100000 over 2 years at 4707.35 a month gives back a 12% rate,
        // using the same annuity factor as above.
        tenure(d, "100000", "", "4707.35");
        assertEquals("12", text(d.interestET));
        assertEquals("₹ 4707.35", text(d.monthlyEmiTV));
        // The blank-EMI attempt saved nothing, so only the two successful calculations are in the
        // history.
        assertEquals(2, historyRows(d));
    }

    @Test
    public void shareSendsTheCalculation() {
        LoanDetailsActivity1 d = details(0);
        d.yearRadio.performClick();
        tenure(d, "20000", "12", "1000");
        d.findViewById(R.id.sharebutton).performClick();
        Intent share = Screens.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String body = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("EMI Calculation :"));
        // Total interest of 2426.95 on 20000 means 22426.95 paid in all, that is, 22 full payments
        // of 1000 plus a last one of 426.95.
        assertTrue(body, body.contains("\nLoan Amount = ₹ 20000.0\nInterest Rate = 12.0%"
                + "\nTerm = 0 Year(s) 23 Month(s) \n\nEMI =  ₹ 1000.0\nTotal Interest = ₹ 2426.95"));
    }

    @Test
    public void applyRulesAndGetMoneyOpenWithTheLoansBundle() {
        // Position 4 carries EarlySalary and its icon, appicon5.
        LoanDetailsActivity1 d = details(4);
        Object[][] buttons = {{R.id.apply_loan, ApplyLoan_Activity.class}, {R.id.view_rules, TermsConditionActivity.class},
                {R.id.get_money, CheckProgressActivity.class}};
        // Each of the three buttons must start its own screen and pass the same "bundle" extra
        // holding the icon. The name is checked once, after the loop.
        for (Object[] button : buttons) {
            d.findViewById((Integer) button[0]).performClick();
            Intent next = Screens.nextStarted();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            assertEquals(R.drawable.appicon5, next.getBundleExtra("bundle").getInt("icon"));
        }
        d.findViewById(R.id.apply_loan).performClick();
        assertEquals("EarlySalary", Screens.nextStarted().getBundleExtra("bundle").getString("name"));
    }

    @Test
    public void applyMarksEachBadFieldThenSubmits() {
        Bundle bundle = new Bundle();
        bundle.putString("name", "EarlySalary");
        bundle.putInt("icon", R.drawable.appicon5);
        ApplyLoan_Activity apply = Robolectric.buildActivity(ApplyLoan_Activity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        // field, a bad value (besides empty) or null, a good value (null: the date picker), its mark
        Object[][] steps = {{apply.firstNameField, null, "Ann", "InValid"}, {apply.lastNameField, null, "Lee", "InValid"},
                {apply.addressField, null, "1 Main St", "InValid"}, {apply.monthlyIncomeField, null, "30000", "InValid"},
                {apply.dobView, null, null, "Invalid"}, {apply.emailField, "ann@", "ann@example.com", "Invalid Email"},
                {apply.mobileField, "12345", "9876543210", "Invalid Mobile"}};
        // Fields are checked in form order, and each one gets a good value before the next is
        // tested. The error and toast seen on each submit therefore come from the field under
        // test.
        for (Object[] step : steps) {
            TextView field = (TextView) step[0];
            // Every field is tried empty and, where a bad value is listed, with that value too.
            for (Object bad : new Object[]{"", step[1]}) {
                if (bad == null) {
                    continue;
                }
                // The date view is filled only through its picker, so its empty case leaves the
                // text alone.
                if (field != apply.dobView) {
                    field.setText((String) bad);
                }
                // Clearing the mark and the toast first means the assertions see only what this
                // submit produced.
                field.setError(null);
                ShadowToast.reset();
                apply.submitButton.performClick();
                assertEquals(step[3], String.valueOf(field.getError()));
                assertEquals("Please fill details", ShadowToast.getTextOfLatestToast());
            }
            if (step[2] != null) {
                field.setText((String) step[2]);
            } else {
                // The date of birth is set by tapping the view and accepting the picker's starting
                // date.
                field.performClick();
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Calendar latest = Calendar.getInstance();
        // The picker is expected to start at the current time less this fixed offset. The date is
        // shown as day/month/year, with a one-based month and no zero padding.
        latest.setTimeInMillis(System.currentTimeMillis() - 568025136000L);
        assertEquals(latest.get(Calendar.DAY_OF_MONTH) + "/" + (latest.get(Calendar.MONTH) + 1) + "/"
                + latest.get(Calendar.YEAR), text(apply.dobView));

        // With every field valid, the submit shows no toast and opens the confirmation dialog. Its
        // OK button closes the dialog and finishes the screen.
        ShadowToast.reset();
        apply.submitButton.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(apply.dialog.isShowing());
        apply.dialog.findViewById(R.id.bttn_ok).performClick();
        assertFalse(apply.dialog.isShowing());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void progressAndRulesScreensOpenAndBackLeaves() {
        // An empty "bundle" extra is enough for both screens to start, and each one's back control
        // finishes it.
        Intent intent = new Intent().putExtra("bundle", new Bundle());
        CheckProgressActivity progress = Robolectric.buildActivity(CheckProgressActivity.class, intent).setup().get();
        progress.backButton.performClick();
        assertTrue(progress.isFinishing());
        TermsConditionActivity rules = Robolectric.buildActivity(TermsConditionActivity.class, intent).setup().get();
        rules.findViewById(R.id.ivBack).performClick();
        assertTrue(rules.isFinishing());
    }
}
