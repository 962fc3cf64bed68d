package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Goods a member can buy with points.
 */
public class JfSpBodyBean {
    public List<DataBean> data;

    public static class DataBean {
        public String pro_id;
        public String pro_name;
        public String jf_value;
    }
}
