/*
 * Binds the body of the delete confirmation dialog. It passes the activity's password dialog to
 * bjDloag, then looks up the close icon and the cancel and confirm buttons in the inflated root.
 * Each view gets a listener that holds this object, and through it the listener reaches the host
 * activity and the PayPostBean.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 删除确认弹窗的视图绑定。
 *
 * 内部通过 {@link #activity} 反向引用宿主 Activity 的字段与方法。
 */
public class DeleteConfirmDialogBody implements OnCreateBodyViewListener {

    /** 宿主 Activity 引用，用于访问宿主字段与方法 */
    public final CustomizeRetailActivity activity;
    /** 弹窗关联的支付提交数据 */
    public final PayPostBean bean;

    // ---- UI 引用 ----
    public ImageView closeView;
    public Button cancelButton;
    public Button confirmButton;

    public DeleteConfirmDialogBody(CustomizeRetailActivity activity, PayPostBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCreateBodyView(View root) {
        try {
            activity.bjDloag(CustomizeRetailActivity.getPasswordDialog(activity));
            TextView titleView = root.findViewById(R.id.tx_title);
            closeView = root.findViewById(R.id.img_finish);
            TextView delTx = root.findViewById(R.id.del_tx);
            cancelButton = root.findViewById(R.id.tx_quxiao);
            confirmButton = root.findViewById(R.id.tx_yes);

            // Listeners are attached only after all three views are found; if any lookup returns
            // null, the first setOnClickListener call throws, no listener is attached, and the
            // error is only logged.
            cancelButton.setOnClickListener(new DeleteCancelClickListener(this));
            closeView.setOnClickListener(new DeleteCloseClickListener(this));
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

}
