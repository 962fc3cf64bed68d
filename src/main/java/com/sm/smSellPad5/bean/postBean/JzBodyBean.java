package com.sm.smSellPad5.bean.postBean;

import com.sm.smSellPad5.greenDao.Order_Pay_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_Info;

import java.util.List;

/**
 * A checkout order; master is its head (offline bill id dw_dh_id, pay auth code, amount paid),
 * pro its product lines and pay its payments.
 */
public class JzBodyBean {
    public MasterBean master;
    public List<Order_Pro_Info> pro;
    public List<Order_Pay_Info> pay;

    public static class MasterBean {
        public String dw_dh_id;
        public String pay_auth_code;
        public String pay_money;
        public String mall_id;
        public String user_id;
        public String user_name;
        public String vip_id;
        public String total_num;
        public String total_price;
        public String yh_price;
        public String ss_price;
        public String zl_price;
        public String pay_way;
        public String chg_time;
        /** 挂单 / 已结账 */
        public String dh_state;
        public String req_id;
        public String pay_ord_id;
        public String third_ord_id;
        public String pay_state;
    }
}
