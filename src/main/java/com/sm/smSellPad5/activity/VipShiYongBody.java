/*
 * Builds the dialog that spends uses of one of a member's purchased items. It shows the item's
 * name and remaining count, presets the amount to 1, and on confirm posts a CK_USE request for the
 * card id shown in the activity. On success it closes this dialog and the purchased-items dialog,
 * clears the activity's vipCkDialog reference, and reloads the member through queryVipInfo. A
 * normal failure shows a toast and leaves both dialogs open.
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

import app.util.PrefsUtil;

/**
 * 仓库项目使用 (dloag_vip_ck_shi_yong): 扣掉会员已购项目的次数 (GET_CK_XM_INFO / CK_USE).
 */
public class VipShiYongBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;
    private final VipCkListBodyBean.DataBean item;

    public VipShiYongBody(SelVipActivity activity, VipCkListBodyBean.DataBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.vipShiYongDialog);
        ((TextView) view.findViewById(R.id.tx_pro_name)).setText(item.xm_name);
        ((TextView) view.findViewById(R.id.tx_pro_num)).setText(item.sy_cs);
        EditText numEdit = view.findViewById(R.id.tx_chg_num);
        // Preset to 1, so confirming without typing spends one use. Only an empty field is
        // rejected below; any other text is sent as chg_num exactly as typed.
        numEdit.setText("1");
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.vipShiYongDialog));
        view.findViewById(R.id.tx_que_ren).setOnClickListener(v -> {
            if (TextUtils.isEmpty(numEdit.getText().toString())) {
                activity.showTostView(activity.getString(R.string.base_qc_sl_bn_wk));
                return;
            }
            VipAddPostBean post = new VipAddPostBean();
            post.oper = "CK_USE";
            post.mall_id = PrefsUtil.getString("mall_id", "");
            post.vip_id = activity.txVipCardId.getText().toString();
            post.pro_id = item.xm_id;
            post.chg_num = numEdit.getText().toString();
            post.chg_user_id = PrefsUtil.getString("user_id", "");
            // GET_CK_XM_INFO is passed as the query name. The oper value CK_USE inside the JSON
            // body selects the action.
            RetrofitUtils.setPostSmSellQuery("GET_CK_XM_INFO", new Gson().toJson(post), activity, true, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    activity.showTostView(activity.getString(R.string.base_cz_cg));
                    activity.closeDialog(activity.vipShiYongDialog);
                    activity.closeDialog(activity.vipCkDialog);
                    // The reference is cleared after the dialog is closed. The queryVipInfo call
                    // that follows reloads the member by the same card id.
                    activity.vipCkDialog = null;
                    activity.queryVipInfo(activity.txVipCardId.getText().toString(), false);
                }

                @Override
                public void Error(String error) {
                    activity.showTostView(error);
                }

                // A no-network failure is ignored here: no toast is shown and the dialog stays
                // open.
                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        });
    }
}
