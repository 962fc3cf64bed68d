/*
 * Youth-style cashier screen. addGwc puts products into gwcList by code from the local product
 * table. setGwcTotal redraws the cart, rounds its total by the cart rule and mirrors it to the
 * customer display; every cart or member change ends with that call. Checkout rounds again by the
 * checkout rule, writes detail, master and payment rows to the order database, clears the cart and
 * calls CustomizeRetailUIActivity.printAndUpload. Member, points, product-edit and picker dialogs
 * each check a stored reference for visibility first, and helper body classes reach those
 * references through the static accessors. Network results arrive through YouthCallback.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.ProDetailsBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.bean.postBean.AddShopBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.activity.CustomizeRetailActivity;
import com.sm.smSellPad5.activity.CustomizeRetailUIActivity;
import com.sm.smSellPad5.greenDao.Cy_Pro_Info;
import com.sm.smSellPad5.greenDao.Cy_Pro_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPad5.greenDao.Order_Pay_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_Info;
import com.sm.smSellPad5.greenDao.Pro_Cls_Info;
import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.fp_view.FpScreenView;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;
import app.util.TimeUtil;
import helper.KxPrintHelper;

/**
 * 青春收银界面: 购物车, 现金结账(存入本地订单库, 打印, 上传), 会员(查询/新增/积分), 商品编辑.
 */
public class CustomizeRetailYouthActivity extends BaseActivity {

    /**
     * txVipCardId also holds the current member id that checkout writes into the order; it is
     * empty when no member is set.
     */
    public TextView txVipCardId, txVipName, txVipJf, txTotalPrice;
    public EditText edVipSearch, edProId;
    public LinearLayout linGwc;
    /** 购物车: pro_num 为数量 */
    public final List<V_Mall_Pro_Info> gwcList = new ArrayList<>();

