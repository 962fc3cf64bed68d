/*
 * A settings dialog for the sales screen's shortcut buttons, covering three groups: eleven
 * function buttons, two checkout-screen payment shortcuts plus three payment-screen ones, and four
 * quick discount or amount presets. On creation, initViews inflates the layout and fills each
 * button and field from PrefsUtil. The local account table can widen the checkout payment choices.
 * Tapping a slot sets the matching index field and highlights its current label in the grid. A tap
 * in the grid then writes that label onto the slot. Save writes every slot and field back to
 * PrefsUtil and then notifies the registered listener.
 */
package com.sm.smSellPad5.activity.new_ui.dloag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sm.smSellPad5.activity.new_ui.adapter.New_Kj_AnJ_ListAdapter;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.base.GdAjLiseBean;
import com.sm.smSellPad5.greenDao.Sk_Zh_Info;
import com.sm.smSellPad5.greenDao.Sk_Zh_InfoDao;
import com.sm.smSellPd.R;

import settingdialog.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import app.util.PrefsUtil;

/**
 * Holds all editing state in public fields. The anIndex, leftIndex and jzIndex fields link a
 * selected slot to the grid that edits it. Views and adapters exist only after onCreate has run,
 * so selectAnLabel, selectLeftLabel and selectJzLabel need the dialog to have been created first.
 */
public class ShortcutButtonDialog extends Dialog implements CustomAdapt, View.OnClickListener {
    public ImageView imgFinish;
    public TextView txtSave;
    public RadioButton radioGnAj, radioKjSk, radioKjZk;
    public RadioGroup radioGroup;
    public RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11;
    public RecyclerView recKjAnj, recKjSkSyJm, recKjSkJzJm;
    public ConstraintLayout gnAjLayout, conKjSk, conKjZk;

    public Activity activity;
    public Context context;
    public View rootView;

    /**
     * Adapter for the function-button grid; it is built in initViews over anLabels and shows a
     * check state for each entry.
     */
    public New_Kj_AnJ_ListAdapter anjAdapter;
    public GridLayoutManager anjLayoutManager;
    /**
     * Choices for the eleven function slots, shown three per row. Twelve entries exist, so the
     * list holds one choice beyond the eleven defaults in initViews. Every check flag starts
     * false, and the slot taps and grid taps toggle them.
     */
    public ArrayList<GdAjLiseBean> anLabels = new ArrayList<GdAjLiseBean>() {
        {
            add(new GdAjLiseBean("更新", false));
            add(new GdAjLiseBean("交班", false));
            add(new GdAjLiseBean("单据", false));
            add(new GdAjLiseBean("挂单", false));
            add(new GdAjLiseBean("数量", false));
            add(new GdAjLiseBean("赠送", false));
            add(new GdAjLiseBean("清空", false));
            add(new GdAjLiseBean("退货", false));
            add(new GdAjLiseBean("重打", false));
            add(new GdAjLiseBean("钱箱", false));
            add(new GdAjLiseBean("抖客", false));
            add(new GdAjLiseBean("不显示", false));
        }
    };
    /**
     * Adapter over leftLabels for the two checkout-screen payment slots, radioSyJmSk1 and
     * radioSyJmSk2.
     */
    public New_Kj_AnJ_ListAdapter leftAdapter;
    public GridLayoutManager leftLayoutManager;
    /**
     * Default choices for the checkout payment slots. initViews replaces these whenever the
     * account query returns at least one row.
     */
    public ArrayList<GdAjLiseBean> leftLabels = new ArrayList<GdAjLiseBean>() {
        {
            add(new GdAjLiseBean("现金", false));
            add(new GdAjLiseBean("会员", false));
            add(new GdAjLiseBean("扫码", false));
            add(new GdAjLiseBean("结账", false));
            add(new GdAjLiseBean("清空", false));
            add(new GdAjLiseBean("挂单", false));
        }
    };

    /**
     * Fixed choices for the three payment-screen slots. Unlike leftLabels, this list is never
     * rebuilt from the account table.
     */
    public ArrayList<GdAjLiseBean> jzLabels = new ArrayList<GdAjLiseBean>() {
        {
            add(new GdAjLiseBean("现金", false));
            add(new GdAjLiseBean("会员", false));
            add(new GdAjLiseBean("扫码", false));
        }
    };
    /**
     * Adapter over jzLabels that feeds the payment-screen grid.
     */
    public New_Kj_AnJ_ListAdapter jzAdapter;
    public GridLayoutManager jzLayoutManager;

