package app.dialog;

import android.widget.CheckBox;

/**
 * AI 识别设置弹窗: 开启/关闭 AI 识别的勾选变化通知宿主
 */
public interface OnSaveListener {
    void onCheckedChanged(CheckBox checkBox);
}
