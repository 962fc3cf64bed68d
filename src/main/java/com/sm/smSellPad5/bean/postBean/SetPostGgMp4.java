/*
 * Holds one ad-playback report: id, name, play and finish times, terminal number and ad platform.
 * Each field is public and has a setter, so callers may fill it either way.
 */
package com.sm.smSellPad5.bean.postBean;

/**
 * Request body that reports one played ad video to the ad server.
 */
public class SetPostGgMp4 {
    public String id;
    public String name;
    /**
     * Both times are Strings whose format is whatever the caller passes; nothing here parses or
     * checks them.
     */
    public String playTime;
    public String finishedTime;
    public String terminalNo;
    public String adPlatform;

    /**
     * Setters only assign; there is no validation, so null or empty values go into the report
     * unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }
}
