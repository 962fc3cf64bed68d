/*
 * Fills the settings dialog body. onCreateBodyView looks up each control and sets its start state
 * from values saved in PrefsUtil and from the current theme index. It then attaches one listener
 * object per control, each given this page. Those listeners reach the package-private fields
 * through the static accessors at the end, so the fields are null until onCreateBodyView has run.
 * saveButtonLabel and refreshButtonLabel map a button-slot label to its PrefsUtil key in both
 * directions, and showThemeDialog opens a further dialog unless one is already showing.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PrefsUtil;

import com.mylhyl.circledialog.CircleDialog;

import theme.DarkModeHelper;

/**
 * 类名:ThemeSettingView
 * 功能:系统设置对话框
 */
public class ThemeSettingView implements OnCreateBodyViewListener {

    /**
     * The owning activity supplies string resources, the dialog references it keeps, and the
     * fragment manager used to show dialogs.
     */
    final CustomizeRetailUIActivity activity;
    /**
     * sellAdjustRadio's label doubles as the saved visible_setting value; see onCreateBodyView.
     */
    RadioButton sellAdjustRadio;
    RadioButton cancelAdjustRadio;
    TextView columnCountText;

    TextView saveSettingView;
    /**
     * Only stores the activity; views are bound later, when the dialog library calls
     * onCreateBodyView.
     */
    public ThemeSettingView(CustomizeRetailUIActivity activity) {
        this.activity = activity;
    }
    ImageView finishImage;
    /**
     * Each theme radio and the view beside it get their own checked-change or click listener;
     * which radio starts checked comes from DarkModeHelper.getThemeIndex().
     */
    RadioButton blackRadio;
    RadioButton greenRadio;
    RadioButton blueRadio;
    RadioButton purpleRadio;
    View blackView;
    View greenView;
    View blueView;
    View purpleView;
    RadioButton defaultSizeRadio;               //默认字体
    RadioButton largeSizeRadio;      //大号字体
    TextView localText;                            //本地选择语言
    TextView languageSwitchText;       //语言切换
    TextView buttonSettingText;              //按钮设置文字
    TextView buttonTypeText;                    //按钮类型
    RadioButton retailOptionRadio;
    RadioButton remoteOptionRadio;

    RadioButton themeRadio;
    RadioButton bigCartRadio;
    RadioButton quickCheckoutRadio;

