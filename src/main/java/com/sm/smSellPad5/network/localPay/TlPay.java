/*
 * Sends payment requests to a remote payment gateway and reports the outcome through a callback.
 * fTlPay picks an endpoint path for the request type, and a helper fills a shared LinkedHashMap
 * with fields parsed from the JSON postData. fTlPay then signs the sorted non-empty fields with
 * RSA and posts them as a form asynchronously through OkGo. The caller learns the result only
 * through OnPaySucessOrError: Success receives the raw response body and Error receives a message.
 * generateRandomString supplies the numeric nonce and the random suffix of the terminal serial.
 */
package com.sm.smSellPad5.network.localPay;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.api.internal.util.AlipaySignature;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.sm.smSellPad5.bean.payBean.PayPostBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.AbsCallback;

import app.util.PrefsUtil;
import app.util.PrefKeys;
import app.util.NumberUtils;
import app.util.LogUtil;

import okhttp3.Response;
import okhttp3.ResponseBody;


public class TlPay {
    private static final String HTTP_URL = "https://vsp.allinpay.com/";
    private static final String SYS_ID="YOUR_APP_ID";
    private static final String PRIVATE_KEY="YOUR_PRIVATE_KEY";
    public static void fTlPay(Context context,String type, String postData, OnPaySucessOrError onPaySucessOrError){
        // The stored app id and private key take precedence, and the class constants are used only
        // when a stored value is empty.
        String appId= PrefsUtil.getString(PrefKeys.APP_ID,"");
        String privateKey= PrefsUtil.getString(PrefKeys.PRIVATE_KEY,"");
        String path = "";
        // The map starts with only appid, which is why a size of 1 after a helper runs means the
        // helper added nothing.
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        try {
            if (TextUtils.isEmpty(appId)) {
                appId=SYS_ID;
            }
            if (TextUtils.isEmpty(privateKey)){
                privateKey=PRIVATE_KEY;
            }
            paramsMap.put("appid", appId);
            switch (type) {
                case "BSC_PAY":
                    path = "apiweb/unitorder/scanqrpay"; // 付款码支付
                    fTlPayBsc(paramsMap,postData);
                    // The helpers catch their own exceptions, so a postData that parses to null
                    // leaves only appid in the map and is reported here instead.
                    if (paramsMap.size() <= 1){
                        onPaySucessOrError.Error("fTlPayBscFail");
                        return;
                    }
                    break;
                case "TRADE_QUERY":
                    path = "apiweb/tranx/query"; // 交易查询
                    fTlPayQry(paramsMap,postData);
                    if (paramsMap.size() <= 1){
                        onPaySucessOrError.Error("fTlPayQryFail");
                        return;
                    }
                    break;
                case "TRADE_REFUND":
                    path = "apiweb/tranx/refund"; // 交易退款
                    break;
                case "REFUND_QUERY":
                    path = ""; // 退款查询
                    break;
                default:
                    onPaySucessOrError.Error("订单交易类型不正确");
                    return;
            }
            //去除sign空参
            List<String> paramsList = new ArrayList<>(paramsMap.keySet());
            // Keys are sorted alphabetically to form the signing text. For example, appid=A,
            // cusid=C and randomstr=R become "appid=A&cusid=C&randomstr=R".
            Collections.sort(paramsList);

            StringBuilder filterTxt = new StringBuilder();
            for (String s : paramsList) {
                // Null values and values whose string form is empty are left out of the signing
                // text, but they are still sent, as "" or their string form.
                if(paramsMap.get(s)==null||TextUtils.isEmpty(paramsMap.get(s)+"")){

                }else{
                    if (filterTxt.length() > 0) {
                        filterTxt.append("&");
                    }
                    filterTxt.append(s).append("=").append(paramsMap.get(s));
                }
            }
            // The sign is computed before "sign" is put into the map, so the signature never
            // covers itself.
            String signResult =  AlipaySignature.rsaSign(filterTxt.toString(), privateKey, "UTF-8", "RSA");
            LogUtil.log("加密后:"+signResult);
            // Insertion order puts sign last in the posted form.
            paramsMap.put("sign",signResult);


            //构建最终参数
            LinkedHashMap<String, String> finalParamMap = new LinkedHashMap<>();
            // OkGo params take strings, so each value is converted here and null becomes "".
            for (Map.Entry<String, Object> e : paramsMap.entrySet()) {
                finalParamMap.put(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            }



            HttpHeaders header = new HttpHeaders();
            header.put("Content-Type", "application/x-www-form-urlencoded");
            // The base URL comes from the PAY_URL preference or HTTP_URL. It ends with a slash and
            // each path has none, so they join directly.
            PostRequest<String> post = OkGo.<String>post(PrefsUtil.getStringOr(PrefKeys.PAY_URL, HTTP_URL) + path)
                    .headers(header)
                    .params(finalParamMap)
                    .tag(context);

            post.execute(new AbsCallback<String>() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);

                }

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                    try {
                        String resultStr = response.body();
                        LogUtil.debug(resultStr);
                        if (onPaySucessOrError!=null)
                            onPaySucessOrError.Success(resultStr);
                    }
                    catch (Exception ex){

                    }
                    finally {
                        dismissDialog();
                    }
                }

                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    try {
                        if (onPaySucessOrError!=null)
                            onPaySucessOrError.Error(response.getException() != null ? "" + response.getException().getMessage() : "" + response.body());
                    }
                    catch (Exception ex){

                    }

                }

