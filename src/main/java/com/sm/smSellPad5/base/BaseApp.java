/*
 * Application class that stores itself in a static instance during onCreate, opens two local
 * greenDAO databases (a general one and an order one) and exposes their sessions. The static flags
 * and helpers here are shared process-wide. tost and fpShowWindow use the stored instance, so they
 * work only after onCreate has run. fpShowWindow shows or hides the customer display on a second
 * screen according to a saved setting, and setShopImgList reloads it while it is showing.
 */
package com.sm.smSellPad5.base;

import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.sm.smSellPad5.greenDao.DaoMaster;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.util.fp_view.FpScreenView;

import org.greenrobot.greendao.database.Database;

import app.util.ActivityTracker;
import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 应用入口: 本地数据库与全局状态
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    /** 设置后需重新下载基础数据 */
    public static boolean isDowload;
    /** 定制商户的收银单同步已开启 */
    public static boolean isSetPostGbl;
    /** 外送/消息推送已开启 */
    public static boolean isLyYns;
    /** 隐藏功能开关 (kq_yc_gn) */
    public static boolean kqYcGn;
    /** 电子秤公斤转斤 */
    public static boolean smKgToJin;
    /** AI 识别厂商: "sf" 或 "yg" */
    public static String aiType = "";

    private DaoSession daoSession;
    private DaoSession orderDaoSession;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything started below can already reach the application through
        // getInstance.
        instance = this;
        ActivityTracker.getInstance().register(this);
        // Both databases are opened writable here on the main thread, so any schema upgrade runs
        // during app start.
        daoSession = new DaoMaster(new KeepDataOpenHelper(this, "sm_pad5.db").getWritableDatabase()).newSession();
        orderDaoSession = new DaoMaster(new KeepDataOpenHelper(this, "sm_order.db").getWritableDatabase()).newSession();
    }

    /** 表结构升级时保留本地数据 (未上传的离线订单等), 只补建缺少的表 */
    static class KeepDataOpenHelper extends DaoMaster.OpenHelper {
        KeepDataOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // With true, each table is created only if it does not exist yet, so existing tables
            // and their rows are left as they are.
            DaoMaster.createAllTables(db, true);
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /** 本地(离线)订单库 */
    public DaoSession getOrderDaoSession() {
        return orderDaoSession;
    }

    /**
     * 外送订单的消息推送. 首版代码没有推送服务的地址和客户端, 这里只记录状态.
     */
    public static void mqttConnect() {
        LogUtil.log("消息推送: 未配置推送服务");
    }

    /** 外送订单的定时任务 (随消息推送开启) */
    public static void startTimer() {
        LogUtil.log("消息推送定时任务: 未配置推送服务");
    }

    /** 退出时停止消息推送 */
    public static void closeHandler() {
        isLyYns = false;
    }

    public static void tost(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 副屏: 设置开启 (jm_fp_kq_setting) 且有第二块屏时显示顾客屏 (悬浮窗), 关闭时收起.
     */
    public static void fpShowWindow() {
        try {
            FpScreenView fp = FpScreenView.instance;
            // With the setting off, an open customer display is dismissed and nothing more is
            // done.
            if (!PrefsUtil.getBoolean("jm_fp_kq_setting", false)) {
                if (fp != null && fp.isShowing()) fp.dismiss();
                return;
            }
            DisplayManager dm = (DisplayManager) instance.getSystemService(DISPLAY_SERVICE);
            // Only displays in the presentation category count, and the first one is used. With
            // none, the method returns without showing anything.
            Display[] displays = dm.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
            if (displays.length == 0) return;
            fp = FpScreenView.getInstance(instance, displays[0]);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // 旧系统的副屏不是窗口上下文, 用悬浮窗显示
                fp.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            // Avoids calling show again on a window that is already visible. Any exception in this
            // path is logged.
            if (!fp.isShowing()) fp.show();
        } catch (Exception e) {
            LogUtil.error("副屏:" + e);
        }
    }

    /** 副屏轮播图改变后重新加载 */
    public static void setShopImgList() {
        FpScreenView fp = FpScreenView.instance;
        // Nothing is reloaded while the display is closed.
        if (fp != null && fp.isShowing()) fp.loadContent();
    }
}
