/*
 * Fills the member cash top-up or refund dialog with the member's name, card id and balance taken
 * from SelVipActivity. Confirm turns the entered amounts into a VipChongBean posted as
 * VIP_MONEY_MANGER. On success it refreshes the activity's balance and points, may print a
 * receipt, shows a toast and closes the dialog; on an error reply it shows the error and the
 * dialog stays open.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.new_print.PrintReceipt;
import com.sm.smSellPd.R;

import app.util.NumberUtils;
import app.util.PrefsUtil;

/**
 * 会员余额充值 / 退款 (dloag_vip_cz), 现金收款: VIP_MONEY_MANGER (ADD 线下充值 / DESC 线下退款),
 * 成功后更新余额和积分, 勾选时打印小票, 充值时语音播报金额.
 */
public class VipCzBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;

    public VipCzBody(SelVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.vipCzDialog);
        ((TextView) view.findViewById(R.id.tx_vip_name)).setText(activity.txVipName.getText() + " " + activity.txVipCardId.getText());
        ((TextView) view.findViewById(R.id.tx_vip_ye_price)).setText(activity.txVipThisYePrice.getText());
        EditText czMoney = view.findViewById(R.id.ed_cz_money);
        EditText zsMoney = view.findViewById(R.id.ed_zs_money);
        EditText memo = view.findViewById(R.id.tx_ed_bz_xx);
        CheckBox print = view.findViewById(R.id.ck_dy);
        RadioGroup czOrTk = view.findViewById(R.id.rad_group);
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.vipCzDialog));
        view.findViewById(R.id.tx_que_ren).setOnClickListener(v -> {
            // Amounts are parsed with two-decimal rounding. Anything that comes out at zero or
            // below is rejected with a toast before a bean is built, so no request is sent.
            float cz = NumberUtils.parseRoundTwo(czMoney.getText().toString());
            if (cz <= 0) {
                activity.showTostView(activity.getString(R.string.base_cz_je_bzq));
                return;
            }
            // Only the rad_tk button selects a refund (oper DESC). Any other checked id, or none,
            // means a top-up (oper ADD).
            boolean refund = czOrTk.getCheckedRadioButtonId() == R.id.rad_tk;
            VipChongBean bean = new VipChongBean();
            bean.oper = refund ? "DESC" : "ADD";
            bean.t_memo = refund ? "线下退款" : "线下充值";
            // The member is identified by the card-id text currently shown on the activity.
            bean.vip_id = activity.txVipCardId.getText().toString();
            bean.mall_id = PrefsUtil.getString("mall_id", "");
            bean.chg_user_id = PrefsUtil.getString("user_id", "");
            bean.dh_id = "";
            // String concatenation uses Float.toString, so an amount of 50 is sent as "50.0" and
            // 12.5 as "12.5". The gift amount follows the same rule.
            bean.cz_money = "" + cz;
            bean.zs_money = "" + NumberUtils.parseRoundTwo(zsMoney.getText().toString());
            bean.user_memo = memo.getText().toString();
            bean.pay_way = "现金";
            Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain5837("VIP_MONEY_MANGER", gson.toJson(bean), activity, true, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    VipCzBodyBean result = gson.fromJson(data, VipCzBodyBean.class);
                    // cz_or_tk is not read from the reply but set here, 1 for a refund and 0 for a
                    // top-up, before the result goes to the receipt printer.
                    result.cz_or_tk = refund ? 1 : 0;
                    // Without data, the balance and points stay as they were, yet the toast, the
                    // optional print and the close below still run.
                    if (result.data != null) {
                        activity.txVipThisYePrice.setText(NumberUtils.formatTwoDecimals(result.data.yf_now_money));
                        activity.txVipThisJf.setText(result.data.now_jf);
                    }
                    if (print.isChecked()) {
                        new PrintReceipt(activity, activity).printVipCz(result);
                    }
                    if (refund) {
                        activity.showTostView(activity.getString(R.string.base_tk_cg));
                    } else {
                        activity.showTostView(activity.getString(R.string.base_cz_cg));
                        // Only top-ups are spoken, using the same string that was sent, for
                        // example "50.0".
                        activity.speakSkAmount(bean.cz_money);
                    }
                    activity.closeDialog(activity.vipCzDialog);
                }

                @Override
                public void Error(String error) {
                    activity.showTostView(error);
                }

                // With no network, nothing is shown and the dialog stays open.
                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        });
    }
}
