/*
 * Puts LoginFragment into the root content view on a fresh start only. On recreation the saved
 * state already brings the fragment back, so a second add would show two copies.
 */
package com.zenrevel.e180.accordsalud.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zenrevel.e180.accordsalud.ui.fragment.LoginFragment;

/** Launcher: shows the login screen. */
public class LoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commit();
        }
    }
}
