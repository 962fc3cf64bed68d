package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of AGGPAY_TRADE_QUERY: asks the payment gateway for the state of order ord_no.
 */
public class SkBean {
    public String mch_id;
    public String store_salesman_id;
    public String store_id;
    public String ord_no;
    public String app_id;
    public String app_mall_id;
    public String app_secret;
}
