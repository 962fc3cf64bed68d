package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply of SMSELL_MCHSELF_PAY_2D: the renewal order (QR url, amount, edition, expiry) and the
 * gateway account that AGGPAY_TRADE_QUERY polls with.
 */
public class DxCzBodyBean {
    public String app_bb;
    public String app_dq_sj;
    public String app_je;
    public String pay_url;
    public String sm_pay_url;
    public String app_id;
    public String app_mall_id;
    public String app_secret;
    public String ord_no;
}
