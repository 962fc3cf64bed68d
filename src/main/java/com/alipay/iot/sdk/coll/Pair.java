package com.alipay.iot.sdk.coll;

/**
 * One key/value of a collection record's extra parameters (see Behavior.getExtParamPairs).
 */
public class Pair {
    public String key;
    public String value;
}
