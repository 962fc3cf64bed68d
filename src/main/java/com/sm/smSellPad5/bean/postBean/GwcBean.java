/*
 * Holds one cart line: product id, name, quantity and prices as strings, plus a check flag. Four
 * of the fields also have getters, while the rest are read directly.
 */
package com.sm.smSellPad5.bean.postBean;

/**
 * One cart line as the customer display shows it.
 */
public class GwcBean {
    public String pro_id;
    public String pro_name;
    public String pro_num;
    public String pro_price;
    public String pro_total_price;
    public String zs_num;
    public String yh_price;
    public String yh_memo;
    /**
     * The only non-String field; it starts as false and is never set from JSON-like text here.
     */
    public boolean check;

    /**
     * Getters exist only for these four fields, and they return the raw String without formatting.
     */
    public String getPro_price() {
        return pro_price;
    }

    public String getPro_total_price() {
        return pro_total_price;
    }

    public String getZs_num() {
        return zs_num;
    }

    public String getYh_memo() {
        return yh_memo;
    }
}
