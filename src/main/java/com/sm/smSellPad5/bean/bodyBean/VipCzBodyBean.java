package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply of a member top-up or points change: the new balance and points. cz_or_tk (0 top-up, 1
 * refund) and data.pro_id/pro_name are filled in locally for the receipt.
 */
public class VipCzBodyBean {
    public int cz_or_tk;
    public DataBean data;

    public static class DataBean {
        public String yf_now_money;
        public String now_jf;
        public String pro_id;
        public String pro_name;
    }
}
