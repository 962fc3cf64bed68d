package com.sm.smSellPad5.bean.postBean;

/**
 * Request body that sets a member's shop (VIP_INFO_MANGER, oper SET_MALL), filled by VipFilesActivity.
 */
public class SetVipPostMallBean {
    public String oper;
    public String vip_id;
    public String mall_id;
    public String chg_user_id;
}
