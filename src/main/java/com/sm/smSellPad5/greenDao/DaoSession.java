/*
 * Builds one session over an open Database. For each of the twelve entity DAOs it copies that
 * DAO's config from the supplied map, gives the copy an identity scope of the requested type, and
 * builds the DAO on the copy. It then registers each DAO under its entity class, so entity-typed
 * session calls reach the right DAO. The identity scopes belong to these copies, and clear()
 * empties them.
 */
package com.sm.smSellPad5.greenDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity for a database opened through {@link DaoMaster}.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the map's configs; each carries the identity scope set up in the
     * constructor and emptied by clear().
     */
    private final DaoConfig cy_Pro_InfoDaoConfig;
    private final DaoConfig pro_Cls_InfoDaoConfig;
    private final DaoConfig sk_Zh_InfoDaoConfig;
    private final DaoConfig pro_UnitDaoConfig;
    private final DaoConfig mall_InfoDaoConfig;
    private final DaoConfig t_System_OptionDaoConfig;
    private final DaoConfig user_InfoDaoConfig;
    private final DaoConfig user_Mall_Cls_InfoDaoConfig;
    private final DaoConfig v_Mall_Pro_InfoDaoConfig;
    private final DaoConfig order_Master_InfoDaoConfig;
    private final DaoConfig order_Pro_InfoDaoConfig;
    private final DaoConfig order_Pay_InfoDaoConfig;

    /**
     * One DAO per entity, fixed for the session's life; the getters below return these same
     * instances on every call.
     */
    private final Cy_Pro_InfoDao cy_Pro_InfoDao;
    private final Pro_Cls_InfoDao pro_Cls_InfoDao;
    private final Sk_Zh_InfoDao sk_Zh_InfoDao;
    private final Pro_UnitDao pro_UnitDao;
    private final Mall_InfoDao mall_InfoDao;
    private final T_System_OptionDao t_System_OptionDao;
    private final User_InfoDao user_InfoDao;
    private final User_Mall_Cls_InfoDao user_Mall_Cls_InfoDao;
    private final V_Mall_Pro_InfoDao v_Mall_Pro_InfoDao;
    private final Order_Master_InfoDao order_Master_InfoDao;
    private final Order_Pro_InfoDao order_Pro_InfoDao;
    private final Order_Pay_InfoDao order_Pay_InfoDao;

    /**
     * type applies to all twelve DAOs alike: with IdentityScopeType.Session, loading the same key
     * twice in this session can return the same object, and with None each load builds a new one.
     * daoConfigMap must hold an entry for every one of the twelve DAO classes; otherwise get
     * returns null and the clone call throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope so the scope is attached to this session's
        // copy rather than to the map's config.
        cy_Pro_InfoDaoConfig = daoConfigMap.get(Cy_Pro_InfoDao.class).clone();
        cy_Pro_InfoDaoConfig.initIdentityScope(type);

        pro_Cls_InfoDaoConfig = daoConfigMap.get(Pro_Cls_InfoDao.class).clone();
        pro_Cls_InfoDaoConfig.initIdentityScope(type);

        sk_Zh_InfoDaoConfig = daoConfigMap.get(Sk_Zh_InfoDao.class).clone();
        sk_Zh_InfoDaoConfig.initIdentityScope(type);

        pro_UnitDaoConfig = daoConfigMap.get(Pro_UnitDao.class).clone();
        pro_UnitDaoConfig.initIdentityScope(type);

        mall_InfoDaoConfig = daoConfigMap.get(Mall_InfoDao.class).clone();
        mall_InfoDaoConfig.initIdentityScope(type);

        t_System_OptionDaoConfig = daoConfigMap.get(T_System_OptionDao.class).clone();
        t_System_OptionDaoConfig.initIdentityScope(type);

        user_InfoDaoConfig = daoConfigMap.get(User_InfoDao.class).clone();
        user_InfoDaoConfig.initIdentityScope(type);

        user_Mall_Cls_InfoDaoConfig = daoConfigMap.get(User_Mall_Cls_InfoDao.class).clone();
        user_Mall_Cls_InfoDaoConfig.initIdentityScope(type);

        v_Mall_Pro_InfoDaoConfig = daoConfigMap.get(V_Mall_Pro_InfoDao.class).clone();
        v_Mall_Pro_InfoDaoConfig.initIdentityScope(type);

        order_Master_InfoDaoConfig = daoConfigMap.get(Order_Master_InfoDao.class).clone();
        order_Master_InfoDaoConfig.initIdentityScope(type);

        order_Pro_InfoDaoConfig = daoConfigMap.get(Order_Pro_InfoDao.class).clone();
        order_Pro_InfoDaoConfig.initIdentityScope(type);

        order_Pay_InfoDaoConfig = daoConfigMap.get(Order_Pay_InfoDao.class).clone();
        order_Pay_InfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because the base DAO takes the
        // scope from its config when it is constructed; swapping the two blocks would leave the
        // DAOs without a cache.
        cy_Pro_InfoDao = new Cy_Pro_InfoDao(cy_Pro_InfoDaoConfig, this);
        pro_Cls_InfoDao = new Pro_Cls_InfoDao(pro_Cls_InfoDaoConfig, this);
        sk_Zh_InfoDao = new Sk_Zh_InfoDao(sk_Zh_InfoDaoConfig, this);
        pro_UnitDao = new Pro_UnitDao(pro_UnitDaoConfig, this);
        mall_InfoDao = new Mall_InfoDao(mall_InfoDaoConfig, this);
        t_System_OptionDao = new T_System_OptionDao(t_System_OptionDaoConfig, this);
        user_InfoDao = new User_InfoDao(user_InfoDaoConfig, this);
        user_Mall_Cls_InfoDao = new User_Mall_Cls_InfoDao(user_Mall_Cls_InfoDaoConfig, this);
        v_Mall_Pro_InfoDao = new V_Mall_Pro_InfoDao(v_Mall_Pro_InfoDaoConfig, this);
        order_Master_InfoDao = new Order_Master_InfoDao(order_Master_InfoDaoConfig, this);
        order_Pro_InfoDao = new Order_Pro_InfoDao(order_Pro_InfoDaoConfig, this);
        order_Pay_InfoDao = new Order_Pay_InfoDao(order_Pay_InfoDaoConfig, this);

        // Each DAO is keyed by its entity class, so a session call given a Mall_Info object is
        // sent to mall_InfoDao; an entity class missing here could not be handled through the
        // session.
        registerDao(Cy_Pro_Info.class, cy_Pro_InfoDao);
        registerDao(Pro_Cls_Info.class, pro_Cls_InfoDao);
        registerDao(Sk_Zh_Info.class, sk_Zh_InfoDao);
        registerDao(Pro_Unit.class, pro_UnitDao);
        registerDao(Mall_Info.class, mall_InfoDao);
        registerDao(T_System_Option.class, t_System_OptionDao);
        registerDao(User_Info.class, user_InfoDao);
        registerDao(User_Mall_Cls_Info.class, user_Mall_Cls_InfoDao);
        registerDao(V_Mall_Pro_Info.class, v_Mall_Pro_InfoDao);
        registerDao(Order_Master_Info.class, order_Master_InfoDao);
        registerDao(Order_Pro_Info.class, order_Pro_InfoDao);
        registerDao(Order_Pay_Info.class, order_Pay_InfoDao);
    }

    /**
     * Empties the cached entities in all twelve identity scopes without touching the database;
     * objects already handed out keep their values, but later loads read the rows again.
     */
    public void clear() {
        cy_Pro_InfoDaoConfig.clearIdentityScope();
        pro_Cls_InfoDaoConfig.clearIdentityScope();
        sk_Zh_InfoDaoConfig.clearIdentityScope();
        pro_UnitDaoConfig.clearIdentityScope();
        mall_InfoDaoConfig.clearIdentityScope();
        t_System_OptionDaoConfig.clearIdentityScope();
        user_InfoDaoConfig.clearIdentityScope();
        user_Mall_Cls_InfoDaoConfig.clearIdentityScope();
        v_Mall_Pro_InfoDaoConfig.clearIdentityScope();
        order_Master_InfoDaoConfig.clearIdentityScope();
        order_Pro_InfoDaoConfig.clearIdentityScope();
        order_Pay_InfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, never a new DAO.
     */
    public Cy_Pro_InfoDao getCy_Pro_InfoDao() {
        return cy_Pro_InfoDao;
    }

    public Pro_Cls_InfoDao getPro_Cls_InfoDao() {
        return pro_Cls_InfoDao;
    }

    public Sk_Zh_InfoDao getSk_Zh_InfoDao() {
        return sk_Zh_InfoDao;
    }

    public Pro_UnitDao getPro_UnitDao() {
        return pro_UnitDao;
    }

    public Mall_InfoDao getMall_InfoDao() {
        return mall_InfoDao;
    }

    public T_System_OptionDao getT_System_OptionDao() {
        return t_System_OptionDao;
    }

    public User_InfoDao getUser_InfoDao() {
        return user_InfoDao;
    }

    public User_Mall_Cls_InfoDao getUser_Mall_Cls_InfoDao() {
        return user_Mall_Cls_InfoDao;
    }

    public V_Mall_Pro_InfoDao getV_Mall_Pro_InfoDao() {
        return v_Mall_Pro_InfoDao;
    }

    public Order_Master_InfoDao getOrder_Master_InfoDao() {
        return order_Master_InfoDao;
    }

    public Order_Pro_InfoDao getOrder_Pro_InfoDao() {
        return order_Pro_InfoDao;
    }

    public Order_Pay_InfoDao getOrder_Pay_InfoDao() {
        return order_Pay_InfoDao;
    }
}
