/*
 * Maps V_Mall_Pro_Info objects to and from the V__MALL__PRO__INFO table for greenDAO's
 * AbstractDao. AbstractDao calls bindValues to fill insert and update statements, readKey and
 * readEntity to turn cursor rows into keys and objects, and updateKeyAfterInsert once an insert
 * has produced a row id. Seventeen columns share one order across Properties, createTable, the
 * statement parameters and the cursor offsets, so adding, dropping or moving one means editing all
 * of them plus the entity constructor. Every column except _id is TEXT, so SQL compares prices and
 * pro_num as strings unless a query casts them.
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
 * DAO for table "V__MALL__PRO__INFO".
 */
public class V_Mall_Pro_InfoDao extends AbstractDao<V_Mall_Pro_Info, Long> {

    /**
     * Also quoted in createTable and dropTable; the three must stay identical.
     */
    public static final String TABLENAME = "V__MALL__PRO__INFO";

    /**
     * Properties of entity V_Mall_Pro_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which gives parameter index ordinal plus one
         * and cursor column offset plus ordinal. The last argument is the column name used in
         * generated WHERE and ORDER BY clauses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pro_id = new Property(1, String.class, "pro_id", false, "PRO_ID");
        public final static Property Pro_name = new Property(2, String.class, "pro_name", false, "PRO_NAME");
        public final static Property Price_way = new Property(3, String.class, "price_way", false, "PRICE_WAY");
        public final static Property Unit_name = new Property(4, String.class, "unit_name", false, "UNIT_NAME");
        public final static Property Pro_num = new Property(5, String.class, "pro_num", false, "PRO_NUM");
        public final static Property Chg_time = new Property(6, String.class, "chg_time", false, "CHG_TIME");
        /**
         * Ordering by this or another price property sorts text, so "100" comes before "20".
         * Numeric order needs a cast in raw SQL or sorting after loading.
         */
        public final static Property Pro_price = new Property(7, String.class, "pro_price", false, "PRO_PRICE");
        public final static Property Sale_price = new Property(8, String.class, "sale_price", false, "SALE_PRICE");
        public final static Property In_price = new Property(9, String.class, "in_price", false, "IN_PRICE");
        public final static Property Vip_price = new Property(10, String.class, "vip_price", false, "VIP_PRICE");
        public final static Property Pf_price = new Property(11, String.class, "pf_price", false, "PF_PRICE");
        public final static Property Ps_price = new Property(12, String.class, "ps_price", false, "PS_PRICE");
        public final static Property Pro_total_price = new Property(13, String.class, "pro_total_price", false, "PRO_TOTAL_PRICE");
        public final static Property User_memo = new Property(14, String.class, "user_memo", false, "USER_MEMO");
        public final static Property Sale_zk_yn = new Property(15, String.class, "sale_zk_yn", false, "SALE_ZK_YN");
        /**
         * Ordinal 16 is the highest, so readEntity reads up to offset plus 16, and a cursor must
         * supply at least offset plus 17 columns.
         */
        public final static Property Sale_chg_price_yn = new Property(16, String.class, "sale_chg_price_yn", false, "SALE_CHG_PRICE_YN");
    }

    public V_Mall_Pro_InfoDao(DaoConfig config) {
        super(config);
    }

    public V_Mall_Pro_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true lets the call be repeated with no effect while the table exists. false
        // makes SQLite reject it in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Order and names must match Properties exactly; for example, PRO_TOTAL_PRICE is the
        // fourteenth column, ordinal 13.
        db.execSQL("CREATE TABLE " + constraint + "\"V__MALL__PRO__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRO_ID\" TEXT ," + // 1: pro_id
                "\"PRO_NAME\" TEXT ," + // 2: pro_name
                "\"PRICE_WAY\" TEXT ," + // 3: price_way
                "\"UNIT_NAME\" TEXT ," + // 4: unit_name
                "\"PRO_NUM\" TEXT ," + // 5: pro_num
                "\"CHG_TIME\" TEXT ," + // 6: chg_time
                "\"PRO_PRICE\" TEXT ," + // 7: pro_price
                "\"SALE_PRICE\" TEXT ," + // 8: sale_price
                "\"IN_PRICE\" TEXT ," + // 9: in_price
                "\"VIP_PRICE\" TEXT ," + // 10: vip_price
                "\"PF_PRICE\" TEXT ," + // 11: pf_price
                "\"PS_PRICE\" TEXT ," + // 12: ps_price
                "\"PRO_TOTAL_PRICE\" TEXT ," + // 13: pro_total_price
                "\"USER_MEMO\" TEXT ," + // 14: user_memo
                "\"SALE_ZK_YN\" TEXT ," + // 15: sale_zk_yn
                "\"SALE_CHG_PRICE_YN\" TEXT);"); // 16: sale_chg_price_yn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V__MALL__PRO__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, V_Mall_Pro_Info entity) {
        // Resets all seventeen parameters to NULL first. Every null field below is skipped, so
        // without this reset a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite generates the key. A set id is written as is,
        // and an insert with an id already in the table fails on the primary key.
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

        String price_way = entity.getPrice_way();
        if (price_way != null) {
            stmt.bindString(4, price_way);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(5, unit_name);
        }

        String pro_num = entity.getPro_num();
        if (pro_num != null) {
            // pro_num is ordinal 5 and binds at parameter 6. Each index in this method is the
            // Property ordinal plus one, ending with sale_chg_price_yn at 17.
            stmt.bindString(6, pro_num);
        }

        String chg_time = entity.getChg_time();
        if (chg_time != null) {
            stmt.bindString(7, chg_time);
        }

        String pro_price = entity.getPro_price();
        if (pro_price != null) {
            stmt.bindString(8, pro_price);
        }

        String sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindString(9, sale_price);
        }

        String in_price = entity.getIn_price();
        if (in_price != null) {
            stmt.bindString(10, in_price);
        }

        String vip_price = entity.getVip_price();
        if (vip_price != null) {
            stmt.bindString(11, vip_price);
        }

        String pf_price = entity.getPf_price();
        if (pf_price != null) {
            stmt.bindString(12, pf_price);
        }

        String ps_price = entity.getPs_price();
        if (ps_price != null) {
            stmt.bindString(13, ps_price);
        }

        String pro_total_price = entity.getPro_total_price();
        if (pro_total_price != null) {
            // pro_total_price is bound as whatever text it holds; no sum over the price fields is
            // computed here.
            stmt.bindString(14, pro_total_price);
        }

        String user_memo = entity.getUser_memo();
        if (user_memo != null) {
            stmt.bindString(15, user_memo);
        }

        String sale_zk_yn = entity.getSale_zk_yn();
        if (sale_zk_yn != null) {
            stmt.bindString(16, sale_zk_yn);
        }

        String sale_chg_price_yn = entity.getSale_chg_price_yn();
        if (sale_chg_price_yn != null) {
            stmt.bindString(17, sale_chg_price_yn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, V_Mall_Pro_Info entity) {
        // SQLiteStatement twin of the overload above, with the same seventeen index assignments;
        // edit both together.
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

        String price_way = entity.getPrice_way();
        if (price_way != null) {
            stmt.bindString(4, price_way);
        }

        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(5, unit_name);
        }

        String pro_num = entity.getPro_num();
        if (pro_num != null) {
            stmt.bindString(6, pro_num);
        }

        String chg_time = entity.getChg_time();
        if (chg_time != null) {
            // chg_time is bound as text in whatever form the caller stored; nothing here checks
            // its format.
            stmt.bindString(7, chg_time);
        }

        String pro_price = entity.getPro_price();
        if (pro_price != null) {
            stmt.bindString(8, pro_price);
        }

        String sale_price = entity.getSale_price();
        if (sale_price != null) {
            stmt.bindString(9, sale_price);
        }

        String in_price = entity.getIn_price();
        if (in_price != null) {
            stmt.bindString(10, in_price);
        }

        String vip_price = entity.getVip_price();
        if (vip_price != null) {
            stmt.bindString(11, vip_price);
        }

        String pf_price = entity.getPf_price();
        if (pf_price != null) {
            stmt.bindString(12, pf_price);
        }

        String ps_price = entity.getPs_price();
        if (ps_price != null) {
            stmt.bindString(13, ps_price);
        }

        String pro_total_price = entity.getPro_total_price();
        if (pro_total_price != null) {
            stmt.bindString(14, pro_total_price);
        }

        String user_memo = entity.getUser_memo();
        if (user_memo != null) {
            stmt.bindString(15, user_memo);
        }

        String sale_zk_yn = entity.getSale_zk_yn();
        if (sale_zk_yn != null) {
            stmt.bindString(16, sale_zk_yn);
        }

        String sale_chg_price_yn = entity.getSale_chg_price_yn();
        if (sale_chg_price_yn != null) {
            stmt.bindString(17, sale_chg_price_yn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset plus 0. A NULL there returns null rather than calling getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public V_Mall_Pro_Info readEntity(Cursor cursor, int offset) {
        // Builds a new object from the seventeen columns starting at offset. With offset 0,
        // pro_price comes from column 7 and sale_chg_price_yn from column 16; with offset 3 they
        // move to 10 and 19. Each NULL column becomes a null field.
        V_Mall_Pro_Info entity = new V_Mall_Pro_Info( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pro_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pro_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // price_way
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unit_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pro_num
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chg_time
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pro_price
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sale_price
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // in_price
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vip_price
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pf_price
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ps_price
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pro_total_price
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // user_memo
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sale_zk_yn
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // sale_chg_price_yn
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, V_Mall_Pro_Info entity, int offset) {
        // Overwrites all seventeen fields of an existing object, setting null for NULL columns, so
        // no old value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPro_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPro_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice_way(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnit_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPro_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChg_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPro_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSale_price(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIn_price(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVip_price(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPf_price(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPs_price(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPro_total_price(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUser_memo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSale_zk_yn(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSale_chg_price_yn(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(V_Mall_Pro_Info entity, long rowId) {
        // Stores the SQLite row id in the entity, so a later update or delete of this object
        // targets the new row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(V_Mall_Pro_Info entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(V_Mall_Pro_Info entity) {
        // Calls getId directly, so the entity must be non-null. Returns true once an id exists,
        // whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true declares the entity writable by the DAO. updateKeyAfterInsert and the in-place
        // readEntity rely on this, since both call setters.
        return true;
    }
}
