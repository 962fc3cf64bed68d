/*
 * Maps Pro_Cls_Info objects to rows of the three-column PRO__CLS__INFO SQLite table through
 * greenDAO's AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema,
 * bindValues writes an entity into insert and update statements, readKey and readEntity read rows
 * back, and updateKeyAfterInsert stores the new row id. Properties ordinals, column order, bind
 * indexes and cursor offsets all follow the order _id, CLS_ID, CLS_NAME.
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
 * DAO for table "PRO__CLS__INFO".
 */
public class Pro_Cls_InfoDao extends AbstractDao<Pro_Cls_Info, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which use their own literal.
     */
    public static final String TABLENAME = "PRO__CLS__INFO";

    /**
     * Properties of entity Pro_Cls_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Only Id is flagged as primary key, so CLS_ID carries no uniqueness constraint and two
         * rows may share a cls_id.
         */
        public final static Property Cls_id = new Property(1, String.class, "cls_id", false, "CLS_ID");
        public final static Property Cls_name = new Property(2, String.class, "cls_name", false, "CLS_NAME");
    }

    public Pro_Cls_InfoDao(DaoConfig config) {
        super(config);
    }

    public Pro_Cls_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes table creation safe to repeat on a database that already holds the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRO__CLS__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLS_ID\" TEXT ," + // 1: cls_id
                "\"CLS_NAME\" TEXT);"); // 2: cls_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO__CLS__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pro_Cls_Info entity) {
        // Resets all parameters to NULL because the statement is reused; without it, a null
        // cls_name would keep the previous entity's name.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cls_id = entity.getCls_id();
        if (cls_id != null) {
            // Bind index is ordinal plus one: cls_id, ordinal 1, goes to parameter 2.
            stmt.bindString(2, cls_id);
        }

        String cls_name = entity.getCls_name();
        if (cls_name != null) {
            stmt.bindString(3, cls_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pro_Cls_Info entity) {
        // Same logic as the DatabaseStatement overload for a raw Android SQLiteStatement; keep the
        // two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String cls_id = entity.getCls_id();
        if (cls_id != null) {
            stmt.bindString(2, cls_id);
        }

        String cls_name = entity.getCls_name();
        if (cls_name != null) {
            stmt.bindString(3, cls_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pro_Cls_Info readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, cls_id, cls_name; with offset 0, cls_name
        // comes from column 2, and NULL columns become null.
        Pro_Cls_Info entity = new Pro_Cls_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cls_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // cls_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pro_Cls_Info entity, int offset) {
        // Overwrites all three fields of an existing object, setting to null any whose column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCls_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCls_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pro_Cls_Info entity, long rowId) {
        // Storing the returned row id makes hasKey true, so later update or delete calls address
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pro_Cls_Info entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Pro_Cls_Info entity) {
        // Calls getId without a null check, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
