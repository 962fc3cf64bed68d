package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm.smSellPd.R;

import app.util.PayWayHelper;
import app.util.PrefsUtil;
import app.util.TimeUtil;
import app.util.LogUtil;

/**
 * Body of the add/edit member dialog. It binds the form views when the dialog builds its layout.
 * mode 0 means add; any other value means edit of vipActivity.selectedVip.
 */
public class VipEditBody implements OnCreateBodyViewListener {

    public final SelVipActivity vipActivity;
    /**
     * 0 = add a new member, anything else = edit. Fixed for the life of this body.
     */
    public final int mode;

    public ImageView finishImage;//关闭弹窗
    public TextView vipClsView;//卡类别
    public TextView vipClsIdView;//卡类别 ID
    public TextView selVipClsView;//选择 卡类型 弹窗
    public EditText vipIdEdit;//会员卡号 ID
    public TextView scVipIdView;//生成 卡号
    public EditText vipNameEdit;//会员 名称
    public EditText vipPswEdit;//会员 密码
    public TextView mallNameView;//所属门店
    public TextView mallIdView;//所属门店 ID
    public TextView selVipSsmdView;//选择所属门店 弹窗
    public EditText vipPhoneEdit;//会员 联系电话
    public TextView vipSexView;//会员 性别
    public TextView selVipSexView;// 选择 性别 弹窗
    public TextView vipBirTimeView;//出生日期
    public ImageView selBirTimeImage;// 出生日期 弹窗
    public EditText sxMoneyEdit;//手续费
    public TextView chgUserNameView;// 办卡人
    public TextView chgUserIdView;// 办卡人 ID
    public TextView selVipUserView;//选择 人员 弹窗
    public EditText wxEdit;//微信号
    public EditText weXinBzEdit;//微信 码
    public EditText xsPxEdit;// 显示 排序
    public TextView dqZtView;//当前 状态 ID
    public EditText tjVipEdit;// 推荐 人（父卡号）
    public EditText xyCsEdit;//现有 次数
    public TextView selVipZtView;// 选择 状态 弹窗
    public TextView dqTimeView;// 当前 截止时间
    public ImageView selDqTimeImage;//选择 截止时间 弹窗
    public EditText userMemoEdit;//备注 信息
    public TextView jcQuxiaoView;//取消
    public TextView addOrUpdateView;//新增 或 修改
    public VipEditBody(SelVipActivity activity, int mode) {
        vipActivity=activity;
        this.mode = mode;
    }

    private static String nz(Object value) {
        return value == null ? "" : "" + value;
    }

    /**
     * These static accessors let the listener classes reach the views. Each returns null until
     * onCreateBodyView has run.
     */
    public static TextView getVipBirTimeView(VipEditBody body) {
        return body.vipBirTimeView;
    }

    public static TextView getDqTimeView(VipEditBody body) {
        return body.dqTimeView;
    }

    public static TextView getVipClsIdView(VipEditBody body) {
        return body.vipClsIdView;
    }

    public static EditText getVipIdEdit(VipEditBody body) {
        return body.vipIdEdit;
    }

    public static TextView getVipClsView(VipEditBody body) {
        return body.vipClsView;
    }

    public static TextView getMallIdView(VipEditBody body) {
        return body.mallIdView;
    }

    public static TextView getMallNameView(VipEditBody body) {
        return body.mallNameView;
    }

    public static TextView getVipSexView(VipEditBody body) {
        return body.vipSexView;
    }

    public static TextView getChgUserNameView(VipEditBody body) {
        return body.chgUserNameView;
    }

    public static TextView getChgUserIdView(VipEditBody body) {
        return body.chgUserIdView;
    }

    public static TextView getDqZtView(VipEditBody body) {
        return body.dqZtView;
    }

    public static EditText getSxMoneyEdit(VipEditBody body) {
        return body.sxMoneyEdit;
    }

    public static EditText getXsPxEdit(VipEditBody body) {
        return body.xsPxEdit;
    }

    public static EditText getXyCsEdit(VipEditBody body) {
        return body.xyCsEdit;
    }

    public static EditText getTjVipEdit(VipEditBody body) {
        return body.tjVipEdit;
    }

    public static EditText getVipNameEdit(VipEditBody body) {
        return body.vipNameEdit;
    }

    public static EditText getVipPhoneEdit(VipEditBody body) {
        return body.vipPhoneEdit;
    }

    public static EditText getWxEdit(VipEditBody body) {
        return body.wxEdit;
    }

    public static EditText getWeXinBzEdit(VipEditBody body) {
        return body.weXinBzEdit;
    }

    public static EditText getVipPswEdit(VipEditBody body) {
        return body.vipPswEdit;
    }

    public static EditText getUserMemoEdit(VipEditBody body) {
        return body.userMemoEdit;
    }