    // 当前正在编辑的按钮序号
    public int anIndex = 1;
    /**
     * Checkout slot that grid taps write to; it is set only to 1 or 2 by the slot clicks. It stays
     * 1 until a slot is tapped, so an early grid pick goes to the first slot.
     */
    public int leftIndex = 1;
    /**
     * Payment-screen slot that grid taps write to; it is set to 1, 2 or 3 by the slot clicks and
     * starts at 1 for the same reason as leftIndex.
     */
    public int jzIndex = 1;
    /**
     * Called only on save, after every preference has been written, so a listener reading
     * PrefsUtil sees the new values.
     */
    public OnViewClickListener listener;
    /**
     * Checkout and payment-screen slot buttons; their text is the stored choice, and save persists
     * that text as it stands.
     */
    public RadioButton radioSyJmSk1, radioSyJmSk2, radioJzJmSk1, radioJzJmSk2, radioJzJmSk3;
    public LinearLayout linearSyJmSk1, linearJzJmSk1, linearJzJmSk2;
    /**
     * Discount fields editZk1 to editZk4 and amount fields editJe1 to editJe4. Empty ones are
     * refilled with their defaults before saving.
     */
    public EditText editZk1, editZk2, editZk3, editZk4, editJe1, editJe2, editJe3, editJe4;
    public TextView txtCancel;
    public RadioButton radioKjZkSz, radioKjJeSz;
    public LinearLayout linZk, linJe;

    /**
     * AutoSize hook; returning 0 lets the library use its globally configured design size rather
     * than a size for this dialog.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * 快捷按钮  弹窗
     */
    public ShortcutButtonDialog(Context context, Activity activity) {
        // Both references are kept because views are inflated from context while the grid layout
        // managers and adapters are built from activity.
        super(context);
        this.context = context;
        this.activity = activity;
    }

    /**
     * setupWindow runs before initViews so that the window attributes are set before the content
     * view is inflated and attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        initViews();
    }

    /**
     * 销毁
     */
    public void dismissDialog() {
        // Cancels only while showing, then drops the view and both references. Because of this,
        // initViews cannot be rerun on this instance. Any exception here is swallowed.
        try {
            if (this.isShowing()) {
                this.cancel();
            }
            rootView = null;
            activity = null;
            context = null;
        } catch (Exception e) {
        }
    }

    /**
     * Checks every jzLabels entry whose name equals the slot's text and unchecks the rest. If the
     * text matches no entry, every check ends up false. Needs jzAdapter, so it must run after
     * initViews.
     */
    public final void selectJzLabel(RadioButton radioButton) {
        for (int i = 0; i < jzLabels.size(); i++) {
            if (radioButton.getText().toString().equals(jzLabels.get(i).getButtonName())) {
                jzLabels.get(i).setCheck(true);
            } else {
                jzLabels.get(i).setCheck(false);
            }
        }
        // Full refresh, since any number of check flags may have changed in the loop.
        jzAdapter.notifyDataSetChanged();
    }

