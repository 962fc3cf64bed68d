package com.sm.smSellPad5.activity;

import android.view.View;

/**
 * 类名:AddTagClickListener
 * 功能:添加标签事件
 */
public class AddTagClickListener implements View.OnClickListener{

    private final DialogViewClickListener dialogListener;

    /**
     * 构造方法
     * @param dialogListener 所属对话框事件对象
     */
    public AddTagClickListener(DialogViewClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * 添加标签点击事件
     * @param v View对象
     */
    @Override
    public void onClick(View v) {
        // 添加一个输入框的数据
        String tag = "" + DialogViewClickListener.getTagInput(dialogListener).getText().toString().replaceAll(" ", "");
        if (tag.isEmpty()) {
            return;
        }
        dialogListener.tags.add(tag);
        // 清空输入框的数据
        DialogViewClickListener.getTagInput(dialogListener).setText("");
        // 判断添加的是否重复
        for (int i = 0; i < dialogListener.tags.size() - 1; i++) {
            // Spaces are stripped before adding, and empty input is not added. Later
            // duplicates are removed, scanning j downward so lower indexes stay valid, and the
            // first occurrence is kept. Example: [a,b,a] plus "b" gives [a,b,a,b], then [a,b].
            for (int j = dialogListener.tags.size() - 1; j > i; j--) {
                if (dialogListener.tags.get(j).equals(dialogListener.tags.get(i))) {
                    dialogListener.tags.remove(j);
                }
            }
        }
        // 通知适配器数据更新
        dialogListener.tagAdapter.setNewData(dialogListener.tags);
        dialogListener.tagAdapter.notifyDataSetChanged();
    }
}
