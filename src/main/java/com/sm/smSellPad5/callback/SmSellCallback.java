/*
 * Adapts RetrofitUtils's three-way result interface to two abstract hooks. Success forwards to
 * onSuccess, and both Error and ErrorNoNetWork forward to onError.
 */
package com.sm.smSellPad5.callback;

import com.sm.smSellPad5.network.RetrofitUtils;

/**
 * 查询接口的回调: 成功交给 onSuccess, 失败与断网都交给 onError
 */
public abstract class SmSellCallback implements RetrofitUtils.onSussceeOrError {

    public abstract void onSuccess(String data);

    public abstract void onError(String error);

    @Override
    public void Success(String data) {
        onSuccess(data);
    }

    @Override
    public void Error(String error) {
        onError(error);
    }

    /**
     * Shares onError with Error, so a subclass cannot tell a network outage from any other failure
     * by the hook alone.
     */
    @Override
    public void ErrorNoNetWork(String error) {
        onError(error);
    }
}
