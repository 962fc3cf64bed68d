/*
 * Builds the body of the supplier-category dialog that Sp1_Gys_Fragment.showClsDialog opens. It
 * keeps the parent-category and state text views, and in mode 1 fills in id, name, parent id and
 * parent name from the first row of detail. Clicks go to ClsPickListener, ZtStateListener and
 * ClsDeleteListener. Each receives this panel and reads its views through the static getters. The
 * close icon dismisses whatever category dialog the fragment currently holds. Any exception during
 * setup is only logged.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;
import android.widget.TextView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.bodyBean.ClsBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;

/**
 * 供应商分类弹窗: mode 1 显示 detail 的分类 (可删除), 上级分类与状态可选
 */
public class ClsPickerPanel implements OnCreateBodyViewListener {
    public final Sp1_Gys_Fragment fragment;
    public final int mode;
    public final ClsBodyBean detail;
    public TextView clsIdView;
    public TextView clsNameView;
    public TextView stateView;

    public ClsPickerPanel(Sp1_Gys_Fragment fragment, int mode, ClsBodyBean detail) {
        this.fragment = fragment;
        this.mode = mode;
        this.detail = detail;
    }

    /**
     * The static getters return the views assigned in onCreateBodyView, and return null if it has
     * not run yet.
     */
    public static TextView getClsIdView(ClsPickerPanel panel) {
        return panel.clsIdView;
    }

    public static TextView getClsNameView(ClsPickerPanel panel) {
        return panel.clsNameView;
    }

    public static TextView getStateView(ClsPickerPanel panel) {
        return panel.stateView;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            fragment.bjDloag(Sp1_Gys_Fragment.getClsDialog(fragment));
            clsIdView = bodyView.findViewById(R.id.tx_sj_cls_id);
            clsNameView = bodyView.findViewById(R.id.tx_sj_cls_name);
            stateView = bodyView.findViewById(R.id.tx_dq_zt);
            // Mode 1 reads detail.data.get(0). showClsDialog opens the panel only after at least
            // one row matching the selected id has been added, so that row is the selected
            // category.
            if (mode == 1) {
                ClsBodyBean.DataBean cls = detail.data.get(0);
                ((TextView) bodyView.findViewById(R.id.tx_cls_id)).setText("" + cls.cls_id);
                ((TextView) bodyView.findViewById(R.id.tx_cls_name)).setText("" + cls.cls_name);
                // Concatenating with "" turns a null field into the text "null" instead of
                // throwing.
                clsIdView.setText("" + cls.p_cls_id);
                clsNameView.setText("" + cls.s_cls_name);
            }
            bodyView.findViewById(R.id.img_finish).setOnClickListener(v -> Sp1_Gys_Fragment.getClsDialog(fragment).dismiss());
            clsNameView.setOnClickListener(new ClsPickListener(this));
            stateView.setOnClickListener(new ZtStateListener(this));
            bodyView.findViewById(R.id.tx_cls_del).setOnClickListener(new ClsDeleteListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
