/*
 * Holds the display text and icon resource for one loan offer, and builds the fixed catalogue of
 * offers. all() returns a new list in a set order on every call. LoanListAdapter uses a row's
 * index in that list as the "pos" it passes on, so reordering, inserting or removing entries
 * changes which offer a given position refers to.
 */
package app.loan.adapters;

import epay.instant.personalloan.R;

import java.util.ArrayList;

public class LoanItem {
    /**
     * Display text rather than a number, so it can hold a single value or a range, e.g.
     * "₹500-5,000"; nothing parses it.
     */
    public String amount;
    /**
     * A drawable resource id that Glide loads straight into the row's icon.
     */
    public int iconResId;
    public String label;
    /**
     * Free text whose unit varies by entry: most are per day, one is per month and one is per
     * year.
     */
    public String interest;
    /**
     * Holds duration text such as "6 months" or "3-18 months".
     */
    public String kind;

    /**
     * The argument order is amount, icon, label, interest, kind. This differs from the field
     * order, so the label is the third argument.
     */
    public LoanItem(String amount, int icon, String label, String interest, String kind) {
        this.amount = amount;
        this.iconResId = icon;
        this.label = label;
        this.interest = interest;
        this.kind = kind;
    }

    /**
     * The 18 loans that LoansActivity lists and LoanDetailsActivity1 picks from by "pos".
     */
    public static ArrayList<LoanItem> all() {
        ArrayList<LoanItem> loanList;
        // A new list is built on each call, so a caller can change its copy without affecting any
        // other caller.
        loanList=new ArrayList<>();
        // Index 0 is the first row shown, and each later add takes the next index.
        loanList.add(new LoanItem("₹5,000", R.drawable.appicon1,"Kissht","0.075%/ Month","6 months"));
        loanList.add(new LoanItem("₹5,000", R.drawable.ic_app_icon,"SweetRupee","0.098%/ Day","8 months"));
        loanList.add(new LoanItem("₹1,000-500,0000", R.drawable.appicon3,"MudraKwik","0.08%/ Day","6-36 months"));
        loanList.add(new LoanItem("₹500-5,000", R.drawable.appicon4,"mPokket","0.035%/ Day","3-6 months"));
        loanList.add(new LoanItem("₹8,000-200,000", R.drawable.appicon5,"EarlySalary","0.08%/ Day","8-24 months"));
        loanList.add(new LoanItem("₹5000", R.drawable.appicon6,"RupeeMax","0.098%/ Day","6 months"));
        loanList.add(new LoanItem("₹5,000", R.drawable.appicon7,"CashBowl","0.098%/ Day","6 months"));
        loanList.add(new LoanItem("₹3,000-8,000", R.drawable.appicon8,"FlashCash","0.098%/ Day","12-24 months"));
        loanList.add(new LoanItem("₹3,000-500,000", R.drawable.appicon_9,"MoneyTap","13-24.3%/year","12-36 months"));
        loanList.add(new LoanItem("₹5,000-10,000", R.drawable.appicon9,"Moneed","0.5%/ Day","4-12 months"));
        loanList.add(new LoanItem("₹5,000", R.drawable.appicon10,"CrazyRupee","0.06%/ Day","6-12 months"));
        loanList.add(new LoanItem("₹3,000-10,000", R.drawable.appicon11,"KreditBee","0.15%/ Day","6-12 months"));
        loanList.add(new LoanItem("₹15,00-60,000", R.drawable.appicon12,"CashBean","0.08%/ Day","18-36 months"));
        loanList.add(new LoanItem("₹1,000-5,000", R.drawable.appicon13,"CashMama","0.098%/ Day","3-6 months"));
        loanList.add(new LoanItem("₹5,000-3,00,000", R.drawable.appicon14,"CASHe","0.083%/ Day","3-18 months"));
        loanList.add(new LoanItem("₹10,000-5,00,000", R.drawable.appicon15,"Money View","0.098%Day","9-24 months"));
        loanList.add(new LoanItem("₹5,000-₹10,000", R.drawable.appicon16,"Ocash","0.098%/ Day","3-16 months"));
        loanList.add(new LoanItem("₹2,000-20,000", R.drawable.appicon17,"LoanFront","0.01%/ Day","6-12 months"));
        return loanList;
    }
}
