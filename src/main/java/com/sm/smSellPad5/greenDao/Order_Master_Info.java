/*
 * Carries one offline order head: the dw_dh_id, store, user and vip ids, the user name, and the
 * count, price and payment fields, all held as strings. It also holds an upload flag and failure
 * memo, which Order_Master_InfoDao stores as columns, and a selection flag kept only in memory.
 * The DAO builds instances through the all-argument constructor and refreshes them through the
 * setters. Because of this, fields, constructor parameters and table columns must keep one order.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 断网订单主表 (offline order head, keyed by dw_dh_id; isUpLoad/upload_faile_memo hold the upload state).
 */
@Entity
public class Order_Master_Info {

    /**
     * Null until the order is inserted; the DAO then writes the assigned row id back here.
     */
    @Id(autoincrement = true)
    public Long id;
    public String dw_dh_id;
    public String mall_id;
    public String user_id;
    public String user_name;
    public String vip_id;
    /**
     * Counts and amounts are kept as text, so the table does no arithmetic on them; a value such
     * as "12.50" is stored exactly as given, and callers must parse it to sum or compare.
     */
    public String total_num;
    public String total_price;
    public String yh_price;
    public String ss_price;
    public String zl_price;
    public String pay_way;
    public String chg_time;
    public String user_memo;
    /**
     * A primitive, so a new order starts as false and can never be null; the DAO stores it in a
     * NOT NULL column as 1 or 0.
     */
    public boolean isUpLoad;
    public String upload_faile_memo;

    /** row selected in the order list; not stored */
    @Transient
    public boolean selClick;

    public Order_Master_Info() {
    }

    /**
     * Parameters follow the column order of ORDER__MASTER__INFO. selClick is not among them, so
     * every order read from the table starts unselected.
     */
    public Order_Master_Info(Long id, String dw_dh_id, String mall_id, String user_id, String user_name, String vip_id, String total_num, String total_price, String yh_price, String ss_price, String zl_price, String pay_way, String chg_time, String user_memo, boolean isUpLoad, String upload_faile_memo) {
        this.id = id;
        this.dw_dh_id = dw_dh_id;
        this.mall_id = mall_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.vip_id = vip_id;
        this.total_num = total_num;
        this.total_price = total_price;
        this.yh_price = yh_price;
        this.ss_price = ss_price;
        this.zl_price = zl_price;
        this.pay_way = pay_way;
        this.chg_time = chg_time;
        this.user_memo = user_memo;
        this.isUpLoad = isUpLoad;
        this.upload_faile_memo = upload_faile_memo;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDw_dh_id() {
        return this.dw_dh_id;
    }

    public void setDw_dh_id(String dw_dh_id) {
        this.dw_dh_id = dw_dh_id;
    }

    public String getMall_id() {
        return this.mall_id;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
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

    public String getVip_id() {
        return this.vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public String getTotal_num() {
        return this.total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_price() {
        return this.total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getYh_price() {
        return this.yh_price;
    }

    public void setYh_price(String yh_price) {
        this.yh_price = yh_price;
    }

    public String getSs_price() {
        return this.ss_price;
    }

    public void setSs_price(String ss_price) {
        this.ss_price = ss_price;
    }

    public String getZl_price() {
        return this.zl_price;
    }

    public void setZl_price(String zl_price) {
        this.zl_price = zl_price;
    }

    public String getPay_way() {
        return this.pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getChg_time() {
        return this.chg_time;
    }

    public void setChg_time(String chg_time) {
        this.chg_time = chg_time;
    }

    public String getUser_memo() {
        return this.user_memo;
    }

    public void setUser_memo(String user_memo) {
        this.user_memo = user_memo;
    }

    /**
     * Named getIsUpLoad rather than isIsUpLoad; the DAO calls it by this name when binding
     * parameter 15.
     */
    public boolean getIsUpLoad() {
        return this.isUpLoad;
    }

    public void setIsUpLoad(boolean isUpLoad) {
        this.isUpLoad = isUpLoad;
    }

    public String getUpload_faile_memo() {
        return this.upload_faile_memo;
    }

    public void setUpload_faile_memo(String upload_faile_memo) {
        this.upload_faile_memo = upload_faile_memo;
    }
}
