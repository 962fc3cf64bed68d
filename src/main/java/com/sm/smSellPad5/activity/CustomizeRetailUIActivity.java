package com.sm.smSellPad5.activity;

import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPd.R;

/**
 * 大购物车收银界面
 */
public class CustomizeRetailUIActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_retail_ui;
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
