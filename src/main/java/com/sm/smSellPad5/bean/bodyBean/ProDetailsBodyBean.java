/*
 * Holds one product-details reply: a data list of flat product records plus two JSON blocks that
 * stay as parsed Gson trees. Every product value is a String, even stock, prices and yes/no flags,
 * so any arithmetic or comparison needs the caller to parse it first. The two JsonElement fields
 * are never mapped to classes, so their inner shape can change without touching this bean.
 */
package com.sm.smSellPad5.bean.bodyBean;

import com.google.gson.JsonElement;
import java.util.List;

/**
 * Product details. kw_detail and print_detail are only sent back as JSON, so they are kept as
 * received.
 */
public class ProDetailsBodyBean {
    public List<DataBean> data;
    /**
     * JsonElement accepts any JSON shape here (object, array, primitive or JSON null), and a field
     * missing from the reply stays Java null, so readers must check for both before use.
     */
    public JsonElement kw_detail;
    public JsonElement print_detail;

    /**
     * One product record; every field is a String, so an empty or absent value arrives as "" or
     * null rather than 0.
     */
    public static class DataBean {
        public String pro_id;
        public String pro_name;
        public String zbm;
        public String cls_id;
        public String cls_name;
        public String unit;
        public String asc_desc;
        public String img_url;
        public String stock;
        public String in_price;
        public String sale_price;
        public String vip_price;
        public String price_way;
        public String bzq;
        public String pro_create_time;
        public String pro_type;
        public String gys_id;
        public String pro_address;
        public String pp_id;
        public String size;
        public String state;
        public String low_stock;
        public String max_stock;
        public String user_memo;
        public String pf_price;
        public String low_sale_price;
        public String tj_sale_price;
        public String ps_price;
        public String gl_kc_yn;
        public String sale_chg_price_yn;
        public String mall_chg_price_yn;
        public String sale_zk_yn;
        public String sale_show_yn;
        public String tmp_price_yn;
        public String tc_way;
        public String tc_value;
        public String jf_yn;
        public String jf_value;
        public String pym;
        /**
         * Image slots are fixed numbered fields (three img_lb, six img_memo), so supporting one
         * more slot means adding a field, not growing a list.
         */
        public String img_lb1;
        public String img_lb2;
        public String img_lb3;
        public String img_memo1;
        public String img_memo2;
        public String img_memo3;
        public String img_memo4;
        public String img_memo5;
        public String img_memo6;
        /**
         * dx_unit1 and dx_unit2 each come as a name plus a num, and both parts of a pair are
         * needed to use either one.
         */
        public String dx_unit1_name;
        public String dx_unit1_num;
        public String dx_unit2_name;
        public String dx_unit2_num;
        public String online_pro_name;
        public String online_price;
        public String online_state;
    }
}
