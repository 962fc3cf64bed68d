package com.sm.smSellPad5.bean.postBean;

/**
 * Request body to add, edit or delete (oper) a supplier category.
 */
public class AddOrUpDataFlPostBean {
    public String oper;
    public String cls_id;
    public String mall_id;
    public String chg_user_id;
}
