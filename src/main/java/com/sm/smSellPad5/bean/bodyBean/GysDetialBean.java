/*
 * Maps a supplier reply: data is a list of rows whose fields are all strings, numeric ones such as
 * zk_value included, so callers convert them themselves.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Supplier details, shown in the supplier edit form.
 */
public class GysDetialBean {
    public List<DataBean> data;

    /**
     * Any field the reply leaves out stays null.
     */
    public static class DataBean {
        public String gys_id;
        public String gys_name;
        public String cls_id;
        public String cls_name;
        public String mall_id;
        public String mall_name;
        public String zk_value;
        public String price_way;
        public String lnk_person;
        public String phone;
        public String bus;
        public String bg_address;
        public String state;
        public String asc_desc;
        public String user_memo;
        public String yw_user_id;
        public String yw_user_name;
    }
}
