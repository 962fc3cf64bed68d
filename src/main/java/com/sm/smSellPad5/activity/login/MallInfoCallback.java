/*
 * Receives the renewal-package list requested by RenewDialog.loadMallInfo and loads it into the
 * dialog's list and adapter. A parse failure is only logged and leaves the previous list in place.
 * A missing network produces no message, while other errors are shown as a toast.
 */
package com.sm.smSellPad5.activity.login;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sm.smSellPad5.bean.base.XfBaseBean;
import com.sm.smSellPad5.network.RetrofitUtils;

import java.util.ArrayList;

import app.util.LogUtil;

public class MallInfoCallback implements RetrofitUtils.onSussceeOrError {

    public final RenewDialog renewDialog;
    public final Gson gson;

    public MallInfoCallback(RenewDialog renewDialog, Gson gson) {
        this.renewDialog = renewDialog;
        this.gson = gson;
    }
    @Override
    public void Success(String result) {
        try {
            // 应答 data 为续费套餐列表
            JsonElement data = JsonParser.parseString(result).getAsJsonObject().get("data");
            renewDialog.renewItems = gson.fromJson(data, new TypeToken<ArrayList<XfBaseBean>>() {
            }.getType());
            // Reset to the first entry, because an index chosen in an earlier, possibly longer
            // list could point past the end of the new one.
            renewDialog.selectedIndex = 0;
            RenewDialog.getAdapter(renewDialog).setNewData(renewDialog.renewItems);
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }

    @Override
    public void Error(String msg) {
        renewDialog.activity.showTostView(msg);
    }
}
