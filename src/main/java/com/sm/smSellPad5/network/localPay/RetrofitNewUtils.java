/*
 * Starts a payment through one of three channels, chosen by the configured supplier name, and
 * turns each channel's reply into a BasePayBodyBean JSON string for the caller's OnSuccessOrError.
 * fUPay first runs checkNetworkConnection, then reads the settings and hands off to SxfPay, SmPay
 * or AliCloudPay with an OnPaySucessOrError callback that parses that channel's bean. A confirmed
 * payment gives result "sucess". A pending payment goes to Success with result "fail" and msg
 * "PAYING", and most other failures go to Error as text. The stream-to-string and leading-brace
 * helpers stand apart from the payment flow.
 */
package com.sm.smSellPad5.network.localPay;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.network.localPay.payBean.AliPayBodyBean;
import com.sm.smSellPad5.network.localPay.payBean.BasePayBodyBean;
import com.sm.smSellPad5.network.localPay.payBean.SmPayBodyBean;
import com.sm.smSellPad5.network.localPay.payBean.SxfBodyBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import p9.c0_2;
import p9.y_2;

public class RetrofitNewUtils {
    private static final String TAG = "RetrofitNewUtils";

    //目前无可用网络，禁止发起网络请求
    private static boolean checkNetworkConnection(Context context,OnSuccessOrError fromJson) {
        // Both y_2.c and y_2.b must return true. Otherwise the user gets a toast, the callback's
        // ErrorNoNetWork fires, and false makes fUPay return before any setting is read or channel
        // called.
        if (!y_2.c(context) || !y_2.b(context)) {
            BaseApp.tost("网络不可用");
            fromJson.ErrorNoNetWork("网络不可用");
            return false;
        }
        return true;
    }

