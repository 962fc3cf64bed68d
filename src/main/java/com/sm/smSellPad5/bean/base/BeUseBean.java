package com.sm.smSellPad5.bean.base;

/**
 * Reply of an offline order upload; result is "sucess" when the order was accepted.
 */
public class BeUseBean {
    public String result;
    public String msg;

    public String getResult() {
        return result;
    }
}
