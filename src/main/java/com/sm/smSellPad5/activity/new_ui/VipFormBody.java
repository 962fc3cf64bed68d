/*
 * onCreateBodyView binds every view of the member form, pre-fills the shop, category, operator and
 * birthday, and attaches a separate click handler object, built with this body, to each control.
 * The other methods send the form's requests through RetrofitUtils: member lookup (GET_VIP_INFO),
 * next member id (GET_AUTO_CODE), save (VIP_INFO_MANGER) and the category list (GET_VIP_CLS_INFO).
 * Each reply goes to its own callback class, which also receives this body. Once clsList is
 * non-empty, loadClsList shows it directly instead of querying again.
 */
package com.sm.smSellPad5.activity.new_ui;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.postBean.ClsInfoBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.TimeUtil;

/**
 * 会员信息编辑界面 addOrUpData
 */
public class VipFormBody implements OnCreateBodyViewListener {
    /**
     * All view fields stay null until onCreateBodyView binds them, so no accessor or request that
     * touches them may run before that.
     */
    public TextView clsNameText, clsIdText, selectClsText, searchVipIdText,
            shopNameText, shopIdText, selectShopText, sexText,
            selectSexText, birthdayText, userNameText,
            userIdText, selectUserText, selectStatusText, expiryDateText,
            cancelText, submitText, currentStatusText;
    public ImageView closeImage, selectBirthdayImage, selectExpiryDateImage;
    public EditText vipIdEdit, vipNameEdit, vipPasswordEdit, vipPhoneEdit, sxEdit,
            wechatNumEdit, wechatRemarkEdit, salesSortEdit, referrerVipEdit,
            creditLimitEdit, remarkEdit, depositEdit;
    /**
     * Host activity that supplies the bottom dialog, toasts, pickers and the context for every
     * request.
     */
    public final CustomizeRetailYouthActivity activity;
    public String lastSearchStr = "";
    /**
     * Category cache for loadClsList: an empty list means nothing is loaded yet, and a non-empty
     * one is reused without a new request.
     */
    public List<BaseClsBean> clsList = new ArrayList<>();

    public VipFormBody(CustomizeRetailYouthActivity activity) {
        this.activity = activity;
    }

    /**
     * The static methods below forward to this body's fields and request methods, taking the body
     * as their first argument.
     */
    public static void callSearchVipInfo(VipFormBody body, String search_str, String vipId, boolean showLoading) {
        body.searchVipInfo(search_str, vipId, showLoading);
    }

    public static TextView getBirthdayText(VipFormBody body) {
        return body.birthdayText;
    }

    public static TextView getExpiryDateText(VipFormBody body) {
        return body.expiryDateText;
    }

    public static TextView getClsIdText(VipFormBody body) {
        return body.clsIdText;
    }

    public static EditText getVipIdEdit(VipFormBody body) {
        return body.vipIdEdit;
    }

    public static TextView getClsNameText(VipFormBody body) {
        return body.clsNameText;
    }

    public static void callLoadClsList(VipFormBody body, String savedClsId, TextView clsNameText, TextView clsIdText, boolean showLoading) {
        body.loadClsList(savedClsId, clsNameText, clsIdText, showLoading);
    }

    public static TextView getShopIdText(VipFormBody body) {
        return body.shopIdText;
    }

    public static TextView getShopNameText(VipFormBody body) {
        return body.shopNameText;
    }

    public static TextView getSexText(VipFormBody body) {
        return body.sexText;
    }

    public static TextView getUserNameText(VipFormBody body) {
        return body.userNameText;
    }

    public static TextView getUserIdText(VipFormBody body) {
        return body.userIdText;
    }

    public static TextView getCurrentStatusText(VipFormBody body) {
        return body.currentStatusText;
    }

    public static EditText getSxEdit(VipFormBody body) {
        return body.sxEdit;
    }

    public static EditText getSalesSortEdit(VipFormBody body) {
        return body.salesSortEdit;
    }

    public static EditText getCreditLimitEdit(VipFormBody body) {
        return body.creditLimitEdit;
    }

    public static EditText getDepositEdit(VipFormBody body) {
        return body.depositEdit;
    }

    public static EditText getReferrerVipEdit(VipFormBody body) {
        return body.referrerVipEdit;
    }

    public static EditText getVipNameEdit(VipFormBody body) {
        return body.vipNameEdit;
    }

    public static EditText getVipPhoneEdit(VipFormBody body) {
        return body.vipPhoneEdit;
    }

    public static EditText getWechatNumEdit(VipFormBody body) {
        return body.wechatNumEdit;
    }

    public static EditText getWechatRemarkEdit(VipFormBody body) {
        return body.wechatRemarkEdit;
    }

    public static EditText getVipPasswordEdit(VipFormBody body) {
        return body.vipPasswordEdit;
    }

    public static EditText getRemarkEdit(VipFormBody body) {
        return body.remarkEdit;
    }

    public static String getLastSearchStr(VipFormBody body) {
        return body.lastSearchStr;
    }

