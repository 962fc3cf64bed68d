/*
 * Builds the body of the unuploaded-order dialog: an order list read from the local order
 * database, plus product and payment lists for a chosen order. loadOrders is the single place that
 * refills the order list, and it also clears the two detail lists and updates the count. Status
 * buttons, row clicks and the upload-all button are given listener objects that receive this
 * panel. Uploading puts the chosen orders and their request bodies on the activity, then sends
 * them one at a time through uploadAt. The adapters and count text exist only after
 * onCreateBodyView has run, so the other methods need that call first.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.bean.postBean.JzBodyBean;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPad5.greenDao.Order_Master_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pay_Info;
import com.sm.smSellPad5.greenDao.Order_Pay_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pro_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_InfoDao;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;

/**
 * 类名:OrderListPanel
 * 功能:离线(断网)订单: 按状态 全部 / 待上传 / 上传失败 列出, 查看明细, 删除, 逐单或全部上传
 */
public class OrderListPanel implements OnCreateBodyViewListener {

    final CustomizeRetailUIActivity activity;
    /**
     * orderAdapter is built on this same list, so it must be changed in place and then followed by
     * a notify call; assigning a new list would leave the adapter showing the old one.
     */
    final List<Order_Master_Info> orderList = new ArrayList<>();
    /** 0 全部, 1 待上传, 2 上传失败 */
    int statusFilter;
    private final Gson gson = new Gson();
    /**
     * The three adapters stay null until onCreateBodyView creates them.
     */
    private BaseQuickAdapter<Order_Master_Info, BaseViewHolder> orderAdapter;
    private BaseQuickAdapter<Order_Pro_Info, BaseViewHolder> detailAdapter;
    private BaseQuickAdapter<Order_Pay_Info, BaseViewHolder> payAdapter;
    private TextView countText;
    /**
     * Replaced by each upload batch and exposed through the getter and setter so other classes can
     * reach it.
     */
    private AlertDialog uploadDialog;