    /**
     * 将输入流读取为字符串
     *
     * @param inputStream
     * @return
     * @throws IOException
     */
    public static String inputStream2String(InputStream inputStream) throws IOException {
        // Reads 4 KB chunks until read returns -1. A 10,000-byte stream is read as 4096 + 4096 +
        // 1808 bytes. All bytes are decoded once with the platform default charset. The stream is not
        // closed here, so the caller keeps ownership of it.
        ByteArrayOutputStream sb = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024 * 4];
        int length;
        while ((length = inputStream.read(bytes)) != -1) {
            sb.write(bytes, 0, length);
        }
        return new String(sb.toByteArray());
    }


    /**
     * Returns true only for a non-null string whose first character is "{". For example,
     * "{\"a\":1}" gives true, while "[1]", "" and null give false.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.startsWith("{");
    }

    /**
     * 按当前配置的支付渠道发起支付，并把渠道返回统一转换为 BasePayBodyBean
     *
     * @param money_input    输入金额
     * @param desText        描述（一般为所售卖）
     * @param context        环境
     * @param scanCodeMethod 扫码方式
     */
    public static void fUPay(String money_input, String desText, Context context, boolean scanCodeMethod, final OnSuccessOrError fromJson) {
        // The network check comes first, so an offline device gets only ErrorNoNetWork and never
        // Success or Error.
        if (!checkNetworkConnection(context, fromJson)) {
            return;
        }
        // Appending "" means the switch never receives null, because null + "" is the text "null".
        // A switch on a null String would throw. A supplier matching no case is reported through
        // Error.
        String supplier = c0_2.f("zh_name", "") + "";
        // The value stored under "ex_info6" goes to the 随行付 and 阿里云支付 channels; the 尚米PAY call
        // does not take it.
        String secretKey = c0_2.f("ex_info6", "") + "";
        // One Gson instance is captured by all three anonymous callbacks, both to parse the
        // channel reply and to serialize the BasePayBodyBean.
        Gson gson = new Gson();
        switch (supplier) {
            case "随行付":
                // The second argument here is the "app_id" setting; the 阿里云支付 call passes an empty
                // string in the same position.
                SxfPay.fSmSxfPay(context, c0_2.f("app_id", "") + "", secretKey + "", money_input, desText, new OnPaySucessOrError() {
                    @Override
                    public void Success(String orderNum) {
                        BasePayBodyBean bean = new BasePayBodyBean();
                        // The channel's reply text, despite the parameter name orderNum, is parsed
                        // as JSON. A null bean or a missing code falls to Error "支付无返回结果".
                        SxfBodyBean sxfBean = gson.fromJson(orderNum, SxfBodyBean.class);
                        if (sxfBean != null && sxfBean.getCode() != null) {
                            if (sxfBean.getRespData() != null && sxfBean.getRespData().getBizCode() != null) {
                                // bizCode picks the outcome: "0000" maps tranSts into the bean,
                                // "2002" is pending, and "0001" or any other code goes to Error.
                                switch (sxfBean.getRespData().getBizCode()) {
                                    case "0000":
                                        // Each order id is copied only when non-empty, so a
                                        // missing id is simply left unset on the bean rather than
                                        // written as text.
                                        if (!TextUtils.isEmpty(sxfBean.getRespData().getTransactionId())) {
                                            bean.setThird_ord_id(sxfBean.getRespData().getTransactionId() + "");         //sxf支付端交易四（第三方）交易号。
                                        }
                                        if (!TextUtils.isEmpty(sxfBean.getRespData().getOrdNo())) {
                                            bean.setPay_ord_id(sxfBean.getRespData().getOrdNo() + "");                              //随行付支付端交易号
                                        }
                                        if (!TextUtils.isEmpty(sxfBean.getRespData().getTranSts())) {
                                            // A tranSts other than SUCCESS or PAYING reports result
                                            // "fail".
                                            if (sxfBean.getRespData().getTranSts().equals("SUCCESS")) {
                                                bean.setMsg("sucess");
                                                bean.setResult("sucess");
                                            } else if (sxfBean.getRespData().getTranSts().equals("PAYING")) {
                                                bean.setResult("fail");
                                                bean.setMsg("PAYING");
                                            } else if (sxfBean.getRespData().getTranSts().equals("FAIL")) {
                                                bean.setResult("fail");
                                                if (!TextUtils.isEmpty(sxfBean.getRespData().getTradeMsg())) {
                                                    bean.setMsg(sxfBean.getRespData().getTradeMsg() + "");
                                                } else {
                                                    bean.setMsg("交易失败，请稍后重试!");
                                                }
                                            } else {
                                                bean.setResult("fail");
                                                bean.setMsg(sxfBean.getRespData().getTranSts() + "");
                                            }
                                        } else {
                                            bean.setResult("fail");
                                            if (!TextUtils.isEmpty(sxfBean.getRespData().getTradeMsg())) {
                                                bean.setMsg(sxfBean.getRespData().getTradeMsg() + "");
                                            } else {
                                                bean.setMsg("交易失败，请稍后重试!");
                                            }
                                        }
                                        // Success is sent for every tranSts, including failures.
                                        // The caller must read result and msg to tell paid,
                                        // pending and failed apart.
                                        fromJson.Success(gson.toJson(bean));
                                        break;
                                    case "0001":
                                        fromJson.Error(!TextUtils.isEmpty(sxfBean.getRespData().getTradeMsg()) ? sxfBean.getRespData().getTradeMsg() + "" : "交易失败，请稍后重试!");
                                        break;
                                    case "2002":         //待支付
                                        bean.setResult("fail");
                                        bean.setMsg("PAYING");
                                        fromJson.Success(gson.toJson(bean));
                                        break;
                                    default:
                                        // By precedence, getMsg is appended only to the fallback
                                        // text. With an empty tradeMsg and msg "X", the caller
                                        // gets "交易失败，请稍后重试!X"; a non-empty tradeMsg is sent alone.
                                        fromJson.Error(!TextUtils.isEmpty(sxfBean.getRespData().getTradeMsg()) ? sxfBean.getRespData().getTradeMsg() + "" : "交易失败，请稍后重试!" + sxfBean.getMsg());
                                        break;
                                }
                            } else {
                                fromJson.Error("支付无返回结果");
                            }
                        } else {
                            fromJson.Error("支付无返回结果");
                        }
                    }

                    @Override
                    public void Error(String info) {
                        // Errors raised by the channel itself are forwarded unchanged.
                        fromJson.Error(info);
                    }
                });
                break;
            case "尚米PAY":
                SmPay.fSmPay(context, money_input, desText, new OnPaySucessOrError() {
                    @Override
                    public void Success(String orderNum) {
                        BasePayBodyBean bean = new BasePayBodyBean();
                        SmPayBodyBean smPayBodyBean = gson.fromJson(orderNum, SmPayBodyBean.class);
                        if (smPayBodyBean != null) {
                            // A result of "sucess" means the channel answered with data. Only the
                            // first element of data is read, and its trade_status decides the
                            // outcome.
                            if (smPayBodyBean.getResult().equals("sucess")) {
                                if (smPayBodyBean.getData() != null && smPayBodyBean.getData().size() > 0) {
                                    switch (smPayBodyBean.getData().get(0).getTrade_status()) {
                                        case "SUCCESS":
                                            bean.setThird_ord_id(smPayBodyBean.getData().get(0).getTrade_no() + "");
                                            bean.setPay_ord_id(smPayBodyBean.getData().get(0).getOrd_no() + "");
                                            bean.setMsg("sucess");
                                            bean.setResult("sucess");
                                            break;
                                        case "PAYING":            //待支付
                                            bean.setMsg("PAYING");
                                            bean.setResult("fail");
                                            break;
                                        case "FAIL":
                                        default:
                                            // FAIL and any unknown status join the status and the
                                            // top-level msg with no separator. For example, status
                                            // "FAIL" with msg "timeout" gives "FAILtimeout".
                                            bean.setMsg(smPayBodyBean.getData().get(0).getTrade_status() + smPayBodyBean.getMsg());
                                            bean.setResult("fail");
                                            break;
                                    }
                                    fromJson.Success(gson.toJson(bean));
                                } else {
                                    bean.setResult("fail");
                                    bean.setMsg("未查询到支付结果返回!");
                                    // Unlike the other Error calls, this one passes the serialized
                                    // bean, so the text is JSON with result "fail", not a plain
                                    // message.
                                    fromJson.Error(gson.toJson(bean));
                                }
                            } else {
                                // When result is not "sucess", msg alone decides: "PAYING" is
                                // pending and anything else is copied as the failure text. Both
                                // cases go through Success, not Error.
                                switch (smPayBodyBean.getMsg()) {
                                    case "PAYING":
                                        bean.setMsg("PAYING");
                                        bean.setResult("fail");
                                        break;
                                    case "FAIL":
                                    default:
                                        bean.setMsg(smPayBodyBean.getMsg() + "");
                                        bean.setResult("fail");
                                        break;
                                }
                                fromJson.Success(gson.toJson(bean));
                            }
                        } else {
                            fromJson.Error("支付无返回结果");
                        }
                    }

                    @Override
                    public void Error(String info) {
                        fromJson.Error(info);
                    }
                });
                break;
            case "阿里云支付":
                AliCloudPay.fSmAliCloudPay(context, "", secretKey + "", money_input, desText, new OnPaySucessOrError() {
                    @Override
                    public void Success(String orderNum) {
                        BasePayBodyBean bean = new BasePayBodyBean();
                        AliPayBodyBean aliPayBodyBean = gson.fromJson(orderNum, AliPayBodyBean.class);
                        // A reply with no response object is reported the same way as an empty
                        // one.
                        if (aliPayBodyBean != null && aliPayBodyBean.getResponse() != null) {
                            // Both ids are copied whatever the code, and a null id becomes the
                            // text "null" through the + "".
                            bean.setThird_ord_id(aliPayBodyBean.getResponse().getTrans_no() + "");
                            bean.setPay_ord_id(aliPayBodyBean.getResponse().getOut_order_no() + "");
                            switch (aliPayBodyBean.getResponse().getCode()) {
                                // This code only means the call succeeded. The order status
                                // decides paid, pending or closed. Any other status reports
                                // result "fail" with the status as msg.
                                case "10000":           //code=10000 不能代表支付成功，还要判断支付状态
                                    if (aliPayBodyBean.getResponse().getOrder_status().equals("ORDER_SUCCESS")) {
                                        bean.setMsg("sucess");
                                        bean.setResult("sucess");
                                    } else if (aliPayBodyBean.getResponse().getOrder_status().equals("WAIT_PAY")) {
                                        bean.setResult("fail");
                                        bean.setMsg("PAYING");
                                    } else if (aliPayBodyBean.getResponse().getOrder_status().equals("ORDER_CLOSED")) {
                                        bean.setResult("fail");
                                        // A closed order reports result "fail" with an empty msg,
                                        // so the caller gets no reason text.
                                        bean.setMsg("");
                                    } else {
                                        bean.setResult("fail");
                                        bean.setMsg(aliPayBodyBean.getResponse().getOrder_status() + "");
                                    }
                                    fromJson.Success(gson.toJson(bean));
                                    break;
                                // Code 20000 is always reported as pending, whatever the order
                                // status, so the caller can keep checking.
                                case "20000":            //错误或状态位待支付。默认使用待支付状态
                                    bean.setResult("fail");
                                    bean.setMsg("PAYING");
                                    fromJson.Success(gson.toJson(bean));
                                    break;
                                default:
                                    // The code, msg and sub_msg are joined with single spaces. For
                                    // example, "A", "B" and a null sub_msg give "A B null".
                                    fromJson.Error(aliPayBodyBean.getResponse().getCode() + " " + aliPayBodyBean.getResponse().getMsg() + " " + aliPayBodyBean.getResponse().getSub_msg() + "");
                                    break;
                            }
                        } else {
                            fromJson.Error("支付无返回结果");
                        }
                    }

                    @Override
                    public void Error(String info) {
                        fromJson.Error(info);
                    }
                });
                break;
            default:
                // Any supplier text matching no case ends here, including an empty setting and the
                // text "null".
                fromJson.Error("未配置支付渠道");
                break;
        }
    }


    /**
     * 获取到的后台操作数据回调
     */
    public interface OnSuccessOrError {
        /**
         * From fUPay this is always a serialized BasePayBodyBean. Its result may still be "fail"
         * for a pending or failed payment.
         */
        void Success(String TJson);

        /**
         * Usually plain message text, but the 尚米PAY empty-data case passes a bean serialized as
         * JSON.
         */
        void Error(String error);

        /**
         * Called only from checkNetworkConnection, before any channel request is made.
         */
        void ErrorNoNetWork(String error);
    }
}
