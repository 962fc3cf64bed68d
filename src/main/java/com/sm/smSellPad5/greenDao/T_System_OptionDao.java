/*
 * Maps T_System_Option objects to and from the T__SYSTEM__OPTION SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates, loads and refreshes. The ordinal
 * in Properties is the shared contract. createTable lists columns in that order, bindValues binds
 * each at ordinal plus one, and readEntity reads cursor column offset plus ordinal. The two
 * bindValues overloads and the two readEntity overloads carry the same logic, so a column change
 * must be made in all four.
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
 * DAO for table "T__SYSTEM__OPTION".
 */
public class T_System_OptionDao extends AbstractDao<T_System_Option, Long> {

    /**
     * The same name appears quoted inside the SQL of createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "T__SYSTEM__OPTION";

    /**
     * Properties of entity T_System_Option.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are column ordinal, Java type, field name, primary-key flag and column
         * name. Queries use the column name "_id", which differs from the field name id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Param_name = new Property(1, String.class, "param_name", false, "PARAM_NAME");
        public final static Property Param_value = new Property(2, String.class, "param_value", false, "PARAM_VALUE");
        public final static Property Param_value1 = new Property(3, String.class, "param_value1", false, "PARAM_VALUE1");
        public final static Property Param_value2 = new Property(4, String.class, "param_value2", false, "PARAM_VALUE2");
    }

    public T_System_OptionDao(DaoConfig config) {
        super(config);
    }

    public T_System_OptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing when the table is present. With false,
        // SQLite rejects the statement if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"T__SYSTEM__OPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARAM_NAME\" TEXT ," + // 1: param_name
                "\"PARAM_VALUE\" TEXT ," + // 2: param_value
                "\"PARAM_VALUE1\" TEXT ," + // 3: param_value1
                "\"PARAM_VALUE2\" TEXT);"); // 4: param_value2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T__SYSTEM__OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T_System_Option entity) {
        // Clearing first resets every parameter to NULL. A field skipped below is then stored as
        // NULL and never keeps a value left from the entity the statement was last used for.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving _id unbound writes NULL there, so SQLite generates a new key. For example,
        // param_name has ordinal 1 and binds at parameter 2, because parameters count from 1.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String param_name = entity.getParam_name();
        if (param_name != null) {
            stmt.bindString(2, param_name);
        }

        String param_value = entity.getParam_value();
        if (param_value != null) {
            stmt.bindString(3, param_value);
        }

        String param_value1 = entity.getParam_value1();
        if (param_value1 != null) {
            stmt.bindString(4, param_value1);
        }

        String param_value2 = entity.getParam_value2();
        if (param_value2 != null) {
            stmt.bindString(5, param_value2);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T_System_Option entity) {
        // This is the raw SQLiteStatement twin of the overload above. The two must bind the same
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String param_name = entity.getParam_name();
        if (param_name != null) {
            stmt.bindString(2, param_name);
        }

        String param_value = entity.getParam_value();
        if (param_value != null) {
            stmt.bindString(3, param_value);
        }

        String param_value1 = entity.getParam_value1();
        if (param_value1 != null) {
            stmt.bindString(4, param_value1);
        }

        String param_value2 = entity.getParam_value2();
        if (param_value2 != null) {
            stmt.bindString(5, param_value2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset itself. A SQL NULL there yields null without calling
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public T_System_Option readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0,
        // param_value2 comes from column 4; with offset 5 it comes from column 9. The constructor
        // arguments must follow the ordinals.
        T_System_Option entity = new T_System_Option( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // param_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // param_value
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // param_value1
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // param_value2
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T_System_Option entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParam_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParam_value(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParam_value1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParam_value2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(T_System_Option entity, long rowId) {
        // Copies the row id SQLite returned into the entity, so later updates and deletes of this
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T_System_Option entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(T_System_Option entity) {
        // Calls getId directly, so the entity must not be null. A false result means no id has
        // been set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
