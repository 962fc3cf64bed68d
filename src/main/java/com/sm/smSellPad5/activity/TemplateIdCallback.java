/*
 * On a successful reply the JSON is parsed with the shared Gson into VipFaceIotMbBean. When its
 * data object is present, the three ids are written to PrefsUtil under template_id, auth_app_id
 * and auth_user_id, and a success toast is shown. Server and network errors show the error text in
 * a toast before the face-check box on dialogBody is reset.
 */
package com.sm.smSellPad5.activity;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.VipFaceIotMbBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * Handles the CARD_MANGER GET_TEMPLATE_ID reply after getIotVipFaceCheck is turned on. Every failure path unchecks it, so the
 * box stays checked only once the three ids are saved.
 */
public class TemplateIdCallback implements RetrofitUtils.onSussceeOrError {
    public final CustomizeRetailDialogBody dialogBody;
    public final Gson gson;

    public TemplateIdCallback(CustomizeRetailDialogBody dialogBody, Gson gson) {
        this.dialogBody = dialogBody;
        this.gson = gson;
    }


    @Override
    public void Error(String error) {
        // "" + error turns a null message into the text "null" instead of passing null to the
        // toast.
        dialogBody.activity.showTostView("" + error);
        CustomizeRetailDialogBody.getIotVipFaceCheck(dialogBody).setChecked(false);
    }

    @Override
    public void ErrorNoNetWork(String error) {
        dialogBody.activity.showTostView("" + error);
        CustomizeRetailDialogBody.getIotVipFaceCheck(dialogBody).setChecked(false);
    }

    @Override
    public void Success(String success) {
        try {
            // An empty reply makes Gson return null, so reading mBean.data throws and ends in the
            // catch below.
            VipFaceIotMbBean mBean = gson.fromJson(success, VipFaceIotMbBean.class);
            // A reply that parses but has no data object counts as a failure: a template-failure
            // toast is shown and the box is unchecked.
            if (mBean.data != null) {
                PrefsUtil.putString("template_id", mBean.data.template_id);
                PrefsUtil.putString("auth_app_id", mBean.data.auth_app_id);
                PrefsUtil.putString("auth_user_id", mBean.data.auth_user_id);
                dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.enableAlipayBrushFaceSucess));
            } else {
                dialogBody.activity.showTostView(dialogBody.activity.getString(R.string.obtainVipFormWorkFail));
                CustomizeRetailDialogBody.getIotVipFaceCheck(dialogBody).setChecked(false);
            }

        } catch (Exception e) {
            // Parse errors and null access land here; the box is unchecked but no toast is shown.
            CustomizeRetailDialogBody.getIotVipFaceCheck(dialogBody).setChecked(false);
        }
    }
}
