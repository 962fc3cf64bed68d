/*
 * Builds the body of the dialog that shows one exchange-history entry. When the body is created,
 * this passes the activity's JcDetail dialog to bjDloag. It fills the order id, product name,
 * quantity and change time from the row. It wires the close icon to OrderDismissClickListener and
 * the refund text to ReturnOrderClickListener. The return listener reads the order id back from
 * dhIdText, so that view carries the request's dh_id.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ExchangeOrderDialogBody implements OnCreateBodyViewListener {
    final SelVipNewActivity.JfExchangePanel parent;
    /**
     * The history row shown; it may be null, in which case the text views keep their layout values
     * but both listeners are still set.
     */
    private final VipJfDhMxBodyBean.DataBean item;

    public ImageView imgFinish;
    public TextView dhIdText;
    public TextView proNameText;
    public TextView slText;
    public TextView xdTimeText;
    public TextView refundText;


    public ExchangeOrderDialogBody(SelVipNewActivity.JfExchangePanel parent, VipJfDhMxBodyBean.DataBean item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            parent.activity.bjDloag(parent.activity.getJcDetailDialog());

            imgFinish = view.findViewById(R.id.img_finish);
            dhIdText = view.findViewById(R.id.tx_dd_dh_id);

            proNameText = view.findViewById(R.id.tx_pro_name);
            slText = view.findViewById(R.id.tx_sp_sl);
            xdTimeText = view.findViewById(R.id.tx_xd_sj);
            refundText = view.findViewById(R.id.tx_qr_th);


            if (item != null) {
                dhIdText.setText("" + item.dh_id);
                proNameText.setText("" + item.pro_name);
                // The quantity is always shown as 1, whatever the row holds.
                slText.setText("1");
                xdTimeText.setText("" + item.chg_time);
            }

            imgFinish.setOnClickListener(new OrderDismissClickListener(this));
            refundText.setOnClickListener(new ReturnOrderClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
