/*
 * Holds a reply whose data list pairs each mall_id with its mall_name, both kept as strings.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Shop list.
 */
public class MallBodyBean {
    public List<DataBean> data;

    public static class DataBean {
        public String mall_id;
        public String mall_name;
    }
}
