/*
 * Asks the server for a new card number for the chosen member class and puts it into the
 * card-number field. The request is GET_AUTO_CODE with oper GET_VIP_ID, the class ID from the
 * form, and the area and mall IDs stored in preferences.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.BaseBodyBean;
import com.sm.smSellPad5.bean.postBean.ClsInfoBean;
import com.sm.smSellPad5.network.RetrofitUtils;

import app.util.PrefsUtil;

import com.sm.smSellPd.R;

/**
 * 生成卡号: GET_AUTO_CODE (GET_VIP_ID, 按卡类别)
 */
public class VipEditCreateVipIdListener implements View.OnClickListener {
    private final VipEditBody body;

    public VipEditCreateVipIdListener(VipEditBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // The card number is generated per card class, so a class has to be chosen first.
        if (TextUtils.isEmpty(body.vipClsIdView.getText().toString())) {
            body.vipActivity.showTostView(body.vipActivity.getString(R.string.base_qxz_fl));
            return;
        }
        ClsInfoBean post = new ClsInfoBean();
        post.oper = "GET_VIP_ID";
        post.cls_id = body.vipClsIdView.getText().toString();
        post.area_id = PrefsUtil.getString("area_id", "");
        post.mall_id = PrefsUtil.getString("mall_id", "");
        // The reply's msg field holds the generated number. Server errors are shown as a toast,
        // and a no-network failure leaves the field as it was.
        RetrofitUtils.setPostSmSellQuery("GET_AUTO_CODE", new Gson().toJson(post), body.vipActivity, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                body.vipIdEdit.setText(new Gson().fromJson(data, BaseBodyBean.class).msg);
            }

            @Override
            public void Error(String error) {
                body.vipActivity.showTostView(error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
            }
        });
    }
}
