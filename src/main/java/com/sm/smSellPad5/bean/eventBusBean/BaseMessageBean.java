package com.sm.smSellPad5.bean.eventBusBean;

/**
 * EventBus event between the login-flow fragments; black is the tag of the screen the back button
 * returns to.
 */
public class BaseMessageBean {
    public String message;
    public String type;
    public String black;

    public BaseMessageBean(String message, String type, String black) {
        this.message = message;
        this.type = type;
        this.black = black;
    }

    public String getBlack() {
        return black;
    }
}
