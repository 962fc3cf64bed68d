package com.sm.smSellPad5.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.smSellPad5.AppDriver;

/** Behind the login: the real password login against the stand-in stores the operator's prefs, then a cashier screen opens a member screen. */
public final class VipScreens {
    private VipScreens() {
    }

    /** Starts the app, saves the server settings and logs in; the licence gate leaves the login screen open with the prefs stored. */
    public static void login(AppDriver app, String user, String password) {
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

    /** Clicks a row of the list (or the row's child view with that id name) as a finger would. */
    static void clickRow(AppDriver app, String listId, int position, String childId) {
        RecyclerView list = (RecyclerView) app.find(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == null ? row : row.findViewById(app.current().getResources().getIdentifier(childId, "id", app.current().getPackageName()))).performClick();
        app.settle();
    }
}
