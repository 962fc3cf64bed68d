/*
 * Fills the body of the switch-all confirmation dialog. When the library creates the body, this
 * passes the activity's tost dialog to bjDloag and shows the sfQbQh string as the prompt. Cancel
 * and the close icon are wired to listeners that only close that dialog. Confirm is wired to one
 * that posts a QH_ALL request before closing it.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

public class SwitchAllDialogBody implements OnCreateBodyViewListener {
    final SelVipNewActivity.JfExchangePanel parent;

    public ImageView imgFinish;
    public TextView tostText;
    public TextView cancelButton;
    public TextView confirmButton;

    public SwitchAllDialogBody(SelVipNewActivity.JfExchangePanel parent) {
        this.parent = parent;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            parent.activity.bjDloag(parent.activity.getTostDialog());

            imgFinish = view.findViewById(R.id.img_finish);
            tostText = view.findViewById(R.id.ed_tx_tost);
            cancelButton = view.findViewById(R.id.tx_vip_jc_quxiao);
            confirmButton = view.findViewById(R.id.tx_que_ren);

            // If a view lookup returned null, this throws, the catch logs it, and no button gets a
            // listener.
            tostText.setText(parent.activity.getString(R.string.sfQbQh));

            cancelButton.setOnClickListener(new QhCloseClickListener(this));
            imgFinish.setOnClickListener(new QhDismissClickListener(this));
            confirmButton.setOnClickListener(new QhAllConfirmClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
