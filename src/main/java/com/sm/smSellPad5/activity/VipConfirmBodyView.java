/*
 * Fills the body of the member confirmation dialog: it calls bjDloag on the activity's VIP confirm
 * dialog, finds the close image, member labels, password field and confirm label, shows the
 * activity's vipData when present, and wires the confirm and close listeners with this object.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtil;

import com.sm.smSellPd.R;

public class VipConfirmBodyView implements OnCreateBodyViewListener {

    public final CustomizeRetailActivity activity;
    public ImageView finishImage;
    public EditText passwordEdit;
    public TextView confirmText;
    public TextView vipIdText;
    public TextView vipNameText;
    public TextView vipPhoneText;

    public VipConfirmBodyView(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            activity.bjDloag(CustomizeRetailActivity.getVipConfirmDialog(activity));
            finishImage = bodyView.findViewById(R.id.img_finish);
            vipNameText = bodyView.findViewById(R.id.tx_vip_name_kq);
            vipIdText = bodyView.findViewById(R.id.tx_vip_id);
            vipPhoneText = bodyView.findViewById(R.id.tx_vip_phone);
            passwordEdit = bodyView.findViewById(R.id.ed_kq_pasword);
            confirmText = bodyView.findViewById(R.id.que_ren);

            // With no vipData the three labels keep their layout text; a null field concatenated
            // with the empty string shows as the text null.
            if (activity.vipData!=null){
                vipIdText.setText(activity.vipData.vip_id+"");
                vipNameText.setText(activity.vipData.vip_name+"");
                vipPhoneText.setText(activity.vipData.phone+"");
            }
            confirmText.setOnClickListener(new VipConfirmClickListener(VipConfirmBodyView.this));
            finishImage.setOnClickListener(new VipCloseClickListener(VipConfirmBodyView.this));
        } catch (Exception e) {
            // Errors are only logged, and a missing view id leaves the later listeners unset.
            LogUtil.error("错误:" + e);
        }
    }

    /**
     * Returns null until onCreateBodyView has run.
     */
    public static EditText getPasswordEdit(VipConfirmBodyView bodyView) {
        return bodyView.passwordEdit;
    }
}
