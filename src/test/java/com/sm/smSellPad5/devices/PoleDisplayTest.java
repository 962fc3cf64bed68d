/*
 * Writes amounts to the pole display through KxPrintHelper, with the port pointed at a temp file,
 * and checks the bytes that arrive in that file's .tx companion. After each change to the display
 * prefs, reload has to run before showAmount will use them. tearDown closes the port.
 */
package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.util.PrefsUtil;
import helper.KxPrintHelper;

/** The customer pole display on its serial port, as the display setting saves and tests it (reload, then showAmount). */
@RunWith(RobolectricTestRunner.class)
public class PoleDisplayTest {
    private AppDriver app;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        act = app.launch();
    }

    @After
    public void tearDown() {
        KxPrintHelper.close();
        app.stop();
    }

    @Test
    public void savedDisplayShowsTheTotalAndNoneTurnsItOff() throws Exception {
        File tty = File.createTempFile("ttyS", "");
        File sent = new File(tty.getPath() + ".tx");
        PrefsUtil.putString("kx_type_setting", "LED8");
        PrefsUtil.putString("kx_Lj_dk_setting", tty.getPath());
        PrefsUtil.putString("kx_btl_setting", "2400");
        KxPrintHelper.reload();
        KxPrintHelper.showAmount(act, "12.34", "总价");
        // The frame is ESC s 2, ESC Q A, the ASCII of 12.34 and a carriage return: 3 + 3 + 5 + 1 =
        // 12 bytes. The 总价 label does not appear in it.
        assertArrayEquals(new byte[]{0x1b, 's', '2', 0x1b, 'Q', 'A', '1', '2', '.', '3', '4', 0x0d}, Files.readAllBytes(sent.toPath()));

        PrefsUtil.putString("kx_type_setting", act.getString(R.string.base_wkx));
        KxPrintHelper.reload();
        KxPrintHelper.showAmount(act, "66.66", "总价");
        // With the type set to the base_wkx string, showAmount writes nothing. The file still
        // holds only the 12 bytes of the first frame.
        assertEquals(12, sent.length());
    }
}
