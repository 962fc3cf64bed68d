package com.sm.smSellPad5.activity;

import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPd.R;

/**
 * 经典收银界面
 */
public class CustomizeRetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_retail;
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
