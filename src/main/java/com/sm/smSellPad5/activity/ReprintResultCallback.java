/*
 * Handles the reply to a request for one sale order and routes it by `action`. On success the JSON
 * is parsed into a `JzDataBodyBean` and stored through `CustomizeRetailActivity.setJzData`. Each
 * later step reads that stored order back. When the order has product lines, one of four
 * follow-ups runs: fill the product and payment lists, relay the order to the activity (two
 * cases), or print it. Failures and no-network replies show the message as a toast.
 */
package com.sm.smSellPad5.activity;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.JzDataBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPd.R;

public class ReprintResultCallback implements RetrofitUtils.onSussceeOrError {
    public final RetailListHolder holder;
    public final Gson gson;
    /**
     * Compared with `equals` to string resources; a text matching none of them makes `Success`
     * only store the order.
     */
    public final String action;

    public ReprintResultCallback(RetailListHolder holder, Gson gson, String action) {
        this.holder = holder;
        this.gson = gson;
        this.action = action;
    }

    @Override
    public void Error(String error) {
        // The "" prefix makes a null message show as "null" instead of failing the toast call.
        holder.activity.showTostView("" + error);
    }

    @Override
    public void ErrorNoNetWork(String noNetwork) {
        holder.activity.showTostView("" + noNetwork);
    }

    @Override
    public void Success(String successJson) {
        // The parsed order overwrites the activity's stored one before the product check. Any
        // branch below works on this new object.
        CustomizeRetailActivity.setJzData(holder.activity, gson.fromJson(successJson, JzDataBodyBean.class));
        if (CustomizeRetailActivity.getJzData(holder.activity).data.pro != null && CustomizeRetailActivity.getJzData(holder.activity).data.pro.size() > 0) {
            if (action.equals(holder.activity.getString(R.string.base_ck_sp_mx))) {
                holder.proAdapter.setData(CustomizeRetailActivity.getJzData(holder.activity).data.pro);
                holder.proAdapter.notifyDataSetChanged();
                // Payments are shown only when the list has entries; otherwise the else branch
                // hands the adapter an empty list.
                if (CustomizeRetailActivity.getJzData(holder.activity).data.pay != null && CustomizeRetailActivity.getJzData(holder.activity).data.pay.size() > 0) {
                    holder.payAdapter.setData(CustomizeRetailActivity.getJzData(holder.activity).data.pay);
                    holder.payAdapter.notifyDataSetChanged();
                } else {
                    if (CustomizeRetailActivity.getJzData(holder.activity).data.pay == null) {
                        // A null list is replaced by a new one first, so the clear and `setData`
                        // below always get a real list.
                        CustomizeRetailActivity.getJzData(holder.activity).data.pay = new ArrayList<>();
                    }
                    // Clearing runs on both paths. For the freshly created list it has no effect;
                    // for an existing empty list it keeps the adapter empty.
                    CustomizeRetailActivity.getJzData(holder.activity).data.pay.clear();
                    holder.payAdapter.setData(CustomizeRetailActivity.getJzData(holder.activity).data.pay);
                    holder.payAdapter.notifyDataSetChanged();
                }
            } else if (action.equals(holder.activity.getString(R.string.base_qu_dan))) {
                // Stored order goes to `relayJzUpdate`, the same call the refund branch makes.
                CustomizeRetailActivity.relayJzUpdate(holder.activity, CustomizeRetailActivity.getJzData(holder.activity));
            } else if (action.equals(holder.activity.getString(R.string.base_dy))) {
                // Prints the stored order with a fixed label string passed to `PrintUtils`.
                new PrintUtils(false, holder.activity, holder.activity, CustomizeRetailActivity.getJzData(holder.activity), "网络前台结账").print();
            } else if (action.equals(holder.activity.getString(R.string.base_tui_kuan))) {
                CustomizeRetailActivity.relayJzUpdate(holder.activity, CustomizeRetailActivity.getJzData(holder.activity));
            }
        }
    }
}
