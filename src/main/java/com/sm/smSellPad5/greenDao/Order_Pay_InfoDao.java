/*
 * Maps Order_Pay_Info objects to rows of the ORDER__PAY__INFO SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema. The base class
 * calls bindValues to copy entity getters into insert and update statements, readKey and
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert to write the new row
 * id back. Column position is the shared contract: Properties ordinals, CREATE TABLE column order,
 * bind indexes and cursor offsets all describe the same seven columns in the same order.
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
 * DAO for table "ORDER__PAY__INFO".
 */
public class Order_Pay_InfoDao extends AbstractDao<Order_Pay_Info, Long> {

    /**
     * Must stay equal to the quoted name in createTable and dropTable, which build their SQL from
     * their own literal rather than from this constant.
     */
    public static final String TABLENAME = "ORDER__PAY__INFO";

    /**
     * Properties of entity Order_Pay_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column position, which readEntity uses as a cursor
         * offset and bindValues uses plus one as a bind index; Id is the one property flagged as
         * primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dw_dh_id = new Property(1, String.class, "dw_dh_id", false, "DW_DH_ID");
        public final static Property Pay_way = new Property(2, String.class, "pay_way", false, "PAY_WAY");
        /**
         * Amounts are Strings stored as TEXT, so any SQL ordering or comparison on PAY_MONEY is
         * textual: "9.50" sorts after "10.00".
         */
        public final static Property Pay_money = new Property(3, String.class, "pay_money", false, "PAY_MONEY");
        public final static Property Pay_auth_code = new Property(4, String.class, "pay_auth_code", false, "PAY_AUTH_CODE");
        public final static Property Pay_ord_id = new Property(5, String.class, "pay_ord_id", false, "PAY_ORD_ID");
        public final static Property Third_ord_id = new Property(6, String.class, "third_ord_id", false, "THIRD_ORD_ID");
    }

    public Order_Pay_InfoDao(DaoConfig config) {
        super(config);
    }

    public Order_Pay_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so it can run on a
        // database that already has the table without raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id carries a constraint; every other column is nullable TEXT, which is what lets
        // bindValues leave a parameter unbound for a null field. AUTOINCREMENT makes SQLite hand
        // out ids larger than any used before, so ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER__PAY__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DW_DH_ID\" TEXT ," + // 1: dw_dh_id
                "\"PAY_WAY\" TEXT ," + // 2: pay_way
                "\"PAY_MONEY\" TEXT ," + // 3: pay_money
                "\"PAY_AUTH_CODE\" TEXT ," + // 4: pay_auth_code
                "\"PAY_ORD_ID\" TEXT ," + // 5: pay_ord_id
                "\"THIRD_ORD_ID\" TEXT);"); // 6: third_ord_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER__PAY__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Order_Pay_Info entity) {
        // Statements are reused across entities, so clearing first resets every parameter to NULL;
        // without it, a null field would keep the value bound for the previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next _id itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dw_dh_id = entity.getDw_dh_id();
        if (dw_dh_id != null) {
            // Bind indexes are one-based, each being the Property ordinal plus one: dw_dh_id,
            // ordinal 1, goes to parameter 2, and third_ord_id, ordinal 6, to parameter 7.
            stmt.bindString(2, dw_dh_id);
        }

        String pay_way = entity.getPay_way();
        if (pay_way != null) {
            stmt.bindString(3, pay_way);
        }

        String pay_money = entity.getPay_money();
        if (pay_money != null) {
            stmt.bindString(4, pay_money);
        }

        String pay_auth_code = entity.getPay_auth_code();
        if (pay_auth_code != null) {
            stmt.bindString(5, pay_auth_code);
        }

        String pay_ord_id = entity.getPay_ord_id();
        if (pay_ord_id != null) {
            stmt.bindString(6, pay_ord_id);
        }

        String third_ord_id = entity.getThird_ord_id();
        if (third_ord_id != null) {
            stmt.bindString(7, third_ord_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Order_Pay_Info entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // both must be changed together so either path writes the same columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String dw_dh_id = entity.getDw_dh_id();
        if (dw_dh_id != null) {
            stmt.bindString(2, dw_dh_id);
        }

        String pay_way = entity.getPay_way();
        if (pay_way != null) {
            stmt.bindString(3, pay_way);
        }

        String pay_money = entity.getPay_money();
        if (pay_money != null) {
            stmt.bindString(4, pay_money);
        }

        String pay_auth_code = entity.getPay_auth_code();
        if (pay_auth_code != null) {
            stmt.bindString(5, pay_auth_code);
        }

        String pay_ord_id = entity.getPay_ord_id();
        if (pay_ord_id != null) {
            stmt.bindString(6, pay_ord_id);
        }

        String third_ord_id = entity.getThird_ord_id();
        if (third_ord_id != null) {
            stmt.bindString(7, third_ord_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is column
        // offset + 0; a NULL there yields a null key instead of a value from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Order_Pay_Info readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column order; with
        // offset 0, PAY_MONEY is read from column 3, and any NULL column becomes null.
        Order_Pay_Info entity = new Order_Pay_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dw_dh_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pay_way
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pay_money
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pay_auth_code
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pay_ord_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // third_ord_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Order_Pay_Info entity, int offset) {
        // Refreshes an existing object in place, overwriting all seven fields, including setting
        // to null any field whose column is NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDw_dh_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPay_way(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPay_money(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPay_auth_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPay_ord_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThird_ord_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Order_Pay_Info entity, long rowId) {
        // rowId is the value SQLite returned for the insert; since _id is the INTEGER PRIMARY KEY
        // it equals the key, so storing it lets later updates and deletes of the same object find
        // its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Order_Pay_Info entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Order_Pay_Info entity) {
        // Unlike getKey this calls getId directly, so the entity must not be null; a null id marks
        // an object not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for this entity, matched by
        // _id.
        return true;
    }
}
