/*
 * Binds a list of LoanItem into a RecyclerView. Each row inflates loan_data_item, fills in the
 * label, amount, interest and icon, and attaches a click listener to the row's container. A click
 * builds an intent for LoanDetailsActivity1 that carries the row's index, and hands it to a new
 * InterstitialLoader. The activity passed in serves as Glide's lifecycle owner, as the intent's
 * context and as the loader's host.
 */
package app.loan.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialLoader;

import epay.instant.personalloan.Activity.LoanDetailsActivity1;
import epay.instant.personalloan.R;

import java.util.ArrayList;

public class LoanListAdapter extends RecyclerView.Adapter {

    /**
     * Captures the adapter position at bind time. Because every bind installs a new listener, a
     * recycled holder always carries the index of the item it currently shows.
     */
    public class LoanClickListener implements View.OnClickListener {
        public final int position;

        public LoanClickListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // The index goes into an inner bundle under "pos", and that bundle goes into the
            // intent under "Bundle" (capital B). Both keys must match what the details screen
            // reads.
            bundle.putInt("pos", this.position);
            Intent intent = new Intent(activity, LoanDetailsActivity1.class);
            intent.putExtra("Bundle", bundle);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            // The intent is not started here. It is passed to the InterstitialLoader constructor
            // along with the activity.
            new InterstitialLoader(LoanListAdapter.this.activity, intent);
        }
    }

    public class LoanViewHolder extends RecyclerView.ViewHolder {

        public TextView amountView;
        public TextView interestView;
        public TextView labelView;

        public RelativeLayout containerView;
        public ImageView iconView;

        /**
         * All five ids must exist in loan_data_item; a missing id leaves its field null, and
         * binding will then throw.
         */
        public LoanViewHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.borrow_name);
            amountView = view.findViewById(R.id.amount);
            interestView = view.findViewById(R.id.interest);
            containerView = view.findViewById(R.id.mainView);
            iconView = view.findViewById(R.id.srcimg);
        }
    }

    public AppCompatActivity activity;

    public ArrayList<LoanItem> items;

    public LoanListAdapter(ArrayList<LoanItem> loanItems, AppCompatActivity appCompatActivity) {
        activity = appCompatActivity;
        this.items = loanItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        return new LoanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loan_data_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast only holds because onCreateViewHolder returns a LoanViewHolder for every view
        // type.
        LoanViewHolder loanViewHolder = (LoanViewHolder) viewHolder;
        LoanItem loan = items.get(i);
        // A separator is appended to the label, so a label "X" shows as "X : ".
        loanViewHolder.labelView.setText(loan.label + " : ");
        loanViewHolder.amountView.setText(loan.amount);
        loanViewHolder.interestView.setText(loan.interest);
        Glide.with(activity).load(loan.iconResId).into(loanViewHolder.iconView);
        // The listener is replaced on each bind, so the click position follows whichever item is
        // bound at the moment.
        loanViewHolder.containerView.setOnClickListener(new LoanClickListener(i));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
