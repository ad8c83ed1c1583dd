/*
 * Builds its whole screen in code. It reads the Bill from the intent and shows its number, date
 * and amount in one TextView through the bill_detail format string.
 */
package com.zenrevel.e180.accordsalud.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.model.Bill;

/** Shows the bill handed in as "arg_bill". */
public class BillDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bill bill = (Bill) getIntent().getSerializableExtra("arg_bill");
        TextView view = new TextView(this);
        view.setText(getString(R.string.bill_detail, bill.getNumber(), bill.getDate(), bill.getAmount()));
        setContentView(view);
    }
}
