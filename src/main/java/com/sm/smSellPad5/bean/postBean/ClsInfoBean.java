package com.sm.smSellPad5.bean.postBean;

/**
 * Request body of category queries (GET_VIP_CLS_INFO and others).
 */
public class ClsInfoBean {
    public String oper;
    public String mall_id;
    public String cls_id;
    public String area_id;
    public String mh_yn;
    public String zc_yn;
    public String page_size;
    public String now_page;
}
