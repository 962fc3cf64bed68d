/*
 * Builds the body of the member coupon dialog. On creation it hands activity.kqDialog to the
 * activity's bjDloag, and the close icon passes the same dialog to closeDialog. No data is loaded.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

/**
 * 会员卡券弹窗: 打开和关闭 (卡券没有接口)
 */
public class VipKqBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;

    public VipKqBody(SelVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.kqDialog);
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.kqDialog));
    }
}
