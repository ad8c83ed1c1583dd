/*
 * Shows the login form and signs the user in: onCreateView binds views, creates a saripaar
 * Validator reporting to this fragment and fills the document-type spinner, whose selection is
 * kept in docType. Tapping login runs validation, and success calls login, which sends document
 * type, number and password through DataManager. A non-empty attribute list becomes a User built
 * by reflection, stored in UserManager before MainActivity opens. Failures and empty replies show
 * errors through ErrorManager, and other buttons open registration, emergencies or the spinner.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.item.ItemDni;
import com.zenrevel.e180.accordsalud.manager.DataManager;
import com.zenrevel.e180.accordsalud.manager.ErrorManager;
import com.zenrevel.e180.accordsalud.manager.UserManager;
import com.zenrevel.e180.accordsalud.model.User;
import com.zenrevel.e180.accordsalud.model.api.responses.AtributeResponse;
import com.zenrevel.e180.accordsalud.model.api.responses.LoginResponse;
import com.zenrevel.e180.accordsalud.ui.activity.EmergenciesActivity;
import com.zenrevel.e180.accordsalud.ui.activity.MainActivity;
import com.zenrevel.e180.accordsalud.ui.activity.RegisterActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.utilities.adapter.AdapterGeneric;
import com.utilities.adapter.Item;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A login screen that offers login via document type, document number and password.
 */
public class LoginFragment extends BaseFragment implements Validator.ValidationListener {

    private static final String TAG = "BingoApp-LoginInitialScreenActivity";


    @NotEmpty(messageResId = R.string.validation_dni)
    @Order(1)
    @Bind(R.id.login_input_dni)
    EditText etDNI;

    @NotEmpty(messageResId = R.string.validation_required)
    @Order(2)
    @Bind(R.id.login_input_password)
    EditText etPassword;
    @Bind(R.id.login_dni_spinner)
    Spinner spinner;

    private Validator mValidator;

    private User user;


    private List<Item> items;



    /**
     * Starts at 2, the code of the first spinner item, so a login without touching the spinner
     * uses that type.
     */
    private int docType =2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, fragmentView);
        // The validator checks the @NotEmpty fields that ButterKnife.bind has just filled, and
        // reports to onValidationSucceeded or onValidationFailed.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        loadSpinner();
        return fragmentView;
    }

    private void loadSpinner() {

        items= new ArrayList<>();

        // List order is display order; each item pairs a numeric document code with its label, and
        // the codes are not sequential.
        items.add(new ItemDni(2,getString(R.string.type_dni)));
        items.add(new ItemDni(1,getString(R.string.type_ci)));
        items.add(new ItemDni(6,getString(R.string.type_cm)));
        items.add(new ItemDni(7,getString(R.string.type_de)));
        items.add(new ItemDni(4,getString(R.string.type_lc)));
        items.add(new ItemDni(3,getString(R.string.type_le)));
        items.add(new ItemDni(999,getString(R.string.type_ni)));
        items.add(new ItemDni(5,getString(R.string.type_pas)));



        spinner.setAdapter(new AdapterGeneric(getActivity(), items));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Looks the code up by position in items, which lines up with the adapter because
                 // both use the same list.
                 docType=((ItemDni)items.get(position)).getDocType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarIcon(R.drawable.ic_logo_login);

    }

    @OnClick(R.id.login_btn_login)
    public void onClickOnLogin() {
        // login is not called here; it runs only from onValidationSucceeded once both fields are
        // non-empty.
        mValidator.validate();

    }

    private void login() {
        showProgressDialog(null, getString(R.string.login_loading));

        DataManager.login(getActivity(),docType, etDNI.getText().toString(), etPassword.getText().toString(), new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                // The reply may arrive after the fragment has left its activity; returning early
                // avoids using a null getActivity().
                if (!isAdded()) {
                    return;
                }
                // A null reply, a null body or an empty attribute list is reported with the
                // login_404 message instead of creating a user.
                if (loginResponse != null && loginResponse.getResponse() != null && !loginResponse.getResponse().getAtributeResponseList().isEmpty()) {

                    List<AtributeResponse> atributeResponses= loginResponse.getResponse().getAtributeResponseList();

                    user= new User();

                    // Copy each returned attribute into the User field named like its lowercased key
                    Field field;
                    for(AtributeResponse atr:atributeResponses)
                    {
                        try {
                            // A key "DocNumber" would set the field docnumber; keys with no
                            // matching field throw NoSuchFieldException, are logged and skipped,
                            // so the remaining attributes still load.
                            field = User.class.getDeclaredField(atr.getKey().toLowerCase());
                            field.setAccessible(true);
                            field.set(user, atr.getValue());
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                    }

                    // Set after the loop from the form and spinner rather than from the reply.
                    user.setPassword(etPassword.getText().toString());
                    user.setDocType(docType);

                    UserManager.getInstance(getActivity()).setUser(user);
                    dismissProgressDialog();
                    goToMainScreen();
                } else {
                    dismissProgressDialog();
                    ErrorManager.showError(getActivity(), getString(R.string.response_error_login_404));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
                // Unlike the empty-reply branch, network and HTTP errors go to handleError with
                // error_api_login passed along.
                ErrorManager.handleError(getActivity(), error, getString(R.string.error_api_login));
            }
        });
    }

    @OnClick(R.id.btn_register)
    public void onClickOnRegister() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.textview_dni_spinner)
    public void onClickBtnSpinner() {
        // Tapping the label opens the spinner's dropdown as if the spinner itself were tapped.
        spinner.performClick();
    }
    @OnClick(R.id.login_btn_emergency_login)
    public void onClickOnEmergency() {
        startActivity(new Intent(getActivity(), EmergenciesActivity.class));
    }
    private void loginWithEmail() {
    }

    @Override
    public void onValidationSucceeded() {
        login();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown: on an EditText it appears as the field error, otherwise
        // as a long toast.
        if (errors != null && !errors.isEmpty()) {
            ValidationError error = errors.get(0);
            View view = error.getView();
            String errorMessage = error.getCollatedErrorMessage(getActivity());

            if (view instanceof EditText) {
                ((EditText) view).setError(errorMessage);
            } else {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void goToMainScreen() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);

        // Finishing the host activity keeps Back from returning to the login screen.
        getActivity().finish();
    }


}
