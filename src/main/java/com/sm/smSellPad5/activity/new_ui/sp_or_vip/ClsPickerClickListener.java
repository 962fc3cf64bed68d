/*
 * Opens the member-class chooser when the class text itself is tapped. Entries whose cls_id is
 * "00" are removed, and the rest go to the activity's selClsDloagShow together with the dialog's
 * clsIdText and clsText; an empty class list only shows a toast.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.view.View;

import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员分类选择按钮的点击监听器（显示分类选择弹窗）
 */
class ClsPickerClickListener implements View.OnClickListener {
    private final VipEditDialog dialog;

    ClsPickerClickListener(VipEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        List<BaseClsBean> list = new ArrayList<>();
        if (dialog.activity.clsList.size() > 0) {
            // list now points at the activity's clsList itself, not a copy, so the removals below
            // change that shared list for later callers.
            list = dialog.activity.clsList;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).cls_id.equals("00")) {
                    list.remove(i);
                }
            }
            dialog.activity.selClsDloagShow(list, dialog.clsIdText, dialog.clsText);
        } else {
            dialog.activity.showTostView(dialog.activity.getString(R.string.noQueryCls));
        }
    }
}
