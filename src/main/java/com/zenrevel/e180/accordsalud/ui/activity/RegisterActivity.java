/*
 * An empty activity with no layout or behaviour of its own.
 */
package com.zenrevel.e180.accordsalud.ui.activity;

import android.support.v4.app.FragmentActivity;

public class RegisterActivity extends FragmentActivity {
}
