package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Details of one sales bill: the bill (same names as Order_Master_Info), goods lines (pro, as
 * Order_Pro_Info) and payments (pay, as Order_Pay_Info). The receipt printer reads them.
 */
public class JzDataBodyBean {
    public DataBean data;

    public static class DataBean {
        public String dw_dh_id, user_id, user_name, vip_id, total_num, total_price, yh_price, ss_price, zl_price, chg_time;
        public List<ProBean> pro;
        public List<PayBean> pay;

        public static class ProBean {
            public String pro_id, pro_name, unit_name, pro_num, pro_price, sale_price, yh_price, pro_total_price;
        }

        public static class PayBean {
            public String pay_way, pay_money;
        }
    }
}