    public static void callSaveVipInfo(VipFormBody body, VipAddPostBean vipAddPostBean, boolean showLoading) {
        body.saveVipInfo(vipAddPostBean, showLoading);
    }

    public static List getClsList(VipFormBody body) {
        return body.clsList;
    }

    @Override
    public void onCreateBodyView(View view) {
        // If binding fails, for example because an id is missing from the layout, the failure is
        // logged and the views after that point stay unbound and without listeners.
        try {
            activity.bjDloag(CustomizeRetailYouthActivity.getBottomDialog(activity));
            closeImage = view.findViewById(R.id.img_finish);
            clsNameText = view.findViewById(R.id.tx_ed_vip_cls);
            clsIdText = view.findViewById(R.id.tx_ed_vip_cls_id);
            selectClsText = view.findViewById(R.id.tx_sel_vip_cls);
            vipIdEdit = view.findViewById(R.id.tx_ed_vip_id);
            searchVipIdText = view.findViewById(R.id.tx_sc_vip_id);
            vipNameEdit = view.findViewById(R.id.tx_ed_vip_name);
            vipPasswordEdit = view.findViewById(R.id.tx_ed_vip_psw);
            shopNameText = view.findViewById(R.id.tx_ed_ssmd);
            shopIdText = view.findViewById(R.id.tx_ed_ssmd_id);
            selectShopText = view.findViewById(R.id.tx_sel_vip_ssmd);
            vipPhoneEdit = view.findViewById(R.id.tx_ed_vip_phone);
            sexText = view.findViewById(R.id.tx_vip_sex);
            selectSexText = view.findViewById(R.id.tx_sel_vip_sex);
            birthdayText = view.findViewById(R.id.tx_vip_bir_time);
            selectBirthdayImage = view.findViewById(R.id.img_sel_bir_time);
            sxEdit = view.findViewById(R.id.tx_vip_sx_ed);
            userNameText = view.findViewById(R.id.tx_vip_user);
            userIdText = view.findViewById(R.id.tx_vip_user_id);
            selectUserText = view.findViewById(R.id.tx_sel_vip_user);
            wechatNumEdit = view.findViewById(R.id.tx_vip_wx_hm);
            wechatRemarkEdit = view.findViewById(R.id.tx_vip_we_xin_bz);
            salesSortEdit = view.findViewById(R.id.tx_vip_xs_px);
            currentStatusText = view.findViewById(R.id.tx_vip_dq_zt);
            referrerVipEdit = view.findViewById(R.id.tx_vip_tj_vip);
            creditLimitEdit = view.findViewById(R.id.tx_vip_xy_cs);
            selectStatusText = view.findViewById(R.id.tx_sel_vip_zt);
            expiryDateText = view.findViewById(R.id.tx_vip_dq_time);
            selectExpiryDateImage = view.findViewById(R.id.img_sel_vip_dq_time);
            remarkEdit = view.findViewById(R.id.tx_ed_bz_xx);
            cancelText = view.findViewById(R.id.tx_vip_jc_quxiao);
            submitText = view.findViewById(R.id.tx_vip_addOrUpData);
            depositEdit = view.findViewById(R.id.tx_vip_ya_jin);
            submitText.setText(activity.getString(R.string.base_xin_zen));
            // The shop, category and operator fields start from values saved in PrefsUtil. Their id
            // and name fields are filled in pairs so that each id matches the name shown next to
            // it.
            shopNameText.setText(PrefsUtil.getStringValue("mall_name", "") + "");
            shopIdText.setText(PrefsUtil.getStringValue("mall_id", "") + "");
            clsIdText.setText(PrefsUtil.getStringValue("base_vip_cls_id", "") + "");
            clsNameText.setText(PrefsUtil.getStringValue("base_vip_cls_name", "") + "");
            userNameText.setText(PrefsUtil.getStringValue("user_name", "") + "");
            userIdText.setText(PrefsUtil.getStringValue("user_id", "") + "");
            // The member id field and its search control start enabled, so an id can be typed and
            // looked up.
            vipIdEdit.setEnabled(true);
            searchVipIdText.setEnabled(true);
            // Birthday defaults to the current date given by TimeUtil.getNowDate.
            birthdayText.setText(TimeUtil.getNowDate()+"");
            // Each handler receives this body, through which it reaches the views and the request
            // methods.
            closeImage.setOnClickListener(new VipFormCloseImageClick(this));
            selectBirthdayImage.setOnClickListener(new VipFormSelectBirthdayImageClick(this));
            birthdayText.setOnClickListener(new VipFormBirthdayTextClick(this));
            expiryDateText.setOnClickListener(new VipFormExpiryDateTextClick(this));
            searchVipIdText.setOnClickListener(new VipFormSearchVipIdClick(this));
            selectExpiryDateImage.setOnClickListener(new VipFormSelectExpiryDateImageClick(this));
            clsNameText.setOnClickListener(new VipFormClsNameTextClick(this));
            selectClsText.setOnClickListener(new VipFormSelectClsClick(this));
            shopNameText.setOnClickListener(new VipFormShopNameTextClick(this));
            selectShopText.setOnClickListener(new VipFormSelectShopClick(this));
            sexText.setOnClickListener(new VipFormSexTextClick(this));
            selectSexText.setOnClickListener(new VipFormSelectSexClick(this));
            userNameText.setOnClickListener(new VipFormUserNameTextClick(this));
            selectUserText.setOnClickListener(new VipFormSelectUserClick(this));
            currentStatusText.setOnClickListener(new VipFormCurrentStatusTextClick(this));
            selectStatusText.setOnClickListener(new VipFormSelectStatusClick(this));
            // A view keeps only one click listener, so this handler replaces the
            // VipFormSearchVipIdClick set earlier on searchVipIdText.
            searchVipIdText.setOnClickListener(new VipFormSearchVipIdTextClick(this));
            cancelText.setOnClickListener(new VipFormCancelClick(this));
            submitText.setOnClickListener(new VipFormSubmitClick(this));
        } catch (Exception exception) {
            LogUtil.w("错误:" + exception);
        }
    }

