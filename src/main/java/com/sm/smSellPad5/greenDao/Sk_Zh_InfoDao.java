/*
 * Maps Sk_Zh_Info objects to rows of the SK__ZH__INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a Long _id. createTable and dropTable manage the schema, bindValues copies name and
 * state into insert and update statements, readKey and readEntity rebuild objects from cursor
 * rows, and updateKeyAfterInsert stores the id SQLite assigned. Properties ordinals, column order,
 * bind indexes and cursor offsets all follow _id, ZH_NAME, STATE.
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
 * DAO for table "SK__ZH__INFO".
 */
public class Sk_Zh_InfoDao extends AbstractDao<Sk_Zh_Info, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SK__ZH__INFO";

    /**
     * Properties of entity Sk_Zh_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zh_name = new Property(1, String.class, "zh_name", false, "ZH_NAME");
        /**
         * Queries filtering on State compare TEXT exactly, so a state value must match byte for
         * byte, including any surrounding spaces.
         */
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
    }

    public Sk_Zh_InfoDao(DaoConfig config) {
        super(config);
    }

    public Sk_Zh_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS allows repeated creation calls without an error once the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SK__ZH__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZH_NAME\" TEXT ," + // 1: zh_name
                "\"STATE\" TEXT);"); // 2: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes the drop raise an SQL error; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SK__ZH__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sk_Zh_Info entity) {
        // The statement is reused across entities, so clearing first keeps a null state from
        // inheriting the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String zh_name = entity.getZh_name();
        if (zh_name != null) {
            // Bind index is ordinal plus one: zh_name, ordinal 1, is parameter 2; state, ordinal
            // 2, is parameter 3.
            stmt.bindString(2, zh_name);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sk_Zh_Info entity) {
        // Same binding for a raw Android SQLiteStatement; keep it identical to the
        // DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String zh_name = entity.getZh_name();
        if (zh_name != null) {
            stmt.bindString(2, zh_name);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Sk_Zh_Info readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, zh_name, state; with offset 0, state is read
        // from column 2, and NULL columns become null.
        Sk_Zh_Info entity = new Sk_Zh_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zh_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Sk_Zh_Info entity, int offset) {
        // Overwrites all three fields of an existing object, clearing any whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZh_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Sk_Zh_Info entity, long rowId) {
        // Writing the returned row id into the entity is what later lets update and delete locate
        // its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Sk_Zh_Info entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Sk_Zh_Info entity) {
        // Calls getId directly, so a null entity raises an exception here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
