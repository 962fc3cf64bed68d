/*
 * Builds the body of a confirmation dialog. When the dialog library creates the body view, it
 * finds the close image and the prompt, cancel and confirm texts, and sets the prompt string. It
 * then gives each control its own listener object, each holding this instance so it can reach
 * these views and the shared dialog body.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ConfirmDialogBody implements OnCreateBodyViewListener {
    public final CustomizeRetailDialogBody dialogBody;
    public ImageView imgFinish;
    public TextView tvToast;
    public TextView tvCancel;
    public TextView tvConfirm;

    public ConfirmDialogBody(CustomizeRetailDialogBody dialogBody) {
        this.dialogBody = dialogBody;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Any failure while binding is logged and swallowed, such as a view id absent from the
        // layout, which leaves a null view. Controls bound before the failure keep their
        // listeners.
        try {
            dialogBody.activity.bjDloag(CustomizeRetailActivity.getRechargeDialog(dialogBody.activity));
            this.imgFinish = view.findViewById(R.id.img_finish);//关闭
            this.tvToast = view.findViewById(R.id.ed_tx_tost);
            this.tvCancel = view.findViewById(R.id.tx_vip_jc_quxiao);
            this.tvConfirm = view.findViewById(R.id.tx_que_ren);
            this.tvToast.setText(this.dialogBody.activity.getString(R.string.base_qd_y_qc_ai_sj));
            this.imgFinish.setOnClickListener(new ConfirmCloseClick(this));

            this.tvCancel.setOnClickListener(new ConfirmCancelClick(this));

            this.tvConfirm.setOnClickListener(new ConfirmOkClick(this));
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }

    }
}
