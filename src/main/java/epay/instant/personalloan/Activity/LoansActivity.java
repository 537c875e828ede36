/*
 * Builds the loan list screen by binding a vertical RecyclerView to a LoanListAdapter over
 * LoanItem.all(), handing the activity to the adapter.
 */
package epay.instant.personalloan.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.loan.adapters.LoanItem;
import app.loan.adapters.LoanListAdapter;

import epay.instant.personalloan.R;

/**
 * The loan list: one row per loan of LoanItem.all(), in its order, so a tap opens
 * LoanDetailsActivity1 on that loan.
 */
public class LoansActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loans);
        RecyclerView loanList = findViewById(R.id.loan_list);
        // Without a layout manager the RecyclerView lays out no rows at all.
        loanList.setLayoutManager(new LinearLayoutManager(this));
        loanList.setAdapter(new LoanListAdapter(LoanItem.all(), this));
    }
}
