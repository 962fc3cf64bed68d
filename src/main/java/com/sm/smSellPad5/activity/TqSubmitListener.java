/*
 * Handles the confirm click in the VipTqBody dialog. It requires the quantity and amount fields
 * and builds a VipAddPostBean with oper "TQ" from the dialog and its data row. It passes the bean
 * to the activity's saveVipStore, then closes the detail dialog if it is showing. Any exception is
 * logged rather than shown to the user.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;

import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PrefsUtil;

//提取
public class TqSubmitListener implements View.OnClickListener {
    public final VipTqBody body;

    public TqSubmitListener(VipTqBody vipTqBody) {
        body = vipTqBody;
    }

    @Override
    public void onClick(View v) {
        try {

            // Only quantity and amount are required; the memo may be empty.
            if (TextUtils.isEmpty(VipTqBody.getChgNumEdit(body).getText().toString())) {
                body.panel.vipActivity.showTostView(body.panel.vipActivity.getString(R.string.base_qc_sl_bn_wk));
                return;
            }
            if (TextUtils.isEmpty(VipTqBody.getJcFyView(body).getText().toString())) {
                body.panel.vipActivity.showTostView(body.panel.vipActivity.getString(R.string.base_jc_fy_bn_wk_gth));
                return;
            }

            VipAddPostBean postBean = new VipAddPostBean();
            postBean.oper = "TQ";
            postBean.mall_id = PrefsUtil.get("mall_id", "") + "";
            postBean.vip_id = body.panel.vipActivity.txVipCardId.getText().toString() + "";
            // The product ID comes from the data row the dialog was built for, not from a view,
            // and the user ID comes from stored preferences.
            postBean.pro_id = body.data.pro_id + "";
            postBean.dy_xp = VipTqBody.getDyXpCheckBox(body).isChecked();//是否打印小票
            postBean.chg_num = VipTqBody.getChgNumEdit(body).getText().toString() + "";
            postBean.chg_price = VipTqBody.getJcFyView(body).getText().toString() + "";
            postBean.chg_memo = VipTqBody.getQcMemoEdit(body).getText().toString() + "";
            postBean.chg_user_id = PrefsUtil.get("user_id", "") + "";


            body.panel.vipActivity.saveVipStore(postBean, true);


            //关闭弹窗 并清空引用
            if (SelVipActivity.getDetailDialog(body.panel.vipActivity) != null && SelVipActivity.getDetailDialog(body.panel.vipActivity).isVisible()) {
                SelVipActivity.getDetailDialog(body.panel.vipActivity).dialogDismiss();
                SelVipActivity.setDetailDialog(body.panel.vipActivity, null);
            }
        } catch (Exception e) {
            // Errors are only logged; the user sees no message, and a failure before saveVipStore
            // means nothing is submitted.
            LogUtil.error("错误:" + e);
        }
    }
}