    /**
     * Each holds the last dialog of its kind. Some are nulled on close; the others rely on
     * isVisible checks before reopening.
     */
    private BaseCircleDialog bottomDialog, memberDialog, mallDialog, confirmPayDialog, progressDialog,
            clsSelectDialog, dateDialog, proEditDialog, jzDialog;
    /**
     * Single shared drop-down; while showing, popSetting ignores new requests.
     */
    private ListPopupWindow settingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_retail_youth;
    }

    @Override
    public void getData() {
        txVipCardId = findViewById(R.id.tx_vip_card_id);
        txVipName = findViewById(R.id.tx_vip_name);
        txVipJf = findViewById(R.id.tx_vip_jf);
        txTotalPrice = findViewById(R.id.tx_total_price);
        edVipSearch = findViewById(R.id.ed_vip_search);
        edProId = findViewById(R.id.ed_pro_id);
        linGwc = findViewById(R.id.lin_gwc);
        // Runs once with the empty cart, so the total view and the customer display start from it.
        setGwcTotal();
        if (BaseApp.isDowload) {
            // When BaseApp.isDowload is set, a data download starts with an empty completion
            // callback.
            CustomizeRetailActivity.downloadData(this, 0, () -> { });
        }
    }

    @Override
    public void getViewsClick() {
        // Product codes and search text are trimmed before use.
        findViewById(R.id.tx_add_pro).setOnClickListener(v -> addGwc(edProId.getText().toString().trim()));
        findViewById(R.id.tx_vip_search).setOnClickListener(v -> searchVip(edVipSearch.getText().toString().trim()));
        findViewById(R.id.tx_add_vip).setOnClickListener(v -> showAddVipDialog());
        findViewById(R.id.tx_vip_jf_dh).setOnClickListener(v -> showJfDialog());
        findViewById(R.id.tx_jz).setOnClickListener(v -> showJzDialog());
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    // ---------------- 购物车 ----------------

    /** 按商品编码从本地商品表加入购物车, 已有则数量加一 */
    public void addGwc(String proId) {
        if (TextUtils.isEmpty(proId)) {
            return;
        }
        // A line with the same code already in the cart has its quantity reparsed, incremented by
        // one and stored back as text, instead of adding a second line.
        for (V_Mall_Pro_Info line : gwcList) {
            if (proId.equals(line.getPro_id())) {
                line.setPro_num("" + (NumberUtils.parseRoundTwo(line.getPro_num()) + 1));
                setGwcTotal();
                return;
            }
        }
        // Only the first local match is used; no match shows a toast and leaves the cart
        // unchanged.
        List<Cy_Pro_Info> found = BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao().queryBuilder()
                .where(Cy_Pro_InfoDao.Properties.Pro_id.eq(proId)).list();
        if (found.isEmpty()) {
            showTostView(getString(R.string.base_wcx_d_sp));
            return;
        }
        Cy_Pro_Info p = found.get(0);
        String price = p.getSale_price();
        // A new line starts at quantity 1 with sale_price copied into all six price arguments, so
        // its line price is the stored sale price.
        gwcList.add(new V_Mall_Pro_Info(null, p.getPro_id(), p.getPro_name(), "普通商品", p.getUnit_name(), "1",
                TimeUtil.currentTime(), price, price, price, price, price, price, "", "", "是", "是"));
        // The code field is cleared only when a new line is added; incrementing an existing line
        // leaves the typed code.
        edProId.setText("");
        setGwcTotal();
    }

    /** 重画购物车行并按抹零规则(购物车)算合计; 点一行打开商品编辑 */
    public float setGwcTotal() {
        // Every row is rebuilt from scratch on each call, so any cart change must call this to
        // refresh the screen.
        linGwc.removeAllViews();
        float total = 0;
        for (V_Mall_Pro_Info line : gwcList) {
            // Line total is quantity × price rounded to two decimals and stored on the line, where
            // saveXjOrder later sums it; e.g. 3 × 2.50 gives 7.50.
            float lineTotal = NumberUtils.roundTwo(NumberUtils.parseRoundTwo(line.getPro_num()) * NumberUtils.parseRoundTwo(line.getPro_price()));
            line.setPro_total_price(NumberUtils.formatTwoDecimalsFloat(lineTotal));
            total += lineTotal;
            TextView row = new TextView(this);
            row.setTextSize(18);
            row.setPadding(8, 8, 8, 8);
            row.setText(line.getPro_name() + "  " + line.getPro_num() + " x " + line.getPro_price() + " = " + line.getPro_total_price());
            // The click captures the product code, so the editor is opened by code rather than by
            // row position.
            row.setOnClickListener(v -> showProEditDialog(line.getPro_id()));
            linGwc.addView(row);
        }
        // The cart rule applies to the summed total. The gap total − gwcTotal and the rounded
        // total both go to the customer display, along with the member fields.
        float gwcTotal = NumberUtils.roundByRule(total, "购物车");
        txTotalPrice.setText(NumberUtils.formatTwoDecimalsFloat(gwcTotal));
        FpScreenView.showCart(this, gwcList, NumberUtils.formatTwoDecimalsFloat(total - gwcTotal), txTotalPrice.getText().toString(),
                txVipName.getText().toString(), txVipCardId.getText().toString(), "", txVipJf.getText().toString());
        // showJzDialog uses this return value as the base for checkout rounding.
        return gwcTotal;
    }

    /** 结账弹窗: 应收按抹零规则(结账), 现金收款后单据存入本地单据表 */
    public void showJzDialog() {
        // An empty cart shows a toast; a visible checkout dialog blocks a second one.
        if (gwcList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        if (jzDialog != null && jzDialog.isVisible()) {
            return;
        }
        // The receivable is rounded once by the cart rule inside setGwcTotal, then by the checkout
        // rule, and fixed when the dialog opens.
        final String ysPrice = NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundByRule(setGwcTotal(), "结账"));
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_youth_jz, view -> {
            bjDloag(jzDialog);
            ((TextView) view.findViewById(R.id.tx_ys_price)).setText(ysPrice);
            view.findViewById(R.id.img_finish).setOnClickListener(v -> {
                if (jzDialog != null) {
                    jzDialog.dialogDismiss();
                    jzDialog = null;
                }
            });
            view.findViewById(R.id.tx_que_ren).setOnClickListener(v -> {
                // After the first confirm the reference is null, so a second tap cannot save the
                // order again.
                if (jzDialog == null) {
                    return;
                }
                // saveXjOrder catches its own exceptions, so the dialog closes whether or not
                // saving succeeded.
                saveXjOrder(ysPrice);
                jzDialog.dialogDismiss();
                jzDialog = null;
            });
        });
        jzDialog = builder.show(getSupportFragmentManager());
    }

    private void saveXjOrder(String ysPrice) {
        try {
            // dhId links every detail, master and payment row of this sale.
            String dhId = NumberUtils.buildOrderNo("零售开单");
            String time = TimeUtil.getCurrentTime();
            float totalNum = 0;
            float totalPrice = 0;
            // Count and amount are summed from the stored line totals, i.e. before rounding.
            for (V_Mall_Pro_Info line : gwcList) {
                totalNum += NumberUtils.parseRoundTwo(line.getPro_num());
                totalPrice += NumberUtils.parseRoundTwo(line.getPro_total_price());
                Order_Pro_Info pro = new Order_Pro_Info();
                pro.dw_dh_id = dhId;
                pro.pro_id = line.getPro_id();
                pro.pro_name = line.getPro_name();
                pro.unit_name = line.getUnit_name();
                pro.pro_num = line.getPro_num();
                pro.pro_price = line.getPro_price();
                pro.sale_price = line.getSale_price();
                pro.yh_price = "0.00";
                pro.pro_total_price = line.getPro_total_price();
                BaseApp.getInstance().getOrderDaoSession().getOrder_Pro_InfoDao().insert(pro);
            }
            Order_Master_Info master = new Order_Master_Info();
            master.dw_dh_id = dhId;
            master.mall_id = PrefsUtil.getString("mall_id", "");
            master.user_id = PrefsUtil.getString("user_id", "");
            master.user_name = PrefsUtil.getString("user_name", "");
            master.vip_id = txVipCardId.getText().toString();
            master.total_num = NumberUtils.formatTwoDecimalsFloat(totalNum);
            master.total_price = NumberUtils.formatTwoDecimalsFloat(totalPrice);
            // Discount is the unrounded total minus the amount received; e.g. lines summing 10.03
            // with ysPrice 10.00 give yh_price 0.03.
            master.yh_price = NumberUtils.formatTwoDecimalsFloat(NumberUtils.roundTwo(totalPrice - NumberUtils.parseRoundTwo(ysPrice)));
            master.ss_price = ysPrice;
            // Cash with no change: the one payment row carries ysPrice, and zl_price stays 0.00.
            master.zl_price = "0.00";
            master.pay_way = "现金";
            master.chg_time = time;
            BaseApp.getInstance().getOrderDaoSession().getOrder_Master_InfoDao().insert(master);
            Order_Pay_Info pay = new Order_Pay_Info();
            pay.dw_dh_id = dhId;
            pay.pay_way = "现金";
            pay.pay_money = ysPrice;
            BaseApp.getInstance().getOrderDaoSession().getOrder_Pay_InfoDao().insert(pay);
            // The cart is cleared and redrawn before the amounts are shown; only master is passed
            // to printAndUpload.
            gwcList.clear();
            setGwcTotal();
            KxPrintHelper.showAmount(this, ysPrice, "收款");
            KxPrintHelper.showAmount(this, master.zl_price, "找零");
            showTostView(getString(R.string.base_jz_cg));
            CustomizeRetailUIActivity.printAndUpload(this, master);
        } catch (Exception e) {
            // Any failure is logged and its text shown as a toast.
            LogUtil.e("错误:" + e);
            showTostView("" + e);
        }
    }

    // ---------------- 会员 ----------------

    /** 按卡号/手机号查会员, 查到的第一个显示在收银台 */
    public void searchVip(String searchStr) {
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        // Asks for page 1 with page_size 1, so at most one member comes back; mh_yn and zc_yn are
        // sent as Y and cls_id as 00.
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "VIP_LIST";
        setPostShop.search_str = searchStr;
        setPostShop.mh_yn = "Y";
        setPostShop.zc_yn = "Y";
        setPostShop.page_size = "1";
        setPostShop.now_page = "1";
        setPostShop.mall_id = PrefsUtil.getString("mall_id", "");
        setPostShop.cls_id = "00";
        RetrofitUtils.setPostSmSellQuery("GET_VIP_INFO", new Gson().toJson(setPostShop), this, true,
                new YouthCallback(data -> {
                    VipDataBodyBean bean = new Gson().fromJson(data, VipDataBodyBean.class);
                    // No result shows a toast and keeps the member already on screen.
                    if (bean.data == null || bean.data.isEmpty()) {
                        showTostView(getString(R.string.base_wcx_d_vip));
                        return;
                    }
                    setVip(bean.data.get(0).vip_id, bean.data.get(0).vip_name, bean.data.get(0).now_jf);
                }));
    }

    public void setVip(String vipId, String vipName, String nowJf) {
        // Null fields become empty text; the cart is recomputed so the customer display picks up
        // the member.
        txVipCardId.setText(vipId == null ? "" : vipId);
        txVipName.setText(vipName == null ? "" : vipName);
        txVipJf.setText(nowJf == null ? "" : nowJf);
        setGwcTotal();
    }

    /** 新增会员: 底部弹窗, 内容为 VipFormBody */
    public void showAddVipDialog() {
        // Returns while the add-member sheet is visible; the sheet sits at the bottom and cannot
        // be cancelled by a tap outside.
        if (bottomDialog != null && bottomDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setGravity(Gravity.BOTTOM);
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_add_vip_all, new VipFormBody(this));
        bottomDialog = builder.show(getSupportFragmentManager());
    }

    /** 积分充减 / 兑换 / 待取货: 需先选会员 */
    public void showJfDialog() {
        // Requires a member id on screen. The points dialog is stored in confirmPayDialog, which
        // getConfirmPayDialog exposes.
        if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
            showTostView(getString(R.string.base_qxz_vip));
            return;
        }
        if (confirmPayDialog != null && confirmPayDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_youth_vip_jf, new VipJfExchangeHelper(this));
        confirmPayDialog = builder.show(getSupportFragmentManager());
    }

    // ---------------- 商品编辑 ----------------

    /** 查商品详情(GET_PRO_DETAILS), 再打开编辑弹窗; 分类取本地商品分类表 */
    public void showProEditDialog(String proId) {
        // The editor opens only after GET_PRO_DETAILS succeeds; on failure YouthCallback shows the
        // message and no dialog appears.
        if (proEditDialog != null && proEditDialog.isVisible()) {
            return;
        }
        SetPostShop setPostShop = new SetPostShop();
        setPostShop.oper = "PRO_ID";
        setPostShop.search_str = proId;
        setPostShop.mall_id = PrefsUtil.getString("mall_id", "");
        RetrofitUtils.setPostSmSellQuery("GET_PRO_DETAILS", new Gson().toJson(setPostShop), this, true,
                new YouthCallback(data -> {
                    ProEditBody body = new ProEditBody(this);
                    body.proDetails = new Gson().fromJson(data, ProDetailsBodyBean.class);
                    // Local categories are flat: each becomes a top-level BaseClsBean with no
                    // children, so the category selector lists them without indentation.
                    for (Pro_Cls_Info cls : BaseApp.getInstance().getDaoSession().getPro_Cls_InfoDao().loadAll()) {
                        body.clsList.add(new BaseClsBean(cls.getCls_id(), cls.getCls_name(), false, new ArrayList<>()));
                    }
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setCancelable(false);
                    builder.setBodyView(R.layout.dloag_youth_pro_edit, body);
                    proEditDialog = builder.show(getSupportFragmentManager());
                }));
    }

    /** 保存商品修改(PRO_INFO_MANGER oper EDIT); 成功后关闭编辑弹窗, 本地商品与购物车行随之更新 */
    public static void saveProInfo(CustomizeRetailYouthActivity act, AddShopBean addShopBean, boolean showLoading) {
        // Static, taking the activity, so ProEditBody can call it. A failure leaves the editor
        // open and shows the message.
        RetrofitUtils.setPostShAdMain6837("PRO_INFO_MANGER", new Gson().toJson(addShopBean), act, showLoading,
                new YouthCallback(data -> {
                    act.showTostView(act.getString(R.string.base_bc_cg));
                    Cy_Pro_InfoDao dao = BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao();
                    // Local product rows with that code get only name, sale price and unit.
                    for (Cy_Pro_Info p : dao.queryBuilder().where(Cy_Pro_InfoDao.Properties.Pro_id.eq(addShopBean.pro_id)).list()) {
                        p.setPro_name(addShopBean.pro_name);
                        p.setSale_price(addShopBean.sale_price);
                        p.setUnit_name(addShopBean.unit);
                        dao.update(p);
                    }
                    for (V_Mall_Pro_Info p : act.gwcList) {
                        if (!p.getPro_id().equals(addShopBean.pro_id)) {
                            continue;
                        }
                        p.setPro_name(addShopBean.pro_name);
                        p.setSale_price(addShopBean.sale_price);
                        // Cart lines get the new sale price as their line price, so the redraw
                        // below changes totals at once.
                        p.setPro_price(addShopBean.sale_price);
                        p.setIn_price(addShopBean.in_price);
                        p.setVip_price(addShopBean.vip_price);
                        p.setPrice_way(addShopBean.price_way);
                        p.setUnit_name(addShopBean.unit);
                    }
                    act.setGwcTotal();
                    act.closeProEditDialog();
                }));
    }

    public void closeProEditDialog() {
        // Does nothing when the editor is already closed.
        if (proEditDialog != null) {
            proEditDialog.dialogDismiss();
            proEditDialog = null;
        }
    }

    // ---------------- 弹窗访问 (供各弹窗内容类使用) ----------------

    public static BaseCircleDialog getBottomDialog(CustomizeRetailYouthActivity act) {
        return act.bottomDialog;
    }

    /**
     * These accessors let dialog body classes read or replace the activity's private dialog
     * references.
     */
    public static BaseCircleDialog getMemberDialog(CustomizeRetailYouthActivity act) {
        return act.memberDialog;
    }

    public static void setMemberDialog(CustomizeRetailYouthActivity act, BaseCircleDialog dialog) {
        act.memberDialog = dialog;
    }

    public static BaseCircleDialog getMallDialog(CustomizeRetailYouthActivity act) {
        return act.mallDialog;
    }

    public static void setMallDialog(CustomizeRetailYouthActivity act, BaseCircleDialog dialog) {
        act.mallDialog = dialog;
    }

    public static BaseCircleDialog getConfirmPayDialog(CustomizeRetailYouthActivity act) {
        return act.confirmPayDialog;
    }

    public static void setProgressDialog(CustomizeRetailYouthActivity act, BaseCircleDialog dialog) {
        act.progressDialog = dialog;
    }

    public BaseCircleDialog showDialog(int layoutRes, com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener body) {
        // Generic non-cancelable dialog; the dialog is returned so the caller can keep the
        // reference.
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(layoutRes, body);
        return builder.show(getSupportFragmentManager());
    }

    // ---------------- 选择器 ----------------

    /** 分类选择弹窗: 点一项写入分类编号和名称 */
    public void selClsDloagShow(List<BaseClsBean> clsList, TextView txClsId, TextView txClsName) {
        // Returns while the selector is visible.
        if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_youth_sel_cls, view -> {
            bjDloag(clsSelectDialog);
            view.findViewById(R.id.img_finish).setOnClickListener(v -> {
                clsSelectDialog.dialogDismiss();
                clsSelectDialog = null;
            });
            LinearLayout lin = view.findViewById(R.id.lin_cls_sel);
            for (BaseClsBean one : clsList) {
                // Indents by prefixing 0, 4 or 8 spaces for the three levels, listed depth-first.
                addClsRow(lin, one.cls_id, one.cls_name, "", txClsId, txClsName);
                for (BaseClsBean.ClsDataTwoBean two : one.clsDataBeans) {
                    addClsRow(lin, two.cls_id, two.cls_name, "    ", txClsId, txClsName);
                    for (BaseClsBean.ClsDataTwoBean.ClsDataThreeBean three : two.clsDataBeans) {
                        addClsRow(lin, three.cls_id, three.cls_name, "        ", txClsId, txClsName);
                    }
                }
            }
        });
        clsSelectDialog = builder.show(getSupportFragmentManager());
    }

    private void addClsRow(LinearLayout lin, String clsId, String clsName, String indent, TextView txClsId, TextView txClsName) {
        TextView row = new TextView(this);
        row.setTextSize(18);
        row.setPadding(16, 12, 16, 12);
        row.setText(indent + clsName);
        row.setOnClickListener(v -> {
            txClsId.setText("" + clsId);
            txClsName.setText("" + clsName);
            // Dismissing and nulling lets the next call pass the guard.
            clsSelectDialog.dialogDismiss();
            clsSelectDialog = null;
        });
        lin.addView(row);
    }

    /** 日期选择弹窗: 确定后写入 yyyy-MM-dd */
    public void selDateDialog(final TextView txDate) {
        if (dateDialog != null && dateDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_youth_date, view -> {
            bjDloag(dateDialog);
            DatePicker picker = view.findViewById(R.id.date_picker);
            String old = txDate.getText().toString();
            // Only text starting with four digits, dash, two digits, dash, two digits preselects
            // the picker; the month is made zero-based, e.g. 03 becomes 2.
            if (old.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                picker.updateDate(Integer.parseInt(old.substring(0, 4)), Integer.parseInt(old.substring(5, 7)) - 1,
                        Integer.parseInt(old.substring(8, 10)));
            }
            view.findViewById(R.id.img_finish).setOnClickListener(v -> {
                dateDialog.dialogDismiss();
                dateDialog = null;
            });
            view.findViewById(R.id.tx_qieding).setOnClickListener(v -> {
                // DatePicker months are zero-based, so +1 before formatting; all parts are
                // zero-padded, e.g. month index 0 writes 01.
                txDate.setText(String.format("%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                dateDialog.dialogDismiss();
                dateDialog = null;
            });
        });
        dateDialog = builder.show(getSupportFragmentManager());
    }

    /** 下拉选择: 选中项的名称写入 nameView, 同位置的编号写入 idView (可为空) */
    public void popSetting(TextView nameView, TextView idView, String[] names, String[] ids) {
        // The same position indexes names and ids, so ids needs at least as many entries as names
        // when idView is given.
        if (settingPopup != null && settingPopup.isShowing()) {
            return;
        }
        settingPopup = new ListPopupWindow(this);
        settingPopup.setAnchorView(nameView);
        settingPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        settingPopup.setModal(true);
        settingPopup.setOnItemClickListener((parent, view, position, id) -> {
            nameView.setText(names[position]);
            if (idView != null) {
                idView.setText(ids[position]);
            }
            settingPopup.dismiss();
            settingPopup = null;
        });
        settingPopup.show();
    }

    /** 自定义键盘输入到输入框 */
    public void keyBoardSet(TextView view, String keyCode) {
        // Clear keys empty the field, backspace drops the last character, and digits, 00 and dot
        // are appended; any other key is ignored. E.g. "12" then "00" gives "1200".
        try {
            String text = view.getText().toString();
            switch (keyCode) {
                case "清除":
                case "清空":
                    view.setText("");
                    break;
                case "退格":
                    // Text of length 0 or 1 both become empty, so substring is never called on an
                    // empty string.
                    view.setText(text.length() <= 1 ? "" : text.substring(0, text.length() - 1));
                    break;
                case "0": case "1": case "2": case "3": case "4": case "5": case "6": case "7": case "8": case "9":
                case "00": case ".":
                    view.setText(text + keyCode);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /** 本界面请求的回调: 成功交给 onSuccess, 失败提示服务端的消息 */
    public static class YouthCallback implements RetrofitUtils.onSussceeOrError {
        /**
         * Success bodies may throw; the callback catches it.
         */
        public interface OnSuccess {
            void onSuccess(String data) throws Exception;
        }

        private final OnSuccess onSuccess;

        public YouthCallback(OnSuccess onSuccess) {
            this.onSuccess = onSuccess;
        }

        /**
         * Exceptions from onSuccess, such as JSON parse errors, are logged and dropped, so a
         * dialog waiting on the result simply does not open.
         */
        @Override
        public void Success(String data) {
            try {
                onSuccess.onSuccess(data);
            } catch (Exception e) {
                LogUtil.e("错误:" + e);
            }
        }

        /**
         * Failures toast through BaseApp.tost, which takes no activity reference.
         */
        @Override
        public void Error(String msg) {
            BaseApp.tost("" + msg);
        }

        @Override
        public void ErrorNoNetWork(String msg) {
            BaseApp.tost("" + msg);
        }
    }
}
