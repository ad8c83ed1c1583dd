package com.utilities.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** One row of an AdapterGeneric, which builds its own view. */
public interface Item {

    View getView(Context context, ViewGroup parent);
}
