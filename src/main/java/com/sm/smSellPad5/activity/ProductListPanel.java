/*
 * Shows a paged reminder list inside a dialog body. onCreateBodyView binds the views, attaches the
 * adapter and loads the first page. It also wires each filter radio and the refresh layout so they
 * reset or advance pageNumber and then call queryList. queryList turns tabType and the checked
 * radios into a SetPostShop request and posts it as GET_USER_DESK. Its callback replaces or
 * appends to dataList and finishes the matching refresh indicator. The fields are shared between
 * the listeners and the callback, so queryList needs onCreateBodyView to have bound the radios,
 * adapter and refreshLayout first.
 */
package com.sm.smSellPad5.activity;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sm.smSellPad5.bean.bodyBean.MrTxBodyBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 提醒列表面板：
 * - tabType=0/1/2 分别查询 PRO_STOCK/VIP_BIR/BZQ
 * - 下拉刷新/上拉加载分页
 *
 * 持有 RecyclerView、adapter、refreshLayout、dataList、pageNumber/pageSize 以及
 * 顶部筛选用的 RadioGroup 控件。
 */
public class ProductListPanel implements OnCreateBodyViewListener {

    public final CustomizeRetailActivity activity;

    public android.widget.LinearLayout productYjLayout;
    public android.widget.LinearLayout receiveTxLayout;
    public android.widget.LinearLayout bzqTxLayout;
    public android.widget.RadioButton productYjRadio;
    public android.widget.RadioButton receiveTxRadio;
    public android.widget.RadioButton bzqTxRadio;
    public android.widget.RadioGroup yjRadioGroup;
    public android.widget.RadioButton negativeStockRadio;
    public android.widget.RadioButton lowLimitRadio;
    public android.widget.RadioButton highLimitRadio;
    public android.widget.RadioGroup srBzqRadioGroup;
    public android.widget.RadioButton todayRadio;
    public android.widget.RadioButton recentWeekRadio;
    public android.widget.RadioButton recentMonthRadio;
    /** 提醒列表，onCreateBodyView 中绑定 */
    public RecyclerView listView;
    public com.sm.smSellPad5.activity.adapter.Table_Mr_TxAdapter adapter;
    /** 下拉刷新/上拉加载布局，onCreateBodyView 中绑定 */
    public com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /** 关闭按钮，onCreateBodyView 中绑定 */
    public android.widget.ImageView finishImage;
    /**
     * Chooses oper in queryList: 0 gives PRO_STOCK, 1 gives VIP_BIR, and any other value gives
     * BZQ.
     */
    public int tabType = 0;
    /**
     * Sent as both page_size and bir_page_size; this class never changes it.
     */
    public int pageSize = 50;
    /**
     * One-based page index. Filter clicks and refresh reset it to 1, and load-more increments it
     * before the request. A failed load-more decrements it back.
     */
    public int pageNumber = 1;
    /**
     * Holds rows across pages. It is cleared only by a successful response that is not a
     * load-more, and it is handed to the adapter after each successful query.
     */
    public java.util.List<com.sm.smSellPad5.bean.bodyBean.MrTxBodyBean.DataBean> dataList = new java.util.ArrayList<>();

