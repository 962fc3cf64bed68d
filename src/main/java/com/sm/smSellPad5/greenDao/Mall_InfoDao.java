/*
 * Maps Mall_Info objects to the MALL__INFO table and back. Properties gives each field's position
 * and column name, and createTable and dropTable manage the table. bindValues writes an entity's
 * fields into a prepared statement in that position order, and the two readEntity methods read a
 * cursor row back, starting at a caller-given column offset. After an insert, updateKeyAfterInsert
 * stores the new row id in the entity, so getKey and hasKey report it from then on.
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
 * DAO for table "MALL__INFO".
 */
public class Mall_InfoDao extends AbstractDao<Mall_Info, Long> {

    public static final String TABLENAME = "MALL__INFO";

    /**
     * Properties of entity Mall_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the zero-based position used as the cursor offset in
         * readEntity; statement indexes in bindValues are that position plus one, so Mall_name at
         * position 2 binds to index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mall_id = new Property(1, String.class, "mall_id", false, "MALL_ID");
        public final static Property Mall_name = new Property(2, String.class, "mall_name", false, "MALL_NAME");
    }

    public Mall_InfoDao(DaoConfig config) {
        super(config);
    }

    public Mall_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MALL__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MALL_ID\" TEXT ," + // 1: mall_id
                "\"MALL_NAME\" TEXT);"); // 2: mall_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MALL__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mall_Info entity) {
        // A prepared statement keeps its earlier bindings, so clearing first makes each null field
        // below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert the AUTOINCREMENT key picks a new row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mall_id = entity.getMall_id();
        if (mall_id != null) {
            stmt.bindString(2, mall_id);
        }

        String mall_name = entity.getMall_name();
        if (mall_name != null) {
            stmt.bindString(3, mall_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mall_Info entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mall_id = entity.getMall_id();
        if (mall_id != null) {
            stmt.bindString(2, mall_id);
        }

        String mall_name = entity.getMall_name();
        if (mall_name != null) {
            stmt.bindString(3, mall_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3, id is read
        // from column 3 and mall_name from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Mall_Info readEntity(Cursor cursor, int offset) {
        Mall_Info entity = new Mall_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mall_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mall_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Mall_Info entity, int offset) {
        // Refills an existing object in place instead of building a new one; every field is
        // overwritten, and a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMall_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMall_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Mall_Info entity, long rowId) {
        // Example: inserting a Mall_Info with a null id that SQLite stores as row 7 sets the
        // entity's id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mall_Info entity) {
        // A null entity yields a null key rather than an exception; hasKey below has no such check
        // and needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Mall_Info entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
