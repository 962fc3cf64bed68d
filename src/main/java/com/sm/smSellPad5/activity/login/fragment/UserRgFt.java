/*
 * Registration page in the guide's right-hand container. The back icon replaces it with
 * UserLgRgFt. The register button posts a sticky backUserRg event and then swaps in UserKtZfFt. A
 * sticky event stays with EventBus, so a subscriber that registers after the swap still receives
 * it.
 */
package com.sm.smSellPad5.activity.login.fragment;

import android.view.View;

import com.sm.smSellPad5.base.BaseFragment;
import com.sm.smSellPad5.bean.eventBusBean.BaseMessageBean;
import com.sm.smSellPd.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页: 返回设备查询页, 或前往扫码开通 (开通页返回时回到本页)
 */
public class UserRgFt extends BaseFragment {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.ft_user_rg;
    }

    @Override
    public void initViewsAndEvents(View mContentView) {
        mContentView.findViewById(R.id.imgFh).setOnClickListener(v -> navFragment(R.id.frag_right_con, new UserLgRgFt()));
        mContentView.findViewById(R.id.txLjZc).setOnClickListener(v -> {
            // Posted before navigating, so the event already exists when UserKtZfFt is created;
            // the first two fields are empty.
            EventBus.getDefault().postSticky(new BaseMessageBean("", "", "backUserRg"));
            navFragment(R.id.frag_right_con, new UserKtZfFt());
        });
    }

    @Override
    public void onFirstUserVisible() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void DestroyViewAndThing() {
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
