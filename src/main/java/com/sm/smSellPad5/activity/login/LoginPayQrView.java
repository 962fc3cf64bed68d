/*
 * Builds the body of a payment QR dialog. On creation it shows the bean's amount, draws the bean's
 * pay_url as a QR bitmap (size argument 190, app logo embedded) and starts a payment-status query
 * at once. The query turns the bean's ids, order number and secret into an SkBean. It posts the
 * SkBean as Gson JSON with action AGGPAY_TRADE_QUERY to the bean's sm_pay_url, handing the reply
 * to a PayQueryCallback. PayQueryTimer re-runs the same query through the static queryPay.
 */
package com.sm.smSellPad5.activity.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sm.smSellPad5.bean.bodyBean.DxCzBodyBean;
import com.sm.smSellPad5.bean.postBean.SkBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import util.QrCodeUtil;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public class LoginPayQrView implements OnCreateBodyViewListener {
    public final LoginActivity activity;
    public final DxCzBodyBean bean;

    public ImageView finishImage;
    public TextView payAmountView;
    public ImageView qrImage;

    public LoginPayQrView(LoginActivity activity, DxCzBodyBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /**
     * Static entry point that PayQueryTimer uses to repeat the query for a given view and bean; it
     * only delegates to queryPayOrder.
     */
    public static void queryPay(LoginPayQrView payView, DxCzBodyBean bean) {
        payView.queryPayOrder(bean);
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        try {
            activity.bjDloag(LoginActivity.getRechargeDialog(activity));
            finishImage = bodyView.findViewById(R.id.img_finish);

            // 设置信息
            TextView zfbb = bodyView.findViewById(R.id.tx_zf_bb);
            payAmountView = bodyView.findViewById(R.id.tx_zf_je);
            qrImage = bodyView.findViewById(R.id.img_zf_bn);

            // 设置支付金额
            payAmountView.setText(bean.app_je + "");

            // 显示二维码
            Bitmap bitmap = QrCodeUtil.getInstance().createQrBitmap(bean.pay_url, 190, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo));
            qrImage.setImageBitmap(bitmap);

            // 查询支付状态
            queryPayOrder(bean);

            // 点击事件
            finishImage.setOnClickListener(v -> LoginActivity.getRechargeDialog(activity).dialogDismiss());

        } catch (Exception e) {
            // Any failure while binding views is only logged, so the body may be left partly
            // filled.
            LogUtil.error("错误:" + e);
        }
    }

    public final void queryPayOrder(DxCzBodyBean bean) {
        try {
            SkBean skBean = new SkBean();
            skBean.mch_id = bean.app_id;
            // app_id fills mch_id, store_salesman_id and app_id, and app_mall_id fills both
            // store_id and app_mall_id, so the request carries only these two ids plus the order
            // number and secret.
            skBean.store_salesman_id = bean.app_id;
            skBean.store_id = bean.app_mall_id;
            skBean.ord_no = bean.ord_no;
            skBean.app_id = bean.app_id;
            skBean.app_mall_id = bean.app_mall_id;
            skBean.app_secret = bean.app_secret;
            Gson gson = new Gson();
            String jsonStr = gson.toJson(skBean);
            // The callback holds this view, the same Gson and the bean; PayQueryTimer later reads
            // payView and bean from it to issue the next query.
            RetrofitUtils.setPostMainSmPay(bean.sm_pay_url, "AGGPAY_TRADE_QUERY", jsonStr, activity, false, new PayQueryCallback(this, gson, bean));
        } catch (Exception e) {
        }
    }
}
