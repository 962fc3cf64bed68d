/*
 * Holds one payment line of an offline order: pay_way, the pay_money amount as text, and the
 * pay_auth_code, pay_ord_id and third_ord_id strings, all nullable, under an auto-assigned local
 * id.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 断网订单支付明细 (offline order payment lines, joined to the head by dw_dh_id).
 */
@Entity
public class Order_Pay_Info {

    /**
     * Null on a new line so the insert lets SQLite assign the key; only id is the key, so several
     * lines can carry the same dw_dh_id.
     */
    @Id(autoincrement = true)
    public Long id;
    public String dw_dh_id;
    public String pay_way;
    /**
     * Stored as text, so "30.00" stays that exact string; adding up the lines of one order means
     * parsing each value.
     */
    public String pay_money;
    public String pay_auth_code;
    public String pay_ord_id;
    public String third_ord_id;

    public Order_Pay_Info() {
    }

    /**
     * Parameters run in field order, id first, so a stored row can be turned into a line with a
     * single call.
     */
    public Order_Pay_Info(Long id, String dw_dh_id, String pay_way, String pay_money, String pay_auth_code, String pay_ord_id, String third_ord_id) {
        this.id = id;
        this.dw_dh_id = dw_dh_id;
        this.pay_way = pay_way;
        this.pay_money = pay_money;
        this.pay_auth_code = pay_auth_code;
        this.pay_ord_id = pay_ord_id;
        this.third_ord_id = third_ord_id;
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

    public String getPay_way() {
        return this.pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPay_money() {
        return this.pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_auth_code() {
        return this.pay_auth_code;
    }

    public void setPay_auth_code(String pay_auth_code) {
        this.pay_auth_code = pay_auth_code;
    }

    public String getPay_ord_id() {
        return this.pay_ord_id;
    }

    public void setPay_ord_id(String pay_ord_id) {
        this.pay_ord_id = pay_ord_id;
    }

    public String getThird_ord_id() {
        return this.third_ord_id;
    }

    public void setThird_ord_id(String third_ord_id) {
        this.third_ord_id = third_ord_id;
    }
}
