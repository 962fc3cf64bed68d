package com.sm.smSellPad5.activity.login;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.postBean.DxCzXfZfBean;
import com.sm.smSellPad5.network.RetrofitUtils;

public class RenewCallback implements RetrofitUtils.onSussceeOrError {

    public final RenewDialog renewDialog;
    public final Gson gson;
    public final DxCzXfZfBean dxCzXfZfBean;

    public RenewCallback(RenewDialog renewDialog, Gson gson, DxCzXfZfBean dxCzXfZfBean) {
        this.renewDialog = renewDialog;
        this.gson = gson;
        this.dxCzXfZfBean = dxCzXfZfBean;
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
