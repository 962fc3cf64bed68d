/*
 * Supplier base-data screen. On first visibility it loads supplier categories into the left column
 * and suppliers into the right RecyclerView. Tapping a category stores selClsId and selClsName and
 * reloads suppliers for it, and the edit-category button opens a dialog for that category only.
 * The supplier form, delete confirmation and category dialogs are built by separate body classes
 * that reach back into this fragment through the static getters and setters. postGysBean and
 * postClsBean send changes, close the dialog and refresh the lists. popQuery and popSetting share
 * one PopupWindow, so only one drop-down shows at a time.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.base.BaseFragment;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.BaseBodyBean;
import com.sm.smSellPad5.bean.bodyBean.ClsBodyBean;
import com.sm.smSellPad5.bean.bodyBean.GysDetialBean;
import com.sm.smSellPad5.bean.bodyBean.PostGysBean;
import com.sm.smSellPad5.bean.postBean.AddOrUpDataFlPostBean;
import com.sm.smSellPad5.bean.postBean.ClsInfoBean;
import com.sm.smSellPad5.bean.postBean.GysPostBean;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.LogUtil;
import app.util.PrefsUtil;

/**
 * 基础资料 - 供应商: 左侧供应商分类 (点选后列出该分类的供应商), 右侧供应商列表;
 * 新增/修改/删除供应商, 删除分类
 */