    /**
     * Same matching as selectJzLabel, applied to leftLabels. The list may have been rebuilt from
     * accounts, so a stored name missing from it leaves the grid with nothing checked.
     */
    public final void selectLeftLabel(RadioButton radioButton) {
        for (int i = 0; i < leftLabels.size(); i++) {
            if (radioButton.getText().toString().equals(leftLabels.get(i).getButtonName())) {
                leftLabels.get(i).setCheck(true);
            } else {
                leftLabels.get(i).setCheck(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the label matching the slot's current text in the function grid. For example, if the
     * slot shows the fourth default label, only index 3 is checked.
     */
    public final void selectAnLabel(RadioButton radioButton) {
        for (int i = 0; i < anLabels.size(); i++) {
            if (radioButton.getText().toString().equals(anLabels.get(i).getButtonName())) {
                anLabels.get(i).setCheck(true);
            } else {
                anLabels.get(i).setCheck(false);
            }
        }
        anjAdapter.notifyDataSetChanged();
    }


    /**
     * 初始化控件
     */
    public final void initViews() {
        // Everything below sits in one try block. If a lookup or call throws partway through, the
        // rest of the setup is skipped without notice, leaving later fields unset or unloaded.
        try {
            rootView = View.inflate(context, R.layout.dloag_new_shortcut_button, null);
            setContentView(rootView);
            radioGnAj = rootView.findViewById(R.id.rad_gn_aj);
            radioKjSk = rootView.findViewById(R.id.rad_kj_sk);
            radioKjZk = rootView.findViewById(R.id.rad_kj_zk);
            RadioGroup radioGroupKjAj = rootView.findViewById(R.id.rad_kj_aj);
            imgFinish = rootView.findViewById(R.id.img_finish);
            View view1 = rootView.findViewById(R.id.view1);
            radioButton1 = rootView.findViewById(R.id.rad_button1);
            LinearLayout lin1 = rootView.findViewById(R.id.lin_1);
            radioButton2 = rootView.findViewById(R.id.rad_button2);
            LinearLayout lin2 = rootView.findViewById(R.id.lin_2);
            radioButton3 = rootView.findViewById(R.id.rad_button3);
            LinearLayout lin3 = rootView.findViewById(R.id.lin_3);
            radioButton4 = rootView.findViewById(R.id.rad_button4);
            LinearLayout lin4 = rootView.findViewById(R.id.lin_4);
            radioButton5 = rootView.findViewById(R.id.rad_button5);
            LinearLayout lin5 = rootView.findViewById(R.id.lin_5);
            radioButton6 = rootView.findViewById(R.id.rad_button6);
            LinearLayout lin6 = rootView.findViewById(R.id.lin_6);
            radioButton7 = rootView.findViewById(R.id.rad_button7);
            LinearLayout lin7 = rootView.findViewById(R.id.lin_7);
            radioButton8 = rootView.findViewById(R.id.rad_button8);
            LinearLayout lin8 = rootView.findViewById(R.id.lin_8);
            radioButton9 = rootView.findViewById(R.id.rad_button9);
            LinearLayout lin9 = rootView.findViewById(R.id.lin_9);
            radioButton10 = rootView.findViewById(R.id.rad_button10);
            LinearLayout lin10 = rootView.findViewById(R.id.lin_10);
            radioButton11 = rootView.findViewById(R.id.rad_button11);
            LinearLayout lin11 = rootView.findViewById(R.id.lin_11);
            recKjAnj = rootView.findViewById(R.id.rec_kj_anj);
            ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
            gnAjLayout = rootView.findViewById(R.id.con_gn_aj);
            TextView tex1 = rootView.findViewById(R.id.tex1);
            radioSyJmSk1 = rootView.findViewById(R.id.rad_sy_jm_kj_sk1);
            linearSyJmSk1 = rootView.findViewById(R.id.lin_syjm_kj_sk1);
            radioSyJmSk2 = rootView.findViewById(R.id.rad_sy_jm_kj_sk2);
            LinearLayout linearSyJmSk2 = rootView.findViewById(R.id.lin_syjm_kj_sk2);
            ImageView img1 = rootView.findViewById(R.id.img1);
            TextView tex2 = rootView.findViewById(R.id.tex2);
            radioJzJmSk1 = rootView.findViewById(R.id.rad_jz_jm_kj_sk1);
            linearJzJmSk1 = rootView.findViewById(R.id.lin_jzjm_kj_sk1);
            radioJzJmSk2 = rootView.findViewById(R.id.rad_jz_jm_kj_sk2);
            linearJzJmSk2 = rootView.findViewById(R.id.lin_jzjm_kj_sk2);
            radioJzJmSk3 = rootView.findViewById(R.id.rad_jz_jm_kj_sk3);
            LinearLayout linearJzJmSk3 = rootView.findViewById(R.id.lin_jzjm_kj_sk3);
            recKjSkSyJm = rootView.findViewById(R.id.rec_kj_sk_sy_jm);
            recKjSkJzJm = rootView.findViewById(R.id.rec_kj_sk_jz_jm);
            LinearLayout constraintLayout4 = rootView.findViewById(R.id.constraintLayout4);
            conKjSk = rootView.findViewById(R.id.con_kj_sk);
            radioKjZkSz = rootView.findViewById(R.id.rad_kj_zk_sz);
            radioKjJeSz = rootView.findViewById(R.id.rad_kj_je_sz);
            radioGroup = rootView.findViewById(R.id.rad_group);
            editZk1 = rootView.findViewById(R.id.edit_zk1);
            editZk2 = rootView.findViewById(R.id.edit_zk2);
            editZk3 = rootView.findViewById(R.id.edit_zk3);
            editZk4 = rootView.findViewById(R.id.edit_zk4);
            linZk = rootView.findViewById(R.id.lin_zk);
            editJe1 = rootView.findViewById(R.id.edit_je1);
            editJe2 = rootView.findViewById(R.id.edit_je2);
            editJe3 = rootView.findViewById(R.id.edit_je3);
            editJe4 = rootView.findViewById(R.id.edit_je4);
            linJe = rootView.findViewById(R.id.lin_je);
            ImageView imageView3 = rootView.findViewById(R.id.imageView3);
            conKjZk = rootView.findViewById(R.id.con_kj_zk);
            txtCancel = rootView.findViewById(R.id.tx_qu_xiao);
            txtSave = rootView.findViewById(R.id.tx_bao_cun);
            LinearLayout linearLayout4 = rootView.findViewById(R.id.linearLayout4);
            // Registers this dialog for every clickable control; onClick then tells them apart by
            // view id.
            radioGnAj.setOnClickListener(this);
            radioKjSk.setOnClickListener(this);
            radioKjZk.setOnClickListener(this);
            imgFinish.setOnClickListener(this);
            radioButton1.setOnClickListener(this);
            radioButton2.setOnClickListener(this);
            radioButton3.setOnClickListener(this);
            radioButton4.setOnClickListener(this);
            radioButton5.setOnClickListener(this);
            radioButton6.setOnClickListener(this);
            radioButton7.setOnClickListener(this);
            radioButton8.setOnClickListener(this);
            radioButton9.setOnClickListener(this);
            radioButton10.setOnClickListener(this);
            radioButton11.setOnClickListener(this);
            radioSyJmSk1.setOnClickListener(this);
            linearSyJmSk1.setOnClickListener(this);
            radioSyJmSk2.setOnClickListener(this);
            radioJzJmSk1.setOnClickListener(this);
            linearJzJmSk1.setOnClickListener(this);
            radioJzJmSk2.setOnClickListener(this);
            linearJzJmSk2.setOnClickListener(this);
            radioJzJmSk3.setOnClickListener(this);
            recKjSkSyJm.setOnClickListener(this);
            recKjSkJzJm.setOnClickListener(this);
            radioKjZkSz.setOnClickListener(this);
            radioKjJeSz.setOnClickListener(this);
            radioGroup.setOnClickListener(this);
            txtCancel.setOnClickListener(this);
            txtSave.setOnClickListener(this);

            // Three columns per row, the same for all three grids.
            anjLayoutManager = new GridLayoutManager(activity, 3);
            recKjAnj.setLayoutManager(anjLayoutManager);
            anjAdapter = new New_Kj_AnJ_ListAdapter(activity);
            anjAdapter.setNewData(anLabels);
            recKjAnj.setAdapter(anjAdapter);
            // A grid tap makes the tapped label the only checked one and copies its name onto
            // whichever of the eleven slots anIndex names. An anIndex outside 1 to 11 changes only
            // the checks.
            anjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clears all checks first, so exactly one entry is checked after the tap even
                    // if names repeat.
                    for (int i = 0; i < anLabels.size(); i++) {
                        anLabels.get(i).setCheck(false);
                    }
                    anLabels.get(position).setCheck(true);
                    // The slot text is the only record of the choice; nothing is written to
                    // PrefsUtil until save.
                    switch (anIndex) {
                        case 1:
                            radioButton1.setText(anLabels.get(position).getButtonName());
                            break;
                        case 2:
                            radioButton2.setText(anLabels.get(position).getButtonName());
                            break;
                        case 3:
                            radioButton3.setText(anLabels.get(position).getButtonName());
                            break;
                        case 4:
                            radioButton4.setText(anLabels.get(position).getButtonName());
                            break;
                        case 5:
                            radioButton5.setText(anLabels.get(position).getButtonName());
                            break;
                        case 6:
                            radioButton6.setText(anLabels.get(position).getButtonName());
                            break;
                        case 7:
                            radioButton7.setText(anLabels.get(position).getButtonName());
                            break;
                        case 8:
                            radioButton8.setText(anLabels.get(position).getButtonName());
                            break;
                        case 9:
                            radioButton9.setText(anLabels.get(position).getButtonName());
                            break;
                        case 10:
                            radioButton10.setText(anLabels.get(position).getButtonName());
                            break;
                        case 11:
                            radioButton11.setText(anLabels.get(position).getButtonName());
                            break;
                    }
                    anjAdapter.notifyDataSetChanged();
                }
            });
            // Starts as an empty list, so a failed query leaves the default checkout choices
            // unchanged.
            List<Sk_Zh_Info> sk_zh_info_list = new ArrayList<>();
            try {
                // Loads only accounts whose state column equals the literal shown, using the
                // app-wide greenDAO session.
                sk_zh_info_list = BaseApp.getInstance().getDaoSession().getSk_Zh_InfoDao().queryBuilder().where(Sk_Zh_InfoDao.Properties.State.eq("正常")).list();
            } catch (Exception e) {
            }
            // Rebuilding happens only if at least one account row came back; otherwise the six
            // defaults stay.
            if (sk_zh_info_list.size() > 0) {
                // The rebuilt list begins with five fixed entries in a new order and leaves out
                // the first default entry. That entry comes back only if an account of that name
                // passes the filter below.
                leftLabels.clear();
                leftLabels.add(new GdAjLiseBean("会员", false));
                leftLabels.add(new GdAjLiseBean("扫码", false));
                leftLabels.add(new GdAjLiseBean("清空", false));
                leftLabels.add(new GdAjLiseBean("结账", false));
                leftLabels.add(new GdAjLiseBean("挂单", false));
                // 跳过内置的支付方式，只追加其余收款账户
                for (int i = 0; i < sk_zh_info_list.size(); i++) {
                    // Trims each name before comparing it to the excluded names, and skips
                    // accounts whose name is null. For example, an account named " X " that is not
                    // excluded is appended untrimmed at index 5, right after the five fixed
                    // entries.
                    if (sk_zh_info_list.get(i).getZh_name() != null && !(sk_zh_info_list.get(i).getZh_name().trim().equals("支付宝")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("银联")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("微信")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("会员")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("会员卡")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("卡券")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("优惠券")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("代金券")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("积分")
                            || sk_zh_info_list.get(i).getZh_name().trim().equals("抖客券")
                    )) {
                        // Appends the raw name; the empty-string concatenation only turns it into
                        // a String.
                        leftLabels.add(new GdAjLiseBean(sk_zh_info_list.get(i).getZh_name() + "", false));
                    }
                }
            }

            // leftAdapter is bound to the possibly rebuilt leftLabels, which is why this setup
            // must follow the account query.
            leftLayoutManager = new GridLayoutManager(activity, 3);
            recKjSkSyJm.setLayoutManager(leftLayoutManager);
            leftAdapter = new New_Kj_AnJ_ListAdapter(activity);
            leftAdapter.setNewData(leftLabels);
            recKjSkSyJm.setAdapter(leftAdapter);
            // Same pattern as the function grid, but only slots 1 and 2 exist, chosen by
            // leftIndex.
            leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < leftLabels.size(); i++) {
                        leftLabels.get(i).setCheck(false);
                    }
                    leftLabels.get(position).setCheck(true);
                    switch (leftIndex) {
                        case 1:
                            radioSyJmSk1.setText(leftLabels.get(position).getButtonName());
                            break;
                        case 2:
                            radioSyJmSk2.setText(leftLabels.get(position).getButtonName());
                            break;
                    }
                    leftAdapter.notifyDataSetChanged();
                }
            });

            // This payment-screen grid is always built from the three fixed jzLabels entries.
            jzLayoutManager = new GridLayoutManager(activity, 3);
            recKjSkJzJm.setLayoutManager(jzLayoutManager);
            jzAdapter = new New_Kj_AnJ_ListAdapter(activity);
            jzAdapter.setNewData(jzLabels);
            recKjSkJzJm.setAdapter(jzAdapter);
            // Writes the tapped name onto radioJzJmSk1, radioJzJmSk2 or radioJzJmSk3 according to
            // jzIndex.
            jzAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < jzLabels.size(); i++) {
                        jzLabels.get(i).setCheck(false);
                    }
                    jzLabels.get(position).setCheck(true);
                    switch (jzIndex) {
                        case 1:
                            radioJzJmSk1.setText(jzLabels.get(position).getButtonName());
                            break;
                        case 2:
                            radioJzJmSk2.setText(jzLabels.get(position).getButtonName());
                            break;
                        case 3:
                            radioJzJmSk3.setText(jzLabels.get(position).getButtonName());
                            break;
                    }
                    jzAdapter.notifyDataSetChanged();
                }
            });

            // Loads the stored function-slot labels. Each default here matches the first eleven
            // anLabels entries in order, so a fresh install shows the grid's first eleven choices.
            radioButton1.setText(PrefsUtil.getString("button_an_lx1", "更新"));
            radioButton2.setText(PrefsUtil.getString("button_an_lx2", "交班"));
            radioButton3.setText(PrefsUtil.getString("button_an_lx3", "单据"));
            radioButton4.setText(PrefsUtil.getString("button_an_lx4", "挂单"));
            radioButton5.setText(PrefsUtil.getString("button_an_lx5", "数量"));
            radioButton6.setText(PrefsUtil.getString("button_an_lx6", "赠送"));
            radioButton7.setText(PrefsUtil.getString("button_an_lx7", "清空"));
            radioButton8.setText(PrefsUtil.getString("button_an_lx8", "退货"));
            radioButton9.setText(PrefsUtil.getString("button_an_lx9", "重打"));
            radioButton10.setText(PrefsUtil.getString("button_an_lx10", "钱箱"));
            radioButton11.setText(PrefsUtil.getString("button_an_lx11", "抖客"));


            // Stored checkout and payment-screen slot labels; their keys match the ones save
            // writes.
            radioSyJmSk1.setText(PrefsUtil.getString("button_an_left1", "现金"));
            radioSyJmSk2.setText(PrefsUtil.getString("button_an_left2", "扫码"));
            radioJzJmSk1.setText(PrefsUtil.getString("button_an_jz1", "现金"));
            radioJzJmSk2.setText(PrefsUtil.getString("button_an_jz2", "会员"));
            radioJzJmSk3.setText(PrefsUtil.getString("button_an_jz3", "扫码"));

            // A true value, also the default, puts the dialog in discount mode; false puts it in
            // amount mode. Only one of the two input rows is visible at a time.
            if (PrefsUtil.getBoolean("jz_kj_zk_or_je", true)) {
                radioKjZkSz.setChecked(true);
                linJe.setVisibility(View.GONE);
                linZk.setVisibility(View.VISIBLE);
            } else {
                radioKjJeSz.setChecked(true);
                linJe.setVisibility(View.VISIBLE);
                // This uses INVISIBLE rather than GONE, so the hidden discount row keeps its
                // layout space while the amount row shows.
                linZk.setVisibility(View.INVISIBLE);
            }
            // Four discount presets and four amount presets, stored as strings. The defaults here
            // match the refill values used on save.
            editZk1.setText(PrefsUtil.getString("jz_kj_zk1", "9"));
            editZk2.setText(PrefsUtil.getString("jz_kj_zk2", "85"));
            editZk3.setText(PrefsUtil.getString("jz_kj_zk3", "7"));
            editZk4.setText(PrefsUtil.getString("jz_kj_zk4", "75"));
            editJe1.setText(PrefsUtil.getString("jz_kj_je1", "10"));
            editJe2.setText(PrefsUtil.getString("jz_kj_je2", "20"));
            editJe3.setText(PrefsUtil.getString("jz_kj_je3", "50"));
            editJe4.setText(PrefsUtil.getString("jz_kj_je4", "100"));


        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on view id. Ids with no case, such as the containers registered in initViews,
        // do nothing.
        switch (view.getId()) {
            // The three tab buttons each show one of gnAjLayout, conKjSk and conKjZk and hide the
            // other two.
            case R.id.rad_gn_aj:
                gnAjLayout.setVisibility(View.VISIBLE);
                conKjSk.setVisibility(View.GONE);
                conKjZk.setVisibility(View.GONE);
                break;
            case R.id.rad_kj_sk:
                gnAjLayout.setVisibility(View.GONE);
                conKjSk.setVisibility(View.VISIBLE);
                conKjZk.setVisibility(View.GONE);
                break;
            case R.id.rad_kj_zk:
                gnAjLayout.setVisibility(View.GONE);
                conKjSk.setVisibility(View.GONE);
                conKjZk.setVisibility(View.VISIBLE);
                break;
            // The close icon and the cancel text both leave without saving; edits made so far stay
            // only on the discarded views.
            case R.id.img_finish:
                dismissDialog();
                break;
            // Each slot case sets anIndex, checks its own button and unchecks the other ten by
            // hand, then marks that slot's label in the grid. Buttons placed in separate
            // containers are not kept exclusive by a shared group.
            case R.id.rad_button1:
                anIndex = 1;
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);

                // Runs after anIndex is set, so a grid tap right after this edits slot 1.
                selectAnLabel(radioButton1);
                break;
            case R.id.rad_button2:
                anIndex = 2;
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);
                selectAnLabel(radioButton2);
                break;
            case R.id.rad_button3:
                anIndex = 3;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);

                selectAnLabel(radioButton3);
                break;
            case R.id.rad_button4:
                anIndex = 4;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(true);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);

                selectAnLabel(radioButton4);
                break;
            case R.id.rad_button5:
                anIndex = 5;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(true);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);

                selectAnLabel(radioButton5);

                break;
            case R.id.rad_button6:
                anIndex = 6;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(true);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);

                selectAnLabel(radioButton6);
                break;
            case R.id.rad_button7:
                anIndex = 7;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(true);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);

                selectAnLabel(radioButton7);
                break;
            case R.id.rad_button8:
                anIndex = 8;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(true);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);
                selectAnLabel(radioButton8);
                break;
            case R.id.rad_button9:
                anIndex = 9;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(true);
                radioButton10.setChecked(false);
                radioButton11.setChecked(false);
                selectAnLabel(radioButton9);
                break;
            case R.id.rad_button10:
                anIndex = 10;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(true);
                radioButton11.setChecked(false);
                selectAnLabel(radioButton10);

                break;
            case R.id.rad_button11:
                anIndex = 11;
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton4.setChecked(false);
                radioButton5.setChecked(false);
                radioButton6.setChecked(false);
                radioButton7.setChecked(false);
                radioButton8.setChecked(false);
                radioButton9.setChecked(false);
                radioButton10.setChecked(false);
                radioButton11.setChecked(true);
                selectAnLabel(radioButton11);
                break;
            // The two checkout slots work like the function slots but set leftIndex and highlight
            // in leftLabels.
            case R.id.rad_sy_jm_kj_sk1:
                leftIndex = 1;
                radioSyJmSk1.setChecked(true);
                radioSyJmSk2.setChecked(false);
                selectLeftLabel(radioSyJmSk1);

                break;
            case R.id.rad_sy_jm_kj_sk2:
                leftIndex = 2;
                radioSyJmSk1.setChecked(false);
                radioSyJmSk2.setChecked(true);
                selectLeftLabel(radioSyJmSk2);

                break;
            // The three payment-screen slots set jzIndex and highlight in jzLabels.
            case R.id.rad_jz_jm_kj_sk1:
                jzIndex = 1;
                radioJzJmSk1.setChecked(true);
                radioJzJmSk2.setChecked(false);
                radioJzJmSk3.setChecked(false);
                selectJzLabel(radioJzJmSk1);
                break;
            case R.id.rad_jz_jm_kj_sk2:
                jzIndex = 2;
                radioJzJmSk1.setChecked(false);
                radioJzJmSk2.setChecked(true);
                radioJzJmSk3.setChecked(false);
                selectJzLabel(radioJzJmSk2);
                break;
            case R.id.rad_jz_jm_kj_sk3:
                jzIndex = 3;
                radioJzJmSk1.setChecked(false);
                radioJzJmSk2.setChecked(false);
                radioJzJmSk3.setChecked(true);
                selectJzLabel(radioJzJmSk3);
                break;
            // Switching the mode here only changes visibility; the mode is stored on save from
            // radioKjJeSz's checked state.
            case R.id.rad_kj_zk_sz:
                linZk.setVisibility(View.VISIBLE);
                linJe.setVisibility(View.GONE);
                break;
            // Matches the load path for amount mode: the discount row goes INVISIBLE and the
            // amount row shows.
            case R.id.rad_kj_je_sz:
                linZk.setVisibility(View.INVISIBLE);
                linJe.setVisibility(View.VISIBLE);
                break;
            case R.id.tx_qu_xiao:
                dismissDialog();
                break;
            // Saves every setting in one pass, in this order: slot labels, then mode, then
            // presets, then the listener call. The dialog stays open here; closing is left to the
            // listener or the close controls.
            case R.id.tx_bao_cun:

                // Persists the text shown on each function slot, whatever set it: a stored value,
                // a default or a grid tap.
                PrefsUtil.putString("button_an_lx1", radioButton1.getText().toString() + "");
                PrefsUtil.putString("button_an_lx2", radioButton2.getText().toString() + "");
                PrefsUtil.putString("button_an_lx3", radioButton3.getText().toString() + "");
                PrefsUtil.putString("button_an_lx4", radioButton4.getText().toString() + "");
                PrefsUtil.putString("button_an_lx5", radioButton5.getText().toString() + "");
                PrefsUtil.putString("button_an_lx6", radioButton6.getText().toString() + "");
                PrefsUtil.putString("button_an_lx7", radioButton7.getText().toString() + "");
                PrefsUtil.putString("button_an_lx8", radioButton8.getText().toString() + "");
                PrefsUtil.putString("button_an_lx9", radioButton9.getText().toString() + "");
                PrefsUtil.putString("button_an_lx10", radioButton10.getText().toString() + "");
                PrefsUtil.putString("button_an_lx11", radioButton11.getText().toString() + "");

                // Keys mirror the ones read in initViews, so a reopened dialog shows what was
                // saved here.
                PrefsUtil.putString("button_an_left1", radioSyJmSk1.getText().toString() + "");
                PrefsUtil.putString("button_an_left2", radioSyJmSk2.getText().toString() + "");
                PrefsUtil.putString("button_an_jz1", radioJzJmSk1.getText().toString() + "");
                PrefsUtil.putString("button_an_jz2", radioJzJmSk2.getText().toString() + "");
                PrefsUtil.putString("button_an_jz3", radioJzJmSk3.getText().toString() + "");


                // Amount mode is stored as false and anything else as true. If neither mode button
                // is checked, discount mode is saved.
                if (radioKjJeSz.isChecked()) {
                    PrefsUtil.putBoolean("jz_kj_zk_or_je", false);
                } else {
                    PrefsUtil.putBoolean("jz_kj_zk_or_je", true);
                }
                // Refills each empty field with its load default before saving, so no empty preset
                // is stored. For example, a cleared editZk2 is set back to "85" and "85" is saved.
                if (TextUtils.isEmpty(editZk1.getText().toString())) {
                    editZk1.setText("9");
                }
                if (TextUtils.isEmpty(editZk2.getText().toString())) {
                    editZk2.setText("85");
                }
                if (TextUtils.isEmpty(editZk3.getText().toString())) {
                    editZk3.setText("7");
                }
                if (TextUtils.isEmpty(editZk4.getText().toString())) {
                    editZk4.setText("75");
                }
                if (TextUtils.isEmpty(editJe1.getText().toString())) {
                    editJe1.setText("10");
                }
                if (TextUtils.isEmpty(editJe2.getText().toString())) {
                    editJe2.setText("20");
                }
                if (TextUtils.isEmpty(editJe3.getText().toString())) {
                    editJe3.setText("50");
                }
                if (TextUtils.isEmpty(editJe4.getText().toString())) {
                    editJe4.setText("100");
                }
                // Writes all eight presets. The inactive mode's fields are saved too, as edited or
                // refilled.
                PrefsUtil.putString("jz_kj_zk1", editZk1.getText().toString()+"");
                PrefsUtil.putString("jz_kj_zk2", editZk2.getText().toString()+"");
                PrefsUtil.putString("jz_kj_zk3", editZk3.getText().toString()+"");
                PrefsUtil.putString("jz_kj_zk4", editZk4.getText().toString()+"");

                PrefsUtil.putString("jz_kj_je1", editJe1.getText().toString()+"");
                PrefsUtil.putString("jz_kj_je2", editJe2.getText().toString()+"");
                PrefsUtil.putString("jz_kj_je3", editJe3.getText().toString()+"");
                PrefsUtil.putString("jz_kj_je4", editJe4.getText().toString()+"");

                // The clicked save view is forwarded so the listener can tell which control fired.
                if (listener != null) {
                    listener.onViewClick(view);
                }
                break;

        }
    }

    /**
     * Only one listener is held, and a later call replaces it. It is invoked only from the save
     * case.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置窗口属性
     */
    public final void setupWindow() {
        // Any exception while setting window attributes is swallowed and the dialog shows with its
        // current settings.
        try {
            // 可取消，触摸外部不退出
            this.setCancelable(true);
            // Back still cancels the dialog, but a touch outside it does not.
            this.setCanceledOnTouchOutside(false);
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindow().getWindowManager()
                    .getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = this.getWindow()
                    .getAttributes();
            // 布局居中对齐
            params.gravity = Gravity.CENTER;
            // The window is centered and sized to its content in both directions.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } catch (Exception e) {

        }
    }


    /**
     * Tells AutoSize to scale this dialog against the screen width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
