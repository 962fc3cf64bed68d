/*
 * Handles the server reply for one order in a chained batch upload, where index points into the
 * activity's jzBodyList. An accepted reply marks the matching master records as uploaded, saves
 * them, removes the order from the panel's list and updates the count text. A rejected reply
 * records the server message as the failure memo instead. In both cases it calls uploadAt for the
 * next index, and after the last order it clears the activity's batch lists and closes the upload
 * dialog.
 */
package com.sm.smSellPad5.activity;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.base.BeUseBean;
import com.sm.smSellPad5.bean.postBean.JzBodyBean;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.Iterator;

import app.util.LogUtil;

class UploadResponseCallback implements RetrofitUtils.onSussceeOrError {
    private final OrderListPanel panel;
    private final Gson gson;
    /**
     * This is the position in the activity's jzBodyList of the order this reply answers; both the
     * id match and the next uploadAt call are derived from it.
     */
    private final int index;

    UploadResponseCallback(OrderListPanel panel, Gson gson, int index) {
        this.panel = panel;
        this.gson = gson;
        this.index = index;
    }

    /**
     * A transport error ends the chain. The progress dialog is closed and the error shown; later
     * orders are not sent and the batch lists stay set.
     */
    @Override
    public void Error(String Msg) {
        panel.activity.showTostView("" + Msg);
        try {
            if (panel.getUploadDialog() != null) {
                panel.getUploadDialog().dismiss();
                panel.setUploadDialog(null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void ErrorNoNetWork(String Msg) {
        if (panel.getUploadDialog() != null) {
            panel.getUploadDialog().dismiss();
            panel.setUploadDialog(null);
        }
    }

    @Override
    public void Success(String result) {
        try {
            BeUseBean beUseBean = gson.fromJson(result, BeUseBean.class);
            // Only the exact string "sucess" counts as accepted; any other value takes the
            // rejection branch, and a null result throws into the final catch.
            if (beUseBean.getResult().equals("sucess")) {
                if (panel.activity.getMasterInfoList() != null && panel.activity.getMasterInfoList().size() > 0) {
                    // Every master record with the same dw_dh_id is flagged, then the whole list
                    // is saved in one transaction with insertOrReplace, so existing rows are
                    // updated by key.
                    for (int i = 0; i < panel.activity.getMasterInfoList().size(); i++) {
                        if (panel.activity.getMasterInfoList().get(i).dw_dh_id.equals(panel.activity.getJzBodyList().get(index).master.dw_dh_id)) {
                            panel.activity.getMasterInfoList().get(i).isUpLoad = true;
                        }
                    }
                    CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Master_InfoDao().insertOrReplaceInTx(panel.activity.getMasterInfoList());
                }
                // The removal from the displayed list is skipped when that list is already empty.
                if (panel.orderList.size() > 0) {
                    // Drop the uploaded order from the displayed list
                    if (panel.orderList != null && panel.activity.getJzBodyList() != null && index >= 0 && index < panel.activity.getJzBodyList().size()) {
                        JzBodyBean jzBodyItem = panel.activity.getJzBodyList().get(index);
                        if (jzBodyItem != null && jzBodyItem.master != null && jzBodyItem.master.dw_dh_id != null) {
                            String dwDhId = jzBodyItem.master.dw_dh_id;
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException and drops every row with that id,
                            // not just the first.
                            Iterator<Order_Master_Info> iterator = panel.orderList.iterator();
                            while (iterator.hasNext()) {
                                Order_Master_Info orderItem = iterator.next();
                                if (dwDhId.equals(orderItem.dw_dh_id)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    panel.getOrderAdapter().notifyDataSetChanged();
                    // The count text shows the remaining total between two string resources, or a
                    // separate resource once no rows are left.
                    if (panel.orderList.size() > 0) {
                        panel.getCountText().setText(panel.activity.getString(R.string.base_gong_mh) + panel.orderList.size() + panel.activity.getString(R.string.base_tiao_kg));
                    } else {
                        panel.getCountText().setText(panel.activity.getString(R.string.base_glin_tiao));
                    }
                }
                LogUtil.log("上传成功:" + panel.activity.getJzBodyList().get(index).master.dw_dh_id);
                // Continue with the next order, or finish once all are uploaded
                if (index + 1 < panel.activity.getJzBodyList().size()) {
                    panel.uploadAt(index + 1);
                    return;
                }
                // The lists and the dialog are cleared only after the final order, which marks the
                // batch as finished before the success toast.
                panel.activity.setJzBodyList(null);
                panel.activity.setMasterInfoList(null);
                if (panel.getUploadDialog() != null) {
                    panel.getUploadDialog().dismiss();
                    panel.setUploadDialog(null);
                }
                panel.activity.showToast(panel.activity.getString(R.string.base_sc_cg));
            } else {
                // A rejected order keeps isUpLoad false with the server's msg as its memo, and it
                // is not removed from the displayed list.
                if (panel.activity.getMasterInfoList() != null && panel.activity.getMasterInfoList().size() > 0) {
                    for (int i = 0; i < panel.activity.getMasterInfoList().size(); i++) {
                        if (panel.activity.getMasterInfoList().get(i).dw_dh_id.equals(panel.activity.getJzBodyList().get(index).master.dw_dh_id)) {
                            panel.activity.getMasterInfoList().get(i).isUpLoad = false;
                            panel.activity.getMasterInfoList().get(i).upload_faile_memo = beUseBean.msg + "";
                        }
                    }
                    CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Master_InfoDao().insertOrReplaceInTx(panel.activity.getMasterInfoList());
                }
                // A rejection does not stop the chain, and the next order is still sent.
                if (index + 1 < panel.activity.getJzBodyList().size()) {
                    panel.uploadAt(index + 1);
                    return;
                }
                // A rejected last order ends the batch here, redrawing the rows and closing the
                // dialog without a success message.
                panel.activity.setJzBodyList(null);
                panel.activity.setMasterInfoList(null);
                panel.getOrderAdapter().notifyDataSetChanged();
                if (panel.getUploadDialog() != null) {
                    panel.getUploadDialog().dismiss();
                    panel.setUploadDialog(null);
                }
            }
        } catch (Exception e) {
            // Any exception here, such as a parse failure or a bad index, is logged and closes the
            // dialog without advancing, so the remaining orders are not sent and the batch lists
            // stay set.
            LogUtil.log("错误" + e);
            if (panel.getUploadDialog() != null) {
                panel.getUploadDialog().dismiss();
                panel.setUploadDialog(null);
            }
        }
    }
}
