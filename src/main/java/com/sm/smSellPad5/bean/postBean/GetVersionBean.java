package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of GET_MAIN_SRV_FILE_URL: asks for the latest APK named file_name.
 */
public class GetVersionBean {
    public String file_name;
    public String oper;
}
