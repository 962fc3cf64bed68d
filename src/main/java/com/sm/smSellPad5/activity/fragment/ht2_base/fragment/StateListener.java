/*
 * Hands the form's state view and the dataZtist string array to fragment.popSetting with flag 1;
 * ZtStateListener uses the same array for the cls panel.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

import com.sm.smSellPd.R;

// 状态
public class StateListener implements View.OnClickListener {

    public final GysFormBodyView form;
    public StateListener(GysFormBodyView form) {
        this.form=form;
    }

    @Override
    public void onClick(View v) {
        form.fragment.popSetting(GysFormBodyView.getStateView(form), form.fragment.getResources().getStringArray(R.array.dataZtist), 1);
    }
}
