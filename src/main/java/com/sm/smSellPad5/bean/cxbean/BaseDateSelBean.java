package com.sm.smSellPad5.bean.cxbean;

/**
 * A day of the month ("01".."31") and whether it is selected.
 */
public class BaseDateSelBean {
    public String moth_id;
    public boolean sel_check;

    public BaseDateSelBean(String moth_id, boolean sel_check) {
        this.moth_id = moth_id;
        this.sel_check = sel_check;
    }
}
