package com.sm.smSellPad5.activity.login;

import com.google.gson.Gson;
import com.sm.smSellPad5.network.RetrofitUtils;

public class MallInfoCallback implements RetrofitUtils.onSussceeOrError {

    public final RenewDialog renewDialog;
    public final Gson gson;

    public MallInfoCallback(RenewDialog renewDialog, Gson gson) {
        this.renewDialog = renewDialog;
        this.gson = gson;
    }
    @Override
    public void Success(String result) {
    }

    @Override
    public void ErrorNoNetWork(String msg) {

    }

    @Override
    public void Error(String msg) {

    }
}
