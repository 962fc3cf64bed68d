package com.sm.smSellPad5.activity.new_ui;

import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPd.R;

/**
 * 青春收银界面
 */
public class CustomizeRetailYouthActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_retail_youth;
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
