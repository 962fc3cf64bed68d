package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of a member top-up, points add or deduct, and points exchange.
 */
public class VipChongBean {
    public String oper;
    public String vip_id;
    public String mall_id;
    public String chg_user_id;
    public String dh_id;
    public String cz_money;
    public String zs_money;
    public String cz_jf;
    public String cz_rule_id;
    public String pay_way;
    public String pay_way_no;
    public String pay_way_memo;
    public String pay_ord_id;
    public String third_ord_id;
    public String pro_id;
    public String pro_name;
    public String user_memo;
    public String de_memo;
    public String t_memo;
}