    public OrderListPanel(CustomizeRetailUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(CustomizeRetailUIActivity.getOrderListDialog(activity));
        countText = view.findViewById(R.id.tx_num);
        // A row shows a default status string while upload_faile_memo is empty and the memo itself
        // once it is set; selClick switches the id text to a highlight colour; both child views
        // report through the child-click listener.
        orderAdapter = new BaseQuickAdapter<Order_Master_Info, BaseViewHolder>(R.layout.item_order_upload_ui, orderList) {
            @Override
            protected void convert(BaseViewHolder helper, Order_Master_Info item) {
                helper.setText(R.id.tx_dh_id, item.dw_dh_id).setText(R.id.tx_money, item.ss_price)
                        .setText(R.id.tx_dh_zt, TextUtils.isEmpty(item.upload_faile_memo) ? activity.getString(R.string.base_dsc) : item.upload_faile_memo)
                        .setTextColor(R.id.tx_dh_id, item.selClick ? 0xFFFF533C : 0xFF333333)
                        .addOnClickListener(R.id.tx_Rg_bd, R.id.tx_sang_chuan);
            }
        };
        // The product and payment adapters start with no data. loadOrders resets them to empty
        // lists, and the getters let other code fill them.
        detailAdapter = new BaseQuickAdapter<Order_Pro_Info, BaseViewHolder>(R.layout.item_order_pro_ui) {
            @Override
            protected void convert(BaseViewHolder helper, Order_Pro_Info item) {
                helper.setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_pro_num, item.pro_num)
                        .setText(R.id.tx_pro_total_price, item.pro_total_price);
            }
        };
        payAdapter = new BaseQuickAdapter<Order_Pay_Info, BaseViewHolder>(R.layout.item_order_pay_ui) {
            @Override
            protected void convert(BaseViewHolder helper, Order_Pay_Info item) {
                helper.setText(R.id.tx_pay_way, item.pay_way).setText(R.id.tx_pay_money, item.pay_money);
            }
        };
        list(view, R.id.rec_order_list, orderAdapter);
        list(view, R.id.rec_pro_list, detailAdapter);
        list(view, R.id.rec_pay_list, payAdapter);
        // Row clicks, child clicks and the buttons are each handled by a separate listener object
        // that holds this panel.
        orderAdapter.setOnItemClickListener(new OrderItemClickListener(this));
        orderAdapter.setOnItemChildClickListener(new OrderItemChildClickListener(this));
        view.findViewById(R.id.tx_zt_all).setOnClickListener(new StatusAllClickListener(this));
        view.findViewById(R.id.tx_zt_dsc).setOnClickListener(new StatusPendingClickListener(this));
        view.findViewById(R.id.tx_zt_sb).setOnClickListener(new StatusFailedClickListener(this));
        view.findViewById(R.id.tx_qb_sc).setOnClickListener(new UploadAllClickListener(this));
        view.findViewById(R.id.img_finish).setOnClickListener(new DialogDismissClickListener(this));
        // Runs last because loadOrders touches all three adapters and countText.
        loadOrders();
    }

    /**
     * Gives the RecyclerView a LinearLayoutManager, which is vertical by default, and attaches the
     * adapter.
     */
    private void list(View view, int id, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /** 从本地订单库读出未上传的订单, 按状态过滤 */
    void loadOrders() {
        orderList.clear();
        // Only rows with IsUpLoad false are read, so orders that were already uploaded never
        // appear under any filter.
        for (Order_Master_Info master : CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Master_InfoDao().queryBuilder()
                .where(Order_Master_InfoDao.Properties.IsUpLoad.eq(false)).list()) {
            boolean failed = !TextUtils.isEmpty(master.upload_faile_memo);
            // An order counts as failed when it has a non-empty failure memo. Filter 0 keeps every
            // order, 1 keeps orders without a memo and 2 keeps orders with one. Any other value
            // keeps none.
            if (statusFilter == 0 || (statusFilter == 1 && !failed) || (statusFilter == 2 && failed)) {
                orderList.add(master);
            }
        }
        orderAdapter.notifyDataSetChanged();
        // The detail lists are emptied because the order they showed may have been filtered out.
        detailAdapter.setNewData(new ArrayList<>());
        payAdapter.setNewData(new ArrayList<>());
        showCount();
    }

    /**
     * For 3 orders the text is the prefix resource, then "3", then the suffix resource. For 0
     * orders a separate resource is shown.
     */
    private void showCount() {
        if (orderList.size() > 0) {
            countText.setText(activity.getString(R.string.base_gong_mh) + orderList.size() + activity.getString(R.string.base_tiao_kg));
        } else {
            countText.setText(activity.getString(R.string.base_glin_tiao));
        }
    }

    /** 删除一单 (连同商品和支付明细) */
    void removeOrderAt(int position) {
        // Removes the order from memory and takes the removed master for its dw_dh_id. position
        // must be a valid index into orderList.
        Order_Master_Info master = orderList.remove(position);
        // Product rows and then payment rows with the same dw_dh_id are deleted as bulk SQL
        // deletes. These deletes do not clear entities already cached in the session; the master
        // row is deleted last, by entity.
        CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Pro_InfoDao().queryBuilder()
                .where(Order_Pro_InfoDao.Properties.Dw_dh_id.eq(master.dw_dh_id)).buildDelete().executeDeleteWithoutDetachingEntities();
        CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Pay_InfoDao().queryBuilder()
                .where(Order_Pay_InfoDao.Properties.Dw_dh_id.eq(master.dw_dh_id)).buildDelete().executeDeleteWithoutDetachingEntities();
        CustomizeRetailUIActivity.getOrderDaoSession().getOrder_Master_InfoDao().delete(master);
        orderAdapter.notifyDataSetChanged();
        showCount();
    }

    /** 全部上传 (断网模式不能上传) */
    void uploadAll() {
        // When the "dw_xs" preference is true, a toast is shown and nothing is sent.
        if (PrefsUtil.getBoolean("dw_xs", false)) {
            activity.showTostView("断网模式无法上传!");
            return;
        }
        // An empty list returns without a toast or a dialog.
        if (orderList.isEmpty()) {
            return;
        }
        // Sends a copy, so a later loadOrders that clears orderList does not change the batch
        // being uploaded.
        upload(new ArrayList<>(orderList));
    }

    /** 上传一单 */
    void uploadOrder(String dwDhId) {
        // Only the first order with a matching id is sent. If no order matches, nothing is sent
        // and no dialog appears.
        for (Order_Master_Info master : orderList) {
            if (master.dw_dh_id.equals(dwDhId)) {
                List<Order_Master_Info> one = new ArrayList<>();
                one.add(master);
                upload(one);
                return;
            }
        }
    }

    /**
     * Builds bodies in the same order as masters, so index i refers to the same order in both
     * lists on the activity. Callers pass a non-empty list because uploadAt(0) reads element 0.
     */
    private void upload(List<Order_Master_Info> masters) {
        List<JzBodyBean> bodies = new ArrayList<>();
        for (Order_Master_Info master : masters) {
            bodies.add(CustomizeRetailUIActivity.jzBodyOf(activity, master));
        }
        activity.setMasterInfoList(masters);
        activity.setJzBodyList(bodies);
        uploadDialog = new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.base_sc_z)).show();
        uploadAt(0);
    }

    /** 上传第 index 单, 应答后接着上传下一单 */
    void uploadAt(int index) {
        // Reads the body from the activity's list rather than a local one, so index must be below
        // the size of the list set by upload.
        RetrofitUtils.setPostShAdMainSucess("POS_ORDER_UP", gson.toJson(activity.getJzBodyList().get(index)), activity, false,
                new UploadResponseCallback(this, gson, index));
    }

    /**
     * Package-private accessors that let other classes in this package use the adapters, count
     * text and upload dialog.
     */
    BaseQuickAdapter<Order_Master_Info, BaseViewHolder> getOrderAdapter() {
        return orderAdapter;
    }

    BaseQuickAdapter<Order_Pro_Info, BaseViewHolder> getDetailAdapter() {
        return detailAdapter;
    }

    BaseQuickAdapter<Order_Pay_Info, BaseViewHolder> getPayAdapter() {
        return payAdapter;
    }

    TextView getCountText() {
        return countText;
    }

    AlertDialog getUploadDialog() {
        return uploadDialog;
    }

    void setUploadDialog(AlertDialog dialog) {
        uploadDialog = dialog;
    }
}
