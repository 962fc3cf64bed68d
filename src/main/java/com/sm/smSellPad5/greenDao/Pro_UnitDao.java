/*
 * Maps Pro_Unit objects to rows of the two-column PRO__UNIT SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable manage the schema, bindValues fills
 * insert and update statements, readKey and readEntity build objects from cursor rows, and
 * updateKeyAfterInsert writes back the id SQLite assigned. Column positions are shared by
 * Properties ordinals, the CREATE TABLE list, bind indexes and cursor offsets.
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
 * DAO for table "PRO__UNIT".
 */
public class Pro_UnitDao extends AbstractDao<Pro_Unit, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PRO__UNIT";

    /**
     * Properties of entity Pro_Unit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Unit_name = new Property(1, String.class, "unit_name", false, "UNIT_NAME");
    }

    public Pro_UnitDao(DaoConfig config) {
        super(config);
    }

    public Pro_UnitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets creation run against a database that already has the table without an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id aliases SQLite's row id and AUTOINCREMENT keeps new ids above any used before;
        // UNIT_NAME is nullable TEXT with no uniqueness constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"PRO__UNIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIT_NAME\" TEXT);"); // 1: unit_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRO__UNIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pro_Unit entity) {
        // Clears old bindings so a null unit_name is written as NULL instead of the previous
        // entity's name.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(2, unit_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pro_Unit entity) {
        // Identical binding for a raw Android SQLiteStatement; both overloads must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(2, unit_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pro_Unit readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and unit_name from column 1; NULL columns yield
        // null.
        Pro_Unit entity = new Pro_Unit( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // unit_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pro_Unit entity, int offset) {
        // Refreshes both fields of an existing object in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnit_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pro_Unit entity, long rowId) {
        // The row id SQLite returned becomes the entity's key, making hasKey true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pro_Unit entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Pro_Unit entity) {
        // No null check on the entity, unlike getKey, so callers must pass a non-null object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
