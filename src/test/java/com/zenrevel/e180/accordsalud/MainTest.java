/*
 * Checks the signed-in main screen: the @Before step logs in as member 30111222 with document type
 * 2 and keeps its API token, which reappears in the expected autologin URLs. fromMenu is the
 * shared navigation path: it opens the side menu through the home action, clicks an entry, waits
 * for the API when the entry is My bills, verifies that only that entry is highlighted, and
 * returns whatever fragment then fills main_content. The tests compare fragment classes and
 * identities, WebView URLs and started intents, and use the static flag
 * BookSearchFragment.FROM_NEARNESS to tell the two book search modes apart.
 */
package com.zenrevel.e180.accordsalud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevel.e180.accordsalud.manager.UserManager;
import com.zenrevel.e180.accordsalud.ui.activity.LoginActivity;
import com.zenrevel.e180.accordsalud.ui.activity.MainActivity;
import com.zenrevel.e180.accordsalud.ui.fragment.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

public class MainTest extends AppTest {

    /**
     * Base for the menu's autologin URLs; the token and document parameters are appended, giving
     * for the web site ...?apitoken=<token>&tipoDoc=2&numDoc=30111222.
     */
    private static final String AUTOLOGIN = "https://www.healthplan.example/ext/ws-app/autologin.php?apitoken=";

    /**
     * All thirteen menu entries; the first ten line up index by index with the screens array in
     * menuEntriesSwitchTheContentAndCloseTheMenu, and fromMenu walks the whole list to check
     * highlighting.
     */
    private static final int[] ENTRIES = {R.id.menu_tv_home, R.id.menu_tv_profile, R.id.menu_tv_my_bills,
            R.id.menu_tv_my_tickets, R.id.menu_tv_search_books, R.id.menu_tv_my_book, R.id.menu_tv_nearness,
            R.id.menu_tv_emergency, R.id.menu_tv_authorization, R.id.menu_tv_my_credential, R.id.menu_tv_offices,
            R.id.menu_tv_web_site, R.id.menu_tv_appoiments};

    private MainActivity main;
    private String token;

