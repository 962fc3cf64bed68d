/*
 * Maps User_Mall_Cls_Info objects to the USER__MALL__CLS__INFO table for greenDAO's AbstractDao,
 * which calls bindValues to fill insert and update statements and readEntity to turn query rows
 * back into objects. The column order _id, USER_ID, CLS_ID, CLS_NAME is shared by createTable,
 * Properties, both bindValues overloads and both readEntity overloads, so all of them change
 * together. No column has a unique or not-null constraint, so the same user_id and cls_id pair can
 * be stored any number of times.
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
 * DAO for table "USER__MALL__CLS__INFO".
 */
public class User_Mall_Cls_InfoDao extends AbstractDao<User_Mall_Cls_Info, Long> {

    public static final String TABLENAME = "USER__MALL__CLS__INFO";

    /**
     * Properties of entity User_Mall_Cls_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * Ordinal 2 makes CLS_ID the third column in createTable, the third statement parameter
         * and cursor column offset plus 2.
         */
        public final static Property Cls_id = new Property(2, String.class, "cls_id", false, "CLS_ID");
        public final static Property Cls_name = new Property(3, String.class, "cls_name", false, "CLS_NAME");
    }

    public User_Mall_Cls_InfoDao(DaoConfig config) {
        super(config);
    }

    public User_Mall_Cls_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the IF NOT EXISTS prefix varies. Each quoted column name here must match the last
        // argument of the corresponding Property.
        db.execSQL("CREATE TABLE " + constraint + "\"USER__MALL__CLS__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: user_id
                "\"CLS_ID\" TEXT ," + // 2: cls_id
                "\"CLS_NAME\" TEXT);"); // 3: cls_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER__MALL__CLS__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User_Mall_Cls_Info entity) {
        // Resetting the bindings first is what allows null fields to be skipped: skipped
        // parameters are NULL rather than stale.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id, _id receives NULL and SQLite assigns the next key, which
        // updateKeyAfterInsert then stores.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String cls_id = entity.getCls_id();
        if (cls_id != null) {
            stmt.bindString(3, cls_id);
        }

        String cls_name = entity.getCls_name();
        if (cls_name != null) {
            stmt.bindString(4, cls_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User_Mall_Cls_Info entity) {
        // Raw SQLiteStatement twin of the overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String cls_id = entity.getCls_id();
        if (cls_id != null) {
            stmt.bindString(3, cls_id);
        }

        String cls_name = entity.getCls_name();
        if (cls_name != null) {
            stmt.bindString(4, cls_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User_Mall_Cls_Info readEntity(Cursor cursor, int offset) {
        // For example, with offset 0, cls_id comes from column 2 and cls_name from column 3. Any
        // SQL NULL column becomes a null field without a getString call.
        User_Mall_Cls_Info entity = new User_Mall_Cls_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cls_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cls_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User_Mall_Cls_Info entity, int offset) {
        // Sets all four fields, so the object ends up matching the row exactly, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCls_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCls_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(User_Mall_Cls_Info entity, long rowId) {
        // rowId is the value SQLite returned for the insert. It becomes both the entity's id and
        // the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User_Mall_Cls_Info entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User_Mall_Cls_Info entity) {
        // Requires a non-null entity. Returns true once an id has been set, whether by the caller
        // or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true marks the entity as writable by the DAO, which the id write-back and the in-place
        // readEntity depend on.
        return true;
    }
}
