/*
 * Fills the body of the delete confirmation dialog: it finds the close, tip, cancel and confirm
 * views and sets the confirmation text. It then gives each button a listener that reads this
 * object's fragment and position back.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;

// 删除
public class DeleteConfirmBodyView implements OnCreateBodyViewListener {
    public ImageView closeView;
    public TextView tipView;
    public TextView cancelView;
    public TextView confirmView;
    public final Sp1_Gys_Fragment fragment;
    /**
     * Index into the fragment's gys list of the entry to delete; ConfirmDeleteListener reads it
     * when the user confirms.
     */
    public final int position;
    public DeleteConfirmBodyView(Sp1_Gys_Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            fragment.bjDloag(Sp1_Gys_Fragment.getDelDialog(fragment));
            closeView = bodyView.findViewById(R.id.img_finish);
            tipView = bodyView.findViewById(R.id.ed_tx_tost);
            cancelView = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            confirmView = bodyView.findViewById(R.id.tx_que_ren);
            tipView.setText(fragment.getString(R.string.base_qd_ysc_m));

            closeView.setOnClickListener(new DeleteCloseListener(this));
            cancelView.setOnClickListener(new DeleteCancelListener(this));
            // 确定删除
            confirmView.setOnClickListener(new ConfirmDeleteListener(this));
        } catch (Exception e) {
            // A failure, such as a missing view id, is only logged, and it leaves the buttons
            // after the failing line without listeners.
            LogUtil.error("错误:" + e);
        }
    }
}
