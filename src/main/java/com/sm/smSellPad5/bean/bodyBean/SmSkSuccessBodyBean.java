package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply of a payment or payment query. result is "sucess" once paid; msg is "PAYING" while the
 * customer has not paid yet.
 */
public class SmSkSuccessBodyBean {
    public String result;
    public String msg;
    public String pay_way;
    public String pay_money;
    public String pay_ord_id;
    public String third_ord_id;
    public String refund_ord_id;
    public String pay_auth_code;
    public String open_id;
}
