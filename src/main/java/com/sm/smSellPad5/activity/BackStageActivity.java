package com.sm.smSellPad5.activity;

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
    }

    @Override
    public void getViewsClick() {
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
