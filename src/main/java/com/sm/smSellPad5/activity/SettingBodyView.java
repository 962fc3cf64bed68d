/*
 * Builds the body of the retail settings dialog. `onCreateBodyView` looks up every control, fills
 * it from values saved with `PrefsUtil`, and checks the matching radio buttons. It then attaches
 * listener objects that each receive this instance and reach its fields through the static
 * accessors. `saveButtonAnLx` and `refreshButtonText` move a button's label between `anNiuLxText`
 * and the pref key for the slot named by `lx`. `showEditDialog` opens a second dialog on top.
 * Every view field stays null until `onCreateBodyView` has run, so the accessors and helpers are
 * only usable after that.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.PrefsUtil;
import app.util.LogUtil;

import com.mylhyl.circledialog.CircleDialog;

import theme.DarkModeHelper;

public class SettingBodyView implements OnCreateBodyViewListener {
    public final CustomizeRetailActivity activity;
    /**
     * All set in `onCreateBodyView`; they are null before the dialog body is created.
     */
    public RadioButton themeRadio, qcRadio, dgwcRadio, xsRadio, ycRadio, blackRadio, greenRadio, sblueRadio, purpleRadio,
            mrRadio, dhRadio;
    public View blackView, greenView, sblueView, purpleView;
    public ImageView imgFinish;
    public TextView syBcszText, pxLsText, localText, yyQhText, anlSzText, anNiuLxText;

    public SettingBodyView(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    // Accessors used by the listener classes of this dialog
    public static RadioButton getXsRadio(SettingBodyView bodyView) {
        return bodyView.xsRadio;
    }

    /**
     * Same call as `saveAnLx` below; both only forward to `saveButtonAnLx`.
     */
    public static void invokeSaveButtonAnLx(SettingBodyView bodyView, String lx) {
        bodyView.saveButtonAnLx(lx);
    }

    public static RadioButton getYcRadio(SettingBodyView bodyView) {
        return bodyView.ycRadio;
    }

    public static TextView getPxLsText(SettingBodyView bodyView) {
        return bodyView.pxLsText;
    }

    public static RadioButton getBlackRadio(SettingBodyView bodyView) {
        return bodyView.blackRadio;
    }

    public static RadioButton getGreenRadio(SettingBodyView bodyView) {
        return bodyView.greenRadio;
    }

    public static RadioButton getSblueRadio(SettingBodyView bodyView) {
        return bodyView.sblueRadio;
    }

    public static RadioButton getPurpleRadio(SettingBodyView bodyView) {
        return bodyView.purpleRadio;
    }

    public static TextView getLocalText(SettingBodyView bodyView) {
        return bodyView.localText;
    }

    public static TextView getAnlSzText(SettingBodyView bodyView) {
        return bodyView.anlSzText;
    }

    public static void invokeRefreshButtonText(SettingBodyView bodyView, String lx) {
        bodyView.refreshButtonText(lx);
    }

    public static TextView getAnNiuLxText(SettingBodyView bodyView) {
        return bodyView.anNiuLxText;
    }

    public static void invokeShowEditDialog(SettingBodyView bodyView) {
        bodyView.showEditDialog();
    }

    public static RadioButton getThemeRadio(SettingBodyView bodyView) {
        return bodyView.themeRadio;
    }

    public static RadioButton getDgwcRadio(SettingBodyView bodyView) {
        return bodyView.dgwcRadio;
    }

    public static RadioButton getQcRadio(SettingBodyView bodyView) {
        return bodyView.qcRadio;
    }

    public static void saveAnLx(SettingBodyView bodyView, String lx) {
        bodyView.saveButtonAnLx(lx);
    }

    @Override
    public void onCreateBodyView(View rootView) {
        // Any exception thrown here is logged. Every view lookup and listener hookup after the
        // failing line is then skipped.
        try {
            activity.bjDloag(CustomizeRetailActivity.getConfirmDialog(activity));
            mrRadio = rootView.findViewById(R.id.tx_mr_zt);
            dhRadio = rootView.findViewById(R.id.tx_dh_zt);
            imgFinish = rootView.findViewById(R.id.img_finish);
            themeRadio = rootView.findViewById(R.id.tx_theme_zt);
            qcRadio = rootView.findViewById(R.id.tx_qc_jm);
            localText = rootView.findViewById(R.id.tx_local);
            dgwcRadio = rootView.findViewById(R.id.tx_dgwc_jm);
            xsRadio = rootView.findViewById(R.id.tx_xs_zj_aj);
            ycRadio = rootView.findViewById(R.id.tx_yc_cz_kj_aj);
            pxLsText = rootView.findViewById(R.id.tx_px_ls);
            yyQhText = rootView.findViewById(R.id.tx_yy_qh_text);
            anlSzText = rootView.findViewById(R.id.tx_anl_sz);
            anNiuLxText = rootView.findViewById(R.id.tx_an_niu_lx);
            blackRadio = rootView.findViewById(R.id.rad_sel_black);
            blackView = rootView.findViewById(R.id.view_sel_black);
            greenRadio = rootView.findViewById(R.id.rad_sel_green);
            greenView = rootView.findViewById(R.id.view_sel_green);
            sblueRadio = rootView.findViewById(R.id.rad_sel_sblue);
            sblueView = rootView.findViewById(R.id.view_sel_sblue);
            purpleRadio = rootView.findViewById(R.id.rad_sel_purple);
            purpleView = rootView.findViewById(R.id.view_sel_purple);
            syBcszText = rootView.findViewById(R.id.tx_sy_bcsz);
            // Initial texts are set before the `TextWatcher`s are added further down, so loading
            // these values does not fire those watchers. The row count defaults to 3 when
            // `px_ls_num` was never saved.
            pxLsText.setText("" + PrefsUtil.getInt("px_ls_num", 3));
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx2", activity.getString(R.string.base_cx)));
            // Hidden, though `localText` still gets its text and listeners below.
            localText.setVisibility(View.GONE);
            yyQhText.setVisibility(View.GONE);
            // The default is `xsRadio`'s own label, so with nothing saved the comparison below
            // checks `xsRadio`.
            String xsycType = PrefsUtil.getString("visible_setting", "" + xsRadio.getText().toString());
            String textSize = PrefsUtil.getString("text_size", activity.getString(R.string.base_mr_zt));
            localText.setText("" + PrefsUtil.getString("setting_Local", activity.getString(R.string.base_jt_zw)));
            // The default text size is `base_mr_zt`. Any stored value other than that exact text
            // checks `dhRadio`.
            if (textSize.equals(activity.getString(R.string.base_mr_zt))) {
                mrRadio.setChecked(true);
            } else {
                dhRadio.setChecked(true);
            }
            if (xsycType.equals("" + xsRadio.getText().toString())) {
                xsRadio.setChecked(true);
            } else {
                ycRadio.setChecked(true);
            }
            xsRadio.setOnClickListener(new ButtonSettingsShowListener(this));
            ycRadio.setOnClickListener(new ButtonSettingsHideListener(this));
            // Indices 1 to 4 select the black, green, sblue and purple radio in that order. Any
            // other value leaves all four unchecked. The check listeners are attached only
            // afterwards, so these `setChecked` calls do not trigger them.
            int mode = DarkModeHelper.getThemeColorIndex();
            switch (mode) {
                case 1:
                    blackRadio.setChecked(true);
                    break;
                case 2:
                    greenRadio.setChecked(true);
                    break;
                case 3:
                    sblueRadio.setChecked(true);
                    break;
                case 4:
                    purpleRadio.setChecked(true);
                    break;
            }
            // Each listener gets this instance and reads the fields it needs through the static
            // accessors above.
            pxLsText.setOnClickListener(new PxLsClickListener(this));
            pxLsText.addTextChangedListener(new SpanCountWatcher(this));
            imgFinish.setOnClickListener(new ThemeFinishClickListener(this));
            blackRadio.setOnCheckedChangeListener(new ModeOneCheckListener(this));
            greenRadio.setOnCheckedChangeListener(new ModeTwoCheckListener(this));
            sblueRadio.setOnCheckedChangeListener(new ModeThreeCheckListener(this));
            purpleRadio.setOnCheckedChangeListener(new ModeFourCheckListener(this));
            blackView.setOnClickListener(new BlackViewClickListener(this));
            greenView.setOnClickListener(new GreenViewClickListener(this));
            sblueView.setOnClickListener(new SblueViewClickListener(this));
            purpleView.setOnClickListener(new PurpleViewClickListener(this));
            syBcszText.setOnClickListener(new SaveClickListener(this));
            mrRadio.setOnClickListener(new TextSizeNormalListener(this));
            dhRadio.setOnClickListener(new TextSizeSecondListener(this));
            localText.setOnClickListener(new LocalNumPickerListener(this));
            localText.addTextChangedListener(new LocalSettingWatcher(this));
            anlSzText.addTextChangedListener(new AnlSzWatcher(this));
            anNiuLxText.addTextChangedListener(new AnNiuLxWatcher(this));
            anlSzText.setOnClickListener(new AnButtonPickerListener(this));
            anNiuLxText.setOnClickListener(new AnButtonSizePickerListener(this));
            // Writes a fixed interface-type label to `interface_type_string` directly, without a
            // listener class.
            themeRadio.setOnClickListener(v -> PrefsUtil.putString("interface_type_string", "经典界面"));
            // The same listener class serves both radios, one instance for each.
            dgwcRadio.setOnClickListener(new DgwcClickListener(this));
            qcRadio.setOnClickListener(new DgwcClickListener(this));
        } catch (Exception e) {
            LogUtil.error("dloagThemeSetting():" + e);
        }
    }

    /**
     * Maps the slot label `lx` to its pref key and stores the text now in `anNiuLxText` there. For
     * example, `lx` equal to `base_d5g_button` writes to `button_an_lx5`. An `lx` matching no slot
     * saves nothing, but the activity's button labels are still refreshed.
     */
    public final void saveButtonAnLx(String lx) {
        if (lx.equals(activity.getString(R.string.base_d2g_button))) {
            PrefsUtil.putString("button_an_lx2", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d3g_button))) {
            PrefsUtil.putString("button_an_lx3", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d4g_button))) {
            PrefsUtil.putString("button_an_lx4", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d5g_button))) {
            PrefsUtil.putString("button_an_lx5", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d6g_button))) {
            PrefsUtil.putString("button_an_lx6", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d7g_button))) {
            PrefsUtil.putString("button_an_lx7", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d8g_button))) {
            PrefsUtil.putString("button_an_lx8", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_d9g_button))) {
            PrefsUtil.putString("button_an_lx9", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_left_d1g_button))) {
            PrefsUtil.putString("button_an_left1", "" + anNiuLxText.getText().toString());
        } else if (lx.equals(activity.getString(R.string.base_left_d2g_button))) {
            PrefsUtil.putString("button_an_left2", "" + anNiuLxText.getText().toString());
        }
        // Runs after every call so the activity shows the saved labels at once.
        activity.refreshButtonLabels();
    }

    /**
     * Reverse of `saveButtonAnLx`: reads the slot's pref into `anNiuLxText`, falling back to a
     * per-slot default label. For example, unset `button_an_lx3` shows `base_gua_dan`. An
     * unmatched `lx` leaves the text unchanged. Setting the text fires the `AnNiuLxWatcher` added
     * in `onCreateBodyView`.
     */
    public final void refreshButtonText(String lx) {
        if (lx.equals(activity.getString(R.string.base_d2g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx2", activity.getString(R.string.base_cx)));
        } else if (lx.equals(activity.getString(R.string.base_d3g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx3", "" + activity.getString(R.string.base_gua_dan)));
        } else if (lx.equals(activity.getString(R.string.base_d4g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx4", "" + activity.getString(R.string.base_sl)));
        } else if (lx.equals(activity.getString(R.string.base_d5g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx5", "" + activity.getString(R.string.base_zs)));
        } else if (lx.equals(activity.getString(R.string.base_d6g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx6", "" + activity.getString(R.string.base_qk)));
        } else if (lx.equals(activity.getString(R.string.base_d7g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx7", "" + activity.getString(R.string.base_th)));
        } else if (lx.equals(activity.getString(R.string.base_d8g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx8", "" + activity.getString(R.string.base_cong_da)));
        } else if (lx.equals(activity.getString(R.string.base_d9g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_lx9", "" + activity.getString(R.string.base_qx)));
        } else if (lx.equals(activity.getString(R.string.base_left_d1g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_left1", "" + activity.getString(R.string.base_xian_jin)));
        } else if (lx.equals(activity.getString(R.string.base_left_d2g_button))) {
            anNiuLxText.setText("" + PrefsUtil.getString("button_an_left2", "" + activity.getString(R.string.base_sm)));
        }
    }

    public final void showEditDialog() {
        try {
            // Opens only when no dialog is stored on the activity or the stored one is not
            // visible, so repeated taps do not stack copies.
            if (CustomizeRetailActivity.getSettingsDialog(activity) == null || !CustomizeRetailActivity.getSettingsDialog(activity).isVisible()) {
                final CircleDialog.Builder builder = new CircleDialog.Builder();
                // Built as non-cancelable; the body view created with this instance is the way it
                // is meant to be closed.
                builder.setCancelable(false);
                builder.setBodyView(R.layout.dloag_tost_edit, new InterfaceTypeBodyView(this));
                // The shown dialog is stored on the activity so the visibility check above can
                // find it next time.
                CustomizeRetailActivity.setSettingsDialog(activity, builder.show(activity.getSupportFragmentManager()));
            }
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

}
