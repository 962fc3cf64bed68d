/*
 * Fills the member dialog's body with a confirm prompt and wires three controls: the cancel text
 * and the close image close the dialog, and the confirm text posts the QH_ALL request. Each
 * listener receives this body and reaches the activity through its host helper.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 确认弹窗内容的绑定器：设置提示文本，并绑定关闭、取消与确认按钮。
 */
public class ReturnAllBodyView implements OnCreateBodyViewListener {

    public final VipJfExchangeHelper host;
    public ImageView finishImage;
    public TextView toastText;
    public TextView cancelText;
    public TextView confirmText;

    public ReturnAllBodyView(VipJfExchangeHelper host) {
        this.host = host;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            // The member dialog is handed to the activity's bjDloag before the views are looked
            // up.
            host.activity.bjDloag(CustomizeRetailYouthActivity.getMemberDialog(host.activity));
            finishImage = view.findViewById(R.id.img_finish);
            toastText = view.findViewById(R.id.ed_tx_tost);
            cancelText = view.findViewById(R.id.tx_vip_jc_quxiao);
            confirmText = view.findViewById(R.id.tx_que_ren);
            // The prompt text is set before any listener is attached, so a failure here leaves all
            // three controls unbound; the failure is only logged.
            toastText.setText(host.activity.getString(R.string.sfQbQh));
            cancelText.setOnClickListener(new CancelClickListener(this));
            finishImage.setOnClickListener(new CloseClickListener(this));
            confirmText.setOnClickListener(new ConfirmAllClickListener(this));
        } catch (Exception e) {
            LogUtil.c("错误:" + e);
        }
    }
}
