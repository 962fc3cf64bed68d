package com.sm.smSellPad5.bean.bodyBean;

/**
 * Request body of GET_MAIN_SRV_MCH_INFO with oper FY_MONEY (renewal price plans).
 */
public class VipDxMbPostBean {
    public String oper;
    public String sh_phone;
    public String mall_id;
}
