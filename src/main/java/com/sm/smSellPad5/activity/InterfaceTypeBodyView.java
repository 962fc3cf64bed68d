/*
 * Fills the body of the settings confirmation dialog: it calls bjDloag on the activity's settings
 * dialog, finds the close image, message text, cancel and confirm labels, sets the message to
 * relayChangeOverView, and wires each control to its own listener. The listeners receive this
 * object, so the fields below are set before any click reaches them.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtil;

import com.sm.smSellPd.R;

public class InterfaceTypeBodyView implements OnCreateBodyViewListener {

    public final SettingBodyView settingBody;
    public ImageView finishImage;
    public TextView tostText;
    public TextView cancelText;
    public TextView confirmText;

    public InterfaceTypeBodyView(SettingBodyView settingBody) {
        this.settingBody = settingBody;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            settingBody.activity.bjDloag(CustomizeRetailActivity.getSettingsDialog(settingBody.activity));
            finishImage = bodyView.findViewById(R.id.img_finish);
            tostText = bodyView.findViewById(R.id.ed_tx_tost);
            cancelText = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            confirmText = bodyView.findViewById(R.id.tx_que_ren);
            tostText.setText(settingBody.activity.getString(R.string.relayChangeOverView));

            finishImage.setOnClickListener(new InterfaceTypeCloseListener(this));
            cancelText.setOnClickListener(new InterfaceTypeCancelListener(this));
            confirmText.setOnClickListener(new InterfaceTypeConfirmListener(this));
        } catch (Exception e) {
            // Failures are only logged, and any view after the failing step stays unwired.
            LogUtil.error("错误:" + e);
        }
    }
}
