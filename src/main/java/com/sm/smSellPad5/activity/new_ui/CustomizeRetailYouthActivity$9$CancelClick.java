package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 取消: 关闭新增会员弹窗
 */
public class CustomizeRetailYouthActivity$9$CancelClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$CancelClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity.getBottomDialog(this$1.this$0).dialogDismiss();
    }
}
