/*
 * Runs the retail-orders dialog on CustomizeRetailActivity. It shows a server-loaded order list
 * for one state at a time, plus product and payment lists for a chosen order. onCreateBodyView
 * sets up the three RecyclerViews and the two state buttons, then loadList fetches the orders for
 * dhState into dataList. Row actions reach the static helpers here through RetailItemClickListener
 * and the row-click lambda. Each helper posts one request through RetrofitUtils and, on success,
 * updates dataList in place or reloads it. The inline callbacks show errors as toasts. refundOrder
 * alone repeats itself, resubmitting on the main-thread handler while the server reports a refund
 * still in progress.
 */
package com.sm.smSellPad5.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.activity.adapter.Retail_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Retail_PayAdapter;
import com.sm.smSellPad5.activity.adapter.Retail_ProAdapter;
import com.sm.smSellPad5.bean.bodyBean.RetailListBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmYjzPostBean;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 零售单据弹窗: 挂单 / 已结账单据列表, 行内删除挂单、重打、取单、退款、人工补单、支付查询, 点行看明细
 */
public class RetailListHolder implements OnCreateBodyViewListener {

    public final CustomizeRetailActivity activity;
    /**
     * Handed to the adapter through setNewData, so the adapter shows this same list. The position
     * arguments of the helpers index into it.
     */
    public final List<RetailListBodyBean.DataBean> dataList = new ArrayList<>();
    public Retail_ListAdapter adapter;
    public Retail_ProAdapter proAdapter;
    public Retail_PayAdapter payAdapter;
    /** 列表的单据状态: 挂单 / 已结账 */
    public String dhState;
    /** 退款处理中的重查次数 */
    public int refundCount;
    public final Gson gson = new Gson();
    /**
     * Bound to the main looper, so delayed refund retries run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RetailListHolder(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            activity.bjDloag(CustomizeRetailActivity.getRetailDialog(activity));
            RecyclerView list = view.findViewById(R.id.rec_retail_list);
            list.setLayoutManager(new LinearLayoutManager(activity));
            adapter = new Retail_ListAdapter(activity);
            list.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new RetailItemClickListener(this));
            // A row click fetches that order's detail with the loading indicator shown and the
            // detail-view string as the action, which selects ReprintResultCallback.
            adapter.setOnItemClickListener((a, v, position) -> fetchOrderDetail(this, true, dataList.get(position).dh_id, activity.getString(R.string.base_ck_sp_mx)));
            RecyclerView proList = view.findViewById(R.id.rec_retail_pro);
            proList.setLayoutManager(new LinearLayoutManager(activity));
            proAdapter = new Retail_ProAdapter(activity);
            proList.setAdapter(proAdapter);
            RecyclerView payList = view.findViewById(R.id.rec_retail_pay);
            payList.setLayoutManager(new LinearLayoutManager(activity));
            payAdapter = new Retail_PayAdapter(activity);
            payList.setAdapter(payAdapter);
            view.findViewById(R.id.rad_yjz).setOnClickListener(v -> {
                dhState = activity.getString(R.string.base_yjz);
                loadList();
            });
            view.findViewById(R.id.rad_gd).setOnClickListener(v -> {
                dhState = activity.getString(R.string.base_gua_dan);
                loadList();
            });
            view.findViewById(R.id.img_finish).setOnClickListener(v -> CustomizeRetailActivity.switchTab(activity, 1));
            // The dialog opens on the settled-order list.
            dhState = activity.getString(R.string.base_yjz);
            loadList();
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    /**
     * Requests the list with oper LIST, the stored mall_id (or "" if none is stored) and the
     * current dhState, with the loading indicator shown.
     */
    public void loadList() {
        SetPostShop shop = new SetPostShop();
        shop.oper = "LIST";
        shop.mall_id = PrefsUtil.getString("mall_id", "");
        shop.type_mark = dhState;
        RetrofitUtils.setPostSmSellQuery("GET_POS_ORDER", gson.toJson(shop), activity, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                RetailListBodyBean bean = gson.fromJson(data, RetailListBodyBean.class);
                dataList.clear();
                // A response with no data leaves the list empty instead of failing.
                if (bean.data != null) {
                    dataList.addAll(bean.data);
                }
                adapter.setNewData(dataList);
            }

            @Override
            public void Error(String error) {
                // The concatenation turns a null message into the text "null" instead of passing
                // null on.
                activity.showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                activity.showTostView("" + error);
            }
        });
    }

    public static List<RetailListBodyBean.DataBean> getDataList(RetailListHolder holder) {
        return holder.dataList;
    }

    /** 删除挂单 */
    public static void deleteOrder(RetailListHolder holder, int position, SetPostShop shop) {
        RetrofitUtils.setPostShAdMain("POS_ORDER_DEL", holder.gson.toJson(shop), holder.activity, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                holder.dataList.remove(position);
                holder.adapter.notifyDataSetChanged();
                holder.activity.showTostView(holder.activity.getString(R.string.base_sc_cg2));
            }

            @Override
            public void Error(String error) {
                holder.activity.showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                holder.activity.showTostView("" + error);
            }
        });
    }

    /** 单据明细; action 决定拿到后做什么 (看明细 / 取单 / 重打 / 退款) */
    public static void fetchOrderDetail(RetailListHolder holder, boolean loading, String dhId, String action) {
        SetPostShop shop = new SetPostShop();
        shop.oper = "MX";
        shop.mall_id = PrefsUtil.getString("mall_id", "");
        shop.dh_id = dhId;
        RetrofitUtils.setPostSmSellQuery("GET_POS_ORDER", holder.gson.toJson(shop), holder.activity, loading,
                action.equals(holder.activity.getString(R.string.base_tui_kuan)) ? new RefundResultCallback(holder, holder.gson, action)
                        : new ReprintResultCallback(holder, holder.gson, action));
    }

    /** 退款: 处理中 (REFUNDING) 时 1 秒后再提交 */
    public static void refundOrder(RetailListHolder holder, String dhId) {
        SetPostShop shop = new SetPostShop();
        shop.oper = "TK";
        shop.mall_id = PrefsUtil.getString("mall_id", "");
        shop.dh_id = dhId;
        shop.chg_user_id = PrefsUtil.getString("user_id", "");
        RetrofitUtils.setPostSmSellPay("POS_ORDER_TK", holder.gson.toJson(shop), holder.activity, holder.refundCount == 0, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                SmSkSuccessBodyBean bean = holder.gson.fromJson(data, SmSkSuccessBodyBean.class);
                if ("sucess".equals(bean.result)) {
                    holder.refundCount = 0;
                    holder.activity.showTostView(holder.activity.getString(R.string.base_tk_cg));
                    holder.loadList();
                } else if ("REFUNDING".equals(bean.msg) && CustomizeRetailActivity.getRetailDialog(holder.activity) != null
                        && CustomizeRetailActivity.getRetailDialog(holder.activity).isVisible()) {
                    holder.refundCount++;
                    holder.handler.postDelayed(() -> refundOrder(holder, dhId), 1000);
                } else {
                    holder.refundCount = 0;
                    holder.activity.showTostView("" + bean.msg);
                }
            }

            @Override
            public void Error(String error) {
                holder.refundCount = 0;
                holder.activity.showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                holder.refundCount = 0;
                holder.activity.showTostView("" + error);
            }
        });
    }

    /** 人工补单: 支付结果未确认的单据记为支付成功 */
    public static void syncPayResult(RetailListHolder holder, SmYjzPostBean bean, int position) {
        bean.pay_state = holder.activity.getString(R.string.base_zf_cg);
        RetrofitUtils.setPostShAdMain("SMSELL_PAY_YJZ", holder.gson.toJson(bean), holder.activity, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                holder.dataList.get(position).pay_state = bean.pay_state;
                holder.adapter.notifyDataSetChanged();
                holder.activity.showTostView(holder.activity.getString(R.string.base_bd_cg));
            }

            @Override
            public void Error(String error) {
                holder.activity.showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                holder.activity.showTostView("" + error);
            }
        });
    }

    /** 查询单据的支付结果 */
    public static void queryPayStatus(RetailListHolder holder, PayPostBean pay, int position, boolean loading) {
        RetrofitUtils.setPostSmSellPay("SMSELL_PAY_QUERY", holder.gson.toJson(pay), holder.activity, loading, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                SmSkSuccessBodyBean bean = holder.gson.fromJson(data, SmSkSuccessBodyBean.class);
                if ("sucess".equals(bean.result)) {
                    holder.dataList.get(position).pay_state = holder.activity.getString(R.string.base_zf_cg);
                    holder.dataList.get(position).pay_ord_id = bean.pay_ord_id;
                    holder.adapter.notifyDataSetChanged();
                    holder.activity.showTostView(holder.activity.getString(R.string.base_zf_cg));
                } else {
                    holder.activity.showTostView("PAYING".equals(bean.msg) ? holder.activity.getString(R.string.base_zf_zhong) : "" + bean.msg);
                }
            }

            @Override
            public void Error(String error) {
                holder.activity.showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                holder.activity.showTostView("" + error);
            }
        });
    }
}
