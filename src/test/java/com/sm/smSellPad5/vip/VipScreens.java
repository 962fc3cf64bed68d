package com.sm.smSellPad5.vip;

import android.app.Activity;
import android.content.Intent;

import com.sm.smSellPad5.AppDriver;

/** Behind the login: the real password login against the stand-in stores the operator's prefs, then a cashier screen opens a member screen. */
final class VipScreens {
    private VipScreens() {
    }

    /** Starts the app, saves the server settings and logs in; the licence gate leaves the login screen open with the prefs stored. */
    static void login(AppDriver app, String user, String password) {
        app.launch();
        app.type("ed_sh_phone", "13800138000");
        app.type("ed_mall_id", "1001");
        app.click("tx_bv_sz");
        app.waitMs(1100);
        app.click("tx_ty_yh_xy");
        app.type("edit_text_user", user);
        app.type("edit_text_pass_word", password);
        app.key("登录");
        app.waitMs(800);
        app.back();
    }

    /** Opens a member screen as the cashier screens do, with the optional "vip_id" extra. */
    static Activity open(AppDriver app, Class<? extends Activity> screen, String vipId) {
        Intent intent = new Intent(app.current(), screen);
        if (vipId != null) {
            intent.putExtra("vip_id", vipId);
        }
        Activity activity = app.start(intent);
        app.waitMs(400);
        return activity;
    }
}
