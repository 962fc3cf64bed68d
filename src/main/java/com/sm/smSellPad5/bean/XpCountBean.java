package com.sm.smSellPad5.bean;

/**
 * Receipt layout, stored as JSON under xp_count_setting. Each boolean turns one receipt part on (until
 * the layout is first saved, the cashier, time, order number, lines, totals and payments are on);
 * xp_tt and xp_pw are the title and footer text (the settings dialogs save the same text into
 * xp_tt_en and xp_pw_en).
 */
public class XpCountBean {
    public String xp_tt;
    public String xp_tt_en;
    public String xp_pw = "";
    public String xp_pw_en;
    public boolean xp_tt_size;
    public boolean xp_tt_size_jc;
    public boolean sy_user_id;
    public boolean sy_user_name = true;
    public boolean yw_user_id;
    public boolean yw_user_name;
    public boolean dd_data_time = true;
    public boolean dd_dh = true;
    public boolean dy_pro_name = true;
    public boolean dy_pro_num = true;
    public boolean dy_pro_id;
    public boolean dy_pro_price = true;
    public boolean dy_pro_total_price = true;
    public boolean dy_pro_kw;
    public boolean dy_pro_old_price;
    public boolean dy_pro_zk_value;
    public boolean dy_pro_yh_price;
    public boolean dy_pro_unit;
    public boolean dy_total_price = true;
    public boolean dy_total_num = true;
    public boolean dy_yh_price;
    public boolean dy_ss_price = true;
    public boolean dy_pay_way = true;
    public boolean dy_zl_price = true;
    public boolean dy_tax_price;
    public boolean dy_vip_card_price;
    public boolean dy_vip_card_id;
    public boolean dy_vip_name;
    public boolean dy_vip_phone;
    public boolean dy_vip_name_xh;
    public boolean dy_vip_jf;
    public boolean dy_vip_jy;
}
