package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Points exchange orders of a member that wait for pick-up.
 */
public class VipJfDhMxBodyBean {
    public List<DataBean> data;

    public static class DataBean {
        public String dh_id;
        public String pro_name;
        public String chg_time;
    }
}
