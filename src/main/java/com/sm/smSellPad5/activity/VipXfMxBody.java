/*
 * Builds the body of the consumption-detail dialog. On creation it hands activity.vipXfMxDialog to
 * the activity's bjDloag, and the close icon passes the same dialog to closeDialog. No data is
 * loaded.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

/**
 * 消费明细弹窗: 打开和关闭 (明细没有接口)
 */
public class VipXfMxBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;

    public VipXfMxBody(SelVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.vipXfMxDialog);
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.vipXfMxDialog));
    }
}
