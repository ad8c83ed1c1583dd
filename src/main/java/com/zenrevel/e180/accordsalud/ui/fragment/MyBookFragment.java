/*
 * Subclasses BaseFragment without adding any members, so it inherits everything unchanged.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

public class MyBookFragment extends BaseFragment {
}
