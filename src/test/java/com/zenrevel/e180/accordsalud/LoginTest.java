/*
 * Exercises the login screen through Robolectric: each test builds the activity, acts on its views
 * through AppTest's helpers, then inspects what the app left behind, namely spinner items, field
 * errors, toasts, the stored User and the next activity it asked to start. The numbers and
 * passwords match members in PlanApiStub's MEMBERS table, and awaitApi is called after each
 * attempt expected to reach the API, before its outcome is read.
 */
package com.zenrevel.e180.accordsalud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenrevel.e180.accordsalud.item.ItemDni;
import com.zenrevel.e180.accordsalud.manager.UserManager;
import com.zenrevel.e180.accordsalud.model.User;
import com.zenrevel.e180.accordsalud.ui.activity.*;
import com.zenrevel.e180.accordsalud.ui.fragment.EmergenciesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void startShowsTheEightDocumentTypes() {
        Spinner spinner = Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.login_dni_spinner);
        // Order matters: position i of the adapter must carry codes[i], so a reordered or extra
        // entry fails either the count or the per-item check.
        int[] codes = {2, 1, 6, 7, 4, 3, 999, 5};
        assertEquals(codes.length, spinner.getCount());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], ((ItemDni) spinner.getAdapter().getItem(i)).getDocType());
        }
    }

    @Test
    public void memberLogsInWithTheChosenDocumentType() throws Exception {
        // PlanApiStub lists 27333444/secret2 under type 5 with name JUAN GOMEZ, so the stored user
        // must keep type 5 and the number with its DN prefix, and the greeting must show the name
        // in title case after a leading space.
        MainActivity main = loginAs(PASSPORT, "27333444", "secret2");
        User user = UserManager.getInstance(main).getUser();
        assertEquals(5, user.getDocType());
        assertEquals("DN27333444", user.getDocNumber());
        assertEquals(" Juan Gomez", ((TextView) main.findViewById(R.id.menu_tv_hello_name)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRequiredBeforeCallingTheApi() {
        // An empty number sets validation_dni on the DNI field, while an empty password sets the
        // generic validation_required message instead.
        Activity login = tryLogin(DNI, "", "secret1");
        assertEquals(login.getString(R.string.validation_dni), ((TextView) login.findViewById(R.id.login_input_dni)).getError().toString());
        login = tryLogin(DNI, "30111222", "");
        assertEquals(login.getString(R.string.validation_required), ((TextView) login.findViewById(R.id.login_input_password)).getError().toString());
        // Only the second attempt's activity is checked here, since login was reassigned.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // PlanApiStub answers a bad password with status 200 and an empty attribute list; the app
        // must turn that into the login-404 toast without storing a user or leaving the screen.
        Activity login = tryLogin(DNI, "30111222", "wrong");
        awaitApi();
        assertEquals(login.getString(R.string.response_error_login_404), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserManager.getInstance(login).getUser());
        // A number with no matching member gets the same empty answer, so a second toast is
        // expected, bringing the count to two.
        tryLogin(DNI, "301112220000", "wrong");
        awaitApi();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void turningTheScreenWhileLoggingInDoesNotCrash() throws Exception {
        // This first attempt stops at validation because the password is empty; the password is
        // then filled in and the button clicked again, so a real request follows.
        Activity login = tryLogin(DNI, "30111222", "");
        ((EditText) login.findViewById(R.id.login_input_password)).setText("secret1");
        login.findViewById(R.id.login_btn_login).performClick();
        // The screen is rebuilt after the click, as on a rotation, and a click on the new instance
        // must still log in and start an activity.
        loginScreen.recreate();
        click(loginScreen.get(), R.id.login_btn_login);
        awaitApi();
        assertNotNull(shadowOf(loginScreen.get()).getNextStartedActivity());
    }

    @Test
    public void unreachableApiShowsItsError() throws Exception {
        // stop(0) closes the server without waiting, so the request cannot connect and the app
        // must show error_api_login rather than the not-found message used for refused
        // credentials.
        api.stop(0);
        api = null;
        Activity login = tryLogin(DNI, "30111222", "secret1");
        awaitApi();
        assertEquals(login.getString(R.string.error_api_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerButtonOpensRegistration() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.btn_register);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emergencyButtonOpensEmergencies() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.login_btn_emergency_login);
        assertEquals(EmergenciesActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records the started intent, so EmergenciesActivity is built separately
        // to check that it places EmergenciesFragment in the root content view.
        FragmentActivity emergencies = Robolectric.setupActivity(EmergenciesActivity.class);
        assertEquals(EmergenciesFragment.class, emergencies.getSupportFragmentManager().findFragmentById(android.R.id.content).getClass());
    }
}
