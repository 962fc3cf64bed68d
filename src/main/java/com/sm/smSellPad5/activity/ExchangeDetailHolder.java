/*
 * Fills the exchange-detail dialog from one exchange record and hooks up its close and confirm
 * actions. The confirm listener reads the exchange id back through getDhIdView, so both listeners
 * depend on onCreateBodyView having bound the views first.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

public class ExchangeDetailHolder implements OnCreateBodyViewListener {
    public final VipJfDhMxBodyBean.DataBean bean;
    public ImageView imgFinish;
    public TextView tvDdDhId, tvProName, tvSpSl, tvXdSj, tvQrTh;
    public final VipJfDialogBody owner;

    public ExchangeDetailHolder(VipJfDialogBody owner, VipJfDhMxBodyBean.DataBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    /**
     * Returns null until onCreateBodyView has run.
     */
    public static TextView getDhIdView(ExchangeDetailHolder holder) {
        return holder.tvDdDhId;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            owner.activity.bjDloag(CustomizeRetailUIActivity.getExchangeDetailDialog(owner.activity));
            imgFinish = bodyView.findViewById(R.id.img_finish);
            tvDdDhId = bodyView.findViewById(R.id.tx_dd_dh_id);
            tvProName = bodyView.findViewById(R.id.tx_pro_name);
            tvSpSl = bodyView.findViewById(R.id.tx_sp_sl);
            tvXdSj = bodyView.findViewById(R.id.tx_xd_sj);
            tvQrTh = bodyView.findViewById(R.id.tx_qr_th);
            // With a null bean the text views keep whatever the layout gives them; each field is
            // appended to an empty string, so a null field shows as the text null.
            if (bean != null) {
                tvDdDhId.setText(bean.dh_id + "");
                tvProName.setText(bean.pro_name + "");
                // The quantity is fixed at 1 rather than taken from the bean.
                tvSpSl.setText("1");
                tvXdSj.setText(bean.chg_time + "");
            }
            imgFinish.setOnClickListener(new ExchangeFinishClickListener(this));
            tvQrTh.setOnClickListener(new ExchangeConfirmClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
