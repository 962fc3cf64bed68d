package com.sm.smSellPad5.bean.payBean;

/**
 * The payment request bean under the package its callers import; all fields are those of
 * postBean.PayPostBean.
 */
public class PayPostBean extends com.sm.smSellPad5.bean.postBean.PayPostBean {
}
