/*
 * Holds one order product line as plain data: a Long key plus ten text fields, exposed both as
 * public fields and through getters and setters that Order_Pro_InfoDao calls to bind and read a
 * row. Every value, quantities and prices included, is a String, so any arithmetic needs parsing
 * outside this class.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 断网订单商品明细 (offline order product lines, joined to the head by dw_dh_id).
 */
@Entity
public class Order_Pro_Info {

    /**
     * Null until the object is inserted; the DAO then sets it from the new row id, and a non-null
     * value is what makes the DAO treat the object as already stored.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * Only a text value shared with the order head; the table declares no foreign key, so the
     * database does not check the link.
     */
    public String dw_dh_id;
    public String pro_id;
    public String pro_name;
    public String unit_name;
    /**
     * Quantity and the price fields below are stored as text exactly as set; a null value becomes
     * a NULL column and is read back as null.
     */
    public String pro_num;
    public String pro_price;
    public String sale_price;
    public String yh_price;
    public String pro_total_price;
    public String user_memo;

    public Order_Pro_Info() {
    }

    /**
     * Parameter order must match column order, because Order_Pro_InfoDao.readEntity passes cursor
     * values to it positionally; swapping two String parameters would still compile but load
     * values into the wrong fields.
     */
    public Order_Pro_Info(Long id, String dw_dh_id, String pro_id, String pro_name, String unit_name, String pro_num, String pro_price, String sale_price, String yh_price, String pro_total_price, String user_memo) {
        this.id = id;
        this.dw_dh_id = dw_dh_id;
        this.pro_id = pro_id;
        this.pro_name = pro_name;
        this.unit_name = unit_name;
        this.pro_num = pro_num;
        this.pro_price = pro_price;
        this.sale_price = sale_price;
        this.yh_price = yh_price;
        this.pro_total_price = pro_total_price;
        this.user_memo = user_memo;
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

    public String getPro_id() {
        return this.pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getPro_name() {
        return this.pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getUnit_name() {
        return this.unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getPro_num() {
        return this.pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getPro_price() {
        return this.pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getSale_price() {
        return this.sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getYh_price() {
        return this.yh_price;
    }

    public void setYh_price(String yh_price) {
        this.yh_price = yh_price;
    }

    public String getPro_total_price() {
        return this.pro_total_price;
    }

    public void setPro_total_price(String pro_total_price) {
        this.pro_total_price = pro_total_price;
    }

    public String getUser_memo() {
        return this.user_memo;
    }

    public void setUser_memo(String user_memo) {
        this.user_memo = user_memo;
    }
}
