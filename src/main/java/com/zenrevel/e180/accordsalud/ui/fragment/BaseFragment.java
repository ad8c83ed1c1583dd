/*
 * Gives the app's fragments shared helpers: setting the action bar logo, swapping the fragment in
 * the main_content pane, and showing and dismissing a progress dialog.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenrevel.e180.accordsalud.R;

public class BaseFragment extends Fragment {

    /**
     * Subclasses store the view they return from onCreateView here.
     */
    protected View fragmentView;

    private ProgressDialog progressDialog;

    protected void setToolbarIcon(int icon) {
        getActivity().getActionBar().setLogo(icon);
    }

    /**
     * Needs a host activity whose layout has a main_content container, as MainActivity does.
     */
    protected void switchFragment(Fragment fragment) {
        // This support library's replace would remove a fragment that is already shown.
        if (!fragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, fragment).commit();
        }
    }

    protected void showProgressDialog(String title, String message) {
        progressDialog = ProgressDialog.show(getActivity(), title, message);
    }

    protected void dismissProgressDialog() {
        // Stays null until showProgressDialog has run, so calling this first does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
