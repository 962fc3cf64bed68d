/*
 * Opens the detail dialog for one pending exchange when a child view of its row is tapped, and
 * records the shown dialog on the activity. Another tap while that dialog is visible does nothing.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPd.R;

/**
 * 待取货列表的 "确认提货": 打开该兑换单的详情弹窗 (ExchangeDetailDialog).
 */
public class VipJfDhItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SelVipActivity.VipJfDialog jfDialog;
    private final VipJfDhMxBodyBean bean;

    public VipJfDhItemClickListener(VipJfDhListCallback callback, VipJfDhMxBodyBean bean) {
        this.jfDialog = callback.jfDialog;
        this.bean = bean;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (SelVipActivity.getXmDialog(jfDialog.activity) != null && SelVipActivity.getXmDialog(jfDialog.activity).isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // The row is taken by position from the bean given at construction, not from the adapter.
        builder.setBodyView(R.layout.dloag_jf_dh_detail, new ExchangeDetailDialog(jfDialog, bean.data.get(position)));
        SelVipActivity.setXmDialog(jfDialog.activity, builder.show(jfDialog.activity.getSupportFragmentManager()));
    }
}
