/*
 * Maps Order_Pro_Info objects to rows of the ORDER__PRO__INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema, bindValues writes
 * an entity's eleven fields into an insert or update statement, and readKey and readEntity turn
 * cursor rows back into objects. After an insert, updateKeyAfterInsert writes the new row id into
 * the entity, which hasKey then reports as stored. Properties ordinals, CREATE TABLE column order,
 * bind indexes and cursor offsets must all keep the same order for values to land in the right
 * fields.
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
 * DAO for table "ORDER__PRO__INFO".
 */
public class Order_Pro_InfoDao extends AbstractDao<Order_Pro_Info, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, which build their SQL
     * from their own literal.
     */
    public static final String TABLENAME = "ORDER__PRO__INFO";

    /**
     * Properties of entity Order_Pro_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 10 in column order; a new column needs a new ordinal here plus
         * matching changes to createTable, both bindValues overloads, both readEntity methods and
         * the entity constructor.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dw_dh_id = new Property(1, String.class, "dw_dh_id", false, "DW_DH_ID");
        public final static Property Pro_id = new Property(2, String.class, "pro_id", false, "PRO_ID");
        public final static Property Pro_name = new Property(3, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Unit_name = new Property(4, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Pro_num = new Property(5, String.class, "pro_num", false, "PRO_NUM");
        public final static Property Pro_price = new Property(6, String.class, "pro_price", false, "PRO_PRICE");
        /**
         * Price columns are TEXT, so SQL comparisons on them are textual: "9.5" compares greater
         * than "10.0", and numeric ordering needs a CAST in the query or parsing in Java.
         */
        public final static Property Sale_price = new Property(7, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property Yh_price = new Property(8, String.class, "yh_price", false, "YH_PRICE");
        public final static Property Pro_total_price = new Property(9, String.class, "pro_total_price", false, "PRO_TOTAL_PRICE");
        public final static Property User_memo = new Property(10, String.class, "user_memo", false, "USER_MEMO");
    }

    public Order_Pro_InfoDao(DaoConfig config) {
        super(config);
    }

    public Order_Pro_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on every database open without failing when the table is
        // already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases SQLite's row id and new ids
        // always exceed any id used before, even after deletes; all other columns are nullable
        // TEXT with no further constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER__PRO__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DW_DH_ID\" TEXT ," + // 1: dw_dh_id
                "\"PRO_ID\" TEXT ," + // 2: pro_id
                "\"PRO_NAME\" TEXT ," + // 3: pro_name
                "\"UNIT_NAME\" TEXT ," + // 4: unit_name
                "\"PRO_NUM\" TEXT ," + // 5: pro_num
                "\"PRO_PRICE\" TEXT ," + // 6: pro_price
                "\"SALE_PRICE\" TEXT ," + // 7: sale_price
                "\"YH_PRICE\" TEXT ," + // 8: yh_price
                "\"PRO_TOTAL_PRICE\" TEXT ," + // 9: pro_total_price
                "\"USER_MEMO\" TEXT);"); // 10: user_memo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop raises an SQL error if the table is missing; with true it
        // is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER__PRO__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Order_Pro_Info entity) {
        // The statement object is reused for many entities, so every parameter is reset to NULL
        // first; otherwise a null field would inherit the previous entity's bound value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, letting SQLite pick the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dw_dh_id = entity.getDw_dh_id();
        if (dw_dh_id != null) {
            // Each bind index is the Property ordinal plus one because SQL parameters are
            // one-based: dw_dh_id, ordinal 1, is parameter 2, and user_memo, ordinal 10, is
            // parameter 11.
            stmt.bindString(2, dw_dh_id);
        }

        String pro_id = entity.getPro_id();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String pro_name = entity.getPro_name();
        if (pro_name != null) {
            stmt.bindString(4, pro_name);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(5, unit_name);
        }

        String pro_num = entity.getPro_num();
        if (pro_num != null) {
            stmt.bindString(6, pro_num);
        }

        String pro_price = entity.getPro_price();
        if (pro_price != null) {
            stmt.bindString(7, pro_price);
        }

        String sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindString(8, sale_price);
        }

        String yh_price = entity.getYh_price();
        if (yh_price != null) {
            stmt.bindString(9, yh_price);
        }

        String pro_total_price = entity.getPro_total_price();
        if (pro_total_price != null) {
            stmt.bindString(10, pro_total_price);
        }

        String user_memo = entity.getUser_memo();
        if (user_memo != null) {
            stmt.bindString(11, user_memo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Order_Pro_Info entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; the two bodies
        // must stay identical so either path writes the same row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dw_dh_id = entity.getDw_dh_id();
        if (dw_dh_id != null) {
            stmt.bindString(2, dw_dh_id);
        }

        String pro_id = entity.getPro_id();
        if (pro_id != null) {
            stmt.bindString(3, pro_id);
        }

        String pro_name = entity.getPro_name();
        if (pro_name != null) {
            stmt.bindString(4, pro_name);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(5, unit_name);
        }

        String pro_num = entity.getPro_num();
        if (pro_num != null) {
            stmt.bindString(6, pro_num);
        }

        String pro_price = entity.getPro_price();
        if (pro_price != null) {
            stmt.bindString(7, pro_price);
        }

        String sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindString(8, sale_price);
        }

        String yh_price = entity.getYh_price();
        if (yh_price != null) {
            stmt.bindString(9, yh_price);
        }

        String pro_total_price = entity.getPro_total_price();
        if (pro_total_price != null) {
            stmt.bindString(10, pro_total_price);
        }

        String user_memo = entity.getUser_memo();
        if (user_memo != null) {
            stmt.bindString(11, user_memo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; offset lets the row carry other
        // columns first, and a NULL yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Order_Pro_Info readEntity(Cursor cursor, int offset) {
        // Every column is NULL-checked before reading, so missing values arrive as null; with
        // offset 4, for example, pro_name is read from column 7 and user_memo from column 14.
        Order_Pro_Info entity = new Order_Pro_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dw_dh_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pro_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pro_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unit_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pro_num
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pro_price
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sale_price
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // yh_price
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pro_total_price
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // user_memo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Order_Pro_Info entity, int offset) {
        // Updates an existing object in place rather than allocating one, overwriting all eleven
        // fields, so a NULL column clears the matching field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDw_dh_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPro_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPro_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnit_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPro_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPro_price(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSale_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYh_price(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPro_total_price(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUser_memo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Order_Pro_Info entity, long rowId) {
        // Copies the new row id into the entity, which is what turns hasKey true and lets later
        // update or delete calls target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Order_Pro_Info entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Order_Pro_Info entity) {
        // Dereferences the entity without a check, so callers must pass a non-null object; a null
        // id means it has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits UPDATE statements for this entity, matched on _id.
        return true;
    }
}
