/*
 * Holds the greenDAO schema and the entry points that open it. createAllTables and dropAllTables
 * call each entity DAO's static table method, and the constructor registers the same twelve DAO
 * classes so newSession can build a DaoSession from their configs. OpenHelper creates every table
 * when a database file is new. DevOpenHelper handles a version change by dropping and recreating
 * every table. A new entity has to be added in all three lists, or its table or DAO will be
 * missing.
 */
package com.sm.smSellPad5.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. The same schema serves the main database and
 * the offline-order database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Opening a database stored with a lower version sends it through onUpgrade, which for
     * DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates only its own table; no table here is created inside another's
        // statement.
        Cy_Pro_InfoDao.createTable(db, ifNotExists);
        Pro_Cls_InfoDao.createTable(db, ifNotExists);
        Sk_Zh_InfoDao.createTable(db, ifNotExists);
        Pro_UnitDao.createTable(db, ifNotExists);
        Mall_InfoDao.createTable(db, ifNotExists);
        T_System_OptionDao.createTable(db, ifNotExists);
        User_InfoDao.createTable(db, ifNotExists);
        User_Mall_Cls_InfoDao.createTable(db, ifNotExists);
        V_Mall_Pro_InfoDao.createTable(db, ifNotExists);
        Order_Master_InfoDao.createTable(db, ifNotExists);
        Order_Pro_InfoDao.createTable(db, ifNotExists);
        Order_Pay_InfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        Cy_Pro_InfoDao.dropTable(db, ifExists);
        Pro_Cls_InfoDao.dropTable(db, ifExists);
        Sk_Zh_InfoDao.dropTable(db, ifExists);
        Pro_UnitDao.dropTable(db, ifExists);
        Mall_InfoDao.dropTable(db, ifExists);
        T_System_OptionDao.dropTable(db, ifExists);
        User_InfoDao.dropTable(db, ifExists);
        User_Mall_Cls_InfoDao.dropTable(db, ifExists);
        V_Mall_Pro_InfoDao.dropTable(db, ifExists);
        Order_Master_InfoDao.dropTable(db, ifExists);
        Order_Pro_InfoDao.dropTable(db, ifExists);
        Order_Pay_InfoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first when
        // needed, before the DaoMaster wraps it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super stores the database and version; each registerDaoClass adds that DAO's config to
        // daoConfigMap, which every new session copies from.
        super(db, SCHEMA_VERSION);
        registerDaoClass(Cy_Pro_InfoDao.class);
        registerDaoClass(Pro_Cls_InfoDao.class);
        registerDaoClass(Sk_Zh_InfoDao.class);
        registerDaoClass(Pro_UnitDao.class);
        registerDaoClass(Mall_InfoDao.class);
        registerDaoClass(T_System_OptionDao.class);
        registerDaoClass(User_InfoDao.class);
        registerDaoClass(User_Mall_Cls_InfoDao.class);
        registerDaoClass(V_Mall_Pro_InfoDao.class);
        registerDaoClass(Order_Master_InfoDao.class);
        registerDaoClass(Order_Pro_InfoDao.class);
        registerDaoClass(Order_Pay_InfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same row twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets callers pick another identity scope, for example one with no caching, for the same DAO
     * configs.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION, so the helper compares it with the version stored in the file
            // to choose onCreate or onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only for a brand-new file, where no table exists
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so a missing table does not abort, then onCreate rebuilds
            // every table empty; all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
