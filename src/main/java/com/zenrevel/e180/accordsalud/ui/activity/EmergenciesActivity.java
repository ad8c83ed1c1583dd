/*
 * Hosts EmergenciesFragment as the whole content view. The fragment is added only on a fresh
 * start, because after recreation the fragment manager restores it and a second add would stack a
 * duplicate.
 */
package com.zenrevel.e180.accordsalud.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zenrevel.e180.accordsalud.ui.fragment.EmergenciesFragment;

/** Emergencies before login. */
public class EmergenciesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EmergenciesFragment()).commit();
        }
    }
}
