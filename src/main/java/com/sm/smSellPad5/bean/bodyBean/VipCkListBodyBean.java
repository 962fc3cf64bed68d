package com.sm.smSellPad5.bean.bodyBean;

import java.util.List;

/**
 * A member's counted items (warehouse). No row field is read in the tree yet.
 */
public class VipCkListBodyBean {
    public List<DataBean> data;

    public static class DataBean {
    }
}
