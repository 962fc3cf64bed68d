package com.sm.smSellPad5.bean.bodyBean;

/**
 * Top-up rebate reply kept by the member screen; no field is read in the tree yet.
 */
public class VipCzFanBodyBean {
}
