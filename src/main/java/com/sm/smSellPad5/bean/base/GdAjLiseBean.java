package com.sm.smSellPad5.bean.base;

/**
 * A shortcut-button label and whether it is the selected one.
 */
public class GdAjLiseBean {
    public String buttonName;
    public boolean check;

    public GdAjLiseBean(String buttonName, boolean check) {
        this.buttonName = buttonName;
        this.check = check;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
