/*
 * Connects MenuFragment to its menu layout. bind finds each of fourteen menu rows by id, stores
 * thirteen of them in the fragment's fields, and gives every row a debounced listener that calls
 * one fragment method. The logout row gets a listener but no field. unbind nulls the thirteen
 * fields and leaves the listeners in place, so a tap on a row that is still attached reaches the
 * fragment even after unbind.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenrevel.e180.accordsalud.R;

public class MenuFragment$$ViewBinder<T extends com.zenrevel.e180.accordsalud.ui.fragment.MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each row follows the same steps: find the view or fail, cast and store it, then attach a
    // listener; the description string names both the field and the method, so a missing view's
    // error says which binding broke.
    view = finder.findRequiredView(source, R.id.menu_tv_home, "field 'mTvMenuHome' and method 'onClickOnHome'");
    // The fields are assigned directly, so MenuFragment must keep them non-private and in this
    // package.
    target.mTvMenuHome = finder.castView(view, R.id.menu_tv_home, "field 'mTvMenuHome'");
    // The debounced listener ignores taps until the main looper has run; AppTest's click helper
    // idles the looper after each tap for this reason.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The tapped view, p0, is ignored; none of the fragment's menu methods take arguments.
          target.onClickOnHome();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_tv_profile, "field 'mTvMenuProfile' and method 'onClickOnMyProfile'");
    target.mTvMenuProfile = finder.castView(view, R.id.menu_tv_profile, "field 'mTvMenuProfile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnMyProfile();
        }
      });
    // BillsTest taps this row by its id to open the bills list, so changing the id also means
    // changing that test.
    view = finder.findRequiredView(source, R.id.menu_tv_my_bills, "field 'mTvMenuMyBills' and method 'onClickOnMyBills'");
    target.mTvMenuMyBills = finder.castView(view, R.id.menu_tv_my_bills, "field 'mTvMenuMyBills'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // This method is expected to show the bills screen, whose list and empty view BillsTest
          // then inspects.
          target.onClickOnMyBills();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_tv_my_tickets, "field 'mTvMenuMyTickets' and method 'onClickOnMyTickets'");
    target.mTvMenuMyTickets = finder.castView(view, R.id.menu_tv_my_tickets, "field 'mTvMenuMyTickets'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnMyTickets();
        }
      });
    // Search and nearness rows are separate ids with separate handlers, onClickOnBookSearch here
    // and onClickOnNearnessSearch below.
    view = finder.findRequiredView(source, R.id.menu_tv_search_books, "field 'mTvMenuSearchBooks' and method 'onClickOnBookSearch'");
    target.mTvMenuSearchBooks = finder.castView(view, R.id.menu_tv_search_books, "field 'mTvMenuSearchBooks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnBookSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_tv_my_book, "field 'mTvMenuMyBook' and method 'onClickOnMyBook'");
    target.mTvMenuMyBook = finder.castView(view, R.id.menu_tv_my_book, "field 'mTvMenuMyBook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnMyBook();
        }
      });
    // The nearness row calls its own method even though its label suggests a search; each row
    // keeps exactly one handler.
    view = finder.findRequiredView(source, R.id.menu_tv_nearness, "field 'mTvMenuNearness' and method 'onClickOnNearnessSearch'");
    target.mTvMenuNearness = finder.castView(view, R.id.menu_tv_nearness, "field 'mTvMenuNearness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnNearnessSearch();
        }
      });
    // LoginFragment also has an onClickOnEmergency, but each binder calls the method on its own
    // target, so the two do not share code.
    view = finder.findRequiredView(source, R.id.menu_tv_emergency, "field 'mTvMenuEmergency' and method 'onClickOnEmergency'");
    target.mTvMenuEmergency = finder.castView(view, R.id.menu_tv_emergency, "field 'mTvMenuEmergency'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnEmergency();
        }
      });
    // The field name is singular while the method name is plural; keep both as written when
    // renaming, because the binder uses them verbatim.
    view = finder.findRequiredView(source, R.id.menu_tv_authorization, "field 'mTvMenuAuthorization' and method 'onClickOnAuthorizations'");
    target.mTvMenuAuthorization = finder.castView(view, R.id.menu_tv_authorization, "field 'mTvMenuAuthorization'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnAuthorizations();
        }
      });
    // Renaming the menu_tv_my_credential id requires matching changes in the layout and here,
    // since the view is found by that id.
    view = finder.findRequiredView(source, R.id.menu_tv_my_credential, "field 'mTvMenuMyCredential' and method 'onClickOnCredential'");
    target.mTvMenuMyCredential = finder.castView(view, R.id.menu_tv_my_credential, "field 'mTvMenuMyCredential'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnCredential();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_tv_offices, "field 'mTvMenuOffices' and method 'onClickOnOffices'");
    target.mTvMenuOffices = finder.castView(view, R.id.menu_tv_offices, "field 'mTvMenuOffices'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnOffices();
        }
      });
    // Like the other rows, the web site row must exist in the layout, or binding fails before any
    // later row is bound.
    view = finder.findRequiredView(source, R.id.menu_tv_web_site, "field 'mTvMenuWebSite' and method 'onClickOnWebSite'");
    target.mTvMenuWebSite = finder.castView(view, R.id.menu_tv_web_site, "field 'mTvMenuWebSite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnWebSite();
        }
      });
    // Renaming menu_tv_appoiments or mTvMenuAppoiments requires matching changes in the layout and
    // in MenuFragment, since this binder refers to both by these names.
    view = finder.findRequiredView(source, R.id.menu_tv_appoiments, "field 'mTvMenuAppoiments' and method 'onClickOnAppointments'");
    target.mTvMenuAppoiments = finder.castView(view, R.id.menu_tv_appoiments, "field 'mTvMenuAppoiments'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOnAppointments();
        }
      });
    // Logout is bound by listener only, so there is no field to set now or to clear in unbind.
    view = finder.findRequiredView(source, R.id.menu_tv_logout, "method 'onClickOnLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Runs on the main thread, like every other menu handler here.
          target.onClickOnLogout();
        }
      });
  }

  /**
   * Clears exactly the thirteen fields set in bind; the logout row had none.
   */
  @Override public void unbind(T target) {
    target.mTvMenuHome = null;
    target.mTvMenuProfile = null;
    target.mTvMenuMyBills = null;
    target.mTvMenuMyTickets = null;
    target.mTvMenuSearchBooks = null;
    target.mTvMenuMyBook = null;
    target.mTvMenuNearness = null;
    target.mTvMenuEmergency = null;
    target.mTvMenuAuthorization = null;
    target.mTvMenuMyCredential = null;
    target.mTvMenuOffices = null;
    target.mTvMenuWebSite = null;
    target.mTvMenuAppoiments = null;
  }
}
