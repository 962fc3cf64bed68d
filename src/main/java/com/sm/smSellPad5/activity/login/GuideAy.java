/*
 * Hosts the guide flow. When data setup runs, it places UserLgRgFt into the right-hand container
 * frag_right_con. UserRgFt, shown here, swaps pages within that same container.
 */
package com.sm.smSellPad5.activity.login;

import com.sm.smSellPad5.activity.login.fragment.UserLgRgFt;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPd.R;

/**
 * 引导页: 右侧容器中依次显示设备检查、注册与开通页面
 */
public class GuideAy extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void getData() {
        // replace drops any fragment the container already holds instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_right_con, new UserLgRgFt()).commit();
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
