package com.sm.smSellPad5.util.zfbFace;

/**
 * Pages of the POS template on the Alipay face device, started through AlipayBridge.startTemplate.
 */
public final class TemplatePosPage {

    /** 刷脸开卡: the member opens (or shows) the merchant's member card by face. */
    public static final String opencard = "opencard";

    private TemplatePosPage() {
    }
}
