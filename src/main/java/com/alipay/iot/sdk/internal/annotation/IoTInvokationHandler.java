package com.alipay.iot.sdk.internal.annotation;

import com.alipay.iot.sdk.utils.AlipayIoTLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IoTInvokationHandler implements InvocationHandler
{
    private static final String TAG = IoTInvokationHandler.class.getSimpleName();
    private Object mTarget = null;

    public IoTInvokationHandler(Object obj)
    {
        mTarget = obj;
    }

    public Object getObject()
    {
        return mTarget;
    }

    /**
     * Every proxied call is forwarded unchanged to mTarget. The IoTTargetApi annotation is only
     * logged, never enforced. Exceptions thrown by the target are rethrown to the caller
     * unwrapped.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
        IoTTargetApi targetApi = method.getAnnotation(IoTTargetApi.class);
        AlipayIoTLogger.i(TAG, "Invoke before " + method + " with annotation : " + targetApi, new Object[0]);
        Object invokeRet;
        try
        {
            invokeRet = method.invoke(mTarget, args);
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }

        AlipayIoTLogger.i(TAG, "Invoke end", new Object[0]);
        return invokeRet;
    }
}
