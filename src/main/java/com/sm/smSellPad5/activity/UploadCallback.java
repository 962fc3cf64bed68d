/*
 * Handles the server reply for one order in a run that uploads the activity's upload bodies one by
 * one by index. On a success result it flags matching orders as uploaded, saves them, drops the
 * order from the pending list and starts the next index through owner.uploadAt. On a failure
 * result it saves the message and also moves on. After the last index the shared upload lists are
 * cleared and the loading dialog is closed. Error stops the run at once, and ErrorNoNetWork only
 * closes the dialog.
 */
package com.sm.smSellPad5.activity;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.base.BeUseBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 上传回调处理
 */
public class UploadCallback implements RetrofitUtils.onSussceeOrError {
    public final OrderUploadDialogBody owner;
    public final Gson gson;
    /**
     * Position in the activity's upload bodies of the order this reply belongs to; it supplies the
     * dw_dh_id to match and decides whether this reply is the last.
     */
    public final int index;

    public UploadCallback(OrderUploadDialogBody owner, Gson gson, int index) {
        this.owner = owner;
        this.gson = gson;
        this.index = index;
    }

    @Override
    public void Success(String success) {
        try {
            BeUseBean mBean = gson.fromJson(success, BeUseBean.class);
            // Only this exact result string counts as success; any other value takes the failure
            // branch.
            if (mBean.getResult().equals("sucess")) {
                // Each stored order whose dw_dh_id equals that of body index is flagged. The whole
                // list is then written back in one insertOrReplaceInTx transaction, so existing
                // rows are replaced by key.
                if (CustomizeRetailActivity.getUploadOrders(owner.activity) != null && CustomizeRetailActivity.getUploadOrders(owner.activity).size() > 0) {
                    for (int i = 0; i < CustomizeRetailActivity.getUploadOrders(owner.activity).size(); i++) {
                        if (CustomizeRetailActivity.getUploadOrders(owner.activity).get(i).dw_dh_id.equals(CustomizeRetailActivity.getUploadBodies(owner.activity).get(index).master.dw_dh_id)) {
                            CustomizeRetailActivity.getUploadOrders(owner.activity).get(i).isUpLoad = true;
                        }
                    }
                    CustomizeRetailActivity.getOrderDaoSession(owner.activity).getOrder_Master_InfoDao().insertOrReplaceInTx(CustomizeRetailActivity.getUploadOrders(owner.activity));
                }
                //上传成功删除挂单
                if (owner.listType == 0 && owner.orderList.size() > 0) {
                    for (int i = 0; i < owner.orderList.size(); i++) {
                        if (owner.orderList.get(i).dw_dh_id.equals(CustomizeRetailActivity.getUploadBodies(owner.activity).get(index).master.dw_dh_id)) {
                            owner.orderList.remove(i);
                        }
                    }

                    OrderUploadDialogBody.getAdapter(owner).notifyDataSetChanged();
                    //暂存订单提示
                    if (owner.orderList.size() > 0) {
                        // Example: with 3 orders left, the text is base_gong_mh, then "3", then
                        // base_tiao_kg; with none left, base_glin_tiao is shown.
                        OrderUploadDialogBody.getCountText(owner).setText(owner.activity.getString(R.string.base_gong_mh) + owner.orderList.size() + owner.activity.getString(R.string.base_tiao_kg));
                    } else {
                        OrderUploadDialogBody.getCountText(owner).setText(owner.activity.getString(R.string.base_glin_tiao));
                    }
                }
                LogUtil.log("上传成功:" + CustomizeRetailActivity.getUploadBodies(owner.activity).get(index).master.dw_dh_id);
                // Example: with 4 bodies, the reply for index 3 gives 3 + 1 >= 4, so the run ends
                // here; for indexes 0 to 2, uploadAt starts the next body, so the uploads run one
                // after another.
                if (index + 1 >= CustomizeRetailActivity.getUploadBodies(owner.activity).size()) {
                    CustomizeRetailActivity.setUploadBodies(owner.activity, null);
                    CustomizeRetailActivity.setUploadOrders(owner.activity, null);
                    // The null check covers a dialog never shown or already dismissed and cleared
                    // by another callback; after dismissing, the reference is set to null.
                    if (OrderUploadDialogBody.getLoadingDialog(owner) != null) {
                        OrderUploadDialogBody.getLoadingDialog(owner).dismiss();
                        OrderUploadDialogBody.setLoadingDialog(owner, null);
                    }
                    CustomizeRetailActivity.showToast(owner.activity, owner.activity.getString(R.string.base_sc_cg));
                } else {
                    owner.uploadAt(index + 1);
                }
            } else {
                //失败后设置成失败
                if (CustomizeRetailActivity.getUploadOrders(owner.activity) != null && CustomizeRetailActivity.getUploadOrders(owner.activity).size() > 0) {
                    for (int i = 0; i < CustomizeRetailActivity.getUploadOrders(owner.activity).size(); i++) {
                        if (CustomizeRetailActivity.getUploadOrders(owner.activity).get(i).dw_dh_id.equals(CustomizeRetailActivity.getUploadBodies(owner.activity).get(index).master.dw_dh_id)) {
                            CustomizeRetailActivity.getUploadOrders(owner.activity).get(i).isUpLoad = false;
                            // Concatenating with "" stores the text "null" rather than a null
                            // value when the reply has no msg.
                            CustomizeRetailActivity.getUploadOrders(owner.activity).get(i).upload_faile_memo = "" + mBean.msg;

                        }
                    }
                    CustomizeRetailActivity.getOrderDaoSession(owner.activity).getOrder_Master_InfoDao().insertOrReplaceInTx(CustomizeRetailActivity.getUploadOrders(owner.activity));
                }
                // At the end of a run that ends on a failure, the lists are cleared and the
                // loading dialog is closed; the failure memo shows in the list.
                OrderUploadDialogBody.getAdapter(owner).notifyDataSetChanged();
                if (index + 1 >= CustomizeRetailActivity.getUploadBodies(owner.activity).size()) {
                    CustomizeRetailActivity.setUploadBodies(owner.activity, null);
                    CustomizeRetailActivity.setUploadOrders(owner.activity, null);
                    if (OrderUploadDialogBody.getLoadingDialog(owner) != null) {
                        OrderUploadDialogBody.getLoadingDialog(owner).dismiss();
                        OrderUploadDialogBody.setLoadingDialog(owner, null);
                    }
                } else {
                    // A failed order does not stop the run: the next index is still uploaded.
                    owner.uploadAt(index + 1);
                }
            }
        } catch (Exception e) {
            LogUtil.log("错误" + e);
        }
    }

    @Override
    public void Error(String error) {
        LogUtil.log("错误" + error);
        owner.activity.showTostView("" + error);
        CustomizeRetailActivity.setUploadBodies(owner.activity, null);
        CustomizeRetailActivity.setUploadOrders(owner.activity, null);
        if (OrderUploadDialogBody.getLoadingDialog(owner) != null) {
            OrderUploadDialogBody.getLoadingDialog(owner).dismiss();
            OrderUploadDialogBody.setLoadingDialog(owner, null);
        }
    }

    @Override
    public void ErrorNoNetWork(String error) {
        if (OrderUploadDialogBody.getLoadingDialog(owner) != null) {
            OrderUploadDialogBody.getLoadingDialog(owner).dismiss();
            OrderUploadDialogBody.setLoadingDialog(owner, null);
        }
    }
}
