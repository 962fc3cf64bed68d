/*
 * Row object for V__MALL__PRO__INFO holding a product's pro_id, pro_name and unit_name, pro_num,
 * six *_price fields, pro_total_price, user_memo, chg_time and two _yn fields. Every value, prices
 * and pro_num included, is text, so callers must parse before doing arithmetic. id is null until
 * V_Mall_Pro_InfoDao inserts the row and sets it.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 门店商品 (store product, also used as a cart line).
 */
@Entity
public class V_Mall_Pro_Info {

    /**
     * SQLite does not reuse the ids of deleted rows when it generates new ones, because of
     * AUTOINCREMENT.
     */
    @Id(autoincrement = true)
    public Long id;
    public String pro_id;
    public String pro_name;
    public String price_way;
    public String unit_name;
    /**
     * Stored as text, so compared as strings "10" sorts before "9"; callers must parse values
     * before comparing.
     */
    public String pro_num;
    public String chg_time;
    /**
     * The price fields are independent strings. Nothing in this class derives pro_total_price from
     * them, so it holds whatever was last set.
     */
    public String pro_price;
    public String sale_price;
    public String in_price;
    public String vip_price;
    public String pf_price;
    public String ps_price;
    public String pro_total_price;
    public String user_memo;
    /**
     * Plain strings; this class attaches no meaning or allowed values to these _yn fields.
     */
    public String sale_zk_yn;
    public String sale_chg_price_yn;

    /**
     * Leaves every field null, id included, so inserting a freshly built object lets SQLite assign
     * the key.
     */
    public V_Mall_Pro_Info() {
    }

    /**
     * Seventeen parameters in column order 0 to 16, matching what V_Mall_Pro_InfoDao.readEntity
     * passes. Sixteen of them are Strings, so swapping two, such as sale_price and in_price,
     * compiles and silently exchanges their values.
     */
    public V_Mall_Pro_Info(Long id, String pro_id, String pro_name, String price_way, String unit_name, String pro_num, String chg_time, String pro_price, String sale_price, String in_price, String vip_price, String pf_price, String ps_price, String pro_total_price, String user_memo, String sale_zk_yn, String sale_chg_price_yn) {
        this.id = id;
        this.pro_id = pro_id;
        this.pro_name = pro_name;
        this.price_way = price_way;
        this.unit_name = unit_name;
        this.pro_num = pro_num;
        this.chg_time = chg_time;
        this.pro_price = pro_price;
        this.sale_price = sale_price;
        this.in_price = in_price;
        this.vip_price = vip_price;
        this.pf_price = pf_price;
        this.ps_price = ps_price;
        this.pro_total_price = pro_total_price;
        this.user_memo = user_memo;
        this.sale_zk_yn = sale_zk_yn;
        this.sale_chg_price_yn = sale_chg_price_yn;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getPrice_way() {
        return this.price_way;
    }

    public void setPrice_way(String price_way) {
        this.price_way = price_way;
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

    public String getChg_time() {
        return this.chg_time;
    }

    public void setChg_time(String chg_time) {
        this.chg_time = chg_time;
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

    public String getIn_price() {
        return this.in_price;
    }

    public void setIn_price(String in_price) {
        this.in_price = in_price;
    }

    public String getVip_price() {
        return this.vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getPf_price() {
        return this.pf_price;
    }

    public void setPf_price(String pf_price) {
        this.pf_price = pf_price;
    }

    public String getPs_price() {
        return this.ps_price;
    }

    public void setPs_price(String ps_price) {
        this.ps_price = ps_price;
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

    public String getSale_zk_yn() {
        return this.sale_zk_yn;
    }

    public void setSale_zk_yn(String sale_zk_yn) {
        this.sale_zk_yn = sale_zk_yn;
    }

    public String getSale_chg_price_yn() {
        return this.sale_chg_price_yn;
    }

    public void setSale_chg_price_yn(String sale_chg_price_yn) {
        this.sale_chg_price_yn = sale_chg_price_yn;
    }
}
