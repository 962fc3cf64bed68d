/*
 * Maps Cy_Pro_Info to the CY__PRO__INFO table for greenDAO. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes (ordinal + 1) and the cursor offsets all have to stay in
 * step. bindValues writes an entity into a reused statement, and readEntity and readKey read it
 * back from a cursor. updateKeyAfterInsert feeds the new row id back into the entity.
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
 * DAO for table "CY__PRO__INFO".
 */
public class Cy_Pro_InfoDao extends AbstractDao<Cy_Pro_Info, Long> {

    /**
     * Double underscores in the name come from the underscores already in the class name; queries
     * and createTable/dropTable must use this exact string.
     */
    public static final String TABLENAME = "CY__PRO__INFO";

    /**
     * Properties of entity Cy_Pro_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column's position in a row, and readEntity reads that position at cursor
         * offset + ordinal; only Id is the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pro_id = new Property(1, String.class, "pro_id", false, "PRO_ID");
        public final static Property Pro_name = new Property(2, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Unit_name = new Property(3, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Sale_price = new Property(4, String.class, "sale_price", false, "SALE_PRICE");
    }

    public Cy_Pro_InfoDao(DaoConfig config) {
        super(config);
    }

    public Cy_Pro_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable on an existing table is a no-op; with false,
        // it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CY__PRO__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRO_ID\" TEXT ," + // 1: pro_id
                "\"PRO_NAME\" TEXT ," + // 2: pro_name
                "\"UNIT_NAME\" TEXT ," + // 3: unit_name
                "\"SALE_PRICE\" TEXT);"); // 4: sale_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CY__PRO__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Cy_Pro_Info entity) {
        // Statements are reused across entities, so clearing first keeps a null field from
        // inheriting the previous entity's value; an unbound slot binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert gets NULL for the key and AUTOINCREMENT assigns
        // the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pro_id = entity.getPro_id();
        if (pro_id != null) {
            stmt.bindString(2, pro_id);
        }

        String pro_name = entity.getPro_name();
        if (pro_name != null) {
            stmt.bindString(3, pro_name);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(4, unit_name);
        }

        String sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindString(5, sale_price);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above for the platform statement type; any
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cy_Pro_Info entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pro_id = entity.getPro_id();
        if (pro_id != null) {
            stmt.bindString(2, pro_id);
        }

        String pro_name = entity.getPro_name();
        if (pro_name != null) {
            stmt.bindString(3, pro_name);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(4, unit_name);
        }

        String sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindString(5, sale_price);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Cy_Pro_Info readEntity(Cursor cursor, int offset) {
        // Every column is null-checked first, so a NULL in the database becomes a Java null rather
        // than 0 or an empty string.
        Cy_Pro_Info entity = new Cy_Pro_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pro_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pro_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // sale_price
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Cy_Pro_Info entity, int offset) {
        // Refreshes an existing instance in place, in the same column order, instead of building a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPro_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPro_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSale_price(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Cy_Pro_Info entity, long rowId) {
        // Copies the SQLite row id into the entity, so a later update or delete on the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Cy_Pro_Info entity) {
        // A null entity yields a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Cy_Pro_Info entity) {
        // True once the entity has an id, whether from an insert or set by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows of this entity in place.
        return true;
    }
}
