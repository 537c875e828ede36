package app.loan.adapters;

/**
 * Display values for one loan row. amount and interest are shown exactly as given.
 */
public class LoanItem {
    public String amount;
    public int iconResId;
    public String label;
    public String interest;
    public String kind;

    public LoanItem(String amount, int icon, String label, String interest, String kind) {
        this.amount = amount;
        this.iconResId = icon;
        this.label = label;
        this.interest = interest;
        this.kind = kind;
    }
}
