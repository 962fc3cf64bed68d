/*
 * Base fragment that inflates the subclass layout and passes the view to initViewsAndEvents once
 * it exists. It turns resume and pause into visibility callbacks: the first onResume calls
 * onFirstUserVisible, later ones call onUserVisible, and each onPause calls onUserInvisible.
 * DestroyViewAndThing runs before the view is torn down.
 */
package com.sm.smSellPad5.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.BaseCircleDialog;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 碎片基类: 加载布局后调用 initViewsAndEvents, 首次/再次可见与不可见时回调
 */
public abstract class BaseFragment extends Fragment implements CustomAdapt {
    /**
     * Stays false for the rest of this instance's life, so only a new fragment instance reports a
     * first visit again.
     */
    private boolean firstVisible = true;

    public abstract int getContentViewLayoutID();

    public abstract void initViewsAndEvents(View mContentView);

    public abstract void onFirstUserVisible();

    public abstract void onUserVisible();

    public abstract void onUserInvisible();

    public abstract void DestroyViewAndThing();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment manager.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserInvisible();
    }

    @Override
    public void onDestroyView() {
        DestroyViewAndThing();
        super.onDestroyView();
    }

    /** 在宿主页面的容器中切换到另一个碎片 */
    public void navFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after the host has saved its
        // state. The cost is that the swap is lost if that saved state is restored.
        getParentFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void startAcitvity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void bjDloag(BaseCircleDialog baseCircleDialog) {
        // Hosts that are not a BaseActivity get no dimming.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).bjDloag(baseCircleDialog);
        }
    }
}
