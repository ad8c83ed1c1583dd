/*
 * Checks the bills screen end to end against the local API server. A member with one bill sees it
 * and opens its detail, and a member with none sees the empty message. A refused token raises the
 * bills error toast, and recreating the screen during loading still fills the list.
 */
package com.zenrevel.e180.accordsalud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrevel.e180.accordsalud.manager.UserManager;
import com.zenrevel.e180.accordsalud.model.User;
import com.zenrevel.e180.accordsalud.ui.activity.BillDetailActivity;
import com.zenrevel.e180.accordsalud.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BillsTest extends AppTest {

    private static MainActivity openMyBills(MainActivity main) throws Exception {
        click(main, R.id.menu_tv_my_bills);
        awaitApi();
        return main;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void memberSeesOwnBillsAndOpensOne() throws Exception {
        // Logs in with the passport position; the server is expected to answer this member with
        // exactly one bill.
        MainActivity main = openMyBills(loginAs(PASSPORT, "27333444", "secret2"));
        ListView list = main.findViewById(R.id.my_bills_list);
        assertEquals(1, list.getCount());
        // Building the row through the adapter runs ItemBill's getView, so the text and click
        // listener checked below are the ones a real row gets.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("0002-00000077 - 2026-11-01 - $9800.00", text(row));
        // With bills present the screen is expected to leave the empty message INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.empty).getVisibility());

        // The tap reaches ItemBill's listener, which hands the bill on; the screen is expected to
        // start BillDetailActivity with it.
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(BillDetailActivity.class, detail).setup().get();
        // BillDetailActivity sets a bare TextView as its content, so that view is the content
        // frame's first child.
        View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Bill 0002-00000077\nDate: 2026-11-01\nAmount: $9800.00", text(content));
    }

    @Test
    public void turningTheScreenWhileBillsLoadShowsThemAgain() throws Exception {
        loginAs(PASSPORT, "27333444", "secret2");
        // A second MainActivity built without an intent; the member stored by loginAs in the
        // shared UserManager is what lets its bills call carry a token.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.menu_tv_my_bills).performClick();
        // Runs the pending fragment switch at once, so the bills screen is in place before
        // recreate.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // Destroys and rebuilds the activity while the bills call may still be in flight; the list
        // must still fill once the wait ends.
        screen.recreate();
        awaitApi();
        assertEquals(1, ((ListView) screen.get().findViewById(R.id.my_bills_list)).getCount());
    }

    @Test
    public void memberWithoutBillsSeesTheEmptyMessage() throws Exception {
        MainActivity main = openMyBills(loginAs(DNI, "40555666", "secret3"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(0, ((ListView) main.findViewById(R.id.my_bills_list)).getCount());
    }

    @Test
    public void refusedTokenShowsTheBillsError() throws Exception {
        MainActivity main = loginAs(DNI, "30111222", "secret1");
        // Replaces the stored member with one whose only value is the token "expired", which the
        // server is expected to refuse.
        UserManager.getInstance(main).setUser(new Gson().fromJson("{\"apitoken\":\"expired\"}", User.class));
        openMyBills(main);
        // ErrorManager shows its messages as toasts, so the latest toast's text carries the bills
        // error.
        assertEquals(main.getString(R.string.error_api_bills), ShadowToast.getTextOfLatestToast());
    }
}
