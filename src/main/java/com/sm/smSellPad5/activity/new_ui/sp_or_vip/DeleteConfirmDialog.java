/*
 * Builds the body of the delete-confirmation dialog and holds the state its button listeners read.
 * The activity creates it with a position and an optional bean. onCreateBodyView sets the prompt
 * text and wires close, cancel and confirm listeners, and those listeners reach back through this
 * object to the activity.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.postBean.SetVipPostMallBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 删除确认弹窗
 * position == -2 时提交 SetVipPostMallBean，否则删除该位置的会员。
 */
class DeleteConfirmDialog implements OnCreateBodyViewListener {
    /**
     * The owning screen, which ConfirmDeleteClickListener uses to post the request and to dismiss
     * deleteDialog.
     */
    final VipFilesActivity activity;
    /**
     * Either -2 or an index into the activity's vip list.
     */
    final int position;
    /**
     * Only read by the confirm listener when position is -2.
     */
    final SetVipPostMallBean bean;
    ImageView finishImg;
    TextView messageText, cancelText, confirmText;

    DeleteConfirmDialog(VipFilesActivity activity, int position, SetVipPostMallBean bean) {
        this.activity = activity;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        // If any view lookup or setup call throws, the remaining listeners are not attached and
        // the error is only logged.
        try {
            activity.bjDloag(activity.deleteDialog);
            finishImg = bodyView.findViewById(R.id.img_finish);
            messageText = bodyView.findViewById(R.id.ed_tx_tost);
            cancelText = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            confirmText = bodyView.findViewById(R.id.tx_que_ren);
            messageText.setText(activity.getString(R.string.base_qd_y_sc_m));

            // Each listener receives this dialog so it can read position, bean and activity.
            finishImg.setOnClickListener(new DeleteDialogCloseClickListener(this));
            cancelText.setOnClickListener(new DeleteDialogCancelClickListener(this));
            confirmText.setOnClickListener(new ConfirmDeleteClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
