/*
 * Base class for the app's Robolectric tests. Before each test it starts the HTTP server from
 * PlanApiStub once per JVM on port 8089 and clears UserManager's singleton. Its helpers drive the
 * login screen, wait for an API call by watching the progress dialog, and open MainActivity from
 * the intent that login starts.
 */
package com.zenrevel.e180.accordsalud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;
import com.zenrevel.e180.accordsalud.manager.UserManager;
import com.zenrevel.e180.accordsalud.ui.activity.LoginActivity;
import com.zenrevel.e180.accordsalud.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import api.PlanApiStub;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Passed to setSelection, so these are spinner positions, not values sent to the API.
     */
    static final int DNI = 0, PASSPORT = 7;

    /**
     * Static so the server is shared by every test in the JVM; it is not stopped here.
     */
    static HttpServer api;

    @Before
    public void startApiAndForgetUser() throws Exception {
        // Starting a second server on the same port would fail, hence the null check.
        if (api == null) {
            api = PlanApiStub.start(8089);
        }
        // The manager outlives each test's application.
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; the next getInstance then builds a fresh
        // manager from the current application's preferences.
        instance.set(null, null);
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as API callbacks and pending fragment
        // transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for about five seconds (500 rounds of 10 ms) and returns once the latest dialog exists
     * and is no longer showing. This relies on the screen showing a progress dialog during the
     * call and dismissing it in the callback.
     */
    static void awaitApi() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && !dialog.isShowing()) {
                return;
            }
            // Gives the HTTP call, which runs off the main thread, time to finish before the next
            // idle.
            Thread.sleep(10);
        }
        fail("the API call did not finish");
    }

    /** Taps the view, then runs the looper, as ButterKnife's click debouncing needs. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Holds the controller of the latest login screen, so it stays reachable after tryLogin
     * returns.
     */
    static ActivityController<LoginActivity> loginScreen;

    static Activity tryLogin(int docTypePosition, String number, String password) {
        // setup runs create, start and resume, so the fragment's views exist before the fields are
        // filled.
        loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = loginScreen.get();
        ((Spinner) login.findViewById(R.id.login_dni_spinner)).setSelection(docTypePosition);
        ((EditText) login.findViewById(R.id.login_input_dni)).setText(number);
        ((EditText) login.findViewById(R.id.login_input_password)).setText(password);
        // Lets work queued by the selection and the text changes run before the tap.
        idle();
        click(login, R.id.login_btn_login);
        return login;
    }

    static MainActivity loginAs(int docTypePosition, String number, String password) throws Exception {
        Activity login = tryLogin(docTypePosition, number, password);
        // Waits for the login call's dialog to close before looking for the started activity.
        awaitApi();
        // Robolectric records started intents instead of launching them, so MainActivity is built
        // from that intent by hand.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }
}
