/*
 * Opens the cashier settings dialog on CustomizeRetailActivity and checks what its AI recognition
 * controls do, with the server and shop prefs set in setUp. BaseApp.aiType is a static that picks
 * the recognition SDK. One test sets it, and tearDown resets it to empty so it does not carry into
 * later tests. The frame test saves a camera frame as JSON first, then saves the dialog without
 * touching the frame.
 */
package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.yingeo.ai.sdk.client.commons.enums.AiSettingType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsUtil;

/** The AI recognition switch and settings of the cashier settings dialog reach the recognition SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AiRecognitionTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.launch();
        PrefsUtil.putString("user_url", app.server.mchUrl());
        PrefsUtil.putString("mall_id", "1001");
        PrefsUtil.putString("user_id", "1001");
    }

    @After
    public void tearDown() {
        BaseApp.aiType = "";
        app.stop();
    }

    private CustomizeRetailActivity openSettings() {
        // The activity is started directly from an Intent, so the user_url, mall_id and user_id
        // prefs from setUp must already be in place when this runs.
        CustomizeRetailActivity screen = (CustomizeRetailActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), CustomizeRetailActivity.class));
        app.click("img_dyj");
        return screen;
    }

    @Test
    public void switchingRecognitionOnStartsTheChosenSdkAndItsSettingsOpen() {
        BaseApp.aiType = "yg";
        CustomizeRetailActivity screen = openSettings();
        // The helper is null until recognition is switched on. After ck_kq_ai_sb and
        // tx_qc_ai_sb_sj it exists and reports SETTING as the page it opened.
        assertNull(CustomizeRetailActivity.getPaHelper(screen));
        app.click("ck_kq_ai_sb");
        assertTrue(PrefsUtil.getBoolean("ai_sb_kq_setting", false));
        app.click("tx_qc_ai_sb_sj");
        assertEquals(AiSettingType.SETTING, CustomizeRetailActivity.getPaHelper(screen).getOpenedSetting());
    }

    @Test
    public void savingWithoutMovingTheFrameKeepsTheSavedFrame() {
        // Eight corner coordinates; only leftTopPointX at 100.0 is checked after saving. Any other
        // frame written over it would drop that value.
        String frame = "{\"leftTopPointX\":100.0,\"leftTopPointY\":50.0,\"leftBottomPointX\":30.0,\"leftBottomPointY\":400.0,"
                + "\"rightTopPointX\":500.0,\"rightTopPointY\":50.0,\"rightBottomPointX\":560.0,\"rightBottomPointY\":400.0}";
        PrefsUtil.putString("camera_view_point", frame);
        openSettings();
        app.click("tx_ai_sb_bc");
        assertTrue(PrefsUtil.getString("camera_view_point", "").contains("\"leftTopPointX\":100.0"));
    }
}
