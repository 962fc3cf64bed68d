package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply of VIP_STORE. jc_tq is set locally for the receipt: 0 deposit, 1 take-out.
 */
public class VipJcSPBodyBean {
    public int jc_tq;
}
