/*
 * Shows one of two back-office sections, chosen by the selHt intent extra (0 when absent): the
 * statistics page for 0, or a frame for 1 that receives the supplier fragment.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import com.sm.smSellPad5.activity.fragment.ht2_base.fragment.Sp1_Gys_Fragment;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPd.R;

/**
 * 管理后台 (统计首页 selHt=0 / 基础资料 selHt=1)
 */
public class BackStageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_stage;
    }

    @Override
    public void getData() {
        selHt(getIntent().getIntExtra("selHt", 0));
    }

    @Override
    public void getViewsClick() {
    }

    /**
     * 0 统计首页, 1 基础资料 (供应商)
     */
    public void selHt(int selHt) {
        findViewById(R.id.tx_ht_tj_page).setVisibility(selHt == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.frame_ht_jc).setVisibility(selHt == 1 ? View.VISIBLE : View.GONE);
        // The fragment is added only while the frame is empty, so calling selHt(1) again does not
        // stack a second copy. Any value other than 0 or 1 hides both sections.
        if (selHt == 1 && getSupportFragmentManager().findFragmentById(R.id.frame_ht_jc) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_ht_jc, new Sp1_Gys_Fragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
