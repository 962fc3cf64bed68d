/*
 * Screen for managing member records. On start it builds the member-category tree and queries the
 * first page of members for the current store. The search text and chosen category drive
 * queryVipList. Row taps open VipEditDialog to edit, or DeleteConfirmDialog either to delete or to
 * move the member to this store. Those dialogs call back into postVipData, postSetVipMall and
 * postScId, which post to the server and re-query the list on success. editDialog and deleteDialog
 * hold the open dialogs so only one of each shows at a time.
 */
package com.sm.smSellPad5.activity.new_ui.sp_or_vip;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.BaseBodyBean;
import com.sm.smSellPad5.bean.bodyBean.ClsBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.bean.postBean.ClsInfoBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.SetVipPostMallBean;
import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;

/**
 * 会员档案: 按卡号/手机/姓名和会员类别查会员 (GET_VIP_INFO), 新增/修改 (VipEditDialog), 删除,
 * 把会员设到本门店 (DeleteConfirmDialog, VIP_INFO_MANGER).
 */
public class VipFilesActivity extends BaseActivity {
    /** 会员类别树, 第一项 "00" 为全部 (只用于筛选) */
    public List<BaseClsBean> clsList = new ArrayList<>();
    /**
     * selClsId is empty when "all" is chosen, else the chosen category id; selClsName pairs with
     * it.
     */
    public String selClsId = "", selClsName = "";
    /**
     * Set when a dialog is shown and cleared when it is closed, both here and by the dialogs' own
     * close listeners.
     */
    public BaseCircleDialog editDialog, deleteDialog;
    /**
     * The one list object the adapter displays. Queries refill it in place, so click positions
     * index it directly.
     */
    private final List<VipDataBodyBean.DataBean> vipList = new ArrayList<>();
    private BaseQuickAdapter<VipDataBodyBean.DataBean, BaseViewHolder> vipAdapter;
    private EditText searchEdit;
    private TextView clsFilterText, clsFilterIdText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_files;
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
        searchEdit = findViewById(R.id.tx_ed_price);
        clsFilterText = findViewById(R.id.tx_selvip_cls);
        clsFilterIdText = findViewById(R.id.tx_ed_vip_cls_id);
        RecyclerView recycler = findViewById(R.id.rec_vip_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows name, card number, phone and home store, and registers three child views
        // for the click handler below.
        vipAdapter = new BaseQuickAdapter<VipDataBodyBean.DataBean, BaseViewHolder>(R.layout.item_vip_files) {
            @Override
            protected void convert(BaseViewHolder helper, VipDataBodyBean.DataBean item) {
                helper.setText(R.id.tx_vip_name, item.vip_name).setText(R.id.tx_vip_card_id, item.vip_id)
                        .setText(R.id.tx_vip_phone, item.phone).setText(R.id.tx_vip_ss_mall_name, item.mall_name)
                        .addOnClickListener(R.id.tx_vip_edit, R.id.del_tx, R.id.tx_vip_kk_mall_name);
            }
        };
        vipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tx_vip_edit) {
                // Mode 1 opens the dialog on the tapped member for editing; the add button uses
                // mode 0 with no member.
                showEditDialog(1, vipList.get(position));
            } else if (view.getId() == R.id.del_tx) {
                // Delete passes the real row position and no bean.
                showDeleteDialog(position, null);
            } else {
                SetVipPostMallBean bean = new SetVipPostMallBean();
                bean.oper = "SET_MALL";
                bean.vip_id = vipList.get(position).vip_id;
                bean.mall_id = PrefsUtil.getString("mall_id", "");
                bean.chg_user_id = PrefsUtil.getString("user_id", "");
                // Moving the member to this store reuses the confirmation dialog with position -2
                // and a prepared SET_MALL bean carrying the member, the current store and the
                // operator.
                showDeleteDialog(-2, bean);
            }
        });
        recycler.setAdapter(vipAdapter);
        loadCls();
        // Runs before the category tree arrives, so the first list is filtered by whatever
        // selClsId holds at start (empty, meaning all).
        queryVipList();
    }

    @Override
    public void getViewsClick() {
        findViewById(R.id.img_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tx_query_ck).setOnClickListener(v -> queryVipList());
        findViewById(R.id.key_add_vip).setOnClickListener(v -> showEditDialog(0, null));
        // The category picker writes the id into clsFilterIdText, and the watcher below reacts to
        // that change.
        clsFilterText.setOnClickListener(v -> selClsDloagShow(clsList, clsFilterIdText, clsFilterText));
        // Each change of the hidden id text re-filters the list, so choosing a category is enough
        // to refresh.
        clsFilterIdText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // 选了具体类别时, 新增会员默认用这个类别
                selClsId = "00".equals(s.toString()) ? "" : s.toString();
                // The shown name is kept only with a real category. Example: id "0101" keeps the
                // label; "00" clears both id and name.
                selClsName = selClsId.isEmpty() ? "" : clsFilterText.getText().toString();
                queryVipList();
            }
        });
    }

    public List<VipDataBodyBean.DataBean> getVipList() {
        return vipList;
    }

    /**
     * mode 0 adds, 1 edits vip. A call while the edit dialog is already visible is ignored.
     */
    public void showEditDialog(int mode, VipDataBodyBean.DataBean vip) {
        if (editDialog != null && editDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        // Not cancelable, so the dialog closes only through its own close control or after a
        // successful save.
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_add_vip_all, new VipEditDialog(this, mode, vip));
        editDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * position is the row to delete, or -2 with a non-null bean for the move-to-store action.
     */
    public void showDeleteDialog(int position, SetVipPostMallBean bean) {
        if (deleteDialog != null && deleteDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_tost_edit, new DeleteConfirmDialog(this, position, bean));
        deleteDialog = builder.show(getSupportFragmentManager());
    }

    /** 会员列表: 搜索框内容 + 所选类别 */
    public void queryVipList() {
        // Always asks for page 1 with 50 rows; more than 50 matches are not paged here.
        SetPostShop post = new SetPostShop();
        post.oper = "VIP_LIST";
        post.search_str = searchEdit.getText().toString();
        post.mh_yn = "Y";
        post.zc_yn = "Y";
        post.page_size = "50";
        post.now_page = "1";
        post.mall_id = PrefsUtil.getString("mall_id", "");
        // An empty selection is sent as "00", the all-categories code.
        post.cls_id = TextUtils.isEmpty(selClsId) ? "00" : selClsId;
        RetrofitUtils.setPostSmSellQuery("GET_VIP_INFO", new Gson().toJson(post), this, false, new Callback() {
            @Override
            public void Success(String data) {
                vipList.clear();
                // The reply replaces the previous results. The same list is passed back to the
                // adapter so positions keep matching.
                vipList.addAll(new Gson().fromJson(data, VipDataBodyBean.class).data);
                vipAdapter.setNewData(vipList);
            }
        });
    }

    /** 会员类别 (GET_VIP_CLS_INFO), 按编码长度 4/6/8 组成三级 */
    private void loadCls() {
        ClsInfoBean post = new ClsInfoBean();
        post.oper = "ALL";
        post.mall_id = PrefsUtil.getString("mall_id", "");
        post.cls_id = "00";
        RetrofitUtils.setPostSmSellQuery("GET_VIP_CLS_INFO", new Gson().toJson(post), this, false, new Callback() {
            @Override
            public void Success(String data) {
                clsList.clear();
                // The synthetic "00" all entry comes first so the picker can clear the filter.
                clsList.add(new BaseClsBean("00", getString(R.string.base_all), false, new ArrayList<>()));
                // First pass keeps only 4-character codes as top-level categories.
                for (ClsBodyBean.DataBean row : new Gson().fromJson(data, ClsBodyBean.class).data) {
                    if (row.cls_id.length() == 4) {
                        clsList.add(new BaseClsBean(row.cls_id, row.cls_name, false, new ArrayList<>()));
                    }
                }
                // Second pass attaches 6-character codes under the top level by p_cls_id, and
                // 8-character codes under those level-two entries. Example: 0101 is top level,
                // 010101 with parent 0101 goes under it, and 01010101 with parent 010101 goes
                // under that. A level-three row attaches only if its level-two parent came earlier
                // in the reply.
                for (ClsBodyBean.DataBean row : new Gson().fromJson(data, ClsBodyBean.class).data) {
                    for (BaseClsBean first : clsList) {
                        if (row.cls_id.length() == 6 && first.cls_id.equals(row.p_cls_id)) {
                            first.clsDataBeans.add(new BaseClsBean.ClsDataTwoBean(row.cls_id, row.cls_name, false, new ArrayList<>()));
                        }
                        for (BaseClsBean.ClsDataTwoBean second : first.clsDataBeans) {
                            if (row.cls_id.length() == 8 && second.cls_id.equals(row.p_cls_id)) {
                                second.clsDataBeans.add(new BaseClsBean.ClsDataTwoBean.ClsDataThreeBean(row.cls_id, row.cls_name, false));
                            }
                        }
                    }
                }
            }
        });
    }

    /** 新增 / 修改 / 删除会员 */
    public void postVipData(VipAddPostBean bean, boolean showProgress) {
        // Add, edit and delete share this one server op; the bean's contents tell them apart.
        RetrofitUtils.setPostShAdMain6837("VIP_INFO_MANGER", new Gson().toJson(bean), this, showProgress, new Callback() {
            @Override
            public void Success(String data) {
                showTostView(getString(R.string.base_cz_cg));
                // A successful save closes the edit dialog if it is still up, then the list is
                // refreshed.
                if (editDialog != null && editDialog.isVisible()) {
                    editDialog.dismiss();
                    editDialog = null;
                }
                queryVipList();
            }
        });
    }

    /** 把会员设到门店 */
    public void postSetVipMall(SetVipPostMallBean bean, boolean showProgress) {
        // Posts the SET_MALL bean to the same op; no dialog is closed here, only the list is
        // refreshed.
        RetrofitUtils.setPostShAdMain6837("VIP_INFO_MANGER", new Gson().toJson(bean), this, showProgress, new Callback() {
            @Override
            public void Success(String data) {
                showTostView(getString(R.string.base_cz_cg));
                queryVipList();
            }
        });
    }

    /** 自动编码 (GET_AUTO_CODE): type 0 会员卡号, 1 人员, 2 商品, 3 条码商品, 4 供应商 */
    public void postScId(boolean showProgress, int type, String cls_id, EditText edId) {
        ClsInfoBean post = new ClsInfoBean();
        // type picks the server op by index: 0 gives GET_VIP_ID, 4 gives GET_GYS_ID. Values
        // outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        post.oper = new String[]{"GET_VIP_ID", "GET_USER_ID", "GET_PRO_ID", "GET_TMC_PRO_ID", "GET_GYS_ID"}[type];
        post.cls_id = cls_id;
        post.area_id = PrefsUtil.getString("area_id", "");
        post.mall_id = PrefsUtil.getString("mall_id", "");
        RetrofitUtils.setPostSmSellQuery("GET_AUTO_CODE", new Gson().toJson(post), this, showProgress, new Callback() {
            @Override
            public void Success(String data) {
                // The generated code comes back in the reply's msg field and is written straight
                // into the given field.
                edId.setText(new Gson().fromJson(data, BaseBodyBean.class).msg);
            }
        });
    }

    /** 下拉选择, 选中的文字写入 txtInput */
    public void popSetting(TextView txtInput, String[] types, int code) {
        // Writes the tapped string into txtInput; code does not affect the result.
        new AlertDialog.Builder(this).setItems(types, (d, which) -> txtInput.setText(types[which])).show();
    }

    /** 出错时提示, 无网络时不处理 */
    private abstract class Callback implements RetrofitUtils.onSussceeOrError {
        @Override
        public void Error(String error) {
            showTostView(error);
        }

        @Override
        public void ErrorNoNetWork(String error) {
        }
    }
}
