/*
 * Builds the body of the member points dialog: binds its views, sets up two lists (products that
 * can be bought with points, and exchanges still waiting for pickup), wires the keyboard, mode
 * switch, search and buttons, then loads the product list. The static methods take the owning
 * instance so the package's helper listeners and callbacks can drive it, and the static getters
 * hand them the private views. Server calls go through RetrofitUtils.setPostShAdMain with Gson
 * JSON, and a successful points change updates the member's points on both the activity and this
 * dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 类名:VipJfDialogBody
 * 功能:会员积分对话框: 增加 / 扣减积分, 积分兑换商品, 待取货列表, 取货一单 / 全部取货
 */
public class VipJfDialogBody implements OnCreateBodyViewListener {
    /**
     * Owning activity; it supplies the member card ID and points views, toasts, and the fragment
     * manager for child dialogs.
     */
    final CustomizeRetailUIActivity activity;
    JfSpBodyBean jfSpBody;
    /**
     * One Gson instance is shared by every request and reply parse in this class.
     */
    private final Gson gson = new Gson();
    private TextView nowJfText, memoInput, searchEdit;
    private EditText jfInput;
    private View searchView, dhSpLayout, dqhLayout;
    private BaseQuickAdapter<JfSpBodyBean.DataBean, BaseViewHolder> spAdapter;
    private BaseQuickAdapter<VipJfDhMxBodyBean.DataBean, BaseViewHolder> dqhAdapter;

