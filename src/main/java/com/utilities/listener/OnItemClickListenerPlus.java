package com.utilities.listener;

import android.view.View;

/** Told which view was tapped and the data it shows. */
public interface OnItemClickListenerPlus {

    void onClick(View widget, Object data);
}