    @Before
    public void login() throws Exception {
        main = loginAs(DNI, "30111222", "secret1");
        token = UserManager.getInstance(main).getApiToken(main);
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private Fragment fromMenu(int entry) throws Exception {
        // The home action opens the side menu, and the visibility check makes a failed open show
        // up here rather than as a missed click.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu).getVisibility());
        click(main, entry);
        // My bills fetches from the API, so the test waits before reading the highlighting and the
        // content.
        if (entry == R.id.menu_tv_my_bills) {
            awaitApi();
        }
        // Exactly one entry may look selected: the one just clicked must pass the font test and
        // every other entry must fail it.
        for (int other : ENTRIES) {
            Typeface font = ((TextView) main.findViewById(other)).getTypeface();
            // Home is marked with the default bold font, the others with the DINPro-Bold asset.
            assertEquals(other == entry, font.getStyle() == Typeface.BOLD
                    || "DINPro-Bold.ttf".equals(((ShadowTypeface) Shadow.extract(font)).getFontDescription().getFamilyName()));
        }
        return content();
    }

    private String loadedUrl(Fragment fragment) {
        // Assumes the fragment's root is a ViewGroup whose first child is the WebView; any other
        // layout fails with a ClassCastException.
        return shadowOf((WebView) ((ViewGroup) fragment.getView()).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        Fragment home = content();
        assertEquals(HomeFragment.class, home.getClass());
        ViewGroup offices = main.findViewById(R.id.home_btn_nearness);
        // The nearness tile shows the offices icon and label, and the loop below checks that it
        // opens the web browser rather than a book search.
        assertEquals(R.drawable.ic_menu_offices, shadowOf(((ImageView) offices.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.menu_offices), ((TextView) offices.getChildAt(1)).getText().toString());
        int[] buttons = {R.id.home_btn_nearness, R.id.home_btn_authorizations, R.id.home_btn_book, R.id.main_btn_emergency};
        Class<?>[] screens = {WebBrowserFragment.class, CredentialFragment.class, BookSearchFragment.class, EmergenciesFragment.class};
        // Set to true first so that reaching the book screen from Home has to reset it; the
        // assertFalse after the loop proves that it did.
        BookSearchFragment.FROM_NEARNESS = true;
        for (int i = 0; i < buttons.length; i++) {
            // assertSame shows Home is reused on each trip through the menu rather than rebuilt.
            assertSame(home, fromMenu(R.id.menu_tv_home));
            click(main, buttons[i]);
            assertEquals(screens[i], content().getClass());
        }
        assertFalse(BookSearchFragment.FROM_NEARNESS);
        assertSame(home, fromMenu(R.id.menu_tv_home));
        click(main, R.id.home_btn_appointments);
        // The Home appointments button loads the memberhealth host with the same token, document
        // type 2, the number 30111222 without its DN prefix and app=turnos, whereas the menu's
        // appointments entry uses the AUTOLOGIN host.
        assertEquals("https://www.memberhealth.example/ext/ws-upapp/autologin.php?apitoken=" + token
                + "&tipoDoc=2&numDoc=30111222&app=turnos", loadedUrl(content()));
    }

    @Test
    public void menuEntriesSwitchTheContentAndCloseTheMenu() throws Exception {
        // The authorizations shortcut in the menu stays hidden for this member.
        assertEquals(View.GONE, main.findViewById(R.id.menu_btn_authorizations).getVisibility());
        // Search books and nearness both map to BookSearchFragment; only the static mode flag
        // tells them apart.
        Class<?>[] screens = {HomeFragment.class, MyProfileFragment.class, MyBillsFragment.class,
                MyTicketsFragment.class, BookSearchFragment.class, MyBookFragment.class, BookSearchFragment.class,
                EmergenciesFragment.class, AuthorizationsFragment.class, CredentialFragment.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i], fromMenu(ENTRIES[i]).getClass());
            assertEquals(View.GONE, main.findViewById(R.id.main_menu).getVisibility());
        }
        // The offices entry loads a fixed page that carries no token.
        assertEquals("https://www.healthplan.example/modulos/institucional/agencias/?op=app",
                loadedUrl(fromMenu(R.id.menu_tv_offices)));
        assertEquals(AUTOLOGIN + token + "&tipoDoc=2&numDoc=30111222&app=turnos", loadedUrl(fromMenu(R.id.menu_tv_appoiments)));
        // The web site entry opens an ACTION_VIEW intent rather than a WebView; its URL lacks the
        // app=turnos suffix that the appointments entry adds.
        fromMenu(R.id.menu_tv_web_site);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AUTOLOGIN + token + "&tipoDoc=2&numDoc=30111222", view.getDataString());
    }

    @Test
    public void bookSearchIsReusedOnlyInTheSameMode() throws Exception {
        Fragment search = fromMenu(R.id.menu_tv_search_books);
        // Choosing the same mode again keeps the instance; switching mode builds a new one and
        // flips FROM_NEARNESS, so the flag follows the last mode shown.
        assertSame(search, fromMenu(R.id.menu_tv_search_books));
        Fragment nearness = fromMenu(R.id.menu_tv_nearness);
        assertNotSame(search, nearness);
        assertTrue(BookSearchFragment.FROM_NEARNESS);
        assertSame(nearness, fromMenu(R.id.menu_tv_nearness));
        assertNotSame(nearness, fromMenu(R.id.menu_tv_search_books));
        assertFalse(BookSearchFragment.FROM_NEARNESS);
    }

    @Test
    public void logoutForgetsTheMemberAndReturnsToLogin() {
        click(main, R.id.menu_tv_logout);
        assertNull(UserManager.getInstance(main).getUser());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must match exactly: NEW_TASK with CLEAR_TASK drops the main screen's task, and
        // the activity also finishes itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(main.isFinishing());
    }
}