    public ProductListPanel(CustomizeRetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateBodyView(View view) {
        try {
            activity.bjDloag(CustomizeRetailActivity.getMemberDialog(activity));
            finishImage = view.findViewById(R.id.img_finish); //关闭
            RadioGroup rad_group_main = view.findViewById(R.id.rad_vip_jc_sel);
            productYjRadio = view.findViewById(R.id.radbut_sp_yj);
            receiveTxRadio = view.findViewById(R.id.radbut_sr_tx);
            bzqTxRadio = view.findViewById(R.id.radbut_bzq_tx);

            yjRadioGroup = view.findViewById(R.id.rad_group_yj);

            negativeStockRadio = view.findViewById(R.id.tx_fk_c); //負庫存
            lowLimitRadio = view.findViewById(R.id.tx_dy_xx); //低于下限
            highLimitRadio = view.findViewById(R.id.tx_gy_sx); //高于上限
            srBzqRadioGroup = view.findViewById(R.id.rad_group_sr_bzq);
            todayRadio = view.findViewById(R.id.tx_this_day); //今日

            recentWeekRadio = view.findViewById(R.id.tx_zj_qi_day); //最近一周
            recentMonthRadio = view.findViewById(R.id.tx_zj_ss_day); //最近一月
            productYjLayout = view.findViewById(R.id.lin_sp_yj);
            receiveTxLayout = view.findViewById(R.id.lin_sr_tx);
            bzqTxLayout = view.findViewById(R.id.lin_bzq_tx);

            refreshLayout = view.findViewById(R.id.refresh_layout);

            listView = view.findViewById(R.id.rec_mr_tx_list); //列表
            TextView top_title_two_tv = view.findViewById(R.id.tx_buttom_count);

            TextView billDateTv = view.findViewById(R.id.tx_jc_gs);

            TextView deliveryDateTv = view.findViewById(R.id.tx_tq_gs);



            LinearLayoutManager managerHt = new LinearLayoutManager(activity);
            managerHt.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(managerHt);

            adapter = new com.sm.smSellPad5.activity.adapter.Table_Mr_TxAdapter(activity);
            listView.setAdapter(adapter);

            // pageNumber is not reset before this first load, so it keeps any value an earlier use
            // of this panel left.
            tabType = 0;
            queryList(true, false);
            // The three stock filter radios switch back to tabType 0 and reload from page 1. Which
            // of them is checked is read later in queryList.
            negativeStockRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pageNumber = 1;
                    tabType = 0;
                    queryList(true, false);
                }
            });
            lowLimitRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pageNumber = 1;
                    tabType = 0;
                    queryList(true, false);
                }
            });
            highLimitRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNumber = 1;
                    tabType = 0;
                    queryList(true, false);
                }
            });


            // The day-range radios keep the current tabType and only restart at page 1. queryList
            // reads the range from whichever radio is checked.
            todayRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pageNumber = 1;
                    queryList(true, false);
                }
            });
            recentWeekRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pageNumber = 1;
                    queryList(true, false);
                }
            });
            recentMonthRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pageNumber = 1;
                    queryList(true, false);
                }
            });
            // The top tabs set tabType to 0, 1 or 2 and reload page 1 with the loading flag on.
            productYjRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNumber = 1;
                    tabType = 0;
                    queryList(true, false);
                }
            });
            receiveTxRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNumber = 1;
                    tabType = 1;
                    queryList(true, false);
                }
            });
            bzqTxRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNumber = 1;
                    tabType = 2;
                    queryList(true, false);
                }
            });

            // Refresh restarts at page 1 and replaces the list. Load-more increments pageNumber
            // first, then asks queryList to append without the loading flag.
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNumber = 1;
                    queryList(true, false);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    pageNumber++;
                    queryList(false, true);
                }
            });
            // Closing only hides the body view; dataList, pageNumber and tabType keep their
            // values.
            finishImage.setOnClickListener(v -> view.setVisibility(View.GONE));
        } catch (Exception e) {
            // Exceptions during binding are logged, not rethrown; listeners attached before the
            // exception stay attached.
            LogUtil.log("\u9519\u8bef:" + e);
        }
    }


    /**
     * loading is passed through to setPostSmSellQuery. loadmore decides whether rows are appended
     * or replace the list, and which indicator is finished.
     */
    public final void queryList(boolean loading, final boolean loadmore) {
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.sm.smSellPad5.bean.postBean.SetPostShop shop = new com.sm.smSellPad5.bean.postBean.SetPostShop();

            // tabType 对应查询类型
            if (tabType == 0) {
                shop.oper = "PRO_STOCK";
            } else if (tabType == 1) {
                shop.oper = "VIP_BIR";
            } else {
                shop.oper = "BZQ";
            }

            shop.search_str = "";
            shop.mh_yn = "Y";

            // The checks run in the order negative, high, low, so a later checked radio overwrites
            // an earlier value. With none checked, stock_type is not assigned here.
            if (negativeStockRadio.isChecked()) {
                shop.stock_type = "\u8d1f\u5e93\u5b58";
            }
            if (highLimitRadio.isChecked()) shop.stock_type = "\u9ad8\u4e8e\u4e0a\u9650";
            if (lowLimitRadio.isChecked()) shop.stock_type = "\u4f4e\u4e8e\u4e0b\u9650";

            // near_day and bzq_near_day always get the same count: 1, 7 or 30 for today, the
            // recent week or the recent month. Neither is assigned when no range radio is checked.
            if (todayRadio.isChecked()) {
                shop.near_day = "1";
                shop.bzq_near_day = "1";
            }
            if (recentWeekRadio.isChecked()) {
                shop.near_day = "7";
                shop.bzq_near_day = "7";
            }
            if (recentMonthRadio.isChecked()) {
                shop.near_day = "30";
                shop.bzq_near_day = "30";
            }

            // Paging values are sent as strings. For example, after three load-mores from page 1,
            // now_page and bir_now_page are "4" and both size fields are "50".
            shop.bir_page_size = "" + pageSize;
            shop.bir_now_page = "" + pageNumber;
            shop.page_size = "" + pageSize;
            shop.now_page = "" + pageNumber;

            shop.mall_id = PrefsUtil.getString("mall_id", "");
            shop.user_id = PrefsUtil.getString("user_id", "");

            RetrofitUtils.setPostSmSellQuery("GET_USER_DESK", gson.toJson(shop), activity, loading, new com.sm.smSellPad5.callback.SmSellCallback() {
                @Override
                public void onSuccess(String pojo) {
                    MrTxBodyBean mr = gson.fromJson(pojo, MrTxBodyBean.class);
                    // Only code "0" updates the list. A refresh clears dataList first, so page 1
                    // replaces the old rows, while load-more appends.
                    if ("0".equals(mr.code)) {
                        if (!loadmore) dataList.clear();
                        dataList.addAll(mr.data);
                        // dataList goes to setData after each update, and notifyDataSetChanged
                        // then redraws every row.
                        adapter.setData(dataList);
                        adapter.notifyDataSetChanged();
                        // Ends the load-more or pull-to-refresh indicator.
                        if (loadmore) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    } else {
                        // A non-zero code on load-more rolls pageNumber back, so the next
                        // load-more asks for the same page again. A refresh leaves pageNumber at
                        // 1.
                        if (loadmore) {
                            pageNumber--;
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Network errors get the same rollback and indicator handling as a non-zero
                    // code, plus a toast of the error text.
                    if (loadmore) {
                        pageNumber--;
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    activity.showTostView(error);
                }
            });

        } catch (Exception e) {
            // Exceptions while building or sending the request are both shown as a toast and
            // logged.
            activity.showTostView(e + "");
            LogUtil.log(e + "");
        }
    }

}
