/*
 * Builds the dialog for taking out goods a member has stored. It lists that member's stored goods,
 * shares its adapter and refresh layout with the activity, and loads rows from VIP_STORE with oper
 * JC_LIST for the card id shown in the activity. A pull to refresh sends the same request again.
 * Tapping a row's child view opens a pickup dialog (VipTqBody) for that row and keeps it in the
 * activity's detailDialog, which VipTqCloseListener later sets to null.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jc_ListAdapter;
import com.sm.smSellPad5.bean.bodyBean.VipJcBodyBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.PrefsUtil;

/**
 * 会员寄存取出 (dloag_vip_qj): 列出会员寄存中的商品 (VIP_STORE / JC_LIST), 下拉刷新;
 * 点一行的 "取件" 打开提取弹窗 (VipTqBody), 提取后 saveVipStore 让列表刷新.
 */
public class VipTqPanel implements OnCreateBodyViewListener {
    public final SelVipActivity vipActivity;
    /**
     * Created on each onCreateBodyView. loadJcList writes into it, so a load must not run before
     * the body view has been built.
     */
    private Table_Vip_Jc_ListAdapter jcAdapter;

    public VipTqPanel(SelVipActivity activity) {
        vipActivity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        vipActivity.bjDloag(vipActivity.vipQjDialog);
        RecyclerView recycler = view.findViewById(R.id.rec_ck_list);
        recycler.setLayoutManager(new LinearLayoutManager(vipActivity));
        jcAdapter = new Table_Vip_Jc_ListAdapter(vipActivity);
        // Also stored on the activity, so code holding the activity reaches this same adapter
        // instance.
        vipActivity.vipJcAdapter = jcAdapter;
        recycler.setAdapter(jcAdapter);
        jcAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // A tap is ignored while a pickup dialog is already showing, so fast repeated taps
            // open only one.
            if (vipActivity.detailDialog != null && vipActivity.detailDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder builder = new CircleDialog.Builder();
            // The row's bean is looked up by position in the adapter's current data and handed to
            // the new body.
            builder.setBodyView(R.layout.dloag_vip_tq, new VipTqBody(this, jcAdapter.getData().get(position)));
            vipActivity.detailDialog = builder.show(vipActivity.getSupportFragmentManager());
        });
        // Stored on the activity and used by every callback in loadJcList, so it must be set
        // before the first load below.
        vipActivity.refreshLayout = view.findViewById(R.id.refresh_layout);
        vipActivity.refreshLayout.setOnRefreshListener(layout -> loadJcList());
        view.findViewById(R.id.img_finish).setOnClickListener(v -> vipActivity.closeDialog(vipActivity.vipQjDialog));
        loadJcList();
    }

    /** 会员寄存中的商品 */
    private void loadJcList() {
        SetPostShop post = new SetPostShop();
        post.oper = "JC_LIST";
        post.vip_id = vipActivity.txVipCardId.getText().toString();
        post.mall_id = PrefsUtil.getString("mall_id", "");
        // Every callback, failures included, first ends the refresh animation. Failures show a
        // toast and leave the old rows in place.
        RetrofitUtils.setPostShAdMain5837("VIP_STORE", new Gson().toJson(post), vipActivity, false, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                vipActivity.refreshLayout.finishRefresh();
                // The whole list is replaced with the data field of the parsed response.
                jcAdapter.setNewData(new Gson().fromJson(data, VipJcBodyBean.class).data);
            }

            @Override
            public void Error(String error) {
                vipActivity.refreshLayout.finishRefresh();
                vipActivity.showTostView(error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                vipActivity.refreshLayout.finishRefresh();
                vipActivity.showTostView(error);
            }
        });
    }
}
