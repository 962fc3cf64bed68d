package com.sm.smSellPad5.bean.postBean;

/**
 * Request body to add, edit or delete a member, and to deposit or take out goods (oper JC and
 * others). dy_xp (print a receipt) and position (list row) are used locally.
 */
public class VipAddPostBean {
    public String oper;
    public int position;
    public boolean dy_xp;
    public String mall_id;
    public String vip_mall_id;
    public String chg_user_id;
    public String yw_user_id;
    public String vip_id;
    public String pvip_id;
    public String vip_name;
    public String sex;
    public String psw;
    public String phone;
    public String PHONE1;
    public String PHONE2;
    public String qq;
    public String wx;
    public String wx_open_id;
    public String ali_open_id;
    public String email;
    public String vip_bir;
    public String stop_time;
    public String cls_id;
    public String state;
    public String asc_desc;
    public String can_used_cs;
    public String sx_money;
    public String vip_pre_amt;
    public String zq_day;
    public String now_adr;
    public String hj_adr;
    public String height;
    public String weight;
    public String img_url;
    public String user_memo;
    public String pro_id;
    public String chg_num;
    public String chg_price;
    public String yj_tq_time;
    public String chg_memo;
}
