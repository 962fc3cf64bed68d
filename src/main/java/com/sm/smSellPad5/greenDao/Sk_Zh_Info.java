/*
 * Holds one payment account as a name and a free-text state plus an autoincrement Long key,
 * persisted by Sk_Zh_InfoDao.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 收款账号配置 (payment accounts; state "正常" marks a usable account).
 */
@Entity
public class Sk_Zh_Info {

    @Id(autoincrement = true)
    public Long id;
    public String zh_name;
    /**
     * Any String, including null, is accepted and stored as is; nothing in this class checks it
     * against a fixed set of values.
     */
    public String state;

    public Sk_Zh_Info() {
    }

    public Sk_Zh_Info(Long id, String zh_name, String state) {
        this.id = id;
        this.zh_name = zh_name;
        this.state = state;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZh_name() {
        return this.zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
