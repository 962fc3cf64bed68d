/*
 * Holds one request shape shared by many queries and commands: oper picks the action, and the
 * remaining fields are optional filters, ids and paging values that callers fill as needed.
 */
package com.sm.smSellPad5.bean.postBean;

/**
 * Generic query or command body: oper, paging (page_size, now_page) and filters.
 */
public class SetPostShop {
    public String oper;
    public String mall_id;
    public String user_id;
    public String chg_user_id;
    public String search_str;
    public String mh_yn;
    public String zc_yn;
    public String tc_yn;
    /**
     * Paging values are Strings, so callers format the numbers themselves.
     */
    public String page_size;
    public String now_page;
    public String cls_id;
    public String vip_id;
    public String dh_id;
    public String qh_yn_id;
    public String user_memo;
    public String type_mark;
    public String mch_id;
    public String stock_type;
    public String near_day;
    public String bzq_near_day;
    /**
     * A second, separate pair of paging values, so one request can carry two independent page
     * positions.
     */
    public String bir_page_size;
    public String bir_now_page;
}
