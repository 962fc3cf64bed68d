/*
 * Builds the member-points dialog body and runs its server calls. onCreateBodyView binds the
 * views, wires listeners and the two lists, then fetches the exchangeable products. Picking a
 * product posts an exchange. The result refreshes the shown balance and the pending-pickup list.
 * Points add or deduct and pickups go through postJfChong and postShopChange. The balance is
 * mirrored in two places, this dialog's nowJfText and the activity's txVipJf, and setNowJf keeps
 * both in step. Member id and store id are read fresh on each call, from the activity's
 * card-number text and from preferences.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import com.sm.smSellPd.R;

import java.util.ArrayList;

import app.util.PrefsUtil;

/**
 * 青春界面的会员积分弹窗: 积分增加/扣减, 积分兑换商品, 待取货列表(单个取货 DH_ID / 全部取货 QH_ALL)
 */
public class VipJfExchangeHelper implements OnCreateBodyViewListener {
    public final CustomizeRetailYouthActivity activity;
    /** 可兑换商品 */
    public JfSpBodyBean jfSpData;
    public EditText jfEdit, memoEdit;
    public TextView searchButton, nowJfText;
    public View dhLayout, dqhLayout;
    public JfSpAdapter jfSpAdapter;
    public DqhAdapter dqhAdapter;

    public VipJfExchangeHelper(CustomizeRetailYouthActivity activity) {
        this.activity = activity;
    }

    public static EditText getJfEditText(VipJfExchangeHelper h) {
        return h.jfEdit;
    }

    public static EditText getMemoEditText(VipJfExchangeHelper h) {
        return h.memoEdit;
    }

    public static View getSearchButton(VipJfExchangeHelper h) {
        return h.searchButton;
    }

    public static View getDhLayout(VipJfExchangeHelper h) {
        return h.dhLayout;
    }

    public static View getDqhLayout(VipJfExchangeHelper h) {
        return h.dqhLayout;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Runs before any view lookup, using the activity's confirm-pay dialog as its argument.
        activity.bjDloag(CustomizeRetailYouthActivity.getConfirmPayDialog(activity));
        jfEdit = view.findViewById(R.id.ed_jf_value);
        memoEdit = view.findViewById(R.id.ed_jf_memo);
        searchButton = view.findViewById(R.id.tx_jf_search);
        nowJfText = view.findViewById(R.id.tx_now_jf);
        dhLayout = view.findViewById(R.id.lin_dh_sp);
        dqhLayout = view.findViewById(R.id.lin_dqh);
        // Starts the dialog's balance from whatever the activity currently shows; server replies
        // update it later through setNowJf.
        nowJfText.setText(activity.txVipJf.getText());
        // Turns off the system keyboard for the points field; the on-screen key view wired below
        // supplies its input.
        activity.disableKeyBoardShowHideInput(jfEdit);
        view.findViewById(R.id.img_finish).setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.img_jf_tg).setOnClickListener(new BackspaceClickListener(this));
        ((KeyBoradNewVipJfView) view.findViewById(R.id.key_jf)).setOnKeyBordClickListener(new KeyBoardItemListener(this));
        jfEdit.setOnEditorActionListener(new EnterKeyListener(this));
        searchButton.setOnClickListener(new SubmitClickListener(this));
        view.findViewById(R.id.tx_jf_reload).setOnClickListener(new ReloadClickListener(this));
        view.findViewById(R.id.tx_qh_all).setOnClickListener(v -> {
            // Opens the pick-up-all confirmation only when no member dialog is showing, so
            // repeated taps cannot stack copies. The new dialog is stored back on the activity for
            // the next check.
            if (CustomizeRetailYouthActivity.getMemberDialog(activity) == null || !CustomizeRetailYouthActivity.getMemberDialog(activity).isVisible()) {
                CustomizeRetailYouthActivity.setMemberDialog(activity, activity.showDialog(R.layout.dloag_tost_edit, new ReturnAllBodyView(this)));
            }
        });
        ((RadioGroup) view.findViewById(R.id.rad_group)).setOnCheckedChangeListener(new SwitchModeListener(this));

