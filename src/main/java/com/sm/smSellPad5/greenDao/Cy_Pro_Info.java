/*
 * Describes one greenDAO entity whose table Cy_Pro_InfoDao creates and reads. It holds a surrogate
 * Long id and four TEXT columns, and sale_price is stored as a String. The all-field constructor
 * and the setters are the two ways the DAO fills an instance.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 商品信息 (local product table, looked up by pro_id).
 */
@Entity
public class Cy_Pro_Info {

    /**
     * Null until the row is inserted; the DAO then writes the new row id back through setId, and a
     * null id makes SQLite pick the key.
     */
    @Id(autoincrement = true)
    public Long id;
    public String pro_id;
    public String pro_name;
    public String unit_name;
    /**
     * Kept as TEXT, so ordering or summing by price in SQL compares strings, not numbers.
     */
    public String sale_price;

    /**
     * Leaves every field null, so inserting it as-is gets an auto key and NULL columns.
     */
    public Cy_Pro_Info() {
    }

    /**
     * Argument order matches column order 0 to 4, which Cy_Pro_InfoDao.readEntity relies on when
     * it builds instances from a cursor.
     */
    public Cy_Pro_Info(Long id, String pro_id, String pro_name, String unit_name, String sale_price) {
        this.id = id;
        this.pro_id = pro_id;
        this.pro_name = pro_name;
        this.unit_name = unit_name;
        this.sale_price = sale_price;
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

    public String getUnit_name() {
        return this.unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getSale_price() {
        return this.sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }
}
