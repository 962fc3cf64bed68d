/*
 * Fills the body of the activity's detail dialog: it hands dealDialog to the activity's bjDloag,
 * puts the given text into del_tx, and lets the img_finish icon close that same dialog through
 * closeDialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

/**
 * 详情弹窗: 显示传入的文字, 可关闭
 */
public class DealBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;
    private final String text;

    public DealBody(SelVipActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.dealDialog);
        ((TextView) view.findViewById(R.id.del_tx)).setText(text);
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.dealDialog));
    }
}
