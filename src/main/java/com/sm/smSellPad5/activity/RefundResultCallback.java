/*
 * Handles the reply to a request for one sale order and decides what to do with it based on
 * `action`. On success the JSON is parsed into a `JzDataBodyBean` and stored on the activity
 * through `CustomizeRetailActivity.setJzData`. Every later step reads it back through `getJzData`.
 * When the order has product lines, `action` picks one of four follow-ups: fill the detail lists,
 * relay the order to the activity, or print it. Error and no-network replies only show a toast.
 */
package com.sm.smSellPad5.activity;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.JzDataBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPd.R;

public class RefundResultCallback implements RetrofitUtils.onSussceeOrError {
    public final RetailListHolder holder;
    public final Gson gson;
    /**
     * `action` is matched with `equals` against localized string resources, so it must be one of
     * those exact texts for any success branch to run.
     */
    public final String action;

    public RefundResultCallback(RetailListHolder holder, Gson gson, String action) {
        this.holder = holder;
        this.gson = gson;
        this.action = action;
    }

    @Override
    public void Error(String error) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to the toast.
        holder.activity.showTostView("" + error);
    }

    @Override
    public void ErrorNoNetWork(String noNetwork) {
        holder.activity.showTostView("" + noNetwork);
    }

    @Override
    public void Success(String successJson) {
        // The stored order is replaced before any check, so it changes even when there are no
        // product lines and no branch below runs.
        CustomizeRetailActivity.setJzData(holder.activity, gson.fromJson(successJson, JzDataBodyBean.class));
        if (CustomizeRetailActivity.getJzData(holder.activity).data.pro != null && CustomizeRetailActivity.getJzData(holder.activity).data.pro.size() > 0) {
            // Detail view: the product and payment adapters are both reloaded from the stored
            // order.
            if (action.equals(holder.activity.getString(R.string.base_ck_sp_mx))) {
                holder.proAdapter.setData(CustomizeRetailActivity.getJzData(holder.activity).data.pro);
                holder.proAdapter.notifyDataSetChanged();
                if (CustomizeRetailActivity.getJzData(holder.activity).data.pay != null && CustomizeRetailActivity.getJzData(holder.activity).data.pay.size() > 0) {
                    holder.payAdapter.setData(CustomizeRetailActivity.getJzData(holder.activity).data.pay);
                    holder.payAdapter.notifyDataSetChanged();
                } else {
                    // A missing or empty payment list is turned into an empty list that the
                    // adapter is given. This clears rows left over from a previously shown order.
                    if (CustomizeRetailActivity.getJzData(holder.activity).data.pay == null) {
                        CustomizeRetailActivity.getJzData(holder.activity).data.pay = new ArrayList<>();
                    } else {
                        CustomizeRetailActivity.getJzData(holder.activity).data.pay.clear();
                    }
                    holder.payAdapter.setData(CustomizeRetailActivity.getJzData(holder.activity).data.pay);
                    holder.payAdapter.notifyDataSetChanged();
                }
            } else if (action.equals(holder.activity.getString(R.string.base_qu_dan))) {
                // Both this branch and the refund branch hand the whole stored order to
                // `relayJzUpdate`. They differ only in which `action` text selects them.
                CustomizeRetailActivity.relayJzUpdate(holder.activity, CustomizeRetailActivity.getJzData(holder.activity));
            } else if (action.equals(holder.activity.getString(R.string.base_dy))) {
                // Prints the stored order, passing a fixed label string to `PrintUtils`.
                new PrintUtils(false, holder.activity, holder.activity, CustomizeRetailActivity.getJzData(holder.activity), "网络前台结账").print();
            } else if (action.equals(holder.activity.getString(R.string.base_tui_kuan))) {
                CustomizeRetailActivity.relayJzUpdate(holder.activity, CustomizeRetailActivity.getJzData(holder.activity));
            }
        }
    }
}
