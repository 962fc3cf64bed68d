/*
 * Dialog listing the store items a member has already bought. The constructor inflates the layout,
 * exposes the member info text views and attaches a list adapter to the recycler. queryCkList
 * posts an OWER_CK_LIST query through the GET_CK_XM_INFO call and parses a successful reply with
 * Gson. It keeps the parsed reply and pushes its data into the adapter. Error and no-network
 * replies are ignored, so the list shown before stays as it was. The caller supplies the buy
 * button's behaviour through setOnBuyClickListener.
 */
package vipdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Ck_ListAdapter;
import com.sm.smSellPad5.bean.bodyBean.VipCkListBodyBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;
import listener.OnViewClickListener;

/**
 * 会员仓库 (次卡) 弹窗: 会员信息和已购项目列表 (GET_CK_XM_INFO / OWER_CK_LIST), 购买按钮交给调用方.
 */
public class VipCkDialog extends Dialog {
    public TextView txVipName, txVipId, txBalance, txPoints, txCoupons;
    private final Table_Vip_Ck_ListAdapter ckAdapter;
    /**
     * The last parsed reply; it stays null until a query succeeds, so getCkListBean callers must
     * allow for that.
     */
    private VipCkListBodyBean ckListBean;
    private final Context context;

    public VipCkDialog(Context context, Activity activity) {
        super(context);
        this.context = context;
        setOwnerActivity(activity);
        setContentView(R.layout.dloag_vip_ck);
        txVipName = findViewById(R.id.tx_vip_name);
        txVipId = findViewById(R.id.tx_vip_card_id);
        txBalance = findViewById(R.id.tx_vip_ye_price);
        txPoints = findViewById(R.id.tx_vip_jf);
        txCoupons = findViewById(R.id.tx_vip_yhq);
        RecyclerView recycler = findViewById(R.id.rec_ck_list);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        ckAdapter = new Table_Vip_Ck_ListAdapter(context);
        recycler.setAdapter(ckAdapter);
        findViewById(R.id.img_finish).setOnClickListener(v -> dismissDialog());
    }

    /** 会员已购的仓库项目 */
    public void queryCkList(String vipId, boolean showProgress) {
        SetPostShop post = new SetPostShop();
        post.oper = "OWER_CK_LIST";
        post.vip_id = vipId;
        // The mall id comes from saved settings and is empty when none has been saved.
        post.mall_id = PrefsUtil.getString("mall_id", "");
        // Only the first page of up to 150 items is requested; later items are not fetched.
        post.page_size = "150";
        post.now_page = "1";
        RetrofitUtils.setPostSmSellQuery("GET_CK_XM_INFO", new Gson().toJson(post), context, showProgress, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Error(String msg) {
            }

            @Override
            public void Success(String json) {
                ckListBean = new Gson().fromJson(json, VipCkListBodyBean.class);
                // Each success replaces the whole list rather than appending to it.
                ckAdapter.setNewData(ckListBean.data);
                ckAdapter.notifyDataSetChanged();
            }

            @Override
            public void ErrorNoNetWork(String msg) {
            }
        });
    }

    public Table_Vip_Ck_ListAdapter getCkAdapter() {
        return ckAdapter;
    }

    public VipCkListBodyBean getCkListBean() {
        return ckListBean;
    }

    public void setOnBuyClickListener(OnViewClickListener listener) {
        // Each call replaces the buy button's previous click listener and forwards the clicked
        // view to the listener.
        findViewById(R.id.tx_gm_ck).setOnClickListener(listener::onViewClick);
    }

    public void dismissDialog() {
        dismiss();
    }
}
