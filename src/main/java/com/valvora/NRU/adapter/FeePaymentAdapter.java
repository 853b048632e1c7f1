/*
 * Adds nothing to FeePaymentListAdapter; the constructor passes the context and list straight
 * through.
 */
package com.valvora.NRU.adapter;

import android.content.Context;

import com.valvora.NRU.bean.GroupBean;

import java.util.ArrayList;

/**
 * The fee list adapter under the name the FeePayment screen uses.
 */
public class FeePaymentAdapter extends FeePaymentListAdapter {

    public FeePaymentAdapter(Context context, ArrayList<GroupBean> list) {
        super(context, list);
    }
}
