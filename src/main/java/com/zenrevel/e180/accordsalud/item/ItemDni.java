/*
 * Pairs a document-type code with its label for a spinner. The label becomes the dropdown row's
 * text, and getDocType gives the code back for the chosen row; both values are fixed at
 * construction.
 */
package com.zenrevel.e180.accordsalud.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.utilities.adapter.Item;

/** A document type in the login spinner: its API code and its name. */
public class ItemDni implements Item {

    private final int docType;
    private final String text;

    public ItemDni(int docType, String text) {
        this.docType = docType;
        this.text = text;
    }

    public int getDocType() {
        return docType;
    }

    @Override
    public View getView(Context context, ViewGroup parent) {
        // The platform's dropdown row layout is a single TextView, hence the cast.
        TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        view.setText(text);
        return view;
    }
}
