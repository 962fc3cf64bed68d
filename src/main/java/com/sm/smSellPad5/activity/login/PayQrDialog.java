/*
 * Builds the body of the payment QR dialog and starts checking whether the order has been paid.
 * onCreateBodyView fills the amount and plan labels, draws a QR code for payBean.pay_url and sends
 * the first status query. queryPayStatus posts an AGGPAY_TRADE_QUERY request, and its
 * PayQueryCallback may schedule a PayPollTimer, which calls startPayQuery again; together these
 * form a polling loop.
 */
package com.sm.smSellPad5.activity.login;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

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

public class PayQrDialog implements OnCreateBodyViewListener {

    public final LoginNewActivity activity;
    public final DxCzBodyBean payBean;

    public TextView payBbText;
    public TextView payAmountText;
    public ImageView payQrImage;
    public ImageView closeButton;

    public PayQrDialog(LoginNewActivity activity, DxCzBodyBean payBean) {
        this.activity = activity;
        this.payBean = payBean;
    }

    /**
     * Static entry point that PayPollTimer uses to send another status query for the given order.
     */
    public static void startPayQuery(PayQrDialog payQrDialog, DxCzBodyBean dxCzBodyBean) {
        payQrDialog.queryPayStatus(dxCzBodyBean);
    }

    @Override
    public void onCreateBodyView(View bodyView) {
        // Any exception below is caught and logged, so the steps after the failing line, including
        // the first query and the close listener, are skipped.
        try {
            activity.bjDloag(LoginNewActivity.getPayQrDialog(activity));

            closeButton = (ImageView)bodyView.findViewById(R.id.img_finish);
            payBbText = (TextView)bodyView.findViewById(R.id.tx_zf_bb);
            payAmountText = (TextView)bodyView.findViewById(R.id.tx_zf_je);
            payQrImage = (ImageView)bodyView.findViewById(R.id.img_zf_bn);

            payAmountText.setText(""+payBean.app_je);
            payBbText.setText(""+payBean.app_bb);
            Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
            Bitmap bitmap = QrCodeUtil.getInstance().createQrBitmap(payBean.pay_url, 190, logoBitmap);
            payQrImage.setImageBitmap(bitmap);
            // The first query is sent as soon as the code is shown; later ones come only from
            // PayQueryCallback scheduling a timer.
            queryPayStatus(payBean);

            closeButton.setOnClickListener(new PayCloseClickListener(this));
        } catch (Exception e) {
            LogUtil.error("错误:"+e);
        }
    }

    public final void queryPayStatus(DxCzBodyBean dxCzBodyBean) {
        try {
            SkBean skBean = new SkBean();
            // The order's app_id fills mch_id, store_salesman_id and app_id alike, and app_mall_id
            // fills both store_id and app_mall_id.
            skBean.mch_id = dxCzBodyBean.app_id;
            skBean.store_salesman_id = dxCzBodyBean.app_id;
            skBean.store_id = dxCzBodyBean.app_mall_id;
            skBean.ord_no = dxCzBodyBean.ord_no;
            skBean.app_id = dxCzBodyBean.app_id;
            skBean.app_mall_id = dxCzBodyBean.app_mall_id;
            skBean.app_secret = dxCzBodyBean.app_secret;

            Gson gson = new Gson();
            String bodyBeans = gson.toJson(skBean);
            // Sent to the payment URL carried by the order itself. If building the request throws,
            // nothing is sent and polling stops here.
            RetrofitUtils.setPostMainSmPay(dxCzBodyBean.sm_pay_url, "AGGPAY_TRADE_QUERY", bodyBeans, activity, false, new PayQueryCallback(this, gson, dxCzBodyBean));
        } catch (Exception e) {

        }

    }
}
