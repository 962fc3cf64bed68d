/*
 * Callback interface that hands a clicked view to its receiver.
 */
package settingdialog;

import android.view.View;

/**
 * 设置弹窗里控件的点击回调
 */
public interface OnViewClickListener {
    void onViewClick(View v);
}
