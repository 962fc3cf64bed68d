/*
 * Holds one product class as a text cls_id and cls_name alongside a separate autoincrement Long
 * key that Pro_Cls_InfoDao stores as _id; cls_id is plain data, not the table key.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 商品类目信息 (product classes).
 */
@Entity
public class Pro_Cls_Info {

    /**
     * Null until the object is inserted; the DAO then fills it with the new row id.
     */
    @Id(autoincrement = true)
    public Long id;
    public String cls_id;
    public String cls_name;

    public Pro_Cls_Info() {
    }

    public Pro_Cls_Info(Long id, String cls_id, String cls_name) {
        this.id = id;
        this.cls_id = cls_id;
        this.cls_name = cls_name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCls_id() {
        return this.cls_id;
    }

    public void setCls_id(String cls_id) {
        this.cls_id = cls_id;
    }

    public String getCls_name() {
        return this.cls_name;
    }

    public void setCls_name(String cls_name) {
        this.cls_name = cls_name;
    }
}
