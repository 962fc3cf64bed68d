/*
 * Holds a list reply with a result and msg next to the data list. Each entry joins a bill (dh_id,
 * dh_state, ss_price, pay_way, chg_time) with the payment fields of that bill, all kept as
 * strings.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * GET_POS_ORDER (oper LIST) 的应答: 零售单据 (挂单 / 已结账) 列表
 */
public class RetailListBodyBean {
    public String result;
    public String msg;
    public List<DataBean> data;

    /**
     * Payment fields here use the same names as SmYjzPostBean, so values can be copied across
     * field by field.
     */
    public static class DataBean {
        public String dh_id;
        public String dh_state;
        public String ss_price;
        public String pay_way;
        public String chg_time;
        public String open_id;
        public String req_id;
        public String pay_result;
        public String pay_msg;
        public String pay_state;
        public String pay_ord_id;
        public String third_ord_id;
    }
}
