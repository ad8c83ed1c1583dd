/*
 * Connects LoginFragment to its layout. bind finds each required view by id, stores the two text
 * fields and the document-type spinner in the fragment's fields, and routes four views to the
 * fragment's click methods. unbind clears only the stored fields, and the click listeners stay on
 * their views. The quoted descriptions name what each view is bound to and appear in the error
 * raised when a required view is missing.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrevel.e180.accordsalud.R;

public class LoginFragment$$ViewBinder<T extends com.zenrevel.e180.accordsalud.ui.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once rather than returning null, so a layout without one of these
    // ids breaks binding here.
    view = finder.findRequiredView(source, R.id.login_input_dni, "field 'etDNI'");
    // The field is assigned directly, so LoginFragment must keep it non-private within this
    // package.
    target.etDNI = finder.castView(view, R.id.login_input_dni, "field 'etDNI'");
    view = finder.findRequiredView(source, R.id.login_input_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.login_input_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.login_dni_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.login_dni_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "method 'onClickOnLogin'");
    // The debouncing listener ignores further taps until the main looper runs the re-enable step
    // it posts, so a quick double tap calls onClickOnLogin once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClickOnRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnRegister();
        }
      });
    // Tapping this text view calls onClickBtnSpinner; the spinner itself gets no listener here.
    view = finder.findRequiredView(source, R.id.textview_dni_spinner, "method 'onClickBtnSpinner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBtnSpinner();
        }
      });
    view = finder.findRequiredView(source, R.id.login_btn_emergency_login, "method 'onClickOnEmergency'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnEmergency();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the views keep listeners that still point at this fragment.
    target.etDNI = null;
    target.etPassword = null;
    target.spinner = null;
  }
}
