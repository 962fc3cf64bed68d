package com.sm.smSellPad5.bean.postBean;

/**
 * A checkout order; master is its head (offline bill id dw_dh_id, pay auth code, amount paid).
 */
public class JzBodyBean {
    public MasterBean master;

    public static class MasterBean {
        public String dw_dh_id;
        public String pay_auth_code;
        public String pay_money;
    }
}
