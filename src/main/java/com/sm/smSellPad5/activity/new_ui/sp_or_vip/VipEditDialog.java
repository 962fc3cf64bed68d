/*
 * Fills and wires the add/edit member form, and holds the widgets and data that the package's
 * click listeners read. The activity creates it with a mode and, for edits, the member's data;
 * onCreateBodyView then finds every view, fills the fields for add mode (from saved settings) or
 * edit mode (from vipData), and attaches one listener per control. Each listener keeps a reference
 * to this object and reads its fields and activity directly, so the field names here are shared
 * state. SubmitVipClickListener later reads the same widgets back to build the request, so what is
 * shown here is what gets sent unless the user changes it.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PayWayHelper;
import app.util.PrefsUtil;
import app.util.TimeUtil;

/**
 * 添加 / 更新会员弹窗
 * 负责展示表单并组装请求参数。
 */
class VipEditDialog implements OnCreateBodyViewListener {
    /**
     * The screen that owns the dialog; listeners call its pickers, toasts and post methods through
     * this field.
     */
    final VipFilesActivity activity;
    /**
     * 0 means add, and any other value means edit, matching how SubmitVipClickListener picks ADD
     * or EDIT.
     */
    final int mode;
    /**
     * Read only in edit mode; when it is null the edit form stays unfilled.
     */
    final VipDataBodyBean.DataBean vipData;
    /**
     * Package-private so the listeners in this package can read and write them directly.
     */
    TextView titleText, ssmdText, ssmdIdText, selSsmdText, clsIdText, clsText, selClsText;
    EditText vipIdEdit, vipNameEdit, pswEdit, phoneEdit, wxEdit, weXinEdit, memoEdit,
            sxMoneyEdit, xsPxEdit, canUsedCsEdit, tjVipEdit, yaJinEdit;
    TextView scVipIdText, sexText, selSexText, birTimeText, userText, selUserText, userIdText, stopTimeText;
    TextView stateText, selStateText;
    ImageView finishImg, birTimeImg, stopTimeImg;
    TextView cancelText, submitText;
    /**
     * Starts as "" for add mode; edit mode replaces it with the member's img_url, and submit sends
     * it as img_url.
     */
    String imgUrl;

    VipEditDialog(VipFilesActivity activity, int mode, VipDataBodyBean.DataBean vipData) {
        this.activity = activity;
        this.mode = mode;
        this.vipData = vipData;
        imgUrl = "";
    }

