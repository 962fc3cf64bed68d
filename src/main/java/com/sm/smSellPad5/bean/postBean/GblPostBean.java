package com.sm.smSellPad5.bean.postBean;

/**
 * One entry of the CASHIER list posted for a custom tenant: the shop, its region and its API
 * endpoint.
 */
public class GblPostBean {
    public String mall_id;
    public String region;
    public String api_edpoint;
}
