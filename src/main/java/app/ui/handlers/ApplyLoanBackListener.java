/*
 * Click listener that runs the activity's back navigation and then dismisses its dialog field, so
 * that dialog must still be non-null after onBackPressed returns.
 */
package app.ui.handlers;

import android.view.View;

import epay.instant.personalloan.Activity.ApplyLoan_Activity;

/**
 * Handles back navigation for ApplyLoan_Activity and dismisses its dialog.
 */
public class ApplyLoanBackListener implements View.OnClickListener {

    public final ApplyLoan_Activity activity;

    public ApplyLoanBackListener(ApplyLoan_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
        activity.dialog.dismiss();
    }
}
