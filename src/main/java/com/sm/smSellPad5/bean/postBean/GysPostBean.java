package com.sm.smSellPad5.bean.postBean;

/**
 * Request body to add, edit or delete (oper ADD, EDIT, DEL) a supplier; position is its row in the
 * list.
 */
public class GysPostBean {
    public String oper;
    public int position;
    public String mall_id;
    public String chg_user_id;
    public String psw;
    public String gys_mall_id;
    public String gys_id;
    public String gys_name;
    public String cls_id;
    public String state;
    public String asc_desc;
    public String bg_address;
    public String phone;
    public String bus;
    public String lnk_person;
    public String zk_value;
    public String price_way;
    public String user_memo;
    public String jf_way;
    public String jf_way_money;
    public String sx_money;
    public String zq_day;
    public String yw_user_id;
}
