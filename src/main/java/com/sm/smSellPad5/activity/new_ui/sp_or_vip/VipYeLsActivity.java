/*
 * Shows one member's balance history and lets the user refund a QR-code top-up. getData reads the
 * member from the intent extras and loads the history. A tapped row is posted back as a DESC to
 * the same balance op with its original payment order, then the history reloads. rows and the
 * adapter's string list are built together, so a tap position indexes both.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.pop_view.PopSelString_ListAdapter;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;

/**
 * 会员余额流水 (extras vip_id, vip_name): 列出余额变动 (VIP_MONEY_MANGER / YE_LS);
 * 点一笔未退的扫码充值, 按原支付单退款 (DESC, 扫码退款).
 */
public class VipYeLsActivity extends BaseActivity {
    /**
     * Taken from the vip_id extra and reused for every request on this screen.
     */
    private String vipId;
    /**
     * Parsed history rows kept in the same order as the adapter's text lines.
     */
    private final List<LsBean.DataBean> rows = new ArrayList<>();
    private PopSelString_ListAdapter adapter;

    /** 余额流水 */
    public static class LsBean {
        /**
         * Reply shape for the history query; tk_yn "Y" marks a row already refunded.
         */
        public List<DataBean> data;

        public static class DataBean {
            public String chg_time, t_memo, cz_money, pay_way, pay_ord_id, tk_yn;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_ye_ls;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 800;
    }

    @Override
    public void getData() {
        // The title line shows the member name from the extras, then a space, then the id.
        vipId = getIntent().getStringExtra("vip_id");
        ((TextView) findViewById(R.id.tx_vip_name)).setText(getIntent().getStringExtra("vip_name") + " " + vipId);
        RecyclerView recycler = findViewById(R.id.pop_rec);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopSelString_ListAdapter(this);
        recycler.setAdapter(adapter);
        loadLs();
    }

    @Override
    public void getViewsClick() {
        findViewById(R.id.img_finish).setOnClickListener(v -> {
            // 返回会员页, 会员页按 requestCode 重新查询余额
            setResult(RESULT_OK, new android.content.Intent());
            // Returns RESULT_OK with an empty intent.
            finish();
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            LsBean.DataBean row = rows.get(position);
            // Rows with no payment order id cannot be refunded, and rows with tk_yn "Y" have been
            // already; both get a toast and no request is sent.
            if (TextUtils.isEmpty(row.pay_ord_id) || "Y".equals(row.tk_yn)) {
                showTostView(getString(R.string.base_ye_ls_bn_tk));
                return;
            }
            VipChongBean bean = new VipChongBean();
            bean.oper = "DESC";
            bean.t_memo = "扫码退款";
            bean.vip_id = vipId;
            bean.mall_id = PrefsUtil.getString("mall_id", "");
            bean.chg_user_id = PrefsUtil.getString("user_id", "");
            // Refunds the full top-up amount with no bonus amount. The original payment way and
            // order id tell the server which payment to reverse.
            bean.cz_money = row.cz_money;
            bean.zs_money = "0";
            bean.pay_way = row.pay_way;
            bean.pay_ord_id = row.pay_ord_id;
            RetrofitUtils.setPostShAdMain5837("VIP_MONEY_MANGER", new Gson().toJson(bean), this, true, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    showTostView(getString(R.string.base_tk_cg));
                    // Reloading makes the refunded row come back marked as refunded, so it cannot
                    // be tapped for a second refund.
                    loadLs();
                }

                @Override
                public void Error(String error) {
                    showTostView(error);
                }

                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        });
    }

    /**
     * Fetches the YE_LS history for vipId in the current store and rebuilds both lists.
     */
    private void loadLs() {
        SetPostShop post = new SetPostShop();
        post.oper = "YE_LS";
        post.vip_id = vipId;
        post.mall_id = PrefsUtil.getString("mall_id", "");
        RetrofitUtils.setPostShAdMain5837("VIP_MONEY_MANGER", new Gson().toJson(post), this, false, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                rows.clear();
                // The reply replaces the old rows so positions stay aligned with the new text
                // list.
                rows.addAll(new Gson().fromJson(data, LsBean.class).data);
                List<String> texts = new ArrayList<>();
                for (LsBean.DataBean row : rows) {
                    // Each line is time, memo, pay way and amount, separated by two spaces, with
                    // the refunded suffix when tk_yn is "Y". Example: a 100 top-up already
                    // refunded ends with "100  (已退)".
                    texts.add(row.chg_time + "  " + row.t_memo + "  " + row.pay_way + "  " + row.cz_money + ("Y".equals(row.tk_yn) ? "  (已退)" : ""));
                }
                adapter.setNewData(texts);
            }

            @Override
            public void Error(String error) {
                showTostView(error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
            }
        });
    }
}
