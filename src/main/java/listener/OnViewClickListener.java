/*
 * Single callback the dialogs use to hand a tapped view back to their owner, which tells buttons
 * apart by view id.
 */
package listener;

import android.view.View;

/**
 * 弹窗内按钮点击回调
 */
public interface OnViewClickListener {
    void onViewClick(View view);
}
