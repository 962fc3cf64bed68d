/*
 * Switches the settings dialog between six sections whenever the mode radio group changes. Each
 * handled case shows one layout from CustomizeRetailDialogBody and hides the other five. It then
 * either clears the activity's AI pause flag or, for the AI tab, starts camera crop setup. Any
 * other checked id matches no case, so the layouts and the pause flag stay unchanged.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.sm.smSellPd.R;

public class SettingModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CustomizeRetailDialogBody body;

    public SettingModeChangeListener(CustomizeRetailDialogBody body) {
        this.body = body;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 只显示所选分页对应的设置区域
        switch (checkedId) {
            // Every case sets all six layouts explicitly rather than hiding only the previous one.
            // This way the result does not depend on which tab was shown before.
            case R.id.rad_sysz:
                CustomizeRetailDialogBody.getSysSzLayout(body).setVisibility(View.VISIBLE);
                CustomizeRetailDialogBody.getJmSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getYjSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getAiSbLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getXpSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getZfzhLayout(body).setVisibility(View.GONE);
                // All tabs except the AI tab clear the AI pause flag on entry.
                CustomizeRetailActivity.setAiPaused(body.activity, false);
                break;
            // rad_jmsz maps to the JmSz layout; ids and layout getters are paired only through
            // these cases.
            case R.id.rad_jmsz:
                CustomizeRetailDialogBody.getSysSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getJmSzLayout(body).setVisibility(View.VISIBLE);
                CustomizeRetailDialogBody.getYjSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getAiSbLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getXpSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getZfzhLayout(body).setVisibility(View.GONE);
                CustomizeRetailActivity.setAiPaused(body.activity, false);
                break;
            // rad_yinjian maps to the YjSz layout, although the id and getter names differ.
            case R.id.rad_yinjian:
                CustomizeRetailDialogBody.getSysSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getJmSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getYjSzLayout(body).setVisibility(View.VISIBLE);
                CustomizeRetailDialogBody.getAiSbLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getXpSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getZfzhLayout(body).setVisibility(View.GONE);
                CustomizeRetailActivity.setAiPaused(body.activity, false);
                break;
            // The AI tab leaves the AI pause flag untouched. It starts camera crop setup instead, and
            // it does so every time the tab is selected.
            case R.id.rad_ai_sz:
                CustomizeRetailDialogBody.getSysSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getJmSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getYjSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getAiSbLayout(body).setVisibility(View.VISIBLE);
                CustomizeRetailDialogBody.getXpSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getZfzhLayout(body).setVisibility(View.GONE);
                // Runs after the visibility changes, so the AI layout is already visible when
                // camera crop setup begins.
                CustomizeRetailDialogBody.triggerInitCameraCrop(body);
                break;
            // rad_xiaopsz maps to the XpSz layout; like the others, it clears the AI pause flag
            // after the layouts are set.
            case R.id.rad_xiaopsz:
                CustomizeRetailDialogBody.getSysSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getJmSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getYjSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getAiSbLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getXpSzLayout(body).setVisibility(View.VISIBLE);
                CustomizeRetailDialogBody.getZfzhLayout(body).setVisibility(View.GONE);
                CustomizeRetailActivity.setAiPaused(body.activity, false);
                break;
            // Adding a seventh section means adding its layout to every case. Otherwise it stays
            // visible when another tab is chosen. A cleared group reports -1, which matches none
            // of these cases.
            case R.id.rad_zfzh:
                CustomizeRetailDialogBody.getSysSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getJmSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getYjSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getAiSbLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getXpSzLayout(body).setVisibility(View.GONE);
                CustomizeRetailDialogBody.getZfzhLayout(body).setVisibility(View.VISIBLE);
                CustomizeRetailActivity.setAiPaused(body.activity, false);
                break;
        }
    }
}
