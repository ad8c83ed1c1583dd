/*
 * Connects three HomeFragment buttons in a view tree to its click methods: bind finds each
 * required view by id and sets a DebouncingOnClickListener that calls onClickOnBook,
 * onClickOnEmergencies or onClickOnAppointments on the target.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrevel.e180.accordsalud.R;

public class HomeFragment$$ViewBinder<T extends com.zenrevel.e180.accordsalud.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the string only names the method in
    // that error message.
    view = finder.findRequiredView(source, R.id.home_btn_book, "method 'onClickOnBook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnBook();
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn_emergency, "method 'onClickOnEmergencies'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnEmergencies();
        }
      });
    view = finder.findRequiredView(source, R.id.home_btn_appointments, "method 'onClickOnAppointments'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnAppointments();
        }
      });
  }

  /**
   * Nothing to release, since bind keeps no view fields on the target.
   */
  @Override public void unbind(T target) {
  }
}