        RecyclerView recJfSp = view.findViewById(R.id.rec_jf_sp);
        recJfSp.setLayoutManager(new LinearLayoutManager(activity));
        jfSpAdapter = new JfSpAdapter();
        jfSpAdapter.setOnItemClickListener(new ItemClickListener(this));
        recJfSp.setAdapter(jfSpAdapter);
        RecyclerView recDqh = view.findViewById(R.id.rec_jf_dqh);
        recDqh.setLayoutManager(new LinearLayoutManager(activity));
        dqhAdapter = new DqhAdapter();
        dqhAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Same one-at-a-time guard, using the activity's mall dialog slot, for the detail view
            // of the tapped pending item.
            if (CustomizeRetailYouthActivity.getMallDialog(activity) == null || !CustomizeRetailYouthActivity.getMallDialog(activity).isVisible()) {
                CustomizeRetailYouthActivity.setMallDialog(activity, activity.showDialog(R.layout.dloag_youth_dh_detail,
                        new ExchangeDetailBodyView(this, dqhAdapter.getItem(position))));
            }
        });
        recDqh.setAdapter(dqhAdapter);
        // Only the exchangeable list is fetched on open; the pending-pickup list fills through
        // loadData, for example after an exchange succeeds.
        reloadData(this);
    }

    /** 点一个可兑换商品: 用积分兑换 (VIP_JF_DH) */
    public static void onItemSelected(VipJfExchangeHelper h, int position) {
        // position indexes jfSpData.data, the same list handed to jfSpAdapter in reloadData, so
        // row and product match.
        JfSpBodyBean.DataBean item = h.jfSpData.data.get(position);
        VipChongBean bean = new VipChongBean();
        bean.pro_id = item.pro_id;
        bean.pro_name = item.pro_name;
        bean.mall_id = PrefsUtil.f("mall_id", "");
        // The member is whoever's card number the activity currently displays.
        bean.vip_id = h.activity.txVipCardId.getText().toString();
        bean.chg_user_id = PrefsUtil.f("user_id", "");
        bean.de_memo = h.memoEdit.getText().toString();
        RetrofitUtils.setPostShAdMain5837("VIP_JF_DH", new Gson().toJson(bean), h.activity, true,
                new CustomizeRetailYouthActivity.YouthCallback(data -> {
                    h.activity.showTostView(h.activity.getString(R.string.base_dh_cg));
                    // The reply carries the new balance; the pending list is then reloaded
                    // quietly, since the exchanged product now waits for pickup.
                    setNowJf(h, data);
                    loadData(h, false);
                }));
    }

    /** 取货: 单个 (DH_ID) 或全部 (QH_ALL) */
    public static void postShopChange(VipJfExchangeHelper h, SetPostShop setPostShop, boolean showLoading) {
        // The caller fills setPostShop with either a single exchange id or the pick-up-all form;
        // ShopRequestCallback handles the reply.
        RetrofitUtils.setPostShAdMain5837("VIP_JF_QH", new Gson().toJson(setPostShop), h.activity, showLoading, new ShopRequestCallback(h));
    }

    /** 积分增加 (ADD) / 扣减 (DESC) */
    public static void postJfChong(VipJfExchangeHelper h, VipChongBean vipChongBean, boolean showLoading) {
        // Whether points are added or deducted is decided by the oper the caller set in
        // vipChongBean; this method only posts it.
        RetrofitUtils.setPostShAdMain5837("VIP_JF_MANGER", new Gson().toJson(vipChongBean), h.activity, showLoading,
                new CustomizeRetailYouthActivity.YouthCallback(data -> {
                    h.activity.showTostView(h.activity.getString(R.string.base_cz_cg));
                    setNowJf(h, data);
                    // Clearing the amount after success keeps the same value from being posted
                    // twice by a second tap.
                    h.jfEdit.setText("");
                }));
    }

    private static void setNowJf(VipJfExchangeHelper h, String data) {
        VipCzBodyBean czBody = new Gson().fromJson(data, VipCzBodyBean.class);
        // Both labels change only when the reply has a data block with now_jf. Example: a reply
        // whose now_jf is "350" sets both to 350, while a reply without data leaves both showing
        // the previous balance.
        if (czBody.data != null && czBody.data.now_jf != null) {
            h.nowJfText.setText(czBody.data.now_jf);
            h.activity.txVipJf.setText(czBody.data.now_jf);
        }
    }

    /** 待取货列表 */
    public static void loadData(VipJfExchangeHelper h, boolean showLoading) {
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.vip_id = h.activity.txVipCardId.getText().toString();
        setPostShop.mall_id = PrefsUtil.f("mall_id", "");
        RetrofitUtils.setPostSmSellQuery("GET_VIP_JF_DH_INFO", new Gson().toJson(setPostShop), h.activity, showLoading,
                new CustomizeRetailYouthActivity.YouthCallback(data -> {
                    VipJfDhMxBodyBean bean = new Gson().fromJson(data, VipJfDhMxBodyBean.class);
                    // A null list becomes an empty one, so the adapter shows no rows instead of
                    // stale ones.
                    h.dqhAdapter.setNewData(bean.data == null ? new ArrayList<>() : bean.data);
                }));
    }

    /** 可兑换商品列表 */
    public static void reloadData(VipJfExchangeHelper h) {
        SetPostShop setPostShop = new SetPostShop();
        // oper ALL asks for every exchangeable product of the current store.
        setPostShop.oper = "ALL";
        setPostShop.mall_id = PrefsUtil.f("mall_id", "");
        RetrofitUtils.setPostSmSellQuery("GET_JF_SP_INFO", new Gson().toJson(setPostShop), h.activity, true,
                new CustomizeRetailYouthActivity.YouthCallback(data -> {
                    h.jfSpData = new Gson().fromJson(data, JfSpBodyBean.class);
                    // The parsed body is kept in jfSpData before the adapter is fed, which is what
                    // onItemSelected later relies on.
                    h.jfSpAdapter.setNewData(h.jfSpData.data == null ? new ArrayList<>() : h.jfSpData.data);
                }));
    }

    public static class JfSpAdapter extends BaseQuickAdapter<JfSpBodyBean.DataBean, BaseViewHolder> {
        public JfSpAdapter() {
            // Both adapters reuse the same two-column row layout and differ only in what the
            // second column shows.
            super(R.layout.item_youth_jf_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, JfSpBodyBean.DataBean item) {
            helper.setText(R.id.tx_row_name, "" + item.pro_name);
            // Second column is the product's points cost; the empty-string prefix turns the value
            // into text.
            helper.setText(R.id.tx_row_value, "" + item.jf_value);
        }
    }

    public static class DqhAdapter extends BaseQuickAdapter<VipJfDhMxBodyBean.DataBean, BaseViewHolder> {
        public DqhAdapter() {
            super(R.layout.item_youth_jf_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipJfDhMxBodyBean.DataBean item) {
            helper.setText(R.id.tx_row_name, "" + item.pro_name);
            // For pending pickups the second column shows the exchange time instead of a points
            // value.
            helper.setText(R.id.tx_row_value, "" + item.chg_time);
        }
    }
}
