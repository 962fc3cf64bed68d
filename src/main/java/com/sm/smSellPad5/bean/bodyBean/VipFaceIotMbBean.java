package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply of CARD_MANGER with oper GET_TEMPLATE_ID: the face-membership card template.
 */
public class VipFaceIotMbBean {
    public DataBean data;

    public static class DataBean {
        public String template_id;
        public String auth_app_id;
        public String auth_user_id;
    }
}
