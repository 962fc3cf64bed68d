/*
 * Maps the login reply. It has top-level strings for the result, token and custom settings,
 * followed by lists of nested rows for partner, registration, system options, mall extras, online
 * payment accounts and users. Every value, flags and numbers included, is kept as a String, so
 * callers compare or parse it themselves.
 */
package com.sm.smSellPad5.bean.bodyBean;

import com.google.gson.JsonArray;
import java.util.List;

/**
 * Reply of USER_LOGIN. result is "sucess" on success; user_info[0].stop_day is the number of
 * licence days left. item_money_info is only stored back as JSON, so it is kept exactly as
 * received.
 */
public class LoginSuccessBean {
    /**
     * result is compared as a string. A list that is absent from the reply stays null, so each
     * list field needs a null check before use.
     */
    public String result;
    public String msg;
    public String token;
    public String custom_yn;
    public String custom_name;
    public String custom_ex;
    public String custom_url;
    public String soft_update;
    public String partner_phone;
    public List<PartnerInfoBean> partner_info;
    public List<UserRegInfoBean> user_reg_info;
    public List<SystemOptionBean> system_option;
    public List<MallExInfoBean> mall_ex_info;
    public List<OnlineSkZhInfoBean> online_sk_zh_info;
    public JsonArray item_money_info;
    public List<UserInfoBean> user_info;

    public static class PartnerInfoBean {
        public String free_yn;
        public String shop_show_payqr_yn;
    }

    public static class UserRegInfoBean {
        public String main_url;
        public String partner_phone;
        public String mall_name;
        public String ws_yn;
        public String andriod_ver;
        public String gg_ty_yn;
        public String gg_url;
    }

    public static class SystemOptionBean {
        public String param_name;
        public String param_value;
        public String param_value1;
        public String param_value2;
    }

    public static class MallExInfoBean {
        public String ex_type;
        public String fy_money;
        /**
         * stop_day and stop_time also appear on UserInfoBean, and in both places they are plain
         * strings.
         */
        public String stop_day;
        public String stop_time;
    }

    public static class OnlineSkZhInfoBean {
        public String zh_name;
        public String app_mall_id;
        public String app_secret;
        public String app_id;
        public String zh_user_phone;
        public String zh_user_name;
        public String chg_person_phone;
        public String chg_person;
        public String ex_info6;
        public String pay_url;
    }

    public static class UserInfoBean {
        public String user_id;
        public String user_name;
        public String user_psw;
        public String mall_name;
        public String mall_id;
        public String mall_cls_name;
        public String fy_money;
        public String cls_id;
        public String area_id;
        /**
         * stop_day must be parsed before any arithmetic on the days left. A non-numeric value
         * fails in that parse, not in this bean.
         */
        public String stop_day;
        public String stop_time;
        public String create_day;
        public String login_show_jm;
        public String saas_org_id;
        public String pay_org_id;
        public String pay_mch_rate;
    }
}
