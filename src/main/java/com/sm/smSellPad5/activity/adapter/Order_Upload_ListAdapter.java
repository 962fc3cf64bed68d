/*
 * Binds offline orders waiting for upload: order id, paid amount, change time, and the last upload
 * failure note, shown as empty when null. The upload and delete buttons are registered as child
 * clicks, so the host handles them through the adapter's child click listener and tells them apart
 * by view id.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPd.R;

/**
 * 断网单据: 单号、金额、时间、上传失败原因, 上传 / 删除按钮
 */
public class Order_Upload_ListAdapter extends BaseQuickAdapter<Order_Master_Info, BaseViewHolder> {

    public Order_Upload_ListAdapter(Context context) {
        super(R.layout.item_order_upload);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_Master_Info item) {
        helper.setText(R.id.tx_dd_dh_id, item.dw_dh_id)
                .setText(R.id.tx_ss_price, item.ss_price)
                .setText(R.id.tx_xd_sj, item.chg_time)
                .setText(R.id.tx_sc_memo, item.upload_faile_memo == null ? "" : item.upload_faile_memo)
                .addOnClickListener(R.id.tx_sang_chuan, R.id.tx_shan_cu);
    }
}
