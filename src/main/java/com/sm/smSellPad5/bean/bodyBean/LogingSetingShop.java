/*
 * Holds a reply whose data list gives, per entry, an area_id, cls_id and mall_id, each paired with
 * its name, all kept as strings.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_MALL_INFO.
 */
public class LogingSetingShop {
    public List<DataBean> data;

    public static class DataBean {
        public String area_id;
        public String area_name;
        public String cls_id;
        public String cls_name;
        public String mall_id;
        public String mall_name;
    }
}
