/*
 * Prints a fixed bill through PrintUtils, and member receipts through PrintReceipt, under
 * different link settings. It reads each job back from ReceiptPrinter, which records the link,
 * device, text, and the cut and drawer flags. PrinterLinks supplies the USB, USB permission and
 * Bluetooth shadows, bonds Bluetooth devices and records each USB permission request. setUp clears
 * the recorded jobs and saves a receipt layout. Sending runs off the test thread, so printed(n)
 * waits for the jobs before any check.
 */
package com.sm.smSellPad5.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sm.smSellPad5.AppDriver;
import com.sm.smSellPad5.PrinterLinks;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;
import standin.ReceiptPrinter;

/** Receipts laid out from the saved receipt settings and sent through the link to the printer that is set; the cash drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterLinks.Usb.class, PrinterLinks.UsbPermission.class, PrinterLinks.Bluetooth.class})
public class PrinterTest {
    private AppDriver app;
    private Activity act;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        act = app.launch();
        ReceiptPrinter.clear();
        // Only the keys listed here are true; dy_pro_id is not among them. That is why the first
        // test expects the product id to stay off the paper.
        PrefsUtil.putString("xp_count_setting", "{\"xp_tt\":\"小店\",\"xp_pw\":\"谢谢惠顾\",\"sy_user_name\":true,\"dd_dh\":true,"
                + "\"dy_pro_name\":true,\"dy_pro_num\":true,\"dy_pro_total_price\":true,\"dy_total_price\":true,\"dy_pay_way\":true}");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    // One sale with one product line, paid in cash: 13.50 total, a 0.50 yh_price, product id
    // 000123 and quantity 3. Each value is distinctive enough to search for in the printed text.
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

    /** The jobs the printer has printed, once there are n of them (the app sends in the background). */
    private static List<ReceiptPrinter.Job> printed(int n) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about 5 seconds, and stops as soon as n jobs
        // exist. The assert after it also fails if more than n arrived.
        for (int i = 0; i < 250 && ReceiptPrinter.jobs().size() < n; i++) {
            Thread.sleep(20);
        }
        assertEquals(n, ReceiptPrinter.jobs().size());
        return ReceiptPrinter.jobs();
    }

    private void printBill() {
        // The last argument is the receipt heading, which the footer test looks for in the printed
        // text.
        new PrintUtils(false, act, act, bill(), "网络前台结账").print();
    }

    @Test
    public void networkPrinterGetsTheBillLaidOutAsSet() throws Exception {
        // The link setting holds the text of a string resource, so the test reads it with
        // getString instead of writing it out.
        PrefsUtil.putString("lj_dk_setting", act.getString(com.sm.smSellPd.R.string.base_wang_kou));
        PrefsUtil.putString("dy_fs_setting", "2");

        printBill();

        // printed(1) also shows that both copies travel as one job, not as two.
        ReceiptPrinter.Job job = printed(1).get(0);
        assertEquals("network", job.link);
        String text = job.text;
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
    public void nothingIsPrintedWithoutAPrinterAndAUsbPrinterIsFoundByName() throws Exception {
        // default link is USB with no device chosen
        printBill();
        // With no device chosen nothing is sent, yet getUsbDeviceNames still lists USB_PRINTER as
        // the one attached device.
        assertEquals(0, ReceiptPrinter.jobs().size());
        assertEquals(List.of(PrinterLinks.USB_PRINTER), PrintUtils.getUsbDeviceNames(act));

        PrefsUtil.putString("dk_usb_name_setting", "/dev/bus/usb/001/005");   // a printer no longer attached
        printBill();
        // A saved name that matches no attached device also prints nothing.
        assertEquals(0, ReceiptPrinter.jobs().size());

        // the app may not use the attached printer yet: it asks the user, and prints once allowed
        PrefsUtil.putString("dk_usb_name_setting", PrinterLinks.USB_PRINTER);
        printBill();
        // The wait gives the permission answer time to come back before printed(1) counts the job.
        app.waitMs(300);
        ReceiptPrinter.Job job = printed(1).get(0);
        assertEquals(List.of(PrinterLinks.USB_PRINTER), PrinterLinks.usbAsked);
        assertEquals("usb", job.link);
        assertEquals(PrinterLinks.USB_PRINTER, job.device);
        assertTrue(job.text.contains("苹果"));
        // USB jobs carry the cut flag, so a cut follows the receipt on this link.
        assertTrue(job.cut);
        // allowed once, it prints without asking again
        printBill();
        printed(2);
        // Still one recorded request after the second print shows that the permission is not asked
        // for again.
        assertEquals(1, PrinterLinks.usbAsked.size());
    }

    @Test
    public void bluetoothPrinterGetsTheBillOverItsSerialSocket() throws Exception {
        // The printer is bonded with both address and name, but the setting stores only the name,
        // so the device is matched by name among bonded ones.
        PrinterLinks.bond("66:55:44:33:22:11", "BT-58");
        PrefsUtil.putString("lj_dk_setting", act.getString(com.sm.smSellPd.R.string.base_lan_ya));
        PrefsUtil.putString("dk_ly_bt_name_setting", "BT-58");

        printBill();

        ReceiptPrinter.Job job = printed(1).get(0);
        assertEquals("bluetooth", job.link);
        assertEquals("BT-58", job.device);
        assertTrue(job.text.contains("苹果") && job.text.contains("谢谢惠顾"));
    }

    /** The built-in printer is the bonded InnerPrinter: the sale and the member receipts go to it. */
    @Test
    public void builtInPrinterGetsTheSaleAndTheMemberReceipts() throws Exception {
        // The sunMiNz string selects the built-in printer. user_name is the cashier that the
        // member receipt prints after 收银员:.
        PrefsUtil.putString("lj_dk_setting", act.getString(com.sm.smSellPd.R.string.sunMiNz));
        PrefsUtil.putString("user_name", "李四");
        VipCzBodyBean cz = new VipCzBodyBean();
        // cz_or_tk 1 is the case whose heading jobs.get(1) checks. The amount and points below are
        // checked in the second and third jobs.
        cz.cz_or_tk = 1;
        cz.data = new VipCzBodyBean.DataBean();
        cz.data.yf_now_money = "88.00";
        cz.data.now_jf = "120";
        cz.data.pro_id = "P9";
        cz.data.pro_name = "毛巾";
        VipJcSPBodyBean jc = new VipJcSPBodyBean();
        jc.jc_tq = 0;

        printBill();
        PrintReceipt receipt = new PrintReceipt(act, act);
        receipt.printVipCz(cz);
        receipt.printJfRecharge(cz);
        receipt.printJfExchange(cz);
        receipt.printVipStore(jc);

        // Five jobs arrive in call order: the bill, then printVipCz, printJfRecharge,
        // printJfExchange and printVipStore. The index checks below rely on that order.
        List<ReceiptPrinter.Job> jobs = printed(5);
        assertEquals("InnerPrinter", jobs.get(0).device);
        assertTrue(jobs.get(0).text.contains("苹果"));
        assertTrue(jobs.get(1).text.contains("会员退款") && jobs.get(1).text.contains("88.00") && jobs.get(1).text.contains("收银员:李四"));
        assertTrue(jobs.get(2).text.contains("积分扣减") && jobs.get(2).text.contains("120"));
        // printJfExchange prints pro_id and pro_name joined by one space.
        assertTrue(jobs.get(3).text.contains("积分兑换") && jobs.get(3).text.contains("P9 毛巾"));
        assertTrue(jobs.get(4).text.contains("商品寄存"));
    }

    /** 钱箱 on the classic screen kicks the drawer through the printer's link. */
    @Test
    public void cashDrawerKeyOpensTheDrawerThroughThePrinter() throws Exception {
        app.start(new Intent(act, CustomizeRetailActivity.class));
        // With no lj_dk_setting saved, the key only shows a toast and sends nothing.
        app.click("tx_qian_xiang");
        assertEquals("未连接打印机", app.latestToast());
        assertEquals(0, ReceiptPrinter.jobs().size());

        PrefsUtil.putString("lj_dk_setting", act.getString(com.sm.smSellPd.R.string.base_wang_kou));
        app.click("tx_qian_xiang");
        ReceiptPrinter.Job job = printed(1).get(0);
        assertTrue(job.drawer);
        // The drawer job carries the drawer flag and no printable text.
        assertEquals("", job.text.trim());
    }

    /**
     * The network printer's address is typed in the settings; the footer is the user's own text: empty until
     * typed, and then nothing is printed for it; a layout never saved prints the sale's lines.
     */
    @Test
    public void receiptFooterIsEmptyUntilTyped() throws Exception {
        // Both keys are emptied, so the layout and the network address start unset.
        PrefsUtil.putString("xp_count_setting", "");
        PrefsUtil.putString("dk_wk_name_setting", "");
        app.start(new Intent(act, CustomizeRetailActivity.class));
        app.click("img_dyj");
        app.click("tx_lj_dk");
        // tap chooses the entry shown as 网口. The address typed into ed_tx_tost and confirmed with
        // tx_que_ren ends up in dk_wk_name_setting, as the check below shows.
        app.tap("网口");
        app.click("tx_dk_name");
        app.type("ed_tx_tost", "127.0.0.1");
        app.click("tx_que_ren");
        app.click("rad_xiaopsz");
        assertEquals("", app.text("tx_xp_pw"));
        // tx_shua_xin saves the receipt tab, the same button the first settings test uses to store
        // the layout.
        app.click("tx_shua_xin");
        assertEquals("127.0.0.1", PrefsUtil.getString("dk_wk_name_setting", ""));

        printBill();

        String text = printed(1).get(0).text;
        assertTrue(text.contains("网络前台结账") && text.contains("苹果"));
        // The footer was never typed, so nothing may be printed for it, not even the word null. On
        // failure the message shows the whole text.
        assertFalse(text, text.contains("null"));
    }
}
