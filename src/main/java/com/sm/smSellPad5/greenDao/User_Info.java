/*
 * Row object for the USER__INFO table that pairs a user_id and user_name with a mall_id. All three
 * are nullable text, and id stays null until User_InfoDao inserts the row and sets it.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 登录用户信息 (login users).
 */
@Entity
public class User_Info {

    @Id(autoincrement = true)
    public Long id;
    public String user_id;
    public String user_name;
    public String mall_id;

    public User_Info() {
    }

    /**
     * The argument order equals column ordinals 0 to 3 as passed by User_InfoDao.readEntity. The
     * three String arguments are adjacent, so swapping two of them still compiles.
     */
    public User_Info(Long id, String user_id, String user_name, String mall_id) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.mall_id = mall_id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMall_id() {
        return this.mall_id;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }
}
