package com.sm.smSellPad5.activity.new_ui;

import android.view.View;

/**
 * 关闭新增会员弹窗
 */
public class CustomizeRetailYouthActivity$9$CloseImageClick implements View.OnClickListener {
    public final CustomizeRetailYouthActivity$9 this$1;

    public CustomizeRetailYouthActivity$9$CloseImageClick(CustomizeRetailYouthActivity$9 body) {
        this$1 = body;
    }

    @Override
    public void onClick(View v) {
        CustomizeRetailYouthActivity.getBottomDialog(this$1.this$0).dialogDismiss();
    }
}
