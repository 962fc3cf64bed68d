/*
 * Fills the body of the confirmation dialog shown before a points exchange. When the dialog
 * library creates the body, this passes the activity's payment-type dialog to bjDloag and looks up
 * the prompt and the buttons. It writes a question naming the product's jf_value and pro_name,
 * then wires the close icon, cancel and confirm buttons to listeners. Those listeners read parent
 * and position back from this object.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ExchangeConfirmDialogBody implements OnCreateBodyViewListener {
    final SelVipNewActivity.JfExchangePanel parent;
    /**
     * Index into parent.productBean.data; the confirm listener reads the same index again, so the
     * product named in the prompt and the product posted match only while that list is unchanged.
     */
    final int position;

    public ImageView imgFinish;
    public TextView tostText;
    public TextView cancelButton;
    public TextView confirmButton;

    public ExchangeConfirmDialogBody(SelVipNewActivity.JfExchangePanel parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            parent.activity.bjDloag(parent.activity.getZfTypeDialog());

            imgFinish = view.findViewById(R.id.img_finish);
            tostText = view.findViewById(R.id.ed_tx_tost);
            cancelButton = view.findViewById(R.id.tx_vip_jc_quxiao);
            confirmButton = view.findViewById(R.id.tx_que_ren);

            // The prompt asks whether to spend jf_value points to exchange pro_name. If position
            // is out of range, get throws and the catch below logs it, so the three listeners are
            // never set.
            tostText.setText("确认要花费: "
                    + (parent.productBean.data.get(position).jf_value)
                    + " 积分兑换 "
                    + (parent.productBean.data.get(position).pro_name)
                    + " 商品吗?");

            imgFinish.setOnClickListener(new ExchangeDismissClickListener(this));
            cancelButton.setOnClickListener(new ExchangeCancelClickListener(this));
            confirmButton.setOnClickListener(new ConfirmExchangeClickListener(this));

        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
