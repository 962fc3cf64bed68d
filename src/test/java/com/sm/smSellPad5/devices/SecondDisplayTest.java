/*
 * Drives the customer screen FpScreenView through BaseApp's static calls and checks what it shows.
 * Each test starts with FpScreenView.instance cleared, so a window from an earlier test cannot
 * satisfy the assertions. tearDown dismisses any open window before stopping the app. The first
 * test switches jm_fp_kq_setting around fpShowWindow and passes a FpDataBean to updateCart. The
 * second goes through CustomizeRetailUIActivity, where a product search and the clear button
 * update the same static instance.
 */
package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.FpDataBean;
import com.sm.smSellPad5.bean.postBean.GwcBean;
import com.sm.smSellPad5.util.fp_view.FpScreenView;
import com.sm.smSellPd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.util.PrefsUtil;

/** The customer screen on a second display, opened by the display setting, with the cart and totals. */
@RunWith(RobolectricTestRunner.class)
public class SecondDisplayTest {
    private AppDriver app;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        act = app.launch();
        // Reset the static window so that this test's fpShowWindow must produce the one the
        // assertions read.
        FpScreenView.instance = null;
    }

    @After
    public void tearDown() {
        // Dismiss the window while the reference is still held, because once the field is nulled
        // nothing points at it.
        if (FpScreenView.instance != null) FpScreenView.instance.dismiss();
        FpScreenView.instance = null;
        app.stop();
    }

    @Test
    public void settingOnShowsTheCartOnTheSecondDisplayAndOffHidesIt() {
        // Both display settings are set before fpShowWindow reads them; jm_fp_kq_setting is the
        // one the end of the test turns off to hide the window.
        PrefsUtil.putBoolean("jm_fp_kq_setting", true);
        PrefsUtil.putBoolean("gd_gw_qd_setting", true);

        // fpShowWindow is expected to create FpScreenView.instance and show it on a display other
        // than the default one.
        BaseApp.fpShowWindow();
        app.waitMs(100);
        FpScreenView fp = FpScreenView.instance;
        assertNotNull(fp);
        assertTrue(fp.isShowing());
        assertNotEquals(Display.DEFAULT_DISPLAY, fp.getDisplay().getDisplayId());   // the secondary display launch() adds
        assertEquals(2, fp.bannerPager.getAdapter().getCount());   // no banners saved: the two default ones

        // A one-line cart: 3 at 4.5 makes 13.5, and 0.50 off leaves 13.00 payable. The display is
        // expected to show the line total as 13.50.
        FpDataBean cart = new FpDataBean();
        cart.gwcBeans = new ArrayList<>();
        GwcBean line = new GwcBean();
        line.pro_id = "000123";
        line.pro_name = "苹果";
        line.pro_num = "3";
        line.pro_price = "4.5";
        line.pro_total_price = "13.5";
        line.zs_num = "0";
        cart.gwcBeans.add(line);
        cart.fp_yh_total_price = "0.50";
        cart.fp_ys_total_price = "13.00";
        cart.fp_vip_name = "王五";
        cart.fp_vip_id = "V001";
        fp.updateCart(act, cart);
        // Settle before reading views, so that updates posted by updateCart have been applied.
        app.settle();

        RecyclerView list = fp.findViewById(R.id.shop_list);
        // The list is measured and laid out at 300 by 400 so that RecyclerView binds its first
        // row; without a layout pass, getChildAt(0) has no child to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
        assertEquals("苹果", ((TextView) list.getChildAt(0).findViewById(R.id.shop_fp_name)).getText().toString());
        assertEquals("13.50", ((TextView) list.getChildAt(0).findViewById(R.id.tx_pro_total_money)).getText().toString());
        assertEquals("13.00", ((TextView) fp.findViewById(R.id.tx_yf_price)).getText().toString());
        assertEquals("王五", ((TextView) fp.findViewById(R.id.tx_vip_name)).getText().toString());

        // three banners saved in the display setting replace the default ones
        for (int i = 1; i <= 3; i++) PrefsUtil.putString("fp_banner_img" + i, act.getFilesDir() + "/banner" + i + ".png");
        // setShopImgList rereads the fp_banner_img paths into the pager of the open window, so the
        // count goes from the 2 defaults to the 3 saved paths.
        BaseApp.setShopImgList();
        assertEquals(3, fp.bannerPager.getAdapter().getCount());

        PrefsUtil.putBoolean("jm_fp_kq_setting", false);
        BaseApp.fpShowWindow();
        // The same window object, held locally as fp, is now hidden because the setting is off.
        assertFalse(fp.isShowing());
    }

    /** The cashier screen's cart on the display: its lines go when the cart is cleared (清空). */
    @Test
    public void clearedCartLeavesNoLinesOnTheDisplay() {
        // The cashier screen needs a server address and a store id in preferences before it
        // starts.
        PrefsUtil.putString("user_url", app.server.mchUrl());
        PrefsUtil.putString("mall_id", "1001");
        PrefsUtil.putBoolean("jm_fp_kq_setting", true);
        // The display is shown first, so the cashier screen's cart changes have a
        // FpScreenView.instance to reach.
        BaseApp.fpShowWindow();
        BaseApp.isDowload = true;
        app.start(new Intent(act, CustomizeRetailUIActivity.class));
        // Give the cashier screen time for its start-up requests before the search.
        app.waitMs(800);
        // Typing a code and pressing enter in the search field adds one matching product, which
        // shows as one line in the display's adapter.
        app.type("ed_query_shop", "6901");
        app.enter("ed_query_shop");
        assertEquals(1, FpScreenView.instance.adapter.getData().size());
        // tx_qin_kong clears the cart. The display's payable total then reads 0.00 and its adapter
        // holds no lines.
        app.click("tx_qin_kong");
        assertEquals("0.00", ((TextView) FpScreenView.instance.findViewById(R.id.tx_yf_price)).getText().toString());
        assertEquals(0, FpScreenView.instance.adapter.getData().size());
    }
}
