/*
 * Builds the body of a dialog that shows one pending exchange record. onCreateBodyView finds the
 * views in rootView, fills them from the record given to the constructor, and attaches a close
 * listener and a confirm listener that both receive this instance. The confirm listener reads the
 * order id back from ddDhIdText through getDdDhIdText, so it relies on onCreateBodyView having run
 * first.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ExchangeDetailDialog implements OnCreateBodyViewListener {

    public final SelVipActivity.VipJfDialog jfDialog;
    private final VipJfDhMxBodyBean.DataBean entity;

    public ExchangeDetailDialog(SelVipActivity.VipJfDialog jfDialog, VipJfDhMxBodyBean.DataBean dataBean) {
        this.jfDialog = jfDialog;
        this.entity = dataBean;
    }

    /**
     * These view fields stay null until onCreateBodyView assigns them.
     */
    public ImageView finishImage;        // 关闭按钮
    public TextView ddDhIdText;      // 订单编号
    public TextView proNameText;         // 商品名称
    public TextView spQuantityText;        // 商品数量
    public TextView orderTimeText;         // 下单时间
    public TextView confirmReturnText;          // 确认提货

    public static TextView getDdDhIdText(ExchangeDetailDialog dialog) {
        return dialog.ddDhIdText;
    }

    @Override
    public void onCreateBodyView(View rootView) {
        try {
            // Passes the activity's current dialog from getXmDialog to bjDloag before any view
            // lookup. The confirm listener later dismisses that same dialog.
            jfDialog.activity.bjDloag(SelVipActivity.getXmDialog(jfDialog.activity));

            finishImage = rootView.findViewById(R.id.img_finish);
            ddDhIdText = rootView.findViewById(R.id.tx_dd_dh_id);
            proNameText = rootView.findViewById(R.id.tx_pro_name);
            spQuantityText = rootView.findViewById(R.id.tx_sp_sl);
            orderTimeText = rootView.findViewById(R.id.tx_xd_sj);
            confirmReturnText = rootView.findViewById(R.id.tx_qr_th);

            // With a null record the views keep their layout text, and confirming then sends
            // whatever ddDhIdText shows. The quantity is always shown as 1, whatever the record
            // holds.
            if (entity != null) {
                ddDhIdText.setText("" + entity.dh_id);
                proNameText.setText("" + entity.pro_name);
                spQuantityText.setText("1");
                orderTimeText.setText("" + entity.chg_time);
            }

            finishImage.setOnClickListener(new ExchangeDetailCloseClickListener(this));

            confirmReturnText.setOnClickListener(new ExchangeDetailConfirmClickListener(this));

        } catch (Exception e) {
            // Failures are only logged, and fields assigned before the failing line stay set.
            LogUtil.print("错误:" + e);
        }
    }
}
