/*
 * Holds the reply as a list of banner entries, each with its file url, image name and memo, read
 * through plain getters.
 */
package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_IMG_URL: the banner files of the customer display.
 */
public class FpUrlBodyBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String url;
        public String img_name;
        public String user_memo;

        public String getUrl() {
            return url;
        }

        public String getImg_name() {
            return img_name;
        }

        public String getUser_memo() {
            return user_memo;
        }
    }
}
