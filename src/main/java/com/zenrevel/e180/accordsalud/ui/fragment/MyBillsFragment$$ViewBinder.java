/*
 * ButterKnife binder: when ButterKnife.bind runs, it looks up the list and empty-label views by id
 * and assigns them to the MyBillsFragment fields, and unbind sets both fields back to null.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrevel.e180.accordsalud.R;

public class MyBillsFragment$$ViewBinder<T extends com.zenrevel.e180.accordsalud.ui.fragment.MyBillsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is absent from the inflated layout, so
    // both views must exist.
    view = finder.findRequiredView(source, R.id.my_bills_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.my_bills_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEmpty = null;
  }
}
