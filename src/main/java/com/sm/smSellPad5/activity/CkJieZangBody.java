/*
 * Fills the storage-item checkout dialog for one item of a member's list and, on confirm, posts a
 * buy (tag 0) or refund (tag 1) request for the entered count. After success it closes the dialog
 * and queries the member again so balance and stock refresh. A purchase then opens the pay-confirm
 * step, while a refund also closes the storage list dialog. Errors only show a toast and leave the
 * dialog open.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.bodyBean.VipCkListBodyBean;
import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.NumberUtils;
import app.util.PrefsUtil;

/**
 * 仓库项目结账 (dloag_ck_jie_zang): tag 0 购买该项目 (GET_CK_XM_INFO / CK_BUY, 从会员余额扣款),
 * tag 1 退掉会员已购的项目 (CK_TK, 余下金额退回余额). 份数默认 1.
 */
public class CkJieZangBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;
    private final VipCkListBodyBean.DataBean item;
    private final int tag;
    private final String name;

    public CkJieZangBody(SelVipActivity activity, VipCkListBodyBean listBody, int position, int tag, String name) {
        this.activity = activity;
        // The item is taken once, at construction, from listBody.data at position, so the list
        // must contain that index.
        this.item = listBody.data.get(position);
        this.tag = tag;
        this.name = name;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.ckJieZangDialog);
        ((TextView) view.findViewById(R.id.tx_title)).setText(name);
        ((TextView) view.findViewById(R.id.tx_pro_name)).setText(item.xm_name);
        ((TextView) view.findViewById(R.id.tx_jc_fy)).setText(NumberUtils.formatTwoDecimals(item.xm_price));
        EditText numEdit = view.findViewById(R.id.tx_chg_num);
        // The count starts at 1 so that confirming straight away buys or refunds one unit.
        numEdit.setText("1");
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.ckJieZangDialog));
        view.findViewById(R.id.tx_que_ren).setOnClickListener(v -> {
            // Only an empty count is rejected; any other text is sent exactly as typed.
            if (TextUtils.isEmpty(numEdit.getText().toString())) {
                activity.showTostView(activity.getString(R.string.base_qc_sl_bn_wk));
                return;
            }
            VipAddPostBean post = new VipAddPostBean();
            // The request name is always GET_CK_XM_INFO; oper alone tells buy from refund.
            post.oper = tag == 0 ? "CK_BUY" : "CK_TK";
            post.mall_id = PrefsUtil.getString("mall_id", "");
            // The member id is read from the activity's displayed card id, so the activity must be
            // showing the member when confirm is pressed.
            post.vip_id = activity.txVipCardId.getText().toString();
            post.pro_id = item.xm_id;
            post.chg_num = numEdit.getText().toString();
            post.chg_user_id = PrefsUtil.getString("user_id", "");
            RetrofitUtils.setPostSmSellQuery("GET_CK_XM_INFO", new Gson().toJson(post), activity, true, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    activity.closeDialog(activity.ckJieZangDialog);
                    // 重新查询会员, 余额和仓库数量跟着更新
                    activity.queryVipInfo(activity.txVipCardId.getText().toString(), false);
                    if (tag == 0) {
                        activity.showTostView(activity.getString(R.string.base_ck_gm_cg));
                        activity.showPayConfirmDialog();
                    } else {
                        activity.showTostView(activity.getString(R.string.base_tk_cg));
                        activity.closeDialog(activity.vipCkDialog);
                        // The reference is cleared after dismissing, so the activity no longer
                        // holds the closed list dialog.
                        activity.vipCkDialog = null;
                    }
                }

                @Override
                public void Error(String error) {
                    activity.showTostView(error);
                }

                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        });
    }
}
