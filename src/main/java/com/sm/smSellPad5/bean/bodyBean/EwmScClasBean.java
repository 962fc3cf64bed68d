package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply of GET_DEVICE_SN_INFO; data is a single object, not a list.
 */
public class EwmScClasBean {
    public DataBean data;

    public static class DataBean {
        public String saas_org_id;
        public String pay_org_id;
        public String pay_mch_rate;
    }
}
