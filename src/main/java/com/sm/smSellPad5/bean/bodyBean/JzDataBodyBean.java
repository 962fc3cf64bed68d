package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Details of one sales bill: goods lines (pro) and payments (pay). No row field is read in the
 * tree yet.
 */
public class JzDataBodyBean {
    public DataBean data;

    public static class DataBean {
        public List<ProBean> pro;
        public List<PayBean> pay;

        public static class ProBean {
        }

        public static class PayBean {
        }
    }
}
