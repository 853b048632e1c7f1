/*
 * ArrayAdapter that shows each GroupBean as a feepayment_row, with labelled texts for the fee
 * values.
 */
package com.valvora.NRU.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvora.NRU.R;
import com.valvora.NRU.bean.GroupBean;

import java.util.ArrayList;

/**
 * One row a fee: the student's name, batch, total and balance.
 */
public class FeePaymentListAdapter extends ArrayAdapter<GroupBean> {

    public FeePaymentListAdapter(Context context, ArrayList<GroupBean> list) {
        // The adapter holds the list itself, so changes made to it show after
        // notifyDataSetChanged.
        super(context, R.layout.feepayment_row, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list view supplies one, and inflates a new row only
        // otherwise.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.feepayment_row, parent, false);
        // A null name shows as empty, but a null batch, total or balance prints as the word null
        // after its label, for example "Balance: null".
        GroupBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tvBatch)).setText("Batch: " + bean.getBatch());
        ((TextView) view.findViewById(R.id.tvTotal)).setText("Total: " + bean.getTotal_amount());
        ((TextView) view.findViewById(R.id.tvBalance)).setText("Balance: " + bean.getBalance());
        return view;
    }
}
