package com.sm.smSellPad5.bean.bodyBean;

/**
 * Request body that records the payment result of an order.
 */
public class SmYjzPostBean {
    public String req_id;
    public String open_id;
    public String pay_result;
    public String pay_msg;
    public String pay_state;
    public String pay_ord_id;
    public String third_ord_id;
    public String return_bill;
}
