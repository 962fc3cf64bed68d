/*
 * Holds a reply whose data list pairs each gys_id with a mall_id, both kept as strings.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Supplier list.
 */
public class PostGysBean {
    public List<DataBean> data;

    public static class DataBean {
        public String gys_id;
        public String mall_id;
    }
}
