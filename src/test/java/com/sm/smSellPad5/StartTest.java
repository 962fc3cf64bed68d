package com.sm.smSellPad5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sm.smSellPad5.activity.login.LoginNewActivity;
import com.sm.smSellPad5.base.BaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts as the start command starts it: BaseApp, then the launcher, which is the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @org.junit.Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startOpensTheLoginScreen() {
        app.launch();
        assertEquals(LoginNewActivity.class, app.current().getClass());
        assertNotNull(BaseApp.getInstance().getDaoSession());
        // first run: no server settings yet, so the settings dialog is open over the login screen
        assertNotNull(app.find("tx_bv_sz"));
    }
}
