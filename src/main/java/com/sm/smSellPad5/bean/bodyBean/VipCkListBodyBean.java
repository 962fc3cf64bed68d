package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * 会员仓库 (次卡项目): 可购买的项目 (CK_XM_LIST) 或会员已购的项目 (OWER_CK_LIST).
 */
public class VipCkListBodyBean {
    public List<DataBean> data;

    public static class DataBean {
        public String xm_id;
        public String xm_name;
        /** 售价 */
        public String xm_price;
        /** 每份次数 */
        public String xm_cs;
        /** 剩余次数 (会员已购) */
        public String sy_cs;
        public String tc_yn;
    }
}