    /**
     * Looks up one member (page_size 1, now_page 1) matching search_str within the saved mall,
     * with mh_yn and zc_yn set to Y and cls_id set to 00; the reply and this Gson go to
     * VipFormVipInfoCallback.
     */
    public final void searchVipInfo(String search_str, String vipId, boolean showLoading) {
        try {
            final Gson gson = new Gson();
            SetPostShop setPostShop = new SetPostShop();
            setPostShop.oper = "VIP_ID";
            setPostShop.search_str = search_str;
            setPostShop.mh_yn = "Y";
            setPostShop.zc_yn = "Y";
            setPostShop.page_size = "1";
            setPostShop.now_page = "1";
            // When no mall id has been saved, mall_id is sent as an empty string.
            setPostShop.mall_id = PrefsUtil.getString("mall_id", "");
            setPostShop.cls_id = "00";
            RetrofitUtils.setPostSmSellQuery("GET_VIP_INFO", gson.toJson(setPostShop), activity, showLoading, new VipFormVipInfoCallback(this, gson));
        } catch (Exception exception) {
            // A failure while building the request is shown as a toast and logged, and no request
            // is sent.
            activity.showTostView(exception + "");
            LogUtil.e(exception.toString() + "");
        }
    }

    /**
     * Asks GET_AUTO_CODE for a new member id (oper GET_VIP_ID) in the given category and the saved
     * area; VipFormAutoCodeCallback receives the target EditText along with this body and the
     * Gson.
     */
    public void fetchAutoCode(boolean showLoading, int inOrOut, String cls_id, final EditText editText) {
        try {
            ClsInfoBean codeRequest = new ClsInfoBean();
            codeRequest.oper = "GET_VIP_ID";
            codeRequest.cls_id = cls_id;
            codeRequest.area_id = PrefsUtil.getString("area_id", "");
            Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("GET_AUTO_CODE", gson.toJson(codeRequest), activity, showLoading, new VipFormAutoCodeCallback(this, gson, editText));
        } catch (Exception e) {
            LogUtil.e("错误:" + e);
        }
    }

    /**
     * Posts the whole bean as JSON to VIP_INFO_MANGER through setPostShAdMain6837; the callback
     * keeps both this body and the bean.
     */
    public final void saveVipInfo(VipAddPostBean vipAddPostBean, boolean showLoading) {
        try {
            Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain6837("VIP_INFO_MANGER", gson.toJson(vipAddPostBean), activity, showLoading, new VipFormSaveVipCallback(this, vipAddPostBean));
        } catch (Exception e) {
            // Errors are only logged; the user gets no message from here.
            LogUtil.e("错误:" + e);
        }
    }

    /**
     * Opens the category picker for the given name and id views, fetching the list from the server
     * first only while clsList is empty.
     */
    public final void loadClsList(String savedClsId, TextView clsNameText, TextView clsIdText, boolean showLoading) {
        try {
            // The three level helpers are used only on the fetch path, where they are handed to
            // VipFormClsListCallback.
            VipFormFirstClsList firstList = new VipFormFirstClsList(this);
            VipFormSecondClsList secondList = new VipFormSecondClsList(this);
            VipFormThirdClsList thirdList = new VipFormThirdClsList(this);
            // A list loaded earlier is shown directly without querying again
            if (clsList != null && clsList.size() > 0) {
                // selClsDloagShow takes the id view before the name view, the reverse of this
                // method's parameter order.
                activity.selClsDloagShow(clsList, clsIdText, clsNameText);
                return;
            }
            ClsInfoBean clsInfoBean = new ClsInfoBean();
            clsInfoBean.oper = "ALL";
            clsInfoBean.mall_id = PrefsUtil.getString("mall_id", "");
            // The saved category id is sent as cls_id together with oper ALL for the current mall.
            clsInfoBean.cls_id = savedClsId;
            Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("GET_VIP_CLS_INFO", gson.toJson(clsInfoBean), activity, showLoading, new VipFormClsListCallback(this, firstList, secondList, thirdList, clsIdText, clsNameText));
        } catch (Exception e) {
            // Errors are only logged, so a failed load leaves the picker closed with no message.
            LogUtil.e("错误:" + e);
        }
    }
}
