/*
 * Sets up both customer-facing outputs before CustomizeRetailActivity starts: a secondary display
 * window through BaseApp.fpShowWindow, and a pole display on a temp file used as its serial port.
 * The test adds a product by code and pays cash. After each step it reads the secondary display's
 * views and the bytes written to the pole port. tearDown closes the port, dismisses the window and
 * clears FpScreenView.instance, a static that would otherwise still hold this test's window.
 */
package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.util.fp_view.FpScreenView;
import com.sm.smSellPd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util.PrefsUtil;
import helper.KxPrintHelper;

/** The secondary and pole displays as the cashier screen uses them: its cart on the secondary display, total, received and change on the pole display. */
@RunWith(RobolectricTestRunner.class)
public class CashierDisplaysTest {
    private AppDriver app;
    private File sent;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch();
        // instance is cleared before fpShowWindow so that a window left from an earlier test
        // cannot be the one read below. The two boolean keys are saved before that call.
        FpScreenView.instance = null;
        PrefsUtil.putBoolean("jm_fp_kq_setting", true);
        PrefsUtil.putBoolean("gd_gw_qd_setting", true);
        BaseApp.fpShowWindow();
        File tty = File.createTempFile("ttyS", "");
        // Bytes the app writes to the port are read back from the file with the same path plus
        // .tx. pole() decodes them as ASCII.
        sent = new File(tty.getPath() + ".tx");
        PrefsUtil.putString("kx_type_setting", "LED8");
        PrefsUtil.putString("kx_Lj_dk_setting", tty.getPath());
        // reload comes after the type and port keys are saved, so the helper opens the LED8
        // display on the temp port.
        KxPrintHelper.reload();
        PrefsUtil.putString("user_url", app.server.mchUrl());
        PrefsUtil.putString("mall_id", "1001");
        PrefsUtil.putString("user_id", "1001");
        // An empty JSON array is saved under item_money_info before the screen starts, as its
        // starting value.
        PrefsUtil.putString("item_money_info", "[]");
        app.start(new Intent(RuntimeEnvironment.getApplication(), CustomizeRetailActivity.class));
    }

    @After
    public void tearDown() {
        KxPrintHelper.close();
        if (FpScreenView.instance != null) FpScreenView.instance.dismiss();
        FpScreenView.instance = null;
        app.stop();
    }

    private String pole() throws Exception {
        return new String(Files.readAllBytes(sent.toPath()), "US-ASCII");
    }

    @Test
    public void addedProductReachesBothDisplaysAndCashCheckoutShowsReceivedAndChange() throws Exception {
        app.click("ic_xz_sj");
        app.waitMs(600);
        app.type("ed_query_shop", "6901");
        app.click("key_que_ding");
        app.settle();

        FpScreenView fp = FpScreenView.instance;
        RecyclerView list = fp.findViewById(R.id.shop_list);
        // The RecyclerView is measured and laid out by hand at 300 by 400 so that it has child
        // rows to read. A RecyclerView creates and binds its row views during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
        assertEquals("可乐", ((TextView) list.getChildAt(0).findViewById(R.id.shop_fp_name)).getText().toString());
        assertEquals("3.50", ((TextView) list.getChildAt(0).findViewById(R.id.tx_pro_total_money)).getText().toString());
        assertEquals("3.50", ((TextView) fp.findViewById(R.id.tx_yf_price)).getText().toString());
        // Adding the 3.50 item writes one frame that carries 3.50 and ends in a carriage return.
        assertTrue(pole().endsWith("\u001bs2\u001bQA3.50\r"));

        app.type("ed_query_shop", "10");
        app.click("tx_this_xian_jin");
        app.waitMs(600);
        assertEquals("0.00", ((TextView) fp.findViewById(R.id.tx_yf_price)).getText().toString());
        // Typing 10 and pressing tx_this_xian_jin pays in cash. The payable drops to 0.00, and the
        // pole gets two more frames: 10.00, then 6.50, because 10.00 − 3.50 = 6.50. On failure the
        // message is the whole pole output.
        assertTrue(pole(), pole().endsWith("\u001bs3\u001bQA10.00\r\u001bs4\u001bQA6.50\r"));
    }
}
