package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_USER_DESK (stock, birthday and shelf-life reminders); code "0" means ok.
 */
public class MrTxBodyBean {
    public String code;
    public List<DataBean> data;

    public static class DataBean {
        public String pro_id;
        public String pro_name;
        public String stock_num;
        public String bzq_date;
        public String vip_id;
        public String vip_name;
        public String phone;
        public String vip_bir;
    }
}