                @Override
                public void onFinish() {
                    dismissDialog();
                }

                private void dismissDialog() {
                }

                @Override
                public String convertResponse(Response response) throws Throwable {
                    // Throws for a non-2xx reply, a missing body or a read failure, so the
                    // failure reaches onError instead of Success.
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                String s = body.string();
                                // body.string() has already read the whole body, so the response
                                // can be closed before the text is returned.
                                response.close();
                                return s;
                            }
                        }
                    }
                    catch (Exception ex){
                        throw ex;
                    }

                    // Reached for a non-success status or a null body, and the code is carried in
                    // the message, for example "HTTP 500".
                    throw new IllegalStateException("HTTP " + response.code());
                }
            });

        } catch (Exception ex) {
            // Catches failures raised before the request is sent, such as an exception from the
            // RSA signing call. The caller then gets the exception message through Error.
            LogUtil.log("异常:"+ex.getMessage());
            if (onPaySucessOrError!=null){
                onPaySucessOrError.Error(ex.getMessage());
            }
        }


    }
    /**
     * Adds the fields for the payment-code request, reading the customer id from the SYS_ID
     * preference. If parsing throws, the map may hold only part of these fields.
     */
    private static void fTlPayBsc(LinkedHashMap<String, Object> paramsMap,String postData){
        // 付款码支付
        String cusId= PrefsUtil.getString(PrefKeys.SYS_ID,"");

        try {
            Gson gson = new Gson();
            PayPostBean payPostBean = gson.fromJson(postData,PayPostBean.class);
            if (payPostBean!=null){
                paramsMap.put("authcode", payPostBean.pay_auth_code); // 授权码
                paramsMap.put("body", "交易订单");
                paramsMap.put("cusid", cusId);
                paramsMap.put("signtype", "RSA");
                paramsMap.put("reqsn", payPostBean.pay_ord_id); // 请求单号
                // A fresh 32-digit nonce makes the signed text differ between otherwise identical
                // requests.
                paramsMap.put("randomstr", generateRandomString(32));

                LinkedHashMap<String, Object> terminfoMap = new LinkedHashMap<>();
                // The serial joins three stored user values with 5 random digits, so it changes on
                // every call.
                terminfoMap.put("termsn", PrefsUtil.getString("user_phone","")+PrefsUtil.getString("mall_id","")+
                        PrefsUtil.getString("user_id","")+TlPay.generateRandomString(5)); // 设备号

                terminfoMap.put("termno", "00000001"); // 设备号
                terminfoMap.put("devicetype", "11"); // 设备类型
                terminfoMap.put("deviceip", "127.0.0.1"); // 设备IP

                // terminfo is nested as a JSON string, so that exact text is part of what gets
                // signed.
                paramsMap.put("terminfo", "" + gson.toJson(terminfoMap));
                // The amount is sent in cents: the value is multiplied by 100 and rounded, so
                // 12.34 becomes 1234. Rounding absorbs float error such as 1233.9999.
                paramsMap.put("trxamt",  Math.round(NumberUtils.parseRoundTwo(payPostBean.total_amount)*100.0F)); // 交易金额(分)
                paramsMap.put("version", "11"); // 接口版本

            }
        }
        catch (Exception ex){
            LogUtil.log("错误:"+ex.toString());
        }

    }
    /**
     * Adds only the fields a status lookup needs. reqsn identifies the order being queried, and no
     * amount or terminal info is sent.
     */
    private static void fTlPayQry(LinkedHashMap<String, Object> paramsMap,String postData){
        // 交易查询
        String cusId= PrefsUtil.getString(PrefKeys.SYS_ID,"");

        try {
            Gson gson = new Gson();
            PayPostBean payPostBean = gson.fromJson(postData,PayPostBean.class);
            if (payPostBean!=null){
                paramsMap.put("cusid", cusId);
                paramsMap.put("randomstr", "" + generateRandomString(32));
                paramsMap.put("reqsn", payPostBean.pay_ord_id); // 请求单号
                paramsMap.put("signtype", "RSA");
                paramsMap.put("version", "11"); // 接口版本
            }
        }
        catch (Exception ex){

        }
    }

    /**
     * 生成指定长度的随机数字字符串
     *
     * @param length 想要生成的字符串长度
     * @return 随机字符串
     */
    public static String generateRandomString(int length) {
        // Each position is drawn independently from the ten digits with SecureRandom, so leading
        // zeros can occur. A length of 0 or less returns "".
        StringBuilder result  = new StringBuilder();
        String characters = "0123456789";
        SecureRandom random=new SecureRandom();

        for (int i = 0; i < length; i++) {
            result.append(characters.charAt(random.nextInt(characters.length())));
        }
        return result.toString();
    }





}
