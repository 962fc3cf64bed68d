/*
 * Holds one named configuration entry as a row object for T_System_OptionDao: param_name names the
 * entry and up to three text values sit beside it. Every field except id is nullable text, and id
 * stays null until the DAO inserts the row and writes the generated key back.
 */
package com.sm.smSellPad5.greenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 系统参数配置 (system options, one row per parameter).
 */
@Entity
public class T_System_Option {

    /**
     * Because of AUTOINCREMENT, SQLite does not reuse the ids of deleted rows when it generates
     * new ones. An id set before insert is used exactly as given.
     */
    @Id(autoincrement = true)
    public Long id;
    public String param_name;
    public String param_value;
    public String param_value1;
    public String param_value2;

    public T_System_Option() {
    }

    /**
     * The argument order matches column ordinals 0 to 4, which T_System_OptionDao.readEntity
     * passes in that order.
     */
    public T_System_Option(Long id, String param_name, String param_value, String param_value1, String param_value2) {
        this.id = id;
        this.param_name = param_name;
        this.param_value = param_value;
        this.param_value1 = param_value1;
        this.param_value2 = param_value2;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParam_name() {
        return this.param_name;
    }

    public void setParam_name(String param_name) {
        this.param_name = param_name;
    }

    public String getParam_value() {
        return this.param_value;
    }

    public void setParam_value(String param_value) {
        this.param_value = param_value;
    }

    public String getParam_value1() {
        return this.param_value1;
    }

    public void setParam_value1(String param_value1) {
        this.param_value1 = param_value1;
    }

    public String getParam_value2() {
        return this.param_value2;
    }

    public void setParam_value2(String param_value2) {
        this.param_value2 = param_value2;
    }
}
