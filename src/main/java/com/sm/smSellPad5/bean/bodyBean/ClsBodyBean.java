package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of a category query (GET_VIP_CLS_INFO): the flat category list.
 */
public class ClsBodyBean {
    public List<DataBean> data;

    public static class DataBean {
        public String cls_id;
        public String cls_name;
        public String p_cls_id;
        public String s_cls_name;
    }
}
