/*
 * Fills the mall dialog's body with one exchange record and wires its two actions: the close image
 * gets ExchangeCloseListener and the return text gets ReturnConfirmListener. The views are looked
 * up when the dialog library calls onCreateBodyView, so they stay null until then.
 * ReturnConfirmListener later reads the exchange id back from the shown text through the static
 * accessor.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 兑换明细弹窗内容的绑定器：展示兑换详情，并绑定关闭与确认按钮。
 */
public class ExchangeDetailBodyView implements OnCreateBodyViewListener {

    public final VipJfExchangeHelper host;
    public final VipJfDhMxBodyBean.DataBean item;
    public ImageView finishImage;
    public TextView dhIdText;
    public TextView proNameText;
    public TextView qtyText;
    public TextView timeText;
    public TextView returnText;

    public ExchangeDetailBodyView(VipJfExchangeHelper host, VipJfDhMxBodyBean.DataBean item) {
        this.host = host;
        this.item = item;
    }

    /**
     * Gives ReturnConfirmListener the id text view, so the request carries the id as displayed,
     * not as held in item.
     */
    public static TextView getDhIdText(ExchangeDetailBodyView body) {
        return body.dhIdText;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            // The mall dialog is passed to the activity's bjDloag before the views are bound.
            host.activity.bjDloag(CustomizeRetailYouthActivity.getMallDialog(host.activity));
            finishImage = view.findViewById(R.id.img_finish);
            dhIdText = view.findViewById(R.id.tx_dd_dh_id);
            proNameText = view.findViewById(R.id.tx_pro_name);
            qtyText = view.findViewById(R.id.tx_sp_sl);
            timeText = view.findViewById(R.id.tx_xd_sj);
            returnText = view.findViewById(R.id.tx_qr_th);
            // With a null item the text views keep their layout text, but both listeners below are
            // still attached.
            if (item != null) {
                // String concatenation turns a null dh_id into the text "null", and that text is
                // what a later confirm would send.
                dhIdText.setText("" + item.dh_id);
                proNameText.setText("" + item.pro_name);
                // The quantity is always shown as "1", whatever the item holds.
                qtyText.setText("1");
                timeText.setText("" + item.chg_time);
            }
            finishImage.setOnClickListener(new ExchangeCloseListener(this));
            returnText.setOnClickListener(new ReturnConfirmListener(this));
        } catch (Exception e) {
            LogUtil.c("错误:" + e);
        }
    }
}
