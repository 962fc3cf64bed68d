/*
 * Builds the body of the dialog that asks whether to run QH_ALL for the current member. It finds
 * its four views, sets the prompt from a string resource, and wires cancel, close and confirm
 * listeners that share this holder and, through owner, the activity.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

public class CancelConfirmHolder implements OnCreateBodyViewListener {
    public ImageView imgFinish;
    public TextView edTost, txCancel, txConfirm;
    public final VipJfDialogBody owner;

    public CancelConfirmHolder(VipJfDialogBody owner) {
        this.owner = owner;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            owner.activity.bjDloag(CustomizeRetailUIActivity.getQhAllDialog(owner.activity));
            imgFinish = bodyView.findViewById(R.id.img_finish);
            edTost = bodyView.findViewById(R.id.ed_tx_tost);
            txCancel = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            txConfirm = bodyView.findViewById(R.id.tx_que_ren);
            edTost.setText(owner.activity.getString(R.string.sfQbQh));
            txCancel.setOnClickListener(new CancelClickListener(this));
            imgFinish.setOnClickListener(new FinishClickListener(this));
            txConfirm.setOnClickListener(new ConfirmQhAllClickListener(this));
        } catch (Exception e) {
            // A failure is only logged, so views bound before it keep their listeners and later
            // ones get none.
            LogUtil.error("错误:" + e);
        }
    }
}
