/*
 * Builds the body of the gift-package dialog. On creation it hands activity.zsLbDialog to the
 * activity's bjDloag, and the close icon passes the same dialog to closeDialog. No data is loaded.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

/**
 * 赠送礼包弹窗: 打开和关闭 (礼包没有接口)
 */
public class ZsLbBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;

    public ZsLbBody(SelVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.zsLbDialog);
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.zsLbDialog));
    }
}
