package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.bean.bodyBean.JzDataBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJcSPBodyBean;
import com.sm.smSellPad5.util.new_print.PrintReceipt;
import com.sm.smSellPad5.util.print.PrintUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;
import standin.ReceiptPrinter;

/** D3: receipts laid out from the saved receipt settings and sent to the printer that is set. */
@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    private AppDriver app;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        act = app.launch();
        ReceiptPrinter.clear();
        PrefsUtil.putString("xp_count_setting", "{\"xp_tt\":\"小店\",\"xp_pw\":\"谢谢惠顾\",\"sy_user_name\":true,\"dd_dh\":true,"
                + "\"dy_pro_name\":true,\"dy_pro_num\":true,\"dy_pro_total_price\":true,\"dy_total_price\":true,\"dy_pay_way\":true}");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static JzDataBodyBean bill() {
        JzDataBodyBean jz = new JzDataBodyBean();
        jz.data = new JzDataBodyBean.DataBean();
        jz.data.dw_dh_id = "XS0001";
        jz.data.user_name = "张三";
        jz.data.total_price = "13.50";
        jz.data.yh_price = "0.50";
        jz.data.pro = new ArrayList<>();
        JzDataBodyBean.DataBean.ProBean p = new JzDataBodyBean.DataBean.ProBean();
        p.pro_name = "苹果";
        p.pro_id = "000123";
        p.pro_num = "3";
        p.pro_total_price = "13.50";
        jz.data.pro.add(p);
        jz.data.pay = new ArrayList<>();
        JzDataBodyBean.DataBean.PayBean pay = new JzDataBodyBean.DataBean.PayBean();
        pay.pay_way = "现金";
        pay.pay_money = "13.50";
        jz.data.pay.add(pay);
        return jz;
    }

    @Test
    public void reprintSendsTheBillLaidOutAsSetToTheNetworkPrinter() throws Exception {
        PrefsUtil.putString("lj_dk_setting", act.getString(com.sm.smSellPd.R.string.base_wang_kou));
        PrefsUtil.putString("dk_wk_name_setting", "192.168.1.50");
        PrefsUtil.putString("dy_fs_setting", "2");

        new PrintUtils(false, act, act, bill(), "网络前台结账").print();

        List<ReceiptPrinter.Job> jobs = ReceiptPrinter.jobs();
        assertEquals(1, jobs.size());
        assertEquals("192.168.1.50", jobs.get(0).device);
        String text = jobs.get(0).text;
        for (String part : new String[]{"小店", "收银员:张三", "单号:XS0001", "苹果", "x3 13.50", "合计:", "现金:", "谢谢惠顾"}) {
            assertTrue(part + " in\n" + text, text.contains(part));
        }
        // parts switched off in the settings stay off the paper
        assertFalse(text.contains("000123"));
        assertFalse(text.contains("优惠"));
        // two copies
        assertTrue(text.indexOf("小店", text.indexOf("谢谢惠顾")) > 0);
        // the printer's record is readable from the app's files
        String file = new String(Files.readAllBytes(new File(act.getFilesDir(), ReceiptPrinter.FILE).toPath()), "UTF-8");
        assertTrue(file.contains("单号:XS0001"));
    }

    @Test
    public void nothingIsPrintedWithoutAPrinterAndAUsbPrinterIsFoundByName() {
        // default link is USB with no device chosen
        new PrintUtils(false, act, act, bill(), "网络前台结账").print();
        assertEquals(0, ReceiptPrinter.jobs().size());

        UsbDevice printer = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(printer, "mName", "/dev/bus/usb/001/004");
        shadowOf((UsbManager) act.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(printer, true);
        assertEquals(List.of("/dev/bus/usb/001/004"), PrintUtils.getUsbDeviceNames(act));

        PrefsUtil.putString("dk_usb_name_setting", "/dev/bus/usb/001/005");   // a printer no longer attached
        new PrintUtils(false, act, act, bill(), "网络前台结账").print();
        assertEquals(0, ReceiptPrinter.jobs().size());

        PrefsUtil.putString("dk_usb_name_setting", "/dev/bus/usb/001/004");
        new PrintUtils(false, act, act, bill(), "网络前台结账").print();
        assertEquals("/dev/bus/usb/001/004", ReceiptPrinter.jobs().get(0).device);
        assertTrue(ReceiptPrinter.jobs().get(0).cut);
    }

    @Test
    public void memberReceiptsTopUpPointsExchangeAndDeposit() {
        PrefsUtil.putString("lj_dk_setting", act.getString(com.sm.smSellPd.R.string.sunMiNz));
        PrefsUtil.putString("user_name", "李四");
        VipCzBodyBean cz = new VipCzBodyBean();
        cz.cz_or_tk = 1;
        cz.data = new VipCzBodyBean.DataBean();
        cz.data.yf_now_money = "88.00";
        cz.data.now_jf = "120";
        cz.data.pro_id = "P9";
        cz.data.pro_name = "毛巾";
        VipJcSPBodyBean jc = new VipJcSPBodyBean();
        jc.jc_tq = 0;

        PrintReceipt receipt = new PrintReceipt(act, act);
        receipt.printVipCz(cz);
        receipt.printJfRecharge(cz);
        receipt.printJfExchange(cz);
        receipt.printVipStore(jc);

        List<ReceiptPrinter.Job> jobs = ReceiptPrinter.jobs();
        assertEquals(4, jobs.size());
        assertTrue(jobs.get(0).text.contains("会员退款") && jobs.get(0).text.contains("88.00") && jobs.get(0).text.contains("收银员:李四"));
        assertTrue(jobs.get(1).text.contains("积分扣减") && jobs.get(1).text.contains("120"));
        assertTrue(jobs.get(2).text.contains("积分兑换") && jobs.get(2).text.contains("P9 毛巾"));
        assertTrue(jobs.get(3).text.contains("商品寄存"));
    }
}
