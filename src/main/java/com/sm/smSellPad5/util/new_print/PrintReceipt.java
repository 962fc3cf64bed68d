package com.sm.smSellPad5.util.new_print;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sm.smSellPad5.bean.XpCountBean;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJcSPBodyBean;
import com.sm.smSellPad5.util.print.PrintUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;
import app.util.TimeUtil;

/**
 * 会员小票: 充值/退款, 积分充值/扣减, 积分兑换, 寄存/取出. 排版按小票设置, 经 PrintUtils 发送.
 */
public class PrintReceipt {
    private final PrintUtils printUtils;

    public PrintReceipt(Context context, Activity activity) {
        this.printUtils = new PrintUtils(false, context, activity);
    }

    /** 会员充值(cz_or_tk 0) / 退款(1) */
    public void printVipCz(VipCzBodyBean bean) {
        XpCountBean xp = PrintUtils.getXpCount();
        List<String> lines = head(xp, bean.cz_or_tk == 0 ? "会员充值" : "会员退款");
        if (bean.data != null) {
            lines.add(PrintUtils.pair("余额:", bean.data.yf_now_money));
            if (!TextUtils.isEmpty(bean.data.now_jf)) lines.add(PrintUtils.pair("积分:", bean.data.now_jf));
        }
        printUtils.send(xp, lines);
    }

    /** 积分增加(cz_or_tk 0) / 扣减(1) */
    public void printJfRecharge(VipCzBodyBean bean) {
        XpCountBean xp = PrintUtils.getXpCount();
        List<String> lines = head(xp, bean.cz_or_tk == 0 ? "积分增加" : "积分扣减");
        if (bean.data != null) lines.add(PrintUtils.pair("当前积分:", bean.data.now_jf));
        printUtils.send(xp, lines);
    }

    /** 积分兑换商品 */
    public void printJfExchange(VipCzBodyBean bean) {
        XpCountBean xp = PrintUtils.getXpCount();
        List<String> lines = head(xp, "积分兑换");
        if (bean.data != null) {
            lines.add("商品:" + (bean.data.pro_id == null ? "" : bean.data.pro_id + " ") + (bean.data.pro_name == null ? "" : bean.data.pro_name));
            lines.add(PrintUtils.pair("剩余积分:", bean.data.now_jf));
        }
        printUtils.send(xp, lines);
    }

    /** 积分兑换 (旧会员界面) */
    public void printJfDhReceipt(VipCzBodyBean bean) {
        printJfExchange(bean);
    }

    /** 寄存(jc_tq 0) / 取出(1) */
    public void printVipStore(VipJcSPBodyBean bean) {
        XpCountBean xp = PrintUtils.getXpCount();
        printUtils.send(xp, head(xp, bean.jc_tq == 0 ? "商品寄存" : "商品取出"));
    }

    private List<String> head(XpCountBean xp, String kind) {
        List<String> lines = new ArrayList<>();
        lines.add(kind);
        String user = (xp.sy_user_name ? "收银员:" + PrefsUtil.getString("user_name", "") + " " : "")
                + (xp.sy_user_id ? PrefsUtil.getString("user_id", "") : "");
        if (!TextUtils.isEmpty(user.trim())) lines.add(user.trim());
        if (xp.dd_data_time) lines.add("时间:" + TimeUtil.getCurrentTime());
        return lines;
    }
}
