package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of GET_MAIN_SRV_MCH_INFO with oper LOAD_URL (server address by merchant phone), and
 * of GET_DEVICE_SN_INFO with oper SN_CHK.
 */
public class LogingPhoneSettingBean {
    public String sh_phone;
    public String pos_id;
    public String oper;
    public String band_saas_type;
    public String sn_id;
}