public class Sp1_Gys_Fragment extends BaseFragment {
    /**
     * Three-level tree rebuilt by queryCls from clsRows. Top entries have 4-character ids,
     * children 6 and grandchildren 8, linked through p_cls_id.
     */
    public List<BaseClsBean> clsList = new ArrayList<>();
    /**
     * Flat category rows from the last GET_GYS_CLS_INFO response; showClsDialog filters them by
     * selClsId.
     */
    private List<ClsBodyBean.DataBean> clsRows = new ArrayList<>();
    /**
     * Supplier rows parsed as PostGysBean from the same response that fills the adapter, exposed
     * through getGysList.
     */
    private List<PostGysBean.DataBean> gysList = new ArrayList<>();
    /**
     * Empty until a category row is tapped, and reset to empty after a category delete. queryGys
     * sends it as cls_id.
     */
    private String selClsId = "";
    private String selClsName = "";
    /**
     * Each dialog reference is kept so a later tap can see a visible dialog and return early; the
     * listener classes read or clear them through the static accessors.
     */
    private BaseCircleDialog gysDialog;
    private BaseCircleDialog delDialog;
    private BaseCircleDialog clsDialog;
    private BaseCircleDialog clsSelectDialog;
    /**
     * Shared by popSetting and popQuery; while it is showing, popList ignores new requests.
     */
    private PopupWindow settingPopup;
    private LinearLayout linGysCls;
    private BaseQuickAdapter<GysDetialBean.DataBean, BaseViewHolder> gysAdapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_sp1_gys;
    }

    @Override
    public void initViewsAndEvents(View view) {
        linGysCls = view.findViewById(R.id.lin_gys_cls);
        RecyclerView recGys = view.findViewById(R.id.rec_gys);
        recGys.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row binds id, name and phone with "" + so null fields show as "null". Name and
        // delete are registered as child-click targets.
        gysAdapter = new BaseQuickAdapter<GysDetialBean.DataBean, BaseViewHolder>(R.layout.item_gys) {
            @Override
            protected void convert(BaseViewHolder helper, GysDetialBean.DataBean item) {
                helper.setText(R.id.tx_gys_id, "" + item.gys_id).setText(R.id.tx_gys_name, "" + item.gys_name)
                        .setText(R.id.tx_gys_phone, "" + item.phone).addOnClickListener(R.id.tx_gys_name, R.id.tx_gys_del);
            }
        };
        // The delete view opens the confirmation for that adapter position. The only other
        // registered child, the name, opens the edit form in mode 1 with the row's data.
        gysAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            if (v.getId() == R.id.tx_gys_del) {
                showDelDialog(position);
            } else {
                showGysDialog(1, gysAdapter.getData().get(position));
            }
        });
        recGys.setAdapter(gysAdapter);
        view.findViewById(R.id.tx_add_gys).setOnClickListener(v -> showGysDialog(0, null));
        view.findViewById(R.id.tx_bj_cls).setOnClickListener(v -> showClsDialog());
    }

    @Override
    public void onFirstUserVisible() {
        // Both requests start together; the supplier query sends the current selClsId, which is
        // empty on first show.
        queryCls();
        queryGys();
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void DestroyViewAndThing() {
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Toasts only when hosted by a BaseActivity; otherwise the message is dropped.
     */
    public void showTostView(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTostView(msg);
        }
    }

    /** 接口回调: 失败、无网络时提示原因 */
    private abstract class TostCallback implements RetrofitUtils.onSussceeOrError {
        /**
         * Subclasses implement only Success; both failure paths show the error text as a toast.
         */
        @Override
        public void Error(String error) {
            showTostView(error);
        }

        @Override
        public void ErrorNoNetWork(String error) {
            showTostView(error);
        }
    }

    // ===================================== 弹窗 =====================================

    /**
     * 新增 (mode 0) / 修改 (mode 1) 供应商
     */
    public void showGysDialog(int mode, GysDetialBean.DataBean data) {
        // Returns while a form is visible, so a double tap does not stack two forms.
        if (gysDialog != null && gysDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        // Mode 0 passes null data for a new supplier; mode 1 passes the tapped row.
        builder.setBodyView(R.layout.dloag_gys_add, new GysFormBodyView(this, mode, data));
        gysDialog = builder.show(getChildFragmentManager());
    }

    public void showDelDialog(int position) {
        // Builds a non-cancelable confirmation whose body gets the adapter position. The stored
        // reference is what the cancel and close listeners dismiss and clear.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_tost_edit, new DeleteConfirmBodyView(this, position));
        delDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 选中分类的资料 (可删除)
     */
    public void showClsDialog() {
        // Copies the clsRows whose cls_id equals selClsId into a new ClsBodyBean.
        ClsBodyBean detail = new ClsBodyBean();
        detail.data = new ArrayList<>();
        for (ClsBodyBean.DataBean row : clsRows) {
            if (row.cls_id.equals(selClsId)) {
                detail.data.add(row);
            }
        }
        // When no row matches, a toast asks for a category and nothing opens, so ClsPickerPanel
        // always finds a first row.
        if (detail.data.isEmpty()) {
            showTostView(getString(R.string.pleaseSupplierCls));
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_gys_cls, new ClsPickerPanel(this, 1, detail));
        clsDialog = builder.show(getChildFragmentManager());
    }

    /**
     * 分类选择弹窗: 选中的分类编码、名称写入 txClsId、txClsName
     */
    public void selClsDloagShow(List<BaseClsBean> clsList, TextView txClsId, TextView txClsName) {
        // Returns while the selector is visible. The selector's reference is not cleared on pick,
        // so this isVisible check is what allows reopening.
        if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_gys_sel_cls, dialogView -> {
            bjDloag(clsSelectDialog);
            dialogView.findViewById(R.id.img_finish).setOnClickListener(v -> clsSelectDialog.dialogDismiss());
            LinearLayout linClsSel = dialogView.findViewById(R.id.lin_cls_sel);
            // Lists the tree depth-first: each top category, then each child followed by its
            // grandchildren.
            for (BaseClsBean one : clsList) {
                addClsItem(linClsSel, one.cls_id, one.cls_name, 0, txClsId, txClsName);
                for (BaseClsBean.ClsDataTwoBean two : one.clsDataBeans) {
                    addClsItem(linClsSel, two.cls_id, two.cls_name, 1, txClsId, txClsName);
                    for (BaseClsBean.ClsDataTwoBean.ClsDataThreeBean three : two.clsDataBeans) {
                        addClsItem(linClsSel, three.cls_id, three.cls_name, 2, txClsId, txClsName);
                    }
                }
            }
        });
        clsSelectDialog = builder.show(getChildFragmentManager());
    }

    private void addClsItem(LinearLayout parent, String clsId, String clsName, int level, TextView txClsId, TextView txClsName) {
        TextView item = listItem(clsName);
        // Left padding grows by 32 per level: level 0 is 24, level 1 is 56, level 2 is 88.
        item.setPadding(24 + level * 32, 16, 24, 16);
        // A pick writes id and name into the caller's views and closes the selector.
        item.setOnClickListener(v -> {
            txClsId.setText("" + clsId);
            txClsName.setText("" + clsName);
            clsSelectDialog.dialogDismiss();
        });
        parent.addView(item);
    }

    /**
     * Shared row style for category entries and drop-down items; callers may override the padding
     * afterwards.
     */
    private TextView listItem(String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.BLACK);
        item.setPadding(24, 16, 24, 16);
        return item;
    }

    /**
     * 下拉选择菜单: 选中的文字写入 txtInput (code 0 显示在上方, 1 显示在下方)
     */
    public void popSetting(TextView txtInput, String[] types, int code) {
        // Arrays.asList wraps the array, and the picked position is looked up in that same list.
        List<String> names = Arrays.asList(types);
        popList(txtInput, names, code, position -> txtInput.setText(names.get(position)));
    }

    /**
     * 查询 method 的 data 列表, 下拉选择其中一条: 编码 (idKey)、名称 (nameKey) 写入 txtId、txtName
     */
    public void popQuery(String method, ClsInfoBean postBean, String idKey, String nameKey, TextView txtId, TextView txtName) {
        // Shows a progress indicator. Success parses data as a JSON array of objects; a missing or
        // non-array data gives an empty drop-down.
        RetrofitUtils.setPostSmSellQuery(method, new Gson().toJson(postBean), getActivity(), true, new TostCallback() {
            @Override
            public void Success(String response) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                JsonElement data = JsonParser.parseString(response).getAsJsonObject().get("data");
                if (data != null && data.isJsonArray()) {
                    for (JsonElement row : data.getAsJsonArray()) {
                        JsonObject item = row.getAsJsonObject();
                        // ids and names are filled in step, so one position indexes both lists.
                        ids.add(item.get(idKey).getAsString());
                        names.add(item.get(nameKey).getAsString());
                    }
                }
                // Anchored below the name view (code 1); a pick writes both the id view and the
                // name view.
                popList(txtName, names, 1, position -> {
                    txtId.setText(ids.get(position));
                    txtName.setText(names.get(position));
                });
            }
        });
    }

    private interface OnPick {
        void pick(int position);
    }

    /**
     * Does nothing while an earlier drop-down is still showing.
     */
    private void popList(TextView anchor, List<String> names, int code, OnPick onPick) {
        if (settingPopup != null && settingPopup.isShowing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Width is the anchor's width with a floor of 240 px, e.g. a 180 px anchor gives 240.
        settingPopup = new PopupWindow(layout, Math.max(anchor.getWidth(), 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background drawable, so a tap outside dismisses the popup.
        settingPopup.setFocusable(true);
        settingPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView item = listItem(names.get(i));
            item.setOnClickListener(v -> {
                onPick.pick(position);
                settingPopup.dismiss();
                // Clearing the field lets the next call build a fresh popup.
                settingPopup = null;
            });
            layout.addView(item);
        }
        // Measures with unspecified specs to get the list's natural height, which the upward
        // offset below needs before the popup is shown.
        layout.measure(0, 0);
        // Code 0 shifts it up by anchor height plus list height so it sits above the anchor; e.g.
        // a 40 px anchor and 200 px list give -240. Any other code places it 10 px below.
        settingPopup.showAsDropDown(anchor, 0, code == 0 ? -anchor.getHeight() - layout.getMeasuredHeight() : 10);
    }

    // ===================================== 接口 =====================================

    /**
     * 查询供应商分类, 建成三级分类树 clsList, 左侧列出全部分类
     */
    public void queryCls() {
        ClsInfoBean postBean = new ClsInfoBean();
        postBean.oper = "ALL";
        postBean.mall_id = PrefsUtil.getString("mall_id", "");
        // No progress indicator. Each success replaces clsRows and empties clsList and the left
        // column before rebuilding both.
        RetrofitUtils.setPostSmSellQuery("GET_GYS_CLS_INFO", new Gson().toJson(postBean), getActivity(), false, new TostCallback() {
            @Override
            public void Success(String response) {
                ClsBodyBean clsBody = new Gson().fromJson(response, ClsBodyBean.class);
                clsRows = clsBody.data == null ? new ArrayList<>() : clsBody.data;
                clsList.clear();
                linGysCls.removeAllViews();
                for (ClsBodyBean.DataBean one : clsRows) {
                    TextView item = listItem(one.cls_name);
                    // Indent from id length: 24 + (length − 4) × 16, so 4, 6 and 8 character ids
                    // get 24, 56 and 88 px.
                    item.setPadding(24 + (one.cls_id.length() - 4) * 16, 16, 24, 16);
                    item.setOnClickListener(v -> {
                        // Clears every row's highlight before marking the tapped one, so one row
                        // at most is highlighted.
                        for (int i = 0; i < linGysCls.getChildCount(); i++) {
                            linGysCls.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                        }
                        v.setBackgroundColor(getResources().getColor(R.color.xf_selected));
                        selClsId = one.cls_id;
                        selClsName = one.cls_name;
                        queryGys();
                    });
                    linGysCls.addView(item);
                    // Only 4-character ids start a branch of clsList, while every row still
                    // appears in the left column. A 6 or 8 character row whose parent is absent
                    // shows in the column but not in the tree.
                    if (one.cls_id.length() != 4) {
                        continue;
                    }
                    List<BaseClsBean.ClsDataTwoBean> twoList = new ArrayList<>();
                    for (ClsBodyBean.DataBean two : clsRows) {
                        // Children are found by scanning all rows for a 6-character id whose
                        // p_cls_id equals the top id; grandchildren likewise by an 8-character id
                        // pointing at the child.
                        if (two.cls_id.length() == 6 && one.cls_id.equals(two.p_cls_id)) {
                            List<BaseClsBean.ClsDataTwoBean.ClsDataThreeBean> threeList = new ArrayList<>();
                            for (ClsBodyBean.DataBean three : clsRows) {
                                if (three.cls_id.length() == 8 && two.cls_id.equals(three.p_cls_id)) {
                                    threeList.add(new BaseClsBean.ClsDataTwoBean.ClsDataThreeBean(three.cls_id, three.cls_name, false));
                                }
                            }
                            twoList.add(new BaseClsBean.ClsDataTwoBean(two.cls_id, two.cls_name, false, threeList));
                        }
                    }
                    clsList.add(new BaseClsBean(one.cls_id, one.cls_name, false, twoList));
                }
            }
        });
    }

    /**
     * 查询选中分类 (未选为全部) 的供应商
     */
    public void queryGys() {
        ClsInfoBean postBean = new ClsInfoBean();
        postBean.oper = "ALL";
        postBean.mall_id = PrefsUtil.getString("mall_id", "");
        postBean.cls_id = selClsId;
        // No progress indicator; an empty selClsId is sent as is.
        RetrofitUtils.setPostSmSellQuery("GET_GYS_INFO", new Gson().toJson(postBean), getActivity(), false, new TostCallback() {
            @Override
            public void Success(String response) {
                Gson gson = new Gson();
                // The same response is parsed twice: as PostGysBean for gysList and as
                // GysDetialBean for the adapter rows.
                PostGysBean gysBody = gson.fromJson(response, PostGysBean.class);
                gysList = gysBody.data == null ? new ArrayList<>() : gysBody.data;
                gysAdapter.setNewData(gson.fromJson(response, GysDetialBean.class).data);
            }
        });
    }

    /**
     * 获取自动编码
     */
    public void postScId(boolean showProgress, int type, String cls_id, EditText edId) {
        try {
            ClsInfoBean postBean = new ClsInfoBean();
            // GET_VIP_ID is the default oper, replaced by type: 1 GET_USER_ID, 2 GET_PRO_ID, 3
            // GET_TMC_PRO_ID, 4 GET_GYS_ID. Any other value, 0 included, keeps GET_VIP_ID.
            postBean.oper = "GET_VIP_ID";
            switch (type) {
                case 1:
                    postBean.oper = "GET_USER_ID";
                    break;
                case 2:
                    postBean.oper = "GET_PRO_ID";
                    break;
                case 3:
                    postBean.oper = "GET_TMC_PRO_ID";
                    break;
                case 4:
                    postBean.oper = "GET_GYS_ID";
                    break;
            }
            postBean.cls_id = cls_id;
            // Besides cls_id, the request carries area_id from preferences, empty if unset.
            postBean.area_id = PrefsUtil.getString("area_id", "");
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("GET_AUTO_CODE", gson.toJson(postBean), getActivity(), showProgress, new TostCallback() {
                @Override
                public void Success(String response) {
                    BaseBodyBean bodyBean = gson.fromJson(response, BaseBodyBean.class);
                    // The new code comes back in msg and overwrites edId only when non-empty, so
                    // an existing value stays otherwise.
                    if (!TextUtils.isEmpty(bodyBean.msg)) {
                        edId.setText(bodyBean.msg);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 供应商 新增/修改/删除 (oper ADD/EDIT/DEL); 成功后关闭表单并刷新列表
     */
    public static void postGysBean(Sp1_Gys_Fragment f, GysPostBean bean, boolean showProgress) {
        // Static with the fragment passed in so body classes can call it. f.new TostCallback binds
        // the inner callback to f.
        RetrofitUtils.setPostShAdMain6837("GYS_INFO_MANGER", new Gson().toJson(bean), f.getActivity(), showProgress, f.new TostCallback() {
            @Override
            public void Success(String response) {
                f.showTostView(f.getString(R.string.base_cz_cg));
                // Dismisses and clears the form only if it is still visible, then reloads
                // suppliers for the current category.
                if (f.gysDialog != null && f.gysDialog.isVisible()) {
                    f.gysDialog.dialogDismiss();
                    f.gysDialog = null;
                }
                f.queryGys();
            }
        });
    }

    /**
     * 供应商分类 删除 (oper DEL); 成功后关闭分类弹窗, 刷新分类和供应商
     */
    public static void postClsBean(Sp1_Gys_Fragment f, AddOrUpDataFlPostBean bean, boolean showProgress) {
        // Same pattern for categories, sent through GYS_CLS_MANGER.
        RetrofitUtils.setPostShAdMain6837("GYS_CLS_MANGER", new Gson().toJson(bean), f.getActivity(), showProgress, f.new TostCallback() {
            @Override
            public void Success(String response) {
                f.showTostView(f.getString(R.string.base_cz_cg));
                if (f.clsDialog != null && f.clsDialog.isVisible()) {
                    f.clsDialog.dialogDismiss();
                    f.clsDialog = null;
                }
                // The selection is reset before both reloads, so queryGys asks with an empty
                // cls_id and the left column has no highlighted row.
                f.selClsId = "";
                f.selClsName = "";
                f.queryCls();
                f.queryGys();
            }
        });
    }

    /**
     * The static accessors give listener and body classes read or write access to private lists,
     * dialog references and the current selection.
     */
    public static List<PostGysBean.DataBean> getGysList(Sp1_Gys_Fragment f) {
        return f.gysList;
    }

    public static BaseCircleDialog getGysDialog(Sp1_Gys_Fragment f) {
        return f.gysDialog;
    }

    public static BaseCircleDialog getDelDialog(Sp1_Gys_Fragment f) {
        return f.delDialog;
    }

    public static void setDelDialog(Sp1_Gys_Fragment f, BaseCircleDialog dialog) {
        f.delDialog = dialog;
    }

    public static BaseCircleDialog getClsDialog(Sp1_Gys_Fragment f) {
        return f.clsDialog;
    }

    public static void setClsDialog(Sp1_Gys_Fragment f, BaseCircleDialog dialog) {
        f.clsDialog = dialog;
    }

    public static String getSelClsName(Sp1_Gys_Fragment f) {
        return f.selClsName;
    }

    public static String getSelClsId(Sp1_Gys_Fragment f) {
        return f.selClsId;
    }
}
