/*
 * Stores one unit name with an autoincrement Long key, persisted by Pro_UnitDao; the table puts no
 * uniqueness rule on unit_name, so duplicate names are allowed.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 商品单位 (product units).
 */
@Entity
public class Pro_Unit {

    @Id(autoincrement = true)
    public Long id;
    public String unit_name;

    public Pro_Unit() {
    }

    /**
     * Argument order id, unit_name matches the column order that Pro_UnitDao.readEntity relies on.
     */
    public Pro_Unit(Long id, String unit_name) {
        this.id = id;
        this.unit_name = unit_name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnit_name() {
        return this.unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }
}
