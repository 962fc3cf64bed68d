package com.sm.smSellPad5.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 类名:TagRemoveListener
 * 功能:移除标签按钮事件
 */
public class TagRemoveListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final DialogViewClickListener dialogListener;

    /**
     * 构造方法
     * @param dialogListener 所属对话框事件对象
     */
    public TagRemoveListener(DialogViewClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * 标签删除事件
     * @param adapter 适配器
     * @param view View对象
     * @param position 选中位置
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 移除集合数组
        dialogListener.tags.remove(position);
        // position must be a valid index into the shared tags list. The whole list is redrawn
        // after removal.
        adapter.notifyDataSetChanged();
    }
}
