/*
 * Shows one loan offer picked by its list position and hosts an EMI calculator on the same screen.
 * onCreate fills the offer card from LoanItem.all(), wires the offer buttons to hand intents to
 * InterstitialManager2, and wires the calculator radios and buttons. A radio click calls setMode,
 * which disables the field that will be computed and clears the form. The calculate button runs
 * calculate, whose branch for the current mode fills loanAmount, interestRate, termMonths and
 * monthlyEmi; for modes 0 to 2 it then runs buildSchedule and showResult. These shared fields feed
 * the result views, the history row saved by SaveClickListener and the text sent by
 * ShareClickListener.
 */
package epay.instant.personalloan.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.InterstitialFlow;
import app.ads.NativeAdLoader;
import app.ads.InterstitialManager2;
import app.loan.adapters.LoanItem;
import app.storage.CalculatorDbHelper;
import app.storage.InputHelper;
import epay.instant.personalloan.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LoanDetailsActivity1 extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout resultLayout;
    public EditText yearET, monthET, dateET, interestET, emiET, amountET;
    public Spinner interestSpinner;
    public RadioButton emiRadio, yearRadio, amountRadio;
    public TextView monthlyEmiTV, totalinterestTV, totalamountTV;
    public Button savebutton;
    public SharedPreferences pref;
    public int mode = 3; // 3=> emi, 2=> year, 1=> interest, 0=>loan-amt
    /**
     * Results of the last calculation, read by the result views, buildSchedule, the saved row and
     * the share text; reset zeroes all but totalInterest, which buildSchedule and mode 3 set
     * afresh.
     */
    public double loanAmount, interestRate, monthlyEmi, totalInterest;
    /**
     * Term in whole months: mode 2 derives it from its repayment loop, modes 0 and 1 from years x
     * 12 + months, and mode 3 from years x 12.
     */
    public int termMonths;
    /**
     * Shared helper used here to parse field text, format rupee amounts and show the warning
     * dialog.
     */
    public InputHelper calc = InputHelper.instance;
    /**
     * Schedule tables filled by buildSchedule, each starting with a header row. In every row the
     * keys one to four hold the four column texts. Both lists are replaced on each buildSchedule
     * run and are read by DetailsClickListener.
     */
    public ArrayList<HashMap> monthly = new ArrayList<>();
    public ArrayList<HashMap> yearly = new ArrayList<>();

    public LoanItem selectedLoan;
    public ArrayList<LoanItem> loanList;
    /**
     * Index into LoanItem.all(), taken from the launching intent.
     */
    public int position;
    public ImageView apply_loan, view_rules, get_money, back;

    public TextView amount,interest,term;
    public ImageView app_icon;
    public TextView app_name;

    public RadioButton interestRadio;
    public LinearLayout layoutExtra1;

    /**
     * Float working values of the mode 3 branch: the amount, the rate, the running result and the
     * years.
     */
    public Float n1, n2, n3, n4;

    @Override
    public void onBackPressed() {
        // Leaves back handling to a new InterstitialFlow built on this activity; super is not
        // called, so the default finish does not run from here.
        new InterstitialFlow(this);
    }

    @Override
    public void onClick(View v) {
        // The three offer buttons and the four mode radios share this handler and are told apart
        // by view id.
        switch (v.getId()) {

            case R.id.apply_loan:
                Intent applyloan = new Intent(this, ApplyLoan_Activity.class);
                Bundle bundle1 = new Bundle();
                // The offer's icon and label go in a Bundle stored under the key bundle; the other
                // two offer buttons pass only the icon.
                bundle1.putInt("icon", selectedLoan.iconResId);
                bundle1.putString("name", selectedLoan.label);
                applyloan.putExtra("bundle", bundle1);
                applyloan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is not started here but handed to InterstitialManager2 along with
                // this activity.
                new InterstitialManager2(this, applyloan);
                break;
            case R.id.get_money:
                Intent intent=new Intent(this,CheckProgressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("icon",selectedLoan.iconResId);
                intent.putExtra("bundle",bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new InterstitialManager2(this,intent);
                break;
            case R.id.view_rules:
                Intent viewrules = new Intent(this, TermsConditionActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("icon", selectedLoan.iconResId);
                viewrules.putExtra("bundle", bundle2);
                viewrules.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new InterstitialManager2(this, viewrules);
                break;
            // The radios map to modes as the mode field does: amount 0, interest 1, years 2, EMI
            // 3.
            case R.id.amountradio:
                setMode(0);
                break;
            case R.id.interestradio:
                setMode(1);
                break;
            case R.id.yearradio:
                setMode(2);
                break;
            case R.id.emiradio:
                setMode(3);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_details);

        CardView cardView = (CardView) findViewById(R.id.ad_view);
        // The native ad is loaded into the ad_view card.
        new NativeAdLoader(this, cardView);

        app_icon=findViewById(R.id.app_icon);
        app_name=findViewById(R.id.app_name);
        amount=findViewById(R.id.amount);
        interest=findViewById(R.id.interest);
        term=findViewById(R.id.term);

        loanList=LoanItem.all();
        // The launching intent must carry a Bundle under the key Bundle with an int pos; a missing
        // bundle or an index outside the list throws before any listener is set.
        position = getIntent().getBundleExtra("Bundle").getInt("pos");
        selectedLoan = loanList.get(position);
        app_name.setText(selectedLoan.label);
        amount.setText(selectedLoan.amount);
        interest.setText(selectedLoan.interest);
        app_icon.setImageDrawable(getResources().getDrawable(selectedLoan.iconResId));
        term.setText(selectedLoan.kind);

        apply_loan=(ImageView)findViewById(R.id.apply_loan);
        view_rules=findViewById(R.id.view_rules);
        get_money=(ImageView)findViewById(R.id.get_money);
        back=findViewById(R.id.ivBack);
        apply_loan.setOnClickListener(this);
        view_rules.setOnClickListener(this);
        get_money.setOnClickListener(this);
         // The back arrow takes the same path as the system back key.
         back.setOnClickListener(new ClickListener());

        // Everything from here to the end of onCreate sits in one try, so an exception from any
        // lookup skips the rest of the wiring and is only printed.
        try {
            // This preferences file is shared with the spinner listener and with showResult.
            pref = getSharedPreferences("EMICalculator", MODE_PRIVATE);

            emiRadio = findViewById(R.id.emiradio);
            yearRadio = findViewById(R.id.yearradio);
            interestRadio=findViewById(R.id.interestradio);
            amountRadio = findViewById(R.id.amountradio);
            // Each radio selects its mode through onClick.
            emiRadio.setOnClickListener(this);
            yearRadio.setOnClickListener(this);
            interestRadio.setOnClickListener(this);
            amountRadio.setOnClickListener(this);
            emiET = findViewById(R.id.emiET);
           yearET= findViewById(R.id.yearET);
            monthET = findViewById(R.id.monthET);
            interestET = findViewById(R.id.interestET);
            amountET = findViewById(R.id.amountET);
            dateET = findViewById(R.id.dateET);
            // The date field gets today's date and a picker, and its text becomes part of every
            // saved history row.
            setupDatePicker(dateET);

            monthlyEmiTV = findViewById(R.id.monthlyEmiTV);
            totalinterestTV = findViewById(R.id.totalinterestTV);
            totalamountTV = findViewById(R.id.totalamountTV);

            savebutton = findViewById(R.id.savebutton);

            interestSpinner = findViewById(R.id.interestSpinner);
            // The adapter holds a single entry, so the position calculate reads is 0 and the
            // entered rate is taken as yearly and divided by 1200 per month.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.test_list_item, new String[]{" Monthly"});
            adapter.setDropDownViewResource(android.R.layout.test_list_item);
            interestSpinner.setAdapter(adapter);
            // Restores the position last stored by InterestSpinner.
            interestSpinner.setSelection(pref.getInt("BankInterestSpinner", 0));
            interestSpinner.setOnItemSelectedListener(new InterestSpinner());

            resultLayout = findViewById(R.id.result_layout);
            layoutExtra1 =findViewById(R.id.result_extra);

            findViewById(R.id.calculatebutton).setOnClickListener(new  ball());
            // The reset button goes through setMode(3), which clears the form and returns to EMI
            // mode.
            findViewById(R.id.resetbutton).setOnClickListener(new CalculateClickListener());
            findViewById(R.id.detailsbutton).setOnClickListener(new DetailsClickListener());
            findViewById(R.id.sharebutton).setOnClickListener(new ShareClickListener());

            savebutton.setOnClickListener(new SaveClickListener());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes today's date in dd-MM-yyyy into the field and opens a DatePickerDialog on click. The
     * Calendar made here is shared by the click listener and the set handler, so a picked date
     * becomes the dialog's starting date next time.
     */
    public void setupDatePicker(EditText editText) {
        try {
            Calendar calendar = Calendar.getInstance();

            String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            editText.setText(currentDate);

            // Prevent manual editing of the text
            editText.setKeyListener(null);

            editText.setOnClickListener(new DatePickerClickListener(
                    new DateSetHandler(calendar, editText),
                    calendar
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class DatePickerClickListener implements View.OnClickListener {
        public final DatePickerDialog.OnDateSetListener listener;
        public final Calendar calendar;

        public DatePickerClickListener(DatePickerDialog.OnDateSetListener listener, Calendar calendar) {
            this.listener = listener;
            this.calendar = calendar;
        }

        @Override
        public void onClick(View v) {
            // The dialog is seeded from the shared calendar's fields, not from the field's text.
            new DatePickerDialog(
                    LoanDetailsActivity1.this,
                    listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            ).show();
        }
    }

    public class DateSetHandler implements DatePickerDialog.OnDateSetListener {
        public final Calendar calendar;
        public final EditText editText;
        public DateSetHandler(Calendar calendar, EditText editText) {
            this.calendar = calendar;
            this.editText = editText;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                // Storing the pick in the shared calendar is what makes the next dialog open on
                // it.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Format the date
                String formattedDate = String.format("%02d", dayOfMonth)
                        + "-" + String.format("%02d", monthOfYear + 1)
                        + "-" + String.valueOf(year);
                // monthOfYear counts from 0, hence the +1, and day and month are padded to two
                // digits, so the text keeps the dd-MM-yyyy shape of the initial value.
                editText.setText(formattedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    public class InterestSpinner implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Stores the chosen position so that onCreate can restore it.
            pref.edit().putInt("BankInterestSpinner", i).apply();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    public class ball implements View.OnClickListener{
        @Override
        public void onClick(View view) {
           // Handler of the calculate button.
           calculate();
        }

    }

    public class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // setMode ends with reset, so this clears every input and result and switches back to
            // EMI mode.
            setMode(3);
        }
    }

    public class DetailsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The monthly then the yearly table of buildSchedule, each headed by its title row,
            // one row per line.
            ArrayList<HashMap> rows = new ArrayList<>(monthly);
            rows.addAll(yearly);
            StringBuilder text = new StringBuilder();
            for (HashMap row : rows) {
                text.append(row.get("one") + " | " + row.get("two") + " | " + row.get("three") + " | " + row.get("four") + "\n");
            }
            // Rows are shown as plain text with the columns separated by bars; before any schedule
            // run both lists are empty, so the message is empty.
            new AlertDialog.Builder(LoanDetailsActivity1.this).setTitle("Details").setMessage(text.toString()).setPositiveButton("OK", null).show();
        }
    }

    public class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // The Html snippet is concatenated as text, so only its words reach the message,
                // not the underline. The amounts come from the shared result fields through
                // formatRupee, so they reflect the last calculation or the zeros left by reset.
                String shareBody = "Hi, I am using Financial Calculator which is very useful to do EMI calculations. Here I am sharing the calculation details,\n\n"
                        + Html.fromHtml("<html><body><p><u>EMI Calculation :</u></p></body></html>")
                        + "\nLoan Amount = " + calc.formatRupee(loanAmount) + "\nInterest Rate = " + interestRate + "%" + "\nTerm = " + (0) + " Year(s) " + termMonths + " Month(s) " +
                        "\n\nEMI =  " + calc.formatRupee(monthlyEmi) + "\nTotal Interest = " + calc.formatRupee(totalInterest) + "\nTotal Amount = " + calc.formatRupee((totalInterest + loanAmount)) +
                        "\n\n\nClick here to download the app : " + "https://link";

                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The intent is started directly, without a chooser.
                startActivity(sharingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears the five input fields and their errors, zeroes the shared results except
     * totalInterest, and hides both result layouts. The date field and the save button are left as
     * they are.
     */
    public final void reset() {
        try {
            emiET.setText("");
            yearET.setText("");
            monthET.setText("");
            interestET.setText("");
            amountET.setText("");


            emiET.setError(null);
            yearET.setError(null);
            monthET.setError(null);
            interestET.setError(null);
            amountET.setError(null);


            // The chained assignment stores int 0 in termMonths and 0.0 in the three doubles.
            monthlyEmi = interestRate = loanAmount  = termMonths  = 0;
            resultLayout.setVisibility(View.GONE);
            layoutExtra1.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows both result layouts and writes the EMI, the total interest and the total paid. Callers
     * run buildSchedule first, since buildSchedule is what sets totalInterest for modes 0 to 2.
     */
    public final void showResult() {
        try {
            resultLayout.setVisibility(View.VISIBLE);
            layoutExtra1.setVisibility(View.VISIBLE);

            monthlyEmiTV.setText(calc.formatRupee(monthlyEmi));
            totalinterestTV.setText(calc.formatRupee(totalInterest));
            totalamountTV.setText(calc.formatRupee(loanAmount + totalInterest));

            // SaveHistory defaults to true when it is absent, so each result is saved to history
            // at once by clicking the save button in code.
            if (pref.getBoolean("SaveHistory", true)) {
                savebutton.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the last result as one colon-separated text row under the category Bank, unless the
     * same row already exists.
     */
    public class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                double loan = loanAmount;
                double interest = interestRate;
                double emi = monthlyEmi;
                int time = termMonths;
                int type = mode;

                // The date text is the last field, so the same inputs saved with another picked
                // date form a distinct row.
                String dateValue = dateET.getText().toString();

                CalculatorDbHelper dbHelper = CalculatorDbHelper.getInstance(LoanDetailsActivity1.this);
                String dbEntry = "";
                try {
                    // Field order is loan, interest, 0, 0, months, EMI, mode, 0, date. A mode 2
                    // run of 1000 at 12 with EMI 100 starts 1000.0:12.0:0:0:11:100.0:2:0: and is
                    // followed by the date text.
                    dbEntry = String.valueOf(loan) + ":" + String.valueOf(interest) + ":" + String.valueOf(0) + ":" +
                            String.valueOf(0) + ":" + String.valueOf(time) + ":" + String.valueOf(emi) + ":" + String.valueOf(type)
                            + ":" + String.valueOf(0) + ":" + String.valueOf(dateValue);
                } catch (Exception e2) {
                }

                try {
                    // The exact string is checked under Bank, so repeating a calculation on the
                    // same date adds no duplicate row.
                    if (!dbHelper.existsEntry(dbEntry, "Bank")) {
                        ContentValues values = new ContentValues();
                        values.put("input", dbEntry);
                        values.put("category", "Bank");
                        // Writes to the dashboard table through the helper's open database.
                        dbHelper.database.insert("dashboard", null, values);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The button is hidden after each attempt, whether or not a row was added.
                savebutton.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Replays the loan month by month at the given monthly rate, starting from loanAmount and
     * monthlyEmi, and fills the monthly and yearly rows while summing totalInterest. termMonths,
     * loanAmount and monthlyEmi must be set before it runs.
     */
    public final void buildSchedule(double monthrate) {
        try {
            monthly = new ArrayList<>();
            yearly = new ArrayList<>();

            int months = termMonths;
            // Years to walk: a term under 12 months counts as one year, otherwise months / 12
            // rounded up, so 18 months gives 2.
            int year = months < 12 ? 1 : (int) Math.ceil(months / 12.0);

            totalInterest = 0;
            double balance = loanAmount, yprincipal = 0, interest = 0, yinterest = 0;
            // flag marks that the last month was reached, so the outer loop stops once that year's
            // row is written.
            boolean flag = false;

            HashMap<String, String> sh = new HashMap<>();
            sh.put("one", "Month");
            sh.put("two", "Principal Paid (₹)");
            sh.put("three", "Interest Paid (₹)");
            sh.put("four", "Month End Balance (₹)");
            monthly.add(sh);

            sh = new HashMap<>();
            sh.put("one", "Year");
            sh.put("two", "Principal Paid (₹)");
            sh.put("three", "Interest Paid (₹)");
            sh.put("four", "Year End Balance (₹)");
            yearly.add(sh);


            for (int i = 1; i <= year; i++) {
                yprincipal = 0;
                yinterest = 0;
                for (int j = 1; j <= 12; j++) {
                    // Each month, interest is charged on the opening balance and the rest of the
                    // EMI repays principal. With 1000 at 0.01 and EMI 100, month 1 is interest 10,
                    // principal 90 and balance 910.
                    interest = balance * monthrate;
                    // Capping the principal at the balance makes the final month clear it exactly
                    // instead of overshooting.
                    double principal = Math.min(monthlyEmi - interest, balance);
                    balance = balance - principal;

                    yinterest = yinterest + interest;
                    yprincipal = yprincipal + principal;

                    sh = new HashMap<>();
                    // Month numbers restart at 1 in each year, so the monthly table counts 1 to 12
                    // within each year rather than across the whole term.
                    sh.put("one", String.valueOf(j));
                    // Values are stored as raw double text, not rounded.
                    sh.put("two", String.valueOf(principal));
                    sh.put("three", String.valueOf(interest));
                    if (balance < 0) {
                        balance = 0;

                    }
                    sh.put("four", String.valueOf(balance));
                    monthly.add(sh);

                    // Stops at a paid-off balance or at the last month of the term, (i - 1) x 12 +
                    // j; for 18 months that is year 2, month 6.
                    if (balance == 0 || (i - 1) * 12 + j == months) {
                        flag = true;

                        break;
                    }

                }

                // Year row: that year's principal and interest sums and the balance after its last
                // month, a partial last year included.
                sh = new HashMap<>();
                sh.put("one", String.valueOf(i));
                sh.put("two", String.valueOf(yprincipal));
                sh.put("three", String.valueOf(yinterest));
                sh.put("four", String.valueOf(balance));
                yearly.add(sh);


                // totalInterest is the sum of the yearly interest, and showResult and the save and
                // share paths read it.
                totalInterest = totalInterest + yinterest;

                if (flag) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Stores the mode, checks only its radio, enables every input, then greys out and disables the
     * field that will be computed (both year and month for mode 2). It ends with reset, so entered
     * values and results are cleared on every switch. onCreate never calls it, so the first state
     * of the views comes from the layout while mode starts at 3.
     */
    public void setMode(int mode) {
        try {

            this.mode = mode;
            // Unchecking all four first leaves only the chosen radio checked.
            yearRadio.setChecked(false);
            interestRadio.setChecked(false);
            amountRadio.setChecked(false);
            emiRadio.setChecked(false);

            monthET.setBackgroundResource(R.drawable.enabled_edittext);
            emiET.setBackgroundResource(R.drawable.enabled_edittext);
            interestET.setBackgroundResource(R.drawable.enabled_edittext);
            amountET.setBackgroundResource(R.drawable.enabled_edittext);
            yearET.setBackgroundResource(R.drawable.enabled_edittext);

            monthET.setEnabled(true);
            yearET.setEnabled(true);
            interestET.setEnabled(true);
            amountET.setEnabled(true);
            emiET.setEnabled(true);

            // Any other value leaves every field enabled and no radio checked.
            if (mode == 0) {
                amountRadio.setChecked(true);
                amountET.setBackgroundResource(R.drawable.disabled_edittext);
                amountET.setEnabled(false);
            } else if (mode == 1) {
                interestRadio.setChecked(true);
                interestET.setBackgroundResource(R.drawable.disabled_edittext);
                interestET.setEnabled(false);

            } else if (mode == 2) {
                yearRadio.setChecked(true);
                yearET.setBackgroundResource(R.drawable.disabled_edittext);
                monthET.setBackgroundResource(R.drawable.disabled_edittext);
                monthET.setEnabled(false);
                yearET.setEnabled(false);
            } else if (mode == 3) {
                emiRadio.setChecked(true);
                emiET.setBackgroundResource(R.drawable.disabled_edittext);
                emiET.setEnabled(false);
            }

            reset();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the keyboard, then runs the branch for the current mode. Each branch checks its inputs
     * and stops with a field error, a toast or the warning dialog when they are bad; other
     * exceptions in modes 0 to 2 are caught and printed.
     */
    public void calculate() {
        try {
            // Hiding the keyboard needs the focused view's window token; with nothing focused the
            // step is skipped.
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager i = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                i.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each mode computes the field that it disables: 2 the term, 3 the EMI, 0 the loan
        // amount and 1 the interest rate.
        if (mode == 2) {
            try {
                // Empty checks run in EMI, amount, interest order, so only the first missing field
                // gets an error.
                if (emiET.getText().toString().isEmpty()) {
                    emiET.setError("Enter the EMI amount");
                    return;
                }

                if (amountET.getText().toString().isEmpty()) {
                    amountET.setError("Enter the Loan amount");
                    return;
                }

                if (interestET.getText().toString().isEmpty()) {
                    interestET.setError("Enter the Interest Rate");
                    return;
                }

                interestRate = calc.parseAmount(this.interestET);
                loanAmount = calc.parseAmount(this.amountET);
                monthlyEmi = calc.parseAmount(this.emiET);

                double amount = loanAmount;

                // The spinner's only entry is at position 0, so the 1200 divisor applies: 12
                // yearly gives 0.01 a month.
                double monthrate = interestRate / (100);
                if (interestSpinner.getSelectedItemPosition() == 0) {
                    monthrate = interestRate / (12 * 100);
                }


                // Valid input has the amount and the EMI in (0, 1e10) and the rate in (0, 100];
                // the empty statement leaves all the work to the else branch.
                if (loanAmount < 10000000000.0 && loanAmount > 0 && interestRate > 0 && interestRate <= 100 && monthlyEmi < 10000000000.0 && monthlyEmi > 0);
                else {

                    // Only the first failed rule is reported, checked in EMI, amount, rate order.
                    if (monthlyEmi == 0) {
                        emiET.setError("Monthly Repayment should not be Zero");
                    } else if (monthlyEmi > 9999999999.0) {
                        emiET.setError("Monthly Repayment should not exceed Rs. 9,99,99,99,999.00");
                    } else if (loanAmount == 0) {
                        amountET.setError("Loan Amount should not be Zero");
                    } else if (loanAmount > 9999999999.0) {
                        amountET.setError("Loan Amount should not exceed Rs. 9,99,99,99,999.00");
                    } else if (interestRate < 1) {
                        interestET.setError("Interest rate should not be zero");
                    } else if (interestRate > 100) {
                        interestET.setError("Interest rate should not exceed 100%");
                    }
                    return;
                }
                try {
                    int months = 0;
                    double bal = amount;
                    // Counts the months of repayment. With 1000 at 0.01 and EMI 100 the balance
                    // falls 1000, 910, 819.10 and so on, and reaches zero in the 11th month.
                    while (bal > 0) {
                        // Principal repaid this month
                        double payment = monthlyEmi - (bal * monthrate);
                        // If the EMI does not exceed the month's interest, the balance would never
                        // fall; for 1000 at 0.01, any EMI of 10 or less stops here with the
                        // warning dialog.
                        if (payment <= 0) {
                            calc.showWarningDialog(LoanDetailsActivity1.this);
                            return;
                        }
                        bal = bal - payment;
                        // Every payment is a month of the term, the one that clears the balance too.
                        months++;
                        if (bal <= 0) {
                            bal = 0;
                            // With bal set to 0 the while condition fails and the loop ends.
                            continue;
                        }
                    }

                    // Splits the count into the disabled year and month fields, so 11 gives 0
                    // years and 11 months.
                    yearET.setText(String.valueOf(months / 12));
                    monthET.setText(String.valueOf(months % 12));

                    termMonths = months;

                    // The schedule must run before showResult, since it sets the totalInterest
                    // that showResult displays.
                    buildSchedule(monthrate);

                    showResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mode == 0 || mode == 1) {
            try {
                // Both read the term as years x 12 + months, and solve the reducing-balance EMI,
                // EMI = amount x r / (1 - (1 + r)^-n), for the amount (mode 0) or the rate (mode 1).
                if (emiET.getText().toString().isEmpty()) {
                    emiET.setError("Enter the EMI amount");
                    return;
                }

                // Mode 1 needs the amount and mode 0 needs the rate; the other of the two is what
                // the mode computes.
                if (mode == 1 && amountET.getText().toString().isEmpty()) {
                    amountET.setError("Enter the Loan amount");
                    return;
                }

                if (mode == 0 && interestET.getText().toString().isEmpty()) {
                    interestET.setError("Enter the Interest Rate");
                    return;
                }

                monthlyEmi = calc.parseAmount(this.emiET);
                // 1 year and 6 months gives 18; the cast drops any fraction of the sum.
                termMonths = (int) (calc.parseAmount(this.yearET) * 12 + calc.parseAmount(this.monthET));

                // The rate is yearly, and per month it is divided by 1200 as in the tenure branch.
                double perYear = 100;
                if (interestSpinner.getSelectedItemPosition() == 0) {
                    perYear = 12 * 100;
                }

                double monthrate;
                // A zero or negative term stops with the warning before any use of the term as an
                // exponent or divisor.
                if (termMonths <= 0) {
                    calc.showWarningDialog(LoanDetailsActivity1.this);
                    return;
                } else if (mode == 0) {
                    interestRate = calc.parseAmount(this.interestET);
                    monthrate = interestRate / perYear;
                    // Inverts the EMI formula: EMI 100 at 0.01 over 12 months gives about
                    // 1125.5077.
                    loanAmount = monthlyEmi * (1 - Math.pow(1 + monthrate, -termMonths)) / monthrate;
                    // DecimalFormat ##.## keeps at most two decimals, so 1125.5077 shows as
                    // 1125.51.
                    amountET.setText(new DecimalFormat("##.##").format(loanAmount));
                } else {
                    loanAmount = calc.parseAmount(this.amountET);
                    // The EMI grows with the rate, from amount / months near 0 to its value at 100 %.
                    // Outside that range no rate fits.
                    double low = 0, high = 100 / perYear;
                    // The first test rejects an EMI whose total over the term does not exceed the
                    // amount, since that would need a rate at or below 0; the second rejects an
                    // EMI above the one at 100 yearly.
                    if (monthlyEmi * termMonths <= loanAmount
                            || loanAmount * high / (1 - Math.pow(1 + high, -termMonths)) < monthlyEmi) {
                        calc.showWarningDialog(LoanDetailsActivity1.this);
                        return;
                    }
                    // Halving the interval: each step keeps the half in which the EMI is met.
                    for (int i = 0; i < 100; i++) {
                        // 100 halvings shrink the starting width of 1/12 far below double
                        // precision, so the midpoint is as close as a double allows.
                        monthrate = (low + high) / 2;
                        // If this rate gives too high an EMI, the rate is too high, so the upper
                        // bound moves down.
                        if (loanAmount * monthrate / (1 - Math.pow(1 + monthrate, -termMonths)) > monthlyEmi) {
                            high = monthrate;
                        } else {
                            low = monthrate;
                        }
                    }
                    monthrate = (low + high) / 2;
                    // Converts back to a yearly percent: 0.01 a month gives 12.
                    interestRate = monthrate * perYear;
                    interestET.setText(new DecimalFormat("##.##").format(interestRate));
                }

                buildSchedule(monthrate);

                showResult();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mode == 3) {
            // This branch writes the text views and n1 to n4, then the loanAmount, interestRate,
            // termMonths, monthlyEmi and totalInterest that share reads. The month field is
            // not read here.
            String amount=amountET.getText().toString();
            String interest=interestET.getText().toString();
            String time=yearET.getText().toString();

            // Only the amount, rate and years must be non-empty; if one is empty, the long toast
            // is shown instead.
            if (amount.length()>0 && interest.length()>0 &&time.length()>0) {
                try {

                    n1 = Float.parseFloat(amountET.getText().toString());
                    // Text that is not a number throws NumberFormatException and lands in the
                    // catch below.
                    n2 = Float.valueOf(interestET.getText().toString());
                    n4 = Float.parseFloat(yearET.getText().toString());
                    if (n4 == 0) {
                        // Throwing here sends a zero term to the same toast as bad text, before
                        // the division by years x 12.
                        throw new NumberFormatException("a term of 0 years has no months");
                    }
                    // This is simple interest over the year value, and the total is then divided
                    // by its months (years x 12). For example, 10000 at 10 for 2 gives interest
                    // 2000, total 12000 and a shown monthly EMI of 500.
                    n3=n1*n2/100;
                    n3=n3*n4;
                    totalinterestTV.setText(new DecimalFormat("##.##").format(n3).toString());
                    totalInterest = n3;
                    n3=n3+n1;
                    totalamountTV.setText(new DecimalFormat("##.##").format(n3).toString());
                    n3=n3/(n4*12);
                    loanAmount = n1;
                    interestRate = n2;
                    // The cast drops any fraction of a month: 1.05 years is 12.6 months and stores
                    // 12, while the EMI above was divided by 12.6.
                    termMonths = (int) (n4 * 12);
                    monthlyEmi = n3;
                    monthlyEmiTV.setText(new DecimalFormat("##.##").format(n3).toString());
                    // String.valueOf of a Float is never empty, so the layout is shown whenever
                    // parsing succeeds. showResult is not called, so layoutExtra1 and the
                    // automatic save are left as they are.
                    if (!String.valueOf(n3).isEmpty()){
                        resultLayout.setVisibility(View.VISIBLE);

                    }
                } catch (NumberFormatException x) {
                    // A parse failure also hides any earlier result.
                    Toast.makeText(this, "Caculate Valid Format", Toast.LENGTH_SHORT).show();
                    resultLayout.setVisibility(View.GONE);
                }
            }
            else {
                Toast.makeText(this, "Empty Text Field Enter Data ", Toast.LENGTH_LONG).show();
            }
        }
    }

}
