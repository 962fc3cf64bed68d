/*
 * Builds the body of the interface switch confirmation dialog. It first hands the activity's
 * dialog to bjDloag, then finds the close image, message, cancel and confirm views. It sets the
 * message from relayChangeOverView and attaches the close, cancel and confirm listeners. Each
 * listener receives this callback and reaches the page and activity through it.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ConfirmDialogBodyCallback implements OnCreateBodyViewListener {
    public final ThemeSettingView page;

    public ConfirmDialogBodyCallback(ThemeSettingView page) {
        this.page = page;
    }

    /**
     * These view fields are null until onCreateBodyView runs, and they are filled from the dialog
     * body layout.
     */
    public TextView messageText;
    public TextView cancelText;
    public TextView confirmText;
    public ImageView closeImage;

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            page.activity.bjDloag(CustomizeRetailUIActivity.getInterfaceSwitchDialog(page.activity));
            closeImage = bodyView.findViewById(R.id.img_finish);
            messageText = bodyView.findViewById(R.id.ed_tx_tost);
            cancelText = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            confirmText = bodyView.findViewById(R.id.tx_que_ren);
            messageText.setText("" + page.activity.getString(R.string.relayChangeOverView));
            closeImage.setOnClickListener(new BodyCloseClickListener(this));
            cancelText.setOnClickListener(new BodyCancelClickListener(this));
            confirmText.setOnClickListener(new BodyConfirmClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
