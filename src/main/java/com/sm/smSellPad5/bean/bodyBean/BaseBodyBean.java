package com.sm.smSellPad5.bean.bodyBean;

/**
 * Reply that carries the answer in msg (for example a generated card number).
 */
public class BaseBodyBean {
    public String msg;
}
