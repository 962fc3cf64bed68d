package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of GET_MALL_INFO with oper MALL_ID.
 */
public class LogingShopSettingBean {
    public String mall_id;
    public String oper;
}
