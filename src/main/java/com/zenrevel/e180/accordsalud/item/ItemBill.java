/*
 * Turns one Bill into a single-line list row, and on a tap passes the tapped view and that bill to
 * the listener set on it. setData must run before getView, because the row's text is read from the
 * bill when the view is built.
 */
package com.zenrevel.e180.accordsalud.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utilities.adapter.Item;
import com.utilities.listener.OnItemClickListenerPlus;
import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.model.Bill;

/** A bill in the bills list; tapping it hands the bill to its listener. */
public class ItemBill implements Item {

    private Bill bill;
    private OnItemClickListenerPlus onClickOnBill;

    public void setData(Bill bill) {
        this.bill = bill;
    }

    public void setOnClickOnBill(OnItemClickListenerPlus onClickOnBill) {
        this.onClickOnBill = onClickOnBill;
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        // The bill_item format string receives number, date and amount, in that order.
        view.setText(context.getString(R.string.bill_item, bill.getNumber(), bill.getDate(), bill.getAmount()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                // Both fields are read at tap time, not when the row was built, so a later setData
                // or setOnClickOnBill changes what this row sends.
                onClickOnBill.onClick(widget, bill);
            }
        });
        return view;
    }
}
