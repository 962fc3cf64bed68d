/*
 * Holds the login request fields: shop, user, password and the device, software and app version
 * details sent with them, all as strings.
 */
package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of USER_LOGIN (password login).
 */
public class LogingBean {
    public String mall_id;
    public String user_id;
    public String last_login_device;
    public String soft_ver;
    public String sn_device_type;
    public String sn_id;
    public String user_psw;
    public String app_name;
    public String app_ver;
    public String app_max_ver;
}
