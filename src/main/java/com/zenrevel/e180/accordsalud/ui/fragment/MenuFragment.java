/*
 * Drives the side navigation menu of the main screen. Each menu entry is bound through ButterKnife
 * and has a click handler. The handler first resets every entry to the light font, marks its own
 * entry bold, and then either swaps in a content fragment through switchFragment or opens a web
 * page. Most content fragments are created lazily and kept in fields, so later clicks reuse the
 * same instance; the web pages are built on each click. Every switch made through switchFragment
 * also asks the hosting MainActivity to close the menu.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.manager.UserManager;
import com.zenrevel.e180.accordsalud.model.User;
import com.zenrevel.e180.accordsalud.ui.activity.LoginActivity;
import com.zenrevel.e180.accordsalud.ui.activity.MainActivity;
import com.zenrevel.e180.accordsalud.utils.StringUtils;

public class MenuFragment extends BaseFragment {

    /**
     * These thirteen bound entries are the ones desellectedOptionsMenu resets; the logout entry
     * has only a click handler and no field.
     */
    @Bind(R.id.menu_tv_home)
    TextView mTvMenuHome;
    @Bind(R.id.menu_tv_profile)
    TextView mTvMenuProfile;
    @Bind(R.id.menu_tv_my_bills)
    TextView mTvMenuMyBills;
    @Bind(R.id.menu_tv_my_tickets)
    TextView mTvMenuMyTickets;
    @Bind(R.id.menu_tv_search_books)
    TextView mTvMenuSearchBooks;
    @Bind(R.id.menu_tv_my_book)
    TextView mTvMenuMyBook;
    @Bind(R.id.menu_tv_nearness)
    TextView mTvMenuNearness;
    @Bind(R.id.menu_tv_emergency)
    TextView mTvMenuEmergency;
    @Bind(R.id.menu_tv_authorization)
    TextView mTvMenuAuthorization;
    @Bind(R.id.menu_tv_my_credential)
    TextView mTvMenuMyCredential;
    @Bind(R.id.menu_tv_offices)
    TextView mTvMenuOffices;
    @Bind(R.id.menu_tv_web_site)
    TextView mTvMenuWebSite;
    @Bind(R.id.menu_tv_appoiments)
    TextView mTvMenuAppoiments;

    /**
     * Content fragments are cached so repeated clicks pass the same instance to switchFragment.
     * mHomeFragment is shared with getFirstFragment, and mBookSearchFragment is shared by the book
     * search and nearness entries.
     */
    private HomeFragment mHomeFragment;
    private MyProfileFragment mMyProfileFragment;
    private MyBillsFragment mMyBillsFragment;
    private MyTicketsFragment mMyTicketsFragment;
    private BookSearchFragment mBookSearchFragment;
    private MyBookFragment mMyBookFragment;
    private EmergenciesFragment mEmergenciesFragment;
    private AuthorizationsFragment mAuthorizationsFragment;
    private CredentialFragment mCredentialFragment;

    public MenuFragment() {
        // Required empty public constructor
    }

    /**
     * Puts every bound entry back into the light asset font, so that once a click handler restyles
     * its own entry, only that item looks selected. It needs the views bound in onCreateView and
     * an attached activity for getAssets.
     */
    private void desellectedOptionsMenu() {
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Light.ttf");
        mTvMenuAppoiments.setTypeface(font);
        mTvMenuAuthorization.setTypeface(font);
        mTvMenuHome.setTypeface(font);
        mTvMenuMyBills.setTypeface(font);
        mTvMenuMyBook.setTypeface(font);
        mTvMenuMyCredential.setTypeface(font);
        mTvMenuMyTickets.setTypeface(font);
        mTvMenuNearness.setTypeface(font);
        mTvMenuOffices.setTypeface(font);
        mTvMenuSearchBooks.setTypeface(font);
        mTvMenuProfile.setTypeface(font);
        mTvMenuWebSite.setTypeface(font);
        mTvMenuEmergency.setTypeface(font);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding has to come before any click handler runs, since each one restyles the bound
        // entries. fragmentView must also be assigned first, because showHelloUserName looks its
        // label up there.
        ButterKnife.bind(this, fragmentView);
        showHelloUserName();
        if ("healthplan".equals("healthplan")) {
            fragmentView.findViewById(R.id.menu_btn_authorizations).setVisibility(View.GONE);
        }
        return fragmentView;
    }

    /**
     * Writes the stored user's capitalized full name into the header label, passed once more
     * through StringUtils.capitalize and prefixed with a single space.
     */
    private void showHelloUserName() {
        User user = UserManager.getInstance(getActivity()).getUser();
        TextView tvHello = fragmentView.findViewById(R.id.menu_tv_hello_name);
        tvHello.setText(" " + StringUtils.capitalize(user.getFullNameCapitalized()));
    }

    /**
     * Closes the drawer only when this fragment is attached to a MainActivity; in any other case
     * it does nothing, so switchFragment can call it every time.
     */
    private void closeMenu() {
        if (this.isAdded() && getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).closeMenu();
        }
    }

    /**
     * Swaps the content first and closes the menu afterwards. onClickOnWebSite never calls this,
     * so that path does not close the menu.
     */
    @Override
    protected void switchFragment(Fragment fragment) {
        super.switchFragment(fragment);
        closeMenu();
    }

    /**
     * Fragment que se muestra primero en el contenido principal
     * @return Fragment
     */
    public Fragment getFirstFragment() {
        // Stores the home fragment in the same field onClickOnHome uses, so the first screen and
        // later Home clicks share one instance.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        return mHomeFragment;
    }

    /*****************************************************************************
     **********  ONCLICKS
     *****************************************************************************/

    @OnClick (R.id.menu_tv_home)
    public void onClickOnHome() {
        desellectedOptionsMenu();
        // Home is marked with the platform default bold typeface, not the DINPro-Bold asset that
        // the other entries load.
        mTvMenuHome.setTypeface(null, Typeface.BOLD);

        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
        }
        switchFragment(mHomeFragment);
    }

    @OnClick (R.id.menu_tv_profile)
    public void onClickOnMyProfile() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuProfile.setTypeface(font);

        if (mMyProfileFragment == null) {
            mMyProfileFragment = new MyProfileFragment();
        }
        switchFragment(mMyProfileFragment);
    }
    
    @OnClick (R.id.menu_tv_my_bills)
    public void onClickOnMyBills() {

        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuMyBills.setTypeface(font);
        if (mMyBillsFragment == null) {
            mMyBillsFragment = new MyBillsFragment();
        }
        switchFragment(mMyBillsFragment);
    }
    
    @OnClick (R.id.menu_tv_my_tickets)
    public void onClickOnMyTickets() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuMyTickets.setTypeface(font);
        if (mMyTicketsFragment == null) {
            mMyTicketsFragment = new MyTicketsFragment();
        }
        switchFragment(mMyTicketsFragment);
    }
    
    @OnClick (R.id.menu_tv_search_books)
    public void onClickOnBookSearch() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuSearchBooks.setTypeface(font);
        // Book search and nearness share mBookSearchFragment, and the static FROM_NEARNESS flag
        // records which mode the current instance was last opened in. If the flag is true (coming
        // from nearness), a fresh instance is built; otherwise the cached one is reused. Example:
        // a nearness click followed by a search click finds the flag true, so a new fragment
        // replaces the cached one and the flag becomes false.
        if (BookSearchFragment.FROM_NEARNESS) {
            mBookSearchFragment = new BookSearchFragment();
        } else {
            if (mBookSearchFragment == null) {
                mBookSearchFragment = new BookSearchFragment();
            }
        }

        BookSearchFragment.FROM_NEARNESS = false;
        switchFragment(mBookSearchFragment);
    }

    @OnClick (R.id.menu_tv_my_book)
    public void onClickOnMyBook() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuMyBook.setTypeface(font);
        if (mMyBookFragment == null) {
            mMyBookFragment = new MyBookFragment();
        }
        switchFragment(mMyBookFragment);
    }

    @OnClick (R.id.menu_tv_nearness)
    public void onClickOnNearnessSearch() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuNearness.setTypeface(font);
        // Mirror of onClickOnBookSearch: an instance last shown in nearness mode is reused, while
        // one from search mode is replaced. Example: two nearness clicks in a row build a fragment
        // on the first click and reuse it on the second.
        if (BookSearchFragment.FROM_NEARNESS) {
            if (mBookSearchFragment == null) {
                mBookSearchFragment = new BookSearchFragment();
            }
        } else {
            mBookSearchFragment = new BookSearchFragment();
        }

        BookSearchFragment.FROM_NEARNESS = true;
        switchFragment(mBookSearchFragment);
    }

    @OnClick (R.id.menu_tv_web_site)
    public void onClickOnWebSite() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuWebSite.setTypeface(font);
        // Builds the autologin address from the stored API token, the document type and the
        // document number without its first two characters. For example, "AB12345678" becomes
        // "12345678". A number shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        String urlToLoad = "https://www.healthplan.example/ext/ws-app/autologin.php?apitoken="
                + UserManager.getInstance(getActivity()).getApiToken(getActivity())
                + "&tipoDoc=" + UserManager.getInstance(getActivity()).getUser().getDocType()
                + "&numDoc=" + UserManager.getInstance(getActivity()).getUser().getDocNumber().substring(2);

        // Opens the page in another app through ACTION_VIEW rather than switchFragment, so the
        // content fragment stays as it is.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(urlToLoad));
        startActivity(i);
    }

    @OnClick (R.id.menu_tv_emergency)
    public void onClickOnEmergency() {

        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuEmergency.setTypeface(font);
        if (mEmergenciesFragment == null) {
            mEmergenciesFragment = new EmergenciesFragment();
        }
        switchFragment(mEmergenciesFragment);
    }

    @OnClick (R.id.menu_tv_appoiments)
    public void onClickOnAppointments() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuAppoiments.setTypeface(font);
        // Uses the same autologin address as the web site entry with app=turnos appended, but
        // shows it inside the app. A new WebBrowserFragment is built on every click and receives
        // the address under the "url" argument key.
        String urlToLoad = "https://www.healthplan.example/ext/ws-app/autologin.php?apitoken="
                + UserManager.getInstance(getActivity()).getApiToken(getActivity())
                + "&tipoDoc=" + UserManager.getInstance(getActivity()).getUser().getDocType()
                + "&numDoc=" + UserManager.getInstance(getActivity()).getUser().getDocNumber().substring(2)
                + "&app=turnos";
        Bundle args = new Bundle();
        args.putString("url", urlToLoad);
        WebBrowserFragment fragment = new WebBrowserFragment();
        fragment.setArguments(args);
        switchFragment(fragment);
    }

    @OnClick (R.id.menu_tv_authorization)
    public void onClickOnAuthorizations() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuAuthorization.setTypeface(font);
        if (mAuthorizationsFragment == null) {
            mAuthorizationsFragment = new AuthorizationsFragment();
        }

        switchFragment(mAuthorizationsFragment);
    }

    @OnClick (R.id.menu_tv_my_credential)
    public void onClickOnCredential() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuMyCredential.setTypeface(font);
        if (mCredentialFragment == null) {
            mCredentialFragment = new CredentialFragment();
        }
        switchFragment(mCredentialFragment);
    }

    @OnClick (R.id.menu_tv_offices)
    public void onClickOnOffices() {
        desellectedOptionsMenu();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "DINPro-Bold.ttf");
        mTvMenuOffices.setTypeface(font);
        // A fixed address with no user data, passed the same way as in onClickOnAppointments.
        String urlToLoad = "https://www.healthplan.example/modulos/institucional/agencias/?op=app";
        Bundle args = new Bundle();
        args.putString("url", urlToLoad);
        WebBrowserFragment fragment = new WebBrowserFragment();
        fragment.setArguments(args);
        switchFragment(fragment);
    }

    @OnClick (R.id.menu_tv_logout)
    public void onClickOnLogout() {
        desellectedOptionsMenu();
        // Clears the stored user before LoginActivity starts. NEW_TASK with CLEAR_TASK removes the
        // existing activities from the task, so Back cannot return to the menu, and finish() ends
        // the current activity as well.
        UserManager.getInstance(getActivity()).resetUser();
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        getActivity().finish();
    }

}
