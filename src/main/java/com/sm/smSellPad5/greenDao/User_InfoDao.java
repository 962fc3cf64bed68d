/*
 * Maps User_Info objects to the USER__INFO table for greenDAO's AbstractDao, which calls
 * bindValues to fill insert and update statements and readEntity to turn query rows back into
 * objects. Column positions, Properties ordinals, statement parameter indexes and cursor offsets
 * all follow one order: _id, USER_ID, USER_NAME, MALL_ID. Adding or moving a column therefore
 * means editing createTable, both bindValues overloads, both readEntity overloads and the entity
 * constructor together.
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
 * DAO for table "USER__INFO".
 */
public class User_InfoDao extends AbstractDao<User_Info, Long> {

    public static final String TABLENAME = "USER__INFO";

    /**
     * Properties of entity User_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Query conditions built from these properties use the column names, not the Java field
         * names, so Id resolves to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Mall_id = new Property(3, String.class, "mall_id", false, "MALL_ID");
    }

    public User_InfoDao(DaoConfig config) {
        super(config);
    }

    public User_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT ," + // 1: user_id
                "\"USER_NAME\" TEXT ," + // 2: user_name
                "\"MALL_ID\" TEXT);"); // 3: mall_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the drop fails when the table is absent instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User_Info entity) {
        // clearBindings makes every field skipped below NULL, never a value left from an earlier
        // use of the compiled statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String mall_id = entity.getMall_id();
        if (mall_id != null) {
            // mall_id is ordinal 3, so it binds at parameter 4, because parameters count from 1
            // and ordinals from 0.
            stmt.bindString(4, mall_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User_Info entity) {
        // Same steps as the overload above, for a raw SQLiteStatement; both must bind identical
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }

        String mall_id = entity.getMall_id();
        if (mall_id != null) {
            stmt.bindString(4, mall_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset, and returns null when the stored key is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User_Info readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 fill id, user_id, user_name and mall_id. A nonzero offset,
        // as when other columns come first in the row, shifts all four by that amount.
        User_Info entity = new User_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // mall_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User_Info entity, int offset) {
        // Refreshes an existing object in place. A NULL column sets the field to null rather than
        // leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMall_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(User_Info entity, long rowId) {
        // The generated row id is stored in the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User_Info entity) {
        // A null entity returns null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User_Info entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
