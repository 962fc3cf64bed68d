package com.sm.smSellPad5.activity;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;

/**
 * Loads jf data into owner.jfSpBody and then shows it; the refresh flag is passed through
 * unchanged.
 */
public class JfLoadCallback implements RetrofitUtils.onSussceeOrError {
    public final VipJfDialogBody owner;
    public final Gson gson;
    public final boolean refresh;

    public JfLoadCallback(VipJfDialogBody owner, Gson gson, boolean refresh) {
        this.owner = owner;
        this.gson = gson;
        this.refresh = refresh;
    }

    @Override
    public void Error(String msg) {
        owner.activity.showTostView(msg + "");
    }

    @Override
    public void ErrorNoNetWork(String msg) {
        owner.activity.showTostView(msg + "");
    }

    @Override
    public void Success(String response) {
        try {
            // The data is stored on owner before it is shown, so JfKeyboardListener's lock sees
            // it. If parsing throws, the old value is kept and the error is shown.
            owner.jfSpBody = gson.fromJson(response, JfSpBodyBean.class);
            VipJfDialogBody.showJfSpData(owner, owner.jfSpBody, refresh);
        } catch (Exception e) {
            owner.activity.showTostView(e.getMessage() + "");
        }
    }
}
