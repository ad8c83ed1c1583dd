package com.zenrevel.e180.accordsalud.ui.fragment;

public class BookSearchFragment extends BaseFragment {

    /** Whether the book search was last opened for nearness rather than as a plain search. */
    public static boolean FROM_NEARNESS = false;
}