    public VipJfDialogBody(CustomizeRetailUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Any exception while binding is logged and ends setup, so listeners after the failing
        // line stay unset.
        try {
            activity.bjDloag(CustomizeRetailUIActivity.getVipJfDialog(activity));
            nowJfText = view.findViewById(R.id.tx_now_jf);
            jfInput = view.findViewById(R.id.ed_jf);
            memoInput = view.findViewById(R.id.ed_memo);
            searchEdit = view.findViewById(R.id.ed_search);
            searchView = view.findViewById(R.id.tx_sel);
            dhSpLayout = view.findViewById(R.id.lin_dh_sp);
            dqhLayout = view.findViewById(R.id.lin_dqh);
            // Starts from the points text already shown on the activity for this member.
            nowJfText.setText(activity.txVipJf.getText());
            activity.disableKeyBoardShowHideInput(jfInput);
            // Product rows show name and points price; a tap goes to ItemClickListener.
            spAdapter = new BaseQuickAdapter<JfSpBodyBean.DataBean, BaseViewHolder>(R.layout.item_jf_sp_ui) {
                @Override
                protected void convert(BaseViewHolder helper, JfSpBodyBean.DataBean item) {
                    helper.setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_jf_value, item.jf_value);
                }
            };
            // Pending rows show exchange ID, product name and order time; a tap opens
            // showExchangeDetail for that row.
            dqhAdapter = new BaseQuickAdapter<VipJfDhMxBodyBean.DataBean, BaseViewHolder>(R.layout.item_jf_dqh_ui) {
                @Override
                protected void convert(BaseViewHolder helper, VipJfDhMxBodyBean.DataBean item) {
                    helper.setText(R.id.tx_dd_dh_id, item.dh_id).setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_xd_sj, item.chg_time);
                }
            };
            list(view, R.id.rec_jf_sp, spAdapter);
            list(view, R.id.rec_dqh, dqhAdapter);
            spAdapter.setOnItemClickListener(new ItemClickListener(this));
            dqhAdapter.setOnItemClickListener((adapter, v, position) -> showExchangeDetail(dqhAdapter.getItem(position)));
            ((KeyBoradNewVipJfView) view.findViewById(R.id.key_bord_view)).setOnKeyBordClickListener(new JfKeyboardListener(this));
            ((RadioGroup) view.findViewById(R.id.rad_group)).setOnCheckedChangeListener(new ModeCheckedListener(this));
            // The search button reruns refresh with whatever search text is typed.
            searchView.setOnClickListener(v -> refresh(this));
            searchEdit.setOnEditorActionListener(new SearchEnterListener(this));
            view.findViewById(R.id.tx_shua_xin).setOnClickListener(new RefreshClickListener(this));
            view.findViewById(R.id.tx_dqh_sx).setOnClickListener(new DqhClickListener(this));
            // Collecting everything goes through a confirm dialog first instead of posting at
            // once.
            view.findViewById(R.id.tx_qb_qh).setOnClickListener(v -> showQhAll());
            view.findViewById(R.id.img_finish).setOnClickListener(new CloseClickListener(this));
            // First load of the product list, using the current search box text.
            refresh(this);
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    /**
     * Gives the RecyclerView a vertical LinearLayoutManager and attaches the adapter; both lists
     * are set up this way.
     */
    private void list(View view, int id, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /** 全部取货: 先确认 */
    private void showQhAll() {
        // Built non-cancelable; the shown dialog is stored on the activity through setQhAllDialog
        // so other code can close it.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_tost_edit, new CancelConfirmHolder(this));
        CustomizeRetailUIActivity.setQhAllDialog(activity, builder.show(activity.getSupportFragmentManager()));
    }

    /** 待取货一单的明细, 确认取货 */
    private void showExchangeDetail(VipJfDhMxBodyBean.DataBean bean) {
        // Same pattern for one pending exchange: non-cancelable, body from ExchangeDetailHolder
        // with this row, dialog stored via setExchangeDetailDialog.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_jf_dh_mx_ui, new ExchangeDetailHolder(this, bean));
        CustomizeRetailUIActivity.setExchangeDetailDialog(activity, builder.show(activity.getSupportFragmentManager()));
    }

    /**
     * These static accessors let the package's listener classes reach this dialog's private views.
     */
    public static View getSearchView(VipJfDialogBody owner) {
        return owner.searchView;
    }

    public static EditText getJfInput(VipJfDialogBody owner) {
        return owner.jfInput;
    }

    public static TextView getMemoInput(VipJfDialogBody owner) {
        return owner.memoInput;
    }

    public static View getDhSpLayout(VipJfDialogBody owner) {
        return owner.dhSpLayout;
    }

    public static View getDqhLayout(VipJfDialogBody owner) {
        return owner.dqhLayout;
    }

    /** 积分兑换的商品 (按搜索文字) */
    public static void refresh(VipJfDialogBody owner) {
        // Posts GET_JF_SP_INFO with the mall ID from preferences and the search text, without a
        // loading indicator; JfLoadCallback receives the reply.
        SetPostShop post = new SetPostShop();
        post.mall_id = PrefsUtil.getString("mall_id", "");
        post.search_str = owner.searchEdit.getText().toString();
        RetrofitUtils.setPostShAdMain("GET_JF_SP_INFO", owner.gson.toJson(post), owner.activity, false, new JfLoadCallback(owner, owner.gson, true));
    }

    public static void showJfSpData(VipJfDialogBody owner, JfSpBodyBean body, boolean refresh) {
        // Replaces the whole product list with the reply's data.
        owner.spAdapter.setNewData(body.data);
    }

    /** 选中一个商品: 用积分兑换 */
    public static void onItemSelected(VipJfDialogBody owner, int position) {
        // The exchange costs the product's jf_value points; the member comes from the activity's
        // card ID view and the note from the memo input.
        JfSpBodyBean.DataBean pro = owner.spAdapter.getItem(position);
        VipChongBean bean = new VipChongBean();
        bean.vip_id = owner.activity.txVipCardId.getText().toString();
        bean.mall_id = PrefsUtil.getString("mall_id", "");
        bean.chg_user_id = PrefsUtil.getString("user_id", "");
        bean.pro_id = pro.pro_id;
        bean.pro_name = pro.pro_name;
        bean.cz_jf = pro.jf_value;
        bean.user_memo = owner.memoInput.getText().toString();
        // Sent as VIP_JF_DH with the loading indicator shown.
        postJf(owner, "VIP_JF_DH", bean, true);
    }

    /** 积分增加 / 扣减 */
    public static void postVipChong(VipJfDialogBody owner, VipChongBean bean, boolean showLoading) {
        // The reply is handled the same way as an exchange; only the operation name differs.
        postJf(owner, "VIP_JF_MANGER", bean, showLoading);
    }

    /** 积分增加 / 扣减 / 兑换; 成功后显示会员现有积分 */
    private static void postJf(VipJfDialogBody owner, String op, VipChongBean bean, boolean showLoading) {
        RetrofitUtils.setPostShAdMain(op, owner.gson.toJson(bean), owner.activity, showLoading, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                // Expects the reply as a JSON object whose data object holds now_jf; that string
                // becomes the member's points on the activity and here.
                String nowJf = JsonParser.parseString(data).getAsJsonObject().getAsJsonObject("data").get("now_jf").getAsString();
                owner.activity.txVipJf.setText(nowJf);
                owner.nowJfText.setText(nowJf);
                // Clears the amount so the next entry starts blank.
                owner.jfInput.setText("");
                owner.activity.showTostView(owner.activity.getString(R.string.base_cz_cg));
            }

            @Override
            public void Error(String error) {
                owner.activity.showTostView(error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                owner.activity.showTostView(error);
            }
        });
    }

    /** 取货: 一单 (DH_ID) 或全部 (QH_ALL) */
    public static void postShop(VipJfDialogBody owner, SetPostShop post, boolean showLoading) {
        // Whether one exchange or all of them are collected depends on the fields the caller set
        // on post; ShopActionCallback handles the reply.
        RetrofitUtils.setPostShAdMain("VIP_JF_QH", owner.gson.toJson(post), owner.activity, showLoading, new ShopActionCallback(owner));
    }

    /** 读待取货列表 */
    public static void loadDqhList(VipJfDialogBody owner, boolean showLoading) {
        // Asks for this member's pending exchanges at the mall saved in preferences.
        SetPostShop post = new SetPostShop();
        post.vip_id = owner.activity.txVipCardId.getText().toString();
        post.mall_id = PrefsUtil.getString("mall_id", "");
        RetrofitUtils.setPostShAdMain("GET_VIP_JF_DH_INFO", owner.gson.toJson(post), owner.activity, showLoading, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                // Replaces the pending list wholesale with the reply's data.
                owner.dqhAdapter.setNewData(owner.gson.fromJson(data, VipJfDhMxBodyBean.class).data);
            }

            @Override
            public void Error(String error) {
                owner.activity.showTostView(error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                owner.activity.showTostView(error);
            }
        });
    }
}
