/*
 * Holds a reply whose data list gives, per product, its pro_id, pro_name, jc_num and jc_price, all
 * as strings.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Goods a member has deposited.
 */
public class VipJcBodyBean {
    public List<DataBean> data;

    public static class DataBean {
        public String pro_id;
        public String pro_name;
        public String jc_num;
        public String jc_price;
    }
}
