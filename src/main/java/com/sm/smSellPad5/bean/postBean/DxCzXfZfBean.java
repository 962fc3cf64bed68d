package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of the licence renewal order (SMSELL_MCHSELF_PAY_2D) and of activation by code
 * (PRO_CODE_MANGER, oper ACTIVE_SAAS).
 */
public class DxCzXfZfBean {
    public String oper;
    public String pro_type;
    public String pro_code;
    public String org_id;
    public String store_id;
    public String mch_id;
    public String chg_user_name;
    public String smsell_mall_id;
    public String smsell_mch_phone;
    public String partner_phone;
    public String total_amount;
    public String smsell_oper_value;
    public String app_bb;
    public String order_type;
}