    /**
     * Turns null into "" and anything else into its string form, for example nz(null) gives "" and
     * nz(12) gives "12", so setText never receives null.
     */
    private static String nz(Object value) {
        return value == null ? "" : "" + value;
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        // An exception anywhere in setup stops the remaining lookups and listener wiring and is
        // only logged, leaving a partly working form.
        try {
            activity.bjDloag(activity.editDialog);
            titleText = bodyView.findViewById(R.id.tx_title);
            finishImg = bodyView.findViewById(R.id.img_finish);
            clsText = bodyView.findViewById(R.id.tx_ed_vip_cls);
            clsIdText = bodyView.findViewById(R.id.tx_ed_vip_cls_id);
            selClsText = bodyView.findViewById(R.id.tx_sel_vip_cls);
            vipIdEdit = bodyView.findViewById(R.id.tx_ed_vip_id);
            scVipIdText = bodyView.findViewById(R.id.tx_sc_vip_id);
            vipNameEdit = bodyView.findViewById(R.id.tx_ed_vip_name);
            pswEdit = bodyView.findViewById(R.id.tx_ed_vip_psw);
            ssmdText = bodyView.findViewById(R.id.tx_ed_ssmd);
            ssmdIdText = bodyView.findViewById(R.id.tx_ed_ssmd_id);
            selSsmdText = bodyView.findViewById(R.id.tx_sel_vip_ssmd);
            phoneEdit = bodyView.findViewById(R.id.tx_ed_vip_phone);
            sexText = bodyView.findViewById(R.id.tx_vip_sex);
            selSexText = bodyView.findViewById(R.id.tx_sel_vip_sex);
            birTimeText = bodyView.findViewById(R.id.tx_vip_bir_time);
            birTimeImg = bodyView.findViewById(R.id.img_sel_bir_time);
            sxMoneyEdit = bodyView.findViewById(R.id.tx_vip_sx_ed);
            yaJinEdit = bodyView.findViewById(R.id.tx_vip_ya_jin);
            userText = bodyView.findViewById(R.id.tx_vip_user);
            userIdText = bodyView.findViewById(R.id.tx_vip_user_id);
            selUserText = bodyView.findViewById(R.id.tx_sel_vip_user);
            wxEdit = bodyView.findViewById(R.id.tx_vip_wx_hm);
            weXinEdit = bodyView.findViewById(R.id.tx_vip_we_xin_bz);
            xsPxEdit = bodyView.findViewById(R.id.tx_vip_xs_px);
            stateText = bodyView.findViewById(R.id.tx_vip_dq_zt);
            selStateText = bodyView.findViewById(R.id.tx_sel_vip_zt);
            tjVipEdit = bodyView.findViewById(R.id.tx_vip_tj_vip);
            canUsedCsEdit = bodyView.findViewById(R.id.tx_vip_xy_cs);
            stopTimeText = bodyView.findViewById(R.id.tx_vip_dq_time);
            stopTimeImg = bodyView.findViewById(R.id.img_sel_vip_dq_time);
            memoEdit = bodyView.findViewById(R.id.tx_ed_bz_xx);
            cancelText = bodyView.findViewById(R.id.tx_vip_jc_quxiao);
            submitText = bodyView.findViewById(R.id.tx_vip_addOrUpData);

            finishImg.setOnClickListener(new CloseClickListener(this));

            // Add mode fills the store, operator and birthday from saved settings and the current
            // date, leaving the card number empty.
            if (mode == 0) {
                titleText.setText(activity.getString(R.string.base_xz_hy_table));
                ssmdText.setText("" + PrefsUtil.readString("mall_name", ""));
                ssmdIdText.setText("" + PrefsUtil.readString("mall_id", ""));
                // A class already chosen on the activity wins; only when selClsName is empty are
                // the saved default class id and name used.
                if (TextUtils.isEmpty(activity.selClsName)) {
                    clsIdText.setText("" + PrefsUtil.readString("base_vip_cls_id", ""));
                    clsText.setText("" + PrefsUtil.readString("base_vip_cls_name", ""));
                } else {
                    clsIdText.setText("" + activity.selClsId);
                    clsText.setText("" + activity.selClsName);
                }
                birTimeText.setText("" + TimeUtil.getCurrentDate());
                userText.setText("" + PrefsUtil.readString("user_name", ""));
                userIdText.setText("" + PrefsUtil.readString("user_id", ""));
            } else {
                // Edit mode copies every stored value into its widget through nz, so missing
                // values appear as empty fields.
                if (vipData != null) {
                    // A null field is shown as empty text, which is what submit later reads back.
                    ssmdText.setText(nz(vipData.mall_name));
                    vipIdEdit.setText(nz(vipData.vip_id));
                    ssmdIdText.setText(nz(vipData.mall_id));
                    clsIdText.setText(nz(vipData.cls_id));
                    clsText.setText(nz(vipData.cls_name));
                    vipNameEdit.setText(nz(vipData.vip_name));
                    pswEdit.setText(nz(vipData.psw));
                    phoneEdit.setText(nz(vipData.phone));
                    sexText.setText(nz(vipData.sex));
                    birTimeText.setText(nz(vipData.vip_bir));
                    sxMoneyEdit.setText(nz(vipData.sx_money));
                    userText.setText(nz(vipData.chg_user_name));
                    userIdText.setText(nz(vipData.chg_user_id));
                    wxEdit.setText(nz(vipData.wx));
                    weXinEdit.setText(nz(vipData.wx_open_id));
                    xsPxEdit.setText(nz(vipData.asc_desc));
                    // State is stored as a value but shown as text, so it goes through
                    // toDisplayText here and back through toValueText on submit.
                    stateText.setText(nz(PayWayHelper.getInstance(activity).toDisplayText(vipData.state)));
                    tjVipEdit.setText(nz(vipData.p_vip_id));
                    canUsedCsEdit.setText(nz(vipData.can_used_cs));
                    stopTimeText.setText(nz(vipData.stop_time));
                    memoEdit.setText(nz(vipData.user_memo));
                    yaJinEdit.setText(nz(vipData.vip_pre_amt));
                    imgUrl = vipData.img_url;
                }
                // The card number is the member's key for EDIT, so both its field and the
                // fetch-number button are disabled in edit mode.
                vipIdEdit.setEnabled(false);
                scVipIdText.setEnabled(false);
                titleText.setText(activity.getString(R.string.updateVip));
            }

            // Listeners are attached after the fields are filled, in both modes.
            birTimeImg.setOnClickListener(new BirTimeImgClickListener(this));
            birTimeText.setOnClickListener(new BirTimeClickListener(this));
            stopTimeText.setOnClickListener(new StopTimeClickListener(this));
            stopTimeImg.setOnClickListener(new StopTimeImgClickListener(this));
            clsText.setOnClickListener(new ClsPickerClickListener(this));
            selClsText.setOnClickListener(new ClsSelectClickListener(this));
            ssmdText.setOnClickListener(new SsmdClickListener(this));
            selSsmdText.setOnClickListener(new SsmdSelectClickListener(this));
            sexText.setOnClickListener(new SexPickerClickListener(this));
            selSexText.setOnClickListener(new SexSelectClickListener(this));
            scVipIdText.setOnClickListener(new ScanVipIdClickListener(this));
            cancelText.setOnClickListener(new CancelClickListener(this));

            userText.setOnClickListener(new UserClickListener(this));
            selUserText.setOnClickListener(new UserSelectClickListener(this));
            stateText.setOnClickListener(new VipStatePickerClickListener(this));
            selStateText.setOnClickListener(new VipStateSelectClickListener(this));
            submitText.setOnClickListener(new SubmitVipClickListener(this));

        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }
}
