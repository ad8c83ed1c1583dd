/*
 * Builds the home screen: onCreateView inflates the layout, lets ButterKnife wire the book,
 * emergency and appointment buttons, and sets listeners by hand on two more buttons, relabelling
 * them with setupButton. Each button swaps in another fragment through switchFragment, and the web
 * options pass a url in a Bundle to a WebBrowserFragment. The appointments url reads the token and
 * document data from UserManager, so a user must be set before that button is tapped.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.manager.UserManager;

import me.grantland.widget.AutofitTextView;

public class HomeFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding runs on the inflated view before the manual findViewById calls and attaches the
        // @OnClick methods below.
        ButterKnife.bind(this, fragmentView);
        View btnTopRight=fragmentView.findViewById(R.id.home_btn_nearness);

        // Flavor-specific setup of the top right button
        if("memberhealth".equals("memberhealth"))
        {
            // Replaces the button's icon and label with the offices ones before its listener sends
            // it to a web page.
            setupButton(btnTopRight,R.drawable.ic_menu_offices,R.string.menu_offices);
            btnTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    String url="https://www.memberhealth.example/modulos/institucional/agencias/?op=app";

                    // The page address reaches WebBrowserFragment as its "url" argument.
                    Bundle parameters = new Bundle();
                    parameters.putString("url", url);

                    WebBrowserFragment frag = new WebBrowserFragment();
                    frag.setArguments(parameters);
                    switchFragment(frag);
                     }
            });


        }else {
            btnTopRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookSearchFragment.FROM_NEARNESS=true;
                    switchFragment(new BookSearchFragment());
                }
            });
        }

        View btnBottomLeft=fragmentView.findViewById(R.id.home_btn_authorizations);
        if("memberhealth".equals("memberhealth")) {
            // Relabels the bottom-left button as the credential entry, so this slot opens
            // CredentialFragment.
            setupButton(btnBottomLeft, R.drawable.ic_credential, R.string.menu_credential);

            btnBottomLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    switchFragment(new CredentialFragment());
                }
            });

        }else
        {
            btnBottomLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchFragment(new AuthorizationsFragment());
                }
            });
        }
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarIcon(R.drawable.ic_logo_home);
    }


    @OnClick(R.id.home_btn_book)
    public void onClickOnBook() {
        // FROM_NEARNESS is static and outlives each BookSearchFragment, so it is set to false
        // before every search opened from this button.
        BookSearchFragment.FROM_NEARNESS=false;
        switchFragment(new BookSearchFragment());
    }

    @OnClick(R.id.main_btn_emergency)
    public void onClickOnEmergencies() {
        switchFragment(new EmergenciesFragment());
    }


    @OnClick(R.id.home_btn_appointments)
    public void onClickOnAppointments() {


        // Query values are concatenated into the address: apitoken, tipoDoc and numDoc, where
        // substring(2) drops the first two characters of the document number ("20123" gives "123")
        // and throws if it has fewer than two; app is fixed to turnos.
        String url="https://www.memberhealth.example/ext/ws-upapp/autologin.php?apitoken="+UserManager.getInstance(getActivity()).getApiToken(getActivity())+
                "&tipoDoc="+UserManager.getInstance(getActivity()).getUser().getDocType()+
                "&numDoc="+UserManager.getInstance(getActivity()).getUser().getDocNumber().substring(2)+"&app=turnos";


        Bundle parameters = new Bundle();
        parameters.putString("url", url);

        WebBrowserFragment frag = new WebBrowserFragment();
        frag.setArguments(parameters);
        switchFragment(frag);
    }


    /**
     * Looks only at direct children of a ViewGroup: every ImageView gets the icon and every
     * AutofitTextView the text; a non-group view, or one without such children, is left unchanged.
     */
    private void setupButton(View button, @DrawableRes int icon, @StringRes int text) {
        if (button instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) button;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {

                if (viewGroup.getChildAt(i) instanceof ImageView) {
                    ImageView iv = (ImageView) viewGroup.getChildAt(i);

                    iv.setImageResource(icon);
                }

                if (viewGroup.getChildAt(i) instanceof AutofitTextView) {
                    AutofitTextView tv = (AutofitTextView) viewGroup.getChildAt(i);

                    tv.setText(text);
                }

            }
        }
    }

}
