/*
 * Builds the offline-order upload dialog body for CustomizeRetailActivity. It shows one list of
 * local orders that can switch between unuploaded orders and all orders, with row actions given to
 * ItemChildClickListener and an upload-all button. Uploading works as a queue kept on the
 * activity. startUpload turns each chosen order into a JzBodyBean through bodyOf, stores the
 * orders and bodies on the activity, and calls uploadAt. uploadAt sends one body, passing its
 * index to UploadCallback. The first time the dialog opens, the activity is given BaseApp's order
 * session if it has none, and every later query goes through that session.
 */
package com.sm.smSellPad5.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.activity.adapter.Order_Upload_ListAdapter;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.postBean.JzBodyBean;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPad5.greenDao.Order_Master_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pay_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pro_InfoDao;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LoadingDialog;
import app.util.LogUtil;

/**
 * 断网单据上传弹窗: 未上传 / 全部单据列表, 逐单上传或全部上传 (一单接一单), 删除单据
 */
public class OrderUploadDialogBody implements OnCreateBodyViewListener {

    public final CustomizeRetailActivity activity;
    public final List<Order_Master_Info> orderList = new ArrayList<>();
    /** 0=未上传 1=全部 */
    public int listType;
    public Order_Upload_ListAdapter adapter;
    public TextView countText;
    /**
     * Set only by uploadAll; uploading a single order shows no loading dialog.
     */
    public Dialog loadingDialog;
    public final Gson gson = new Gson();

