/*
 * Handles the confirm button of DeleteConfirmDialog. A position of -2 sends the dialog's stored
 * bean through postSetVipMall; any other position builds a DEL request for that member and sends
 * it through postVipData. Either way the activity's deleteDialog is then closed if it is showing.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;

import app.util.PrefsUtil;

/**
 * 确认删除按钮的点击监听器
 */
class ConfirmDeleteClickListener implements View.OnClickListener {
    private final DeleteConfirmDialog dialog;

    ConfirmDeleteClickListener(DeleteConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // -2 acts as a marker rather than a list index, so it must be tested before
        // getVipList().get(position) is ever reached.
        if (dialog.position == -2) {
            dialog.activity.postSetVipMall(dialog.bean, true);
        } else {
            VipAddPostBean bean = new VipAddPostBean();
            bean.oper = "DEL";
            bean.position = dialog.position;
            bean.vip_mall_id = PrefsUtil.getString("mall_id", "");
            bean.mall_id = PrefsUtil.getString("mall_id", "");
            // The member id comes from the activity's current vip list, so position must still be
            // a valid index into it when the button is pressed.
            bean.vip_id = dialog.activity.getVipList().get(dialog.position).vip_id;
            bean.chg_user_id = PrefsUtil.getString("user_id", "");

            dialog.activity.postVipData(bean, true);
        }
        // Clearing the activity's reference after dismiss means the next delete has to create a
        // fresh dialog.
        if (dialog.activity.deleteDialog != null && dialog.activity.deleteDialog.isVisible()) {
            dialog.activity.deleteDialog.dismiss();
            dialog.activity.deleteDialog = null;
        }
    }
}
