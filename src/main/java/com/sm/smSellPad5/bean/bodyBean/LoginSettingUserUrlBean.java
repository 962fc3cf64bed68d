package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_MAIN_SRV_MCH_INFO with oper LOAD_URL.
 */
public class LoginSettingUserUrlBean {
    public List<DataBean> data;

    public static class DataBean {
        public String load_url;
        public String fwq_ip;
    }
}
