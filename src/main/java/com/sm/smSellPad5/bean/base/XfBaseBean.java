package com.sm.smSellPad5.bean.base;

/**
 * One renewal plan of the renew dialog: days bought, years and price.
 */
public class XfBaseBean {
    public String xf_day;
    public String xf_near;
    public String pay_money;

    public String getXf_day() {
        return xf_day;
    }

    public String getXf_near() {
        return xf_near;
    }

    public String getPay_money() {
        return pay_money;
    }
}
