/*
 * Holds a member lookup reply made of two parallel lists. data carries full member records, and
 * cktotal carries a ckcount per vip_id. Both lists are flat, so linking a total to a member means
 * comparing vip_id values.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_VIP_INFO: the members found, and the counted-item totals per member.
 */
public class VipDataBodyBean {
    public List<DataBean> data;
    /**
     * Each CktotalBean carries its own vip_id, which is the only field tying it to a DataBean
     * entry. Order and length need not match data, so look up by vip_id rather than by index.
     */
    public List<CktotalBean> cktotal;

    /**
     * One member record; amounts such as yf_now_money, sx_money and vip_pre_amt, and counts such
     * as kq_count, are Strings and must be parsed before any sum.
     */
    public static class DataBean {
        public String vip_id;
        public String vip_name;
        public String phone;
        public String sex;
        public String psw;
        public String state;
        public String cls_id;
        public String cls_name;
        public String price_way;
        public String zk_value;
        public String yf_now_money;
        public String now_jf;
        public String kq_count;
        public String sx_money;
        public String vip_bir;
        public String fk_time;
        public String stop_time;
        public String user_memo;
        public String mall_id;
        public String mall_name;
        public String fk_mall_name;
        public String now_adr;
        public String use_fw;
        public String chg_user_id;
        public String chg_user_name;
        public String wx;
        public String wx_open_id;
        public String asc_desc;
        public String p_vip_id;
        public String can_used_cs;
        public String img_url;
        public String vip_pre_amt;
    }

    public static class CktotalBean {
        public String vip_id;
        public String ckcount;
    }
}
