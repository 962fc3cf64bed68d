/*
 * Handles taps on the buttons inside each row of the retail order list, keyed by the tapped view's
 * id. `position` indexes `RetailListHolder.getDataList(holder)`, and fields of that row are copied
 * into a request. The request is then handed to a `RetailListHolder` static method: delete, fetch
 * detail, refund, sync pay result, or query pay status. The first four cases check a named
 * permission with `PermissionChecker` first and return silently when it is missing. The last two
 * start their request without any permission check.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.bodyBean.SmYjzPostBean;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPd.R;

import app.util.PermissionChecker;
import app.util.PrefsUtil;

public class RetailItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RetailListHolder holder;

    public RetailItemClickListener(RetailListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An id matching none of the cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tx_shan_cu:
                if (!PermissionChecker.hasPermission("零售删除挂单")) {
                    return;
                }
                // The delete request carries the row's order id, the current `user_id` from prefs
                // (empty if unset), an empty memo and the operator value "POS".
                SetPostShop setPostShop = new SetPostShop();
                setPostShop.dh_id = RetailListHolder.getDataList(holder).get(position).dh_id;
                setPostShop.chg_user_id = PrefsUtil.getString("user_id", "");
                setPostShop.user_memo = "";
                setPostShop.oper = "POS";
                RetailListHolder.deleteOrder(holder, position, setPostShop);
                break;
            case R.id.tx_da_ying:
                if (!PermissionChecker.hasPermission("零售重打小票")) {
                    return;
                }
                // The `true` flag and the `base_dy` text are passed to `fetchOrderDetail`. That
                // same text is what the result callbacks compare to choose printing.
                RetailListHolder.fetchOrderDetail(holder, true, RetailListHolder.getDataList(holder).get(position).dh_id, holder.activity.getString(R.string.base_dy));
                break;
            case R.id.tx_qu_dan:
                if (!PermissionChecker.hasPermission("零售挂单操作")) {
                    return;
                }
                // Switches the activity to tab 1 before the order detail is fetched.
                CustomizeRetailActivity.switchTab(holder.activity, 1);
                RetailListHolder.fetchOrderDetail(holder, true, RetailListHolder.getDataList(holder).get(position).dh_id, holder.activity.getString(R.string.base_qu_dan));
                break;
            case R.id.tx_tui_kuan:
                if (!PermissionChecker.hasPermission("零售退货退款")) {
                    return;
                }
                // Refund is started with only the row's order id.
                RetailListHolder.refundOrder(holder, RetailListHolder.getDataList(holder).get(position).dh_id);
                break;
            case R.id.tx_rg_bd_dj:
                // Copies the row's payment identifiers and result fields unchanged into the sync
                // request.
                SmYjzPostBean smYjzPostBean = new SmYjzPostBean();
                smYjzPostBean.open_id = RetailListHolder.getDataList(holder).get(position).open_id;
                smYjzPostBean.req_id = RetailListHolder.getDataList(holder).get(position).req_id;
                smYjzPostBean.pay_result = RetailListHolder.getDataList(holder).get(position).pay_result;
                smYjzPostBean.pay_msg = RetailListHolder.getDataList(holder).get(position).pay_msg;
                smYjzPostBean.pay_state = RetailListHolder.getDataList(holder).get(position).pay_state;
                smYjzPostBean.pay_ord_id = RetailListHolder.getDataList(holder).get(position).pay_ord_id;
                smYjzPostBean.third_ord_id = RetailListHolder.getDataList(holder).get(position).third_ord_id;
                // `return_bill` defaults to "N" and becomes "Y" only while `BaseApp.isSetPostGbl`
                // is true.
                smYjzPostBean.return_bill = "N";
                if (BaseApp.isSetPostGbl) {
                    smYjzPostBean.return_bill = "Y";
                }
                RetailListHolder.syncPayResult(holder, smYjzPostBean, position);
                break;
            case R.id.tx_cha_xun:
                PayPostBean payPostBean = new PayPostBean();
                // The pay-status query combines the row's `req_id` and `pay_ord_id` with the
                // `mall_id` stored in prefs (empty if unset).
                payPostBean.req_id = RetailListHolder.getDataList(holder).get(position).req_id;
                payPostBean.mall_id = PrefsUtil.getString("mall_id", "");
                payPostBean.pay_ord_id = RetailListHolder.getDataList(holder).get(position).pay_ord_id;
                // `position` and `true` are forwarded so `queryPayStatus` can relate the answer to
                // this row.
                RetailListHolder.queryPayStatus(holder, payPostBean, position, true);
                break;
        }
    }
}
