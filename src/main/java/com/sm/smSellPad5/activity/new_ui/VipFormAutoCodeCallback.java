/*
 * Parses a server reply into BaseBodyBean and copies its msg into the EditText given at
 * construction. Parse and network failures only write a log entry and leave the field unchanged.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.BaseBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;

import app.util.LogUtil;

/**
 * GET_AUTO_CODE 的回答: 生成的会员编号(msg)写入编号输入框
 */
public class VipFormAutoCodeCallback implements RetrofitUtils.onSussceeOrError {
    public final VipFormBody body;
    public final Gson gson;
    public final EditText editText;

    public VipFormAutoCodeCallback(VipFormBody body, Gson gson, EditText editText) {
        this.body = body;
        this.gson = gson;
        this.editText = editText;
    }

    @Override
    public void Success(String data) {
        try {
            // With null input Gson returns null, and the msg access then throws inside the try, so
            // it is only logged.
            BaseBodyBean bodyBean = gson.fromJson(data, BaseBodyBean.class);
            // An empty or missing msg leaves the current text, so an id typed by hand survives.
            if (!TextUtils.isEmpty(bodyBean.msg)) {
                editText.setText(bodyBean.msg);
            }
        } catch (Exception e) {
            LogUtil.e("错误:" + e);
        }
    }

    @Override
    public void Error(String msg) {
        LogUtil.e("错误:" + msg);
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        LogUtil.e("错误:" + msg);
    }
}
