package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * Reply of GET_USER_DESK (stock, birthday and shelf-life reminders); code "0" means ok. No row
 * field is read in the tree yet.
 */
public class MrTxBodyBean {
    public String code;
    public List<DataBean> data;

    public static class DataBean {
    }
}