    /**
     * Looks up every view, fills the form for add or edit, then wires the listeners. All of it is
     * in one try. A missing id leaves a null field, and the first call on it throws. Everything
     * after that point, listeners included, is then skipped, and only a log line remains.
     */
    @Override
    public void onCreateBodyView(View rootView) {
        try {
            vipActivity.bjDloag(SelVipActivity.getAddVipDialog(vipActivity));
            finishImage =  rootView.findViewById(R.id.img_finish);//关闭弹窗
            vipClsView = rootView.findViewById(R.id.tx_ed_vip_cls);//卡类别
            vipClsIdView = rootView.findViewById(R.id.tx_ed_vip_cls_id);//卡类别 ID
            selVipClsView = rootView.findViewById(R.id.tx_sel_vip_cls);//选择 卡类型 弹窗
            vipIdEdit = rootView.findViewById(R.id.tx_ed_vip_id);//会员卡号 ID
            scVipIdView = rootView.findViewById(R.id.tx_sc_vip_id);//生成 卡号
            vipNameEdit = rootView.findViewById(R.id.tx_ed_vip_name);//会员 名称
            vipPswEdit = rootView.findViewById(R.id.tx_ed_vip_psw);//会员 密码
            mallNameView = rootView.findViewById(R.id.tx_ed_ssmd);//所属门店
            mallIdView = rootView.findViewById(R.id.tx_ed_ssmd_id);//所属门店 ID
            selVipSsmdView = rootView.findViewById(R.id.tx_sel_vip_ssmd);//选择所属门店 弹窗
            vipPhoneEdit = rootView.findViewById(R.id.tx_ed_vip_phone);//会员 联系电话
            vipSexView = rootView.findViewById(R.id.tx_vip_sex);//会员 性别
            selVipSexView = rootView.findViewById(R.id.tx_sel_vip_sex);// 选择 性别 弹窗
            vipBirTimeView = rootView.findViewById(R.id.tx_vip_bir_time);//出生日期
            selBirTimeImage = rootView.findViewById(R.id.img_sel_bir_time);// 出生日期 弹窗
            sxMoneyEdit = rootView.findViewById(R.id.tx_vip_sx_ed);//手续费
            chgUserNameView = rootView.findViewById(R.id.tx_vip_user);// 办卡人
            chgUserIdView = rootView.findViewById(R.id.tx_vip_user_id);// 办卡人 ID
            selVipUserView = rootView.findViewById(R.id.tx_sel_vip_user);//选择 人员 弹窗
            wxEdit = rootView.findViewById(R.id.tx_vip_wx_hm);//微信号
            weXinBzEdit = rootView.findViewById(R.id.tx_vip_we_xin_bz);//微信 码
            xsPxEdit = rootView.findViewById(R.id.tx_vip_xs_px);// 显示 排序
            dqZtView = rootView.findViewById(R.id.tx_vip_dq_zt);//当前 状态 ID
            tjVipEdit = rootView.findViewById(R.id.tx_vip_tj_vip);// 推荐 人（父卡号）
            xyCsEdit = rootView.findViewById(R.id.tx_vip_xy_cs);//现有 次数
            selVipZtView = rootView.findViewById(R.id.tx_sel_vip_zt);// 选择 状态 弹窗
            dqTimeView = rootView.findViewById(R.id.tx_vip_dq_time);// 当前 截止时间
            selDqTimeImage = rootView.findViewById(R.id.img_sel_vip_dq_time);//选择 截止时间 弹窗
            userMemoEdit = rootView.findViewById(R.id.tx_ed_bz_xx);//备注 信息
            jcQuxiaoView = rootView.findViewById(R.id.tx_vip_jc_quxiao);//取消
            addOrUpdateView = rootView.findViewById(R.id.tx_vip_addOrUpData);//新增 或 修改

            // Add mode: store, card class and operator default to the values saved in prefs. The
            // birth date starts at today.
            if (mode == 0) {
                addOrUpdateView.setText(vipActivity.getString(R.string.base_xin_zen));
                mallNameView.setText("" + PrefsUtil.get("mall_name", ""));//所属门店
                mallIdView.setText("" + PrefsUtil.get("mall_id", ""));//所属门店 ID
                vipClsIdView.setText("" + PrefsUtil.get("base_vip_cls_id", ""));//卡类别 ID
                vipClsView.setText("" + PrefsUtil.get("base_vip_cls_name", ""));//卡类别
                chgUserNameView.setText("" + PrefsUtil.get("user_name", ""));// 办卡人
                chgUserIdView.setText("" + PrefsUtil.get("user_id", ""));// 办卡人 ID
                // The card number can be typed or generated only while adding.
                vipIdEdit.setEnabled(true);//会员卡
                scVipIdView.setEnabled(true);//生成卡号
                vipBirTimeView.setText("" + TimeUtil.getCurrentDate());
            } else {
                // 修改
                if (vipActivity.selectedVip != null) {
                    // Edit mode copies every field of the selected member. A null field is
                    // shown as empty text.
                    mallNameView.setText(nz(vipActivity.selectedVip.mall_name));//所属门店
                    vipIdEdit.setText(nz(vipActivity.selectedVip.vip_id));
                    mallIdView.setText(nz(vipActivity.selectedVip.mall_id));//所属门店 ID
                    vipClsIdView.setText(nz(vipActivity.selectedVip.cls_id));//卡类别 ID
                    vipClsView.setText(nz(vipActivity.selectedVip.cls_name));//卡类别
                    vipNameEdit.setText(nz(vipActivity.selectedVip.vip_name));//会员 名称
                    vipPswEdit.setText(nz(vipActivity.selectedVip.psw));//会员 密码
                    vipPhoneEdit.setText(nz(vipActivity.selectedVip.phone));//会员 联系电话
                    String sex = PayWayHelper.getInstance(vipActivity).toDisplayText(vipActivity.selectedVip.sex);
                    vipSexView.setText(nz(sex));//会员 性别
                    vipBirTimeView.setText(nz(vipActivity.selectedVip.vip_bir));//出生日期
                    sxMoneyEdit.setText(nz(vipActivity.selectedVip.sx_money));//手续费
                    chgUserNameView.setText(nz(vipActivity.selectedVip.chg_user_name));// 办卡人
                    chgUserIdView.setText(nz(vipActivity.selectedVip.chg_user_id));// 办卡人 ID
                    wxEdit.setText(nz(vipActivity.selectedVip.wx));//微信号
                    weXinBzEdit.setText(nz(vipActivity.selectedVip.wx_open_id));//微信 码
                    xsPxEdit.setText(nz(vipActivity.selectedVip.asc_desc));// 显示 排序
                    String state = PayWayHelper.getInstance(vipActivity).toDisplayText(vipActivity.selectedVip.state);
                    dqZtView.setText(nz(state));//当前 状态 ID
                    tjVipEdit.setText(nz(vipActivity.selectedVip.p_vip_id));// 推荐 人（父卡号）
                    xyCsEdit.setText(nz(vipActivity.selectedVip.can_used_cs));//现有 次数
                    dqTimeView.setText(nz(vipActivity.selectedVip.stop_time));// 当前 截止时间
                    userMemoEdit.setText(nz(vipActivity.selectedVip.user_memo));//备注 信息
                }
                // This runs even when selectedVip is null, so the form stays blank but is still
                // locked into edit mode. The card number is locked so the record being edited
                // keeps its number.
                vipIdEdit.setEnabled(false);//会员卡
                scVipIdView.setEnabled(false);//生成卡号
                addOrUpdateView.setText(vipActivity.getString(R.string.base_xiu_gai));
            }
            finishImage.setOnClickListener(new VipEditCloseListener(this));//关闭弹窗
            selBirTimeImage.setOnClickListener(new VipEditBirImageListener(this));//选择 出生日期 弹窗
            vipBirTimeView.setOnClickListener(new VipEditBirTimeListener(this));// 出生日期 弹窗
            dqTimeView.setOnClickListener(new VipEditDqTimeListener(this));//截止时间 弹窗
            scVipIdView.setOnClickListener(new VipEditScVipIdListener(this));//生成 卡号
            selDqTimeImage.setOnClickListener(new VipEditDqTimeImageListener(this));//截止时间 弹窗
            vipClsView.setOnClickListener(new VipEditClsListener(this));//卡类别
            selVipClsView.setOnClickListener(new VipEditSelClsListener(this));//弹窗 卡类别
            mallNameView.setOnClickListener(new VipEditMallListener(this));//所属门店
            selVipSsmdView.setOnClickListener(new VipEditSelMallListener(this));// 弹窗 所属门店
            vipSexView.setOnClickListener(new VipEditSexListener(this));// 性别 选择
            selVipSexView.setOnClickListener(new VipEditSelSexListener(this));//弹窗 性别
            chgUserNameView.setOnClickListener(new VipEditUserListener(this));//办卡人
            selVipUserView.setOnClickListener(new VipEditSelUserListener(this));//弹窗 办卡人
            dqZtView.setOnClickListener(new VipEditStateListener(this));//当前 状态 ID
            selVipZtView.setOnClickListener(new VipEditSelStateListener(this));//弹窗 状态
            // setOnClickListener keeps one listener per view, so this replaces the
            // VipEditScVipIdListener set above. A tap on 生成卡号 runs only
            // VipEditCreateVipIdListener.
            scVipIdView.setOnClickListener(new VipEditCreateVipIdListener(this));//生成 卡号
            jcQuxiaoView.setOnClickListener(new VipEditCancelListener(this));// 取消
            addOrUpdateView.setOnClickListener(new VipEditSubmitListener(this));//新增 或 修改

        } catch (Exception e) {
            // Errors are only logged; the caller sees no failure and the views bound so far stay
            // as they are.
            LogUtil.error("错误:" + e);
        }
    }
}
