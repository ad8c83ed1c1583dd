/*
 * Shows the user's bills in a list. onCreateView inflates and binds the layout, then starts
 * loadList, which requests the bills asynchronously through DataManager behind a progress dialog.
 * On success, each Bill is wrapped in an ItemBill carrying the shared click listener and handed to
 * loadData, which fills the ListView's adapter. A missing or empty result shows the empty label
 * instead, and a failure is passed to ErrorManager. Tapping a bill opens BillDetailActivity with
 * that Bill, and onDestroyView unbinds the views.
 */
package com.zenrevel.e180.accordsalud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.item.ItemBill;
import com.zenrevel.e180.accordsalud.manager.DataManager;
import com.zenrevel.e180.accordsalud.manager.ErrorManager;
import com.zenrevel.e180.accordsalud.model.Bill;
import com.zenrevel.e180.accordsalud.model.api.responses.BillResponse;
import com.zenrevel.e180.accordsalud.ui.activity.BillDetailActivity;
import com.utilities.adapter.AdapterGeneric;
import com.utilities.adapter.Item;
import com.utilities.listener.OnItemClickListenerPlus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyBillsFragment extends BaseFragment {

    @Bind(R.id.my_bills_list)
    ListView mListView;

    @Bind(R.id.empty)
    TextView mEmpty;

    public MyBillsFragment() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolbarIcon(R.drawable.ic_logo_mybills);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.activity_my_bills, container, false);
        ButterKnife.bind(this, fragmentView);
        loadList();
        return fragmentView;
    }

    private void loadList() {
        // Hidden at the start of every load, so the label appears only after a request has
        // returned no bills.
        mEmpty.setVisibility(View.INVISIBLE);
        showProgressDialog(null, getString(R.string.api_bills_loading));
        DataManager.getBills(getActivity(), new Callback<BillResponse>() {
            @Override
            public void success(BillResponse bills, Response response) {
                // The response can arrive after the fragment has been removed. Returning early
                // avoids calling getString, the dialog or the views on a detached fragment, where
                // getString would throw.
                if (!isAdded()) {
                    return;
                }

                // A null response, a null list and an empty list all take the empty-label branch.
                if (bills != null && bills.getBills() != null && !bills.getBills().isEmpty()) {
                    List<Item> items = new ArrayList<Item>();

                    for (Bill cBill : bills.getBills()) {
                        ItemBill itemBill = new ItemBill();
                        itemBill.setData(cBill);
                        // Every item shares the single onClickOnBill listener instead of getting
                        // its own.
                        itemBill.setOnClickOnBill(onClickOnBill);
                        items.add(itemBill);
                    }

                    loadData(items);
                    dismissProgressDialog();
                } else {
                    dismissProgressDialog();
                    mEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
                // The dialog is dismissed before ErrorManager reports the failure with the bills
                // error string.
                ErrorManager.handleError(getActivity(), error, getString(R.string.error_api_bills));
            }
        });
    }

    private void loadData(final List<Item> items) {

        AdapterGeneric adapter;

        // On a reload, the existing AdapterGeneric gets the new items and is notified, so the
        // ListView keeps its adapter. Only the first load, or a list holding some other adapter,
        // gets a new AdapterGeneric.
        if (mListView.getAdapter() != null && mListView.getAdapter() instanceof AdapterGeneric) {
            adapter = (AdapterGeneric) mListView.getAdapter();
            adapter.setItemsList(items);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new AdapterGeneric(getActivity(), items);
            mListView.setAdapter(adapter);
        }
    }

    /**
     * Digo que quiero abrir el detalle del bill
     */
    private OnItemClickListenerPlus onClickOnBill = new OnItemClickListenerPlus() {
        @Override
        public void onClick(View widget, Object data) {
            Intent i = new Intent(getActivity(), BillDetailActivity.class);
            // The cast expects the click data to be a Bill, which travels to BillDetailActivity as
            // the "arg_bill" extra.
            i.putExtra("arg_bill", (Bill) data);
            startActivity(i);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed sets mListView and mEmpty to null, so the fragment
        // no longer references the old view hierarchy.
        ButterKnife.unbind(this);
    }



}
