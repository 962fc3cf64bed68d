/*
 * Holds one store row, a local auto-assigned id plus the mall_id and mall_name strings, which
 * Mall_InfoDao reads and writes column by column.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 门店信息 (stores).
 */
@Entity
public class Mall_Info {

    /**
     * Left null on a new object so the insert lets SQLite assign the key, which the DAO then
     * copies back here.
     */
    @Id(autoincrement = true)
    public Long id;
    public String mall_id;
    public String mall_name;

    public Mall_Info() {
    }

    /**
     * Parameter order matches the table's column order, which Mall_InfoDao.readEntity relies on.
     */
    public Mall_Info(Long id, String mall_id, String mall_name) {
        this.id = id;
        this.mall_id = mall_id;
        this.mall_name = mall_name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMall_id() {
        return this.mall_id;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }

    public String getMall_name() {
        return this.mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }
}
