/*
 * Writes the dialog's tags into the result view as one comma-joined string, or clears the view
 * when the list is null or empty. It then closes the tag dialog the same way the cancel listener
 * does.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 类名:ConfirmTagsClickListener
 * 功能:标签确认事件
 */
public class ConfirmTagsClickListener implements View.OnClickListener {
    private final DialogViewClickListener dialogListener;

    /**
     * 构造方法
     * @param dialogListener 所属对话框事件对象
     */
    public ConfirmTagsClickListener(DialogViewClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * 确认标签点击事件
     * @param v View对象
     */
    @Override
    public void onClick(View v) {
        // 判断集合是否为空
        if (dialogListener.tags != null && dialogListener.tags.size() > 0) {
            // Each tag gets a trailing comma and the last comma is cut off: tags [a, b] build
            // "a,b," and then "a,b".
            String value = "";
            for (int i = 0; i < dialogListener.tags.size(); i++) {
                value += dialogListener.tags.get(i) + ",";
            }
            if (value.length() > 0) {
                value = value.substring(0, value.length() - 1);
            }
            dialogListener.resultView.setText(value);
        } else {
            dialogListener.resultView.setText("");
        }
        // 关闭对话框
        if (CustomizeRetailUIActivity.getTagDialog(dialogListener.activity) != null && CustomizeRetailUIActivity.getTagDialog(dialogListener.activity).isVisible()) {
            CustomizeRetailUIActivity.getTagDialog(dialogListener.activity).dialogDismiss();
            CustomizeRetailUIActivity.setTagDialog(dialogListener.activity, null);
        }
    }
}