    @Override
    public void onCreateBodyView(View view) {
        // If a lookup returns null, its first use throws, the error is logged, and every listener
        // after that point stays unattached.
        try {
            // 设置对话框样式
            activity.bjDloag(CustomizeRetailUIActivity.getSettingDialog(activity));
            defaultSizeRadio = view.findViewById(R.id.tx_mr_zt);
            largeSizeRadio = view.findViewById(R.id.tx_dh_zt);
            finishImage = view.findViewById(R.id.img_finish);
            themeRadio= view.findViewById(R.id.tx_theme_zt);
            localText = view.findViewById(R.id.tx_local);
            bigCartRadio= view.findViewById(R.id.tx_dgwc_jm);
            quickCheckoutRadio= view.findViewById(R.id.tx_qc_jm);
            sellAdjustRadio = view.findViewById(R.id.tx_xs_zj_aj);
            cancelAdjustRadio = view.findViewById(R.id.tx_yc_cz_kj_aj);
            columnCountText = view.findViewById(R.id.tx_px_ls);
            languageSwitchText = view.findViewById(R.id.tx_yy_qh_text);
            buttonSettingText = view.findViewById(R.id.tx_anl_sz);
            buttonTypeText = view.findViewById(R.id.tx_an_niu_lx);
            blackRadio = view.findViewById(R.id.rad_sel_black);
            blackView = view.findViewById(R.id.view_sel_black);
            greenRadio = view.findViewById(R.id.rad_sel_green);
            greenView = view.findViewById(R.id.view_sel_green);
            blueRadio = view.findViewById(R.id.rad_sel_sblue);
            blueView = view.findViewById(R.id.view_sel_sblue);
            retailOptionRadio= view.findViewById(R.id.tx_xs_sp_xz);
            remoteOptionRadio= view.findViewById(R.id.tx_yc_sp_xz);
            LinearLayout linearLayout = view.findViewById(R.id.lin_sp_xz_type);
            purpleRadio = view.findViewById(R.id.rad_sel_purple);
            purpleView = view.findViewById(R.id.view_sel_purple);
            saveSettingView = view.findViewById(R.id.tx_sy_bcsz);
            // Column count defaults to 3 when nothing is saved. buttonTypeText starts with slot
            // two's value, using the same base_cx default as refreshButtonLabel.
            columnCountText.setText("" + PrefsUtil.getInt("px_ls_num", 3));
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx2", activity.getString(R.string.base_cx)));
            // Big cart is checked on every open, whatever was saved before; quickCheckoutRadio is
            // never checked here.
            bigCartRadio.setChecked(true);

            // With no saved sp_xz_yc, the retail option is checked.
            if (PrefsUtil.getBoolean("sp_xz_yc", true)) {
                retailOptionRadio.setChecked(true);
            } else {
                remoteOptionRadio.setChecked(true);
            }
            // Both language views are hidden, yet localText still gets its saved text and its
            // listeners below.
            localText.setVisibility(View.GONE);
            languageSwitchText.setVisibility(View.GONE);
            // With nothing saved, the default is sellAdjustRadio's own label, so the show option
            // starts checked. The stored value is compared with the displayed label, so changing
            // that string resource changes what matches.
            String visible = PrefsUtil.getString("visible_setting", "" + sellAdjustRadio.getText().toString());
            // The saved text size is compared with the base_mr_zt label: a match, or nothing
            // saved, checks the default size, and any other value checks the large size.
            String textSize = PrefsUtil.getString("text_size", activity.getString(R.string.base_mr_zt));
            localText.setText("" + PrefsUtil.getString("setting_Local", activity.getString(R.string.base_jt_zw)));
            //判断是否设成功大号字体
            if (textSize.equals(activity.getString(R.string.base_mr_zt))) {
                defaultSizeRadio.setChecked(true);
            } else {
                largeSizeRadio.setChecked(true);
            }
            //判断默认是否开启
            if (visible.equals("" + sellAdjustRadio.getText().toString())) {
                sellAdjustRadio.setChecked(true);
            } else {
                cancelAdjustRadio.setChecked(true);
            }

            sellAdjustRadio.setOnClickListener(new CustomCenterShowClickListener(this));
            cancelAdjustRadio.setOnClickListener(new CustomCenterHideClickListener(this));

            //判断启动的是哪个主题
            switch (DarkModeHelper.getThemeIndex()) {
                case 1:
                    blackRadio.setChecked(true);
                    break;
                case 2:
                    greenRadio.setChecked(true);
                    break;
                case 3:
                    blueRadio.setChecked(true);
                    break;
                case 4:
                    purpleRadio.setChecked(true);
                    break;
            }
            // Listeners are attached only after the initial setText and setChecked calls above, so
            // loading saved values fires no text watcher or checked-change callback.
            columnCountText.setOnClickListener(new SettingPickerClickListener(this));
            //排序历史的编辑
            columnCountText.addTextChangedListener(new ColumnsTextWatcher(this));
            //关闭系统选项框
            finishImage.setOnClickListener(new DismissDialogClickListener(this));
            //黑色主题
            blackRadio.setOnCheckedChangeListener(new CheckedOneListener(this));
            //绿色主题
            greenRadio.setOnCheckedChangeListener(new CheckedTwoListener(this));
            //蓝色主题
            blueRadio.setOnCheckedChangeListener(new CheckedThreeListener(this));
            //紫色主题
            purpleRadio.setOnCheckedChangeListener(new CheckedFourListener(this));
            //点击主题
            blackView.setOnClickListener(new BlackViewClickListener(this));
            //点击主题
            greenView.setOnClickListener(new GreenViewClickListener(this));
            //点击主题
            blueView.setOnClickListener(new BlueViewClickListener(this));
            //点击主题
            purpleView.setOnClickListener(new PurpleViewClickListener(this));
            //保存系统设置
            saveSettingView.setOnClickListener(new ResetDataClickListener(this));
            //默认字体
            defaultSizeRadio.setOnClickListener(new TextSizeOneClickListener(this));
            //大号字体
            largeSizeRadio.setOnClickListener(new TextSizeTwoClickListener(this));
            //本地编辑
            localText.setOnClickListener(new LocalNumPickerClickListener(this));
            // These three watchers react to later changes of the local, button-slot and
            // button-type texts; buttonSettingText gets no initial value in this method.
            localText.addTextChangedListener(new LocalTextWatcher(this));
            buttonSettingText.addTextChangedListener(new ButtonLeftOneTextWatcher(this));
            buttonTypeText.addTextChangedListener(new ButtonLeftTwoTextWatcher(this));
            //编辑按钮
            buttonSettingText.setOnClickListener(new AnButtonPickerClickListener(this));
            //编辑按钮设置
            buttonTypeText.setOnClickListener(new AnButtonSzPickerClickListener(this));
            //打开主题
            themeRadio.setOnClickListener(new DialogOpenClickListener(this));
            //大购物车选中状态
            bigCartRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsUtil.putString("interface_type_string", "大购物车界面");
                }
            });
            //快速买单选中状态
            quickCheckoutRadio.setOnClickListener(new DialogOpenAltClickListener(this));
            // The two option radios are wired separately; their start state comes from sp_xz_yc,
            // read above.
            retailOptionRadio.setOnClickListener(new XzYcTrueClickListener(this));
            remoteOptionRadio.setOnClickListener(new XzYcFalseClickListener(this));
        } catch (Exception e) {
            // Failures are only logged, tagged with dloagThemeSetting(), so the dialog may show
            // with some controls unbound.
            LogUtil.error("dloagThemeSetting():" + e);
        }
    }
    /**
     * Saves buttonTypeText's current text under the key of the slot whose label equals type; for
     * example, the base_d3g_button label writes button_an_lx3. Ten slot labels are handled: d2g to
     * d9g plus left one and left two. Any other type saves nothing. The keys must stay in step
     * with refreshButtonLabel.
     */
    public final void saveButtonLabel(String type) {
        // Each branch compares type with a freshly resolved string resource, so type has to be the
        // slot label in the current locale.
        if (type.equals(activity.getString(R.string.base_d2g_button))) {
            PrefsUtil.putString("button_an_lx2", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d3g_button))) {

            PrefsUtil.putString("button_an_lx3", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d4g_button))) {

            PrefsUtil.putString("button_an_lx4", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d5g_button))) {

            PrefsUtil.putString("button_an_lx5", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d6g_button))) {

            PrefsUtil.putString("button_an_lx6", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d7g_button))) {

            PrefsUtil.putString("button_an_lx7", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d8g_button))) {

            PrefsUtil.putString("button_an_lx8", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_d9g_button))) {

            PrefsUtil.putString("button_an_lx9", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_left_d1g_button))) {

            PrefsUtil.putString("button_an_left1", "" + buttonTypeText.getText().toString());
        } else if (type.equals(activity.getString(R.string.base_left_d2g_button))) {

            PrefsUtil.putString("button_an_left2", "" + buttonTypeText.getText().toString());
        }
        // The activity rebuilds its buttons after every call, including when no slot matched.
        activity.refreshButtons();
    }
   /**
    * Reverse of saveButtonLabel: shows the slot's saved label in buttonTypeText, or that slot's
    * default string when none is saved; an unknown type leaves the text as it is.
    */
   public final void refreshButtonLabel(String type) {
        if (type.equals(activity.getString(R.string.base_d2g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx2", activity.getString(R.string.base_cx)));
        } else if (type.equals(activity.getString(R.string.base_d3g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx3", "" + activity.getString(R.string.base_gua_dan)));
        } else if (type.equals(activity.getString(R.string.base_d4g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx4", "" + activity.getString(R.string.base_sl)));
        } else if (type.equals(activity.getString(R.string.base_d5g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx5", "" + activity.getString(R.string.base_zs)));
        } else if (type.equals(activity.getString(R.string.base_d6g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx6", "" + activity.getString(R.string.base_qk)));
        } else if (type.equals(activity.getString(R.string.base_d7g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx7", "" + activity.getString(R.string.base_th)));
        } else if (type.equals(activity.getString(R.string.base_d8g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx8", "" + activity.getString(R.string.base_cong_da)));
        } else if (type.equals(activity.getString(R.string.base_d9g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_lx9", "" + activity.getString(R.string.base_qx)));
        } else if (type.equals(activity.getString(R.string.base_left_d1g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_left1", "" + activity.getString(R.string.base_xian_jin)));
        } else if (type.equals(activity.getString(R.string.base_left_d2g_button))) {
            buttonTypeText.setText("" + PrefsUtil.getString("button_an_left2", "" + activity.getString(R.string.base_sm)));
        }
    }

    /**
     * 显示编辑对话框
     */
    public final void showThemeDialog() {
        // Returns early while the interface-switch dialog is showing, so repeated taps do not
        // stack copies.
        try {
            // 判断对话框显示情况
            if (CustomizeRetailUIActivity.getInterfaceSwitchDialog(activity) != null
                    && CustomizeRetailUIActivity.getInterfaceSwitchDialog(activity).isVisible()) {
                return;
            }

            // A new builder is made on each call; the body layout dloag_tost_edit is filled by
            // ConfirmDialogBodyCallback with this page.
            CircleDialog.Builder circleDialogBuilder = new CircleDialog.Builder();
            // Not cancelable, so back presses and outside taps do not dismiss it.
            circleDialogBuilder.setCancelable(false);
            circleDialogBuilder.setBodyView(R.layout.dloag_tost_edit, new ConfirmDialogBodyCallback(this));
            // The shown dialog is stored on the activity, and that stored reference is what the
            // guard above checks next time.
            CustomizeRetailUIActivity.setInterfaceSwitchDialog(activity, circleDialogBuilder.show(activity.getSupportFragmentManager()));
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    /**
     * Static accessors let the separate listener classes read this page's fields; each returns
     * null before onCreateBodyView has bound the views.
     */
    public static TextView getButtonSettingText(ThemeSettingView page) {
        return page.buttonSettingText;
    }

    public static TextView getButtonTypeText(ThemeSettingView page) {
        return page.buttonTypeText;
    }

    public static TextView getColumnCountText(ThemeSettingView page) {
        return page.columnCountText;
    }

    public static TextView getLocalText(ThemeSettingView page) {
        return page.localText;
    }

    public static RadioButton getSellAdjustRadio(ThemeSettingView page) {
        return page.sellAdjustRadio;
    }

    public static RadioButton getCancelAdjustRadio(ThemeSettingView page) {
        return page.cancelAdjustRadio;
    }

    public static RadioButton getThemeRadio(ThemeSettingView page) {
        return page.themeRadio;
    }

    public static RadioButton getBigCartRadio(ThemeSettingView page) {
        return page.bigCartRadio;
    }

    public static RadioButton getQuickCheckoutRadio(ThemeSettingView page) {
        return page.quickCheckoutRadio;
    }

    /**
     * Static forwarders let listener classes call the label methods with a page instance.
     */
    public static void refreshButtonLabelOf(ThemeSettingView page, String type) {
        page.refreshButtonLabel(type);
    }

    public static void saveButtonLabelOf(ThemeSettingView page, String type) {
        page.saveButtonLabel(type);
    }

    /**
     * openThemeDialog is the entry other classes use to reach showThemeDialog and its visibility
     * guard.
     */
    public static void openThemeDialog(ThemeSettingView page) {
        page.showThemeDialog();
    }
}