    public OrderUploadDialogBody(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        // Any exception during setup is logged, and the body may be left partly wired.
        try {
            activity.bjDloag(CustomizeRetailActivity.getUploadDialog(activity));
            // loadOrders and bodyOf both query through this session, so it must be non-null before
            // loadOrders runs.
            if (CustomizeRetailActivity.getOrderDaoSession(activity) == null) {
                CustomizeRetailActivity.setOrderDaoSession(activity, BaseApp.getInstance().getOrderDaoSession());
            }
            countText = view.findViewById(R.id.tx_buttom_count);
            RecyclerView list = view.findViewById(R.id.rec_order_list);
            list.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new Order_Upload_ListAdapter(activity);
            list.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
            // Each radio button sets listType and reloads, so the list always matches the selected
            // button.
            view.findViewById(R.id.rad_wsc).setOnClickListener(v -> {
                listType = 0;
                loadOrders();
            });
            view.findViewById(R.id.rad_all).setOnClickListener(v -> {
                listType = 1;
                loadOrders();
            });
            view.findViewById(R.id.tx_sc_all).setOnClickListener(v -> uploadAll());
            view.findViewById(R.id.img_finish).setOnClickListener(v -> CustomizeRetailActivity.getUploadDialog(activity).dialogDismiss());
            // The dialog opens on the unuploaded view.
            listType = 0;
            loadOrders();
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    public void loadOrders() {
        orderList.clear();
        // listType 0 reads only rows with IsUpLoad false; any other value reads every row,
        // uploaded ones included.
        if (listType == 0) {
            orderList.addAll(CustomizeRetailActivity.getOrderDaoSession(activity).getOrder_Master_InfoDao().queryBuilder()
                    .where(Order_Master_InfoDao.Properties.IsUpLoad.eq(false)).list());
        } else {
            orderList.addAll(CustomizeRetailActivity.getOrderDaoSession(activity).getOrder_Master_InfoDao().loadAll());
        }
        // The adapter is given orderList itself, so the adapter and this class share one list.
        adapter.setNewData(orderList);
        // For 3 orders the text is the prefix resource, then "3", then the suffix resource. For no
        // orders a separate resource is shown.
        countText.setText(orderList.size() > 0 ? activity.getString(R.string.base_gong_mh) + orderList.size() + activity.getString(R.string.base_tiao_kg)
                : activity.getString(R.string.base_glin_tiao));
    }

    /** 上传一单 */
    public void uploadOrder(String dwDhId) {
        List<Order_Master_Info> orders = new ArrayList<>();
        // Every order whose id matches is collected, not just the first one.
        for (Order_Master_Info order : orderList) {
            if (order.dw_dh_id.equals(dwDhId)) {
                orders.add(order);
            }
        }
        startUpload(orders);
    }

    /** 上传全部未上传的单据 */
    public void uploadAll() {
        List<Order_Master_Info> orders = new ArrayList<>();
        // Uploaded orders are skipped, so in the all-orders view, 5 listed orders with 2 already
        // uploaded gives 3 to send.
        for (Order_Master_Info order : orderList) {
            if (!order.isUpLoad) {
                orders.add(order);
            }
        }
        // When nothing is left to send, a toast is shown and no request is made.
        if (orders.isEmpty()) {
            activity.showTostView(activity.getString(R.string.base_glin_tiao));
            return;
        }
        loadingDialog = LoadingDialog.showLoading(activity);
        startUpload(orders);
    }

    /**
     * The orders and bodies stay index-aligned, so the callback's index refers to the same order
     * in both lists on the activity.
     */
    public void startUpload(List<Order_Master_Info> orders) {
        List<JzBodyBean> bodies = new ArrayList<>();
        for (Order_Master_Info order : orders) {
            bodies.add(bodyOf(order));
        }
        CustomizeRetailActivity.setUploadOrders(activity, orders);
        CustomizeRetailActivity.setUploadBodies(activity, bodies);
        uploadAt(0);
    }

    /** 上传第 index 单, 应答后 UploadCallback 接着上传下一单 */
    public void uploadAt(int index) {
        // The body is read from the list stored on the activity, so index must be below that
        // list's size.
        RetrofitUtils.setPostShAdMainSucess("POS_ORDER_UP", gson.toJson(CustomizeRetailActivity.getUploadBodies(activity).get(index)),
                activity, false, new UploadCallback(this, gson, index));
    }

    /** 本地单据 (主表、商品、支付) 组成上传的单据 */
    public JzBodyBean bodyOf(Order_Master_Info order) {
        JzBodyBean body = new JzBodyBean();
        body.master = new JzBodyBean.MasterBean();
        body.master.dw_dh_id = order.dw_dh_id;
        body.master.mall_id = order.mall_id;
        body.master.user_id = order.user_id;
        body.master.user_name = order.user_name;
        body.master.vip_id = order.vip_id;
        body.master.total_num = order.total_num;
        body.master.total_price = order.total_price;
        body.master.yh_price = order.yh_price;
        body.master.ss_price = order.ss_price;
        body.master.zl_price = order.zl_price;
        body.master.pay_way = order.pay_way;
        body.master.chg_time = order.chg_time;
        body.master.dh_state = activity.getString(R.string.base_yjz);
        body.pro = CustomizeRetailActivity.getOrderDaoSession(activity).getOrder_Pro_InfoDao().queryBuilder()
                .where(Order_Pro_InfoDao.Properties.Dw_dh_id.eq(order.dw_dh_id)).list();
        body.pay = CustomizeRetailActivity.getOrderDaoSession(activity).getOrder_Pay_InfoDao().queryBuilder()
                .where(Order_Pay_InfoDao.Properties.Dw_dh_id.eq(order.dw_dh_id)).list();
        return body;
    }

    /**
     * Static accessors that take the dialog body as an argument, giving other classes access to
     * its adapter, count text and loading dialog.
     */
    public static Order_Upload_ListAdapter getAdapter(OrderUploadDialogBody body) {
        return body.adapter;
    }

    public static TextView getCountText(OrderUploadDialogBody body) {
        return body.countText;
    }

    public static Dialog getLoadingDialog(OrderUploadDialogBody body) {
        return body.loadingDialog;
    }

    public static void setLoadingDialog(OrderUploadDialogBody body, Dialog dialog) {
        body.loadingDialog = dialog;
    }
}
