/*
 * Maps Order_Master_Info objects to the sixteen-column ORDER__MASTER__INFO table and back.
 * Properties fixes each field's position and column name, and createTable lays the columns out in
 * that order. bindValues writes an entity into a statement at each position plus one, and the
 * readEntity methods read a row from a cursor starting at a caller-given offset. Fifteen columns
 * are nullable and are bound only when non-null; isUpLoad is the one NOT NULL column and is always
 * bound as 1 or 0. Inserting with a null id lets SQLite assign the key, which updateKeyAfterInsert
 * copies back into the entity.
 */
package com.sm.smSellPad5.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER__MASTER__INFO".
 */
public class Order_Master_InfoDao extends AbstractDao<Order_Master_Info, Long> {

    public static final String TABLENAME = "ORDER__MASTER__INFO";

    /**
     * Properties of entity Order_Master_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the key, stored in the column named _id; the later positions follow the
         * entity constructor's parameter order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dw_dh_id = new Property(1, String.class, "dw_dh_id", false, "DW_DH_ID");
        public final static Property Mall_id = new Property(2, String.class, "mall_id", false, "MALL_ID");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(4, String.class, "user_name", false, "USER_NAME");
        public final static Property Vip_id = new Property(5, String.class, "vip_id", false, "VIP_ID");
        public final static Property Total_num = new Property(6, String.class, "total_num", false, "TOTAL_NUM");
        public final static Property Total_price = new Property(7, String.class, "total_price", false, "TOTAL_PRICE");
        public final static Property Yh_price = new Property(8, String.class, "yh_price", false, "YH_PRICE");
        public final static Property Ss_price = new Property(9, String.class, "ss_price", false, "SS_PRICE");
        public final static Property Zl_price = new Property(10, String.class, "zl_price", false, "ZL_PRICE");
        public final static Property Pay_way = new Property(11, String.class, "pay_way", false, "PAY_WAY");
        public final static Property Chg_time = new Property(12, String.class, "chg_time", false, "CHG_TIME");
        public final static Property User_memo = new Property(13, String.class, "user_memo", false, "USER_MEMO");
        /**
         * Declared as boolean.class but kept in the INTEGER column IS_UP_LOAD, as 1 for true and 0
         * for false.
         */
        public final static Property IsUpLoad = new Property(14, boolean.class, "isUpLoad", false, "IS_UP_LOAD");
        public final static Property Upload_faile_memo = new Property(15, String.class, "upload_faile_memo", false, "UPLOAD_FAILE_MEMO");
    }

    public Order_Master_InfoDao(DaoConfig config) {
        super(config);
    }

    public Order_Master_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite fails if the table already exists; with true the call
        // does nothing then, even if the existing table has other columns.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property positions above, because bindValues and
        // readEntity address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER__MASTER__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DW_DH_ID\" TEXT ," + // 1: dw_dh_id
                "\"MALL_ID\" TEXT ," + // 2: mall_id
                "\"USER_ID\" TEXT ," + // 3: user_id
                "\"USER_NAME\" TEXT ," + // 4: user_name
                "\"VIP_ID\" TEXT ," + // 5: vip_id
                "\"TOTAL_NUM\" TEXT ," + // 6: total_num
                "\"TOTAL_PRICE\" TEXT ," + // 7: total_price
                "\"YH_PRICE\" TEXT ," + // 8: yh_price
                "\"SS_PRICE\" TEXT ," + // 9: ss_price
                "\"ZL_PRICE\" TEXT ," + // 10: zl_price
                "\"PAY_WAY\" TEXT ," + // 11: pay_way
                "\"CHG_TIME\" TEXT ," + // 12: chg_time
                "\"USER_MEMO\" TEXT ," + // 13: user_memo
                "\"IS_UP_LOAD\" INTEGER NOT NULL ," + // 14: isUpLoad
                "\"UPLOAD_FAILE_MEMO\" TEXT);"); // 15: upload_faile_memo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; either way the table's rows are
        // lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER__MASTER__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Order_Master_Info entity) {
        // A prepared statement keeps its earlier bindings: without clearing, an order with a null
        // vip_id saved after one with a vip_id would get the earlier value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so on insert the AUTOINCREMENT key assigns a
            // fresh row id.
            stmt.bindLong(1, id);
        }

        // Each nullable string binds at its Property position plus one; dw_dh_id at position 1
        // becomes index 2.
        String dw_dh_id = entity.getDw_dh_id();
        if (dw_dh_id != null) {
            stmt.bindString(2, dw_dh_id);
        }

        String mall_id = entity.getMall_id();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(5, user_name);
        }

        String vip_id = entity.getVip_id();
        if (vip_id != null) {
            stmt.bindString(6, vip_id);
        }

        String total_num = entity.getTotal_num();
        if (total_num != null) {
            stmt.bindString(7, total_num);
        }

        String total_price = entity.getTotal_price();
        if (total_price != null) {
            stmt.bindString(8, total_price);
        }

        String yh_price = entity.getYh_price();
        if (yh_price != null) {
            stmt.bindString(9, yh_price);
        }

        String ss_price = entity.getSs_price();
        if (ss_price != null) {
            stmt.bindString(10, ss_price);
        }

        String zl_price = entity.getZl_price();
        if (zl_price != null) {
            stmt.bindString(11, zl_price);
        }

        String pay_way = entity.getPay_way();
        if (pay_way != null) {
            stmt.bindString(12, pay_way);
        }

        String chg_time = entity.getChg_time();
        if (chg_time != null) {
            stmt.bindString(13, chg_time);
        }

        String user_memo = entity.getUser_memo();
        if (user_memo != null) {
            stmt.bindString(14, user_memo);
        }

        // The primitive flag needs no null check; true binds 1L to index 15, which is position 14
        // plus one.
        stmt.bindLong(15, entity.getIsUpLoad() ? 1L : 0L);

        String upload_faile_memo = entity.getUpload_faile_memo();
        if (upload_faile_memo != null) {
            stmt.bindString(16, upload_faile_memo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Order_Master_Info entity) {
        // Same bindings as the DatabaseStatement overload above, for a raw SQLiteStatement; a
        // column change must be made in both methods, or the two paths write rows differently.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dw_dh_id = entity.getDw_dh_id();
        if (dw_dh_id != null) {
            stmt.bindString(2, dw_dh_id);
        }

        String mall_id = entity.getMall_id();
        if (mall_id != null) {
            stmt.bindString(3, mall_id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(5, user_name);
        }

        String vip_id = entity.getVip_id();
        if (vip_id != null) {
            stmt.bindString(6, vip_id);
        }

        String total_num = entity.getTotal_num();
        if (total_num != null) {
            stmt.bindString(7, total_num);
        }

        String total_price = entity.getTotal_price();
        if (total_price != null) {
            stmt.bindString(8, total_price);
        }

        String yh_price = entity.getYh_price();
        if (yh_price != null) {
            stmt.bindString(9, yh_price);
        }

        String ss_price = entity.getSs_price();
        if (ss_price != null) {
            stmt.bindString(10, ss_price);
        }

        String zl_price = entity.getZl_price();
        if (zl_price != null) {
            stmt.bindString(11, zl_price);
        }

        String pay_way = entity.getPay_way();
        if (pay_way != null) {
            stmt.bindString(12, pay_way);
        }

        String chg_time = entity.getChg_time();
        if (chg_time != null) {
            stmt.bindString(13, chg_time);
        }

        String user_memo = entity.getUser_memo();
        if (user_memo != null) {
            stmt.bindString(14, user_memo);
        }

        // As above, the flag is always bound and never left NULL, which the NOT NULL column
        // requires.
        stmt.bindLong(15, entity.getIsUpLoad() ? 1L : 0L);

        String upload_faile_memo = entity.getUpload_faile_memo();
        if (upload_faile_memo != null) {
            stmt.bindString(16, upload_faile_memo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; with offset 0 that is column 0, and a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Order_Master_Info readEntity(Cursor cursor, int offset) {
        // Builds a new entity from sixteen consecutive columns starting at offset, turning each
        // NULL text column into a null field; with offset 0, total_price comes from column 7.
        // isUpLoad skips the null test because its column is NOT NULL, and any nonzero value reads
        // as true, not only 1.
        Order_Master_Info entity = new Order_Master_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dw_dh_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mall_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vip_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // total_num
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // total_price
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // yh_price
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ss_price
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zl_price
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pay_way
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // chg_time
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // user_memo
                cursor.getShort(offset + 14) != 0, // isUpLoad
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // upload_faile_memo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Order_Master_Info entity, int offset) {
        // Overwrites every stored field of an existing object from the row, so any unsaved change
        // to those fields is lost; selClick is left as it is.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDw_dh_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMall_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVip_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotal_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotal_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYh_price(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSs_price(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZl_price(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPay_way(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChg_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUser_memo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // The same nonzero-is-true rule as in readEntity above.
        entity.setIsUpLoad(cursor.getShort(offset + 14) != 0);
        entity.setUpload_faile_memo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(Order_Master_Info entity, long rowId) {
        // Example: an order inserted with a null id and stored as row 42 gets id 42, and the same
        // number is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Order_Master_Info entity) {
        // Returns null for a null entity instead of throwing, and also null for an order whose id
        // is still unset.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Order_Master_Info entity) {
        // Unlike getKey, this needs a non-null entity; false means the order's id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
