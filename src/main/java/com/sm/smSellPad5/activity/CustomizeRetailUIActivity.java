/*
 * Runs a point-of-sale screen. Products from the local product table fill a grid, and tapping one
 * or entering its id in the search box adds it to an in-memory cart; refreshCart redraws the
 * lines, totals and customer display after each change. Cash checkout and scan payment both end in
 * saveOrder, which writes the order to the local order database, clears the cart, prints a receipt
 * and, unless the dw_xs preference is set, uploads through POS_ORDER_UP. Each button acts by its
 * current label, so the labels read from preferences decide what it does. Payment and refund
 * progress lives in fields exposed through instance and static accessors, and this activity is
 * handed to PayResultCallback and RefundCallback; onDestroys cancels both timers.
 */
package com.sm.smSellPad5.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.sm.smSellPad5.activity.new_ui.SelVipNewActivity;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.base.BeUseBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmYjzPostBean;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.bean.postBean.JzBodyBean;
import com.sm.smSellPad5.greenDao.Cy_Pro_Info;
import com.sm.smSellPad5.greenDao.Cy_Pro_InfoDao;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPad5.greenDao.Order_Master_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pay_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_InfoDao;
import com.sm.smSellPad5.greenDao.Order_Pay_InfoDao;
import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.fp_view.FpScreenView;
import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPd.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.PrefsUtil;
import app.util.TimeUtil;
import helper.KxPrintHelper;
import theme.DarkModeHelper;

/**
 * 大购物车收银界面
 */
public class CustomizeRetailUIActivity extends BaseActivity {

    /**
     * Read only by themeColor: theme color index 1 to 4 picks entries 0 to 3, and any other index
     * falls back to entry 0.
     */
    private static final int[] THEME_COLORS = {Color.parseColor("#333333"), Color.parseColor("#2E9B5B"),
            Color.parseColor("#2F6FD6"), Color.parseColor("#7B4FC9")};

    public LinearLayout linCustomCenner;
    public View txGengDuoRight;
    public TextView txVipCardId;
    TextView txVipName, txVipJf, txTotalMoney, txProTotalNum, txGdBzXx, txThisXianJin, txThisSaoMa;
    EditText edQueryShop;
    RecyclerView homeRecOrder, homeEndListRec;
    View titleBt, shopAllLin;
    /**
     * Filled in getData in a fixed id order; refreshButtons relies on that order to pair button i
     * with preference key i and default label i.
     */
    final List<TextView> centerButtons = new ArrayList<>();

    final Gson gson = new Gson();
    /**
     * Backing list of cartAdapter, so it is changed in place (add, clear, addAll) and never
     * replaced; refreshCart must follow every change.
     */
    final List<V_Mall_Pro_Info> cartList = new ArrayList<>();
    /** 挂单: 挂起的购物车, 先挂先取 */
    final List<List<V_Mall_Pro_Info>> hangList = new ArrayList<>();
    /**
     * Exposed through getCartAdapter; setTextSize rebinds it after a size change.
     */
    BaseQuickAdapter<V_Mall_Pro_Info, BaseViewHolder> cartAdapter;
    BaseQuickAdapter<Cy_Pro_Info, BaseViewHolder> shopListAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Theme index read at start; read and written from outside through getSelectedIndex and
     * setSelectedIndex.
     */
    int selectedIndex;
    /**
     * Label that applyTextSize compares with base_dh_zt; any other value, including the default
     * base_mr_zt, gives 16.
     */
    String textSize;

    BaseCircleDialog settingDialog, interfaceSwitchDialog, tagDialog, orderListDialog, tipDialog, qhAllDialog, exchangeDetailDialog, vipJfDialog, refundDialog;
    ListPopupWindow settingPopup;

    // 扫码支付
    PayDialog payDialog;
    /**
     * Counts SMSELL_PAY_QUERY calls for the current payment; payByCode and the retry button reset
     * it to 0.
     */
    int payQueryCount;
    CountDownTimer payTimer;
    SmSkSuccessBodyBean successBody;
    int payStep;
    int pageStatus;
    /**
     * Request and order body of the latest scan payment, kept so the retry button can query again
     * with the same ids.
     */
    PayPostBean lastPayPost;
    JzBodyBean lastJzBody;

    // 退款
    int refundRetryCount;
    CountDownTimer refundTimer;
    /**
     * Shown in the toast that finishRefund raises; set through setOrderId.
     */
    String refundOrderId;
    String changeAmount;
    TextView refundTotalText;
    View refundFooter;

    // 离线订单上传
    List<Order_Master_Info> masterInfoList;
    List<JzBodyBean> jzBodyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_retail_ui;
    }

    @Override
    public void getData() {
        // Binds every view before the adapters and buttons are set up below.
        linCustomCenner = findViewById(R.id.lin_custom_cenner);
        txGengDuoRight = findViewById(R.id.tx_geng_duo_right);
        txVipCardId = findViewById(R.id.tx_vip_card_id);
        txVipName = findViewById(R.id.tx_vip_name);
        txVipJf = findViewById(R.id.tx_vip_jf);
        txTotalMoney = findViewById(R.id.tx_total_money);
        txProTotalNum = findViewById(R.id.tx_pro_total_num);
        txGdBzXx = findViewById(R.id.tx_gd_bz_xx);
        txThisXianJin = findViewById(R.id.tx_this_xian_jin);
        txThisSaoMa = findViewById(R.id.tx_this_sao_ma);
        edQueryShop = findViewById(R.id.ed_query_shop);
        homeRecOrder = findViewById(R.id.home_rec_order);
        homeEndListRec = findViewById(R.id.home_end_list1_rec);
        titleBt = findViewById(R.id.title_bt);
        shopAllLin = findViewById(R.id.shopAllLin);
        // Eight ids in the same order as the keys and defaults arrays in refreshButtons.
        for (int id : new int[]{R.id.tx_cha_xun, R.id.tx_gua_dan, R.id.tx_shu_liang_num, R.id.tx_zeng_song,
                R.id.tx_qin_kong, R.id.tx_tui_huo, R.id.tx_chong_da, R.id.tx_qian_xiang}) {
            centerButtons.add(findViewById(id));
        }
        ((TextView) findViewById(R.id.tx_mallName)).setText(PrefsUtil.getString("mall_name", ""));
        ((TextView) findViewById(R.id.tx_sy_user_name)).setText(PrefsUtil.getString("user_id", ""));
        // Starting theme index; later changes go through setSelectedIndex.
        selectedIndex = DarkModeHelper.getThemeIndex();
        textSize = PrefsUtil.getString("text_size", getString(R.string.base_mr_zt));

        // Bound directly to cartList, so notifyDataSetChanged alone redraws edited lines.
        cartAdapter = new BaseQuickAdapter<V_Mall_Pro_Info, BaseViewHolder>(R.layout.item_gwc_ui, cartList) {
            @Override
            protected void convert(BaseViewHolder helper, V_Mall_Pro_Info item) {
                // The quantity, price and total strings are shown as stored, so quantities appear
                // stripped (2.5) and money with two places.
                helper.setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_pro_num, item.pro_num)
                        .setText(R.id.tx_pro_price, item.sale_price).setText(R.id.tx_pro_total_price, item.pro_total_price);
                applyTextSize(helper.getView(R.id.tx_pro_name));
            }
        };
        homeRecOrder.setLayoutManager(new LinearLayoutManager(this));
        homeRecOrder.setAdapter(cartAdapter);

        // Created without data; loadProducts supplies the list through setNewData.
        shopListAdapter = new BaseQuickAdapter<Cy_Pro_Info, BaseViewHolder>(R.layout.item_shop_ui) {
            @Override
            protected void convert(BaseViewHolder helper, Cy_Pro_Info item) {
                helper.setText(R.id.tx_pro_name, item.pro_name).setText(R.id.tx_pro_price, item.sale_price)
                        .setTextColor(R.id.tx_pro_price, themeColor());
                applyTextSize(helper.getView(R.id.tx_pro_name));
            }
        };
        // Column count comes from px_ls_num, default 3.
        gridLayoutManager = new GridLayoutManager(this, PrefsUtil.getInt("px_ls_num", 3));
        homeEndListRec.setLayoutManager(gridLayoutManager);
        homeEndListRec.setAdapter(shopListAdapter);
        // Adapters must exist before these three calls, since each one touches them.
        loadProducts();
        refreshButtons();
        refreshCart();
        if (BaseApp.isDowload) {
            // loadProducts is passed as the callback so the grid reloads from the table once the
            // download finishes.
            CustomizeRetailActivity.downloadData(this, 0, this::loadProducts);
        }
    }

    /** 商品选择区: 本地商品表 */
    void loadProducts() {
        // Replaces the grid with every row of the product table, unfiltered.
        shopListAdapter.setNewData(BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao().loadAll());
    }

    @Override
    public void getViewsClick() {
        // One tap adds one unit, merging with an existing line of the same product.
        shopListAdapter.setOnItemClickListener((adapter, view, position) -> addToCart((Cy_Pro_Info) adapter.getItem(position)));
        edQueryShop.setOnEditorActionListener((v, actionId, event) -> {
            // Soft keyboards send the action with no KeyEvent, and hardware Enter sends down and
            // up events; acting on null or ACTION_DOWN only adds the product once per press. The
            // box is cleared so the next scan starts empty, and returning true consumes the
            // action.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                addByCode(v.getText().toString().trim());
                v.setText("");
            }
            return true;
        });
        findViewById(R.id.ic_theme_pf).setOnClickListener(v -> showThemeSetting());
        findViewById(R.id.ic_sc_sj).setOnClickListener(v -> showOrderList());
        findViewById(R.id.lin_jf).setOnClickListener(v -> showVipJf());
        findViewById(R.id.lin_sel_vip).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelVipNewActivity.class).putExtra("vip_id", txVipCardId.getText().toString()), 1001));
        txGdBzXx.setOnClickListener(v -> showTagEditor());
        txGengDuoRight.setOnClickListener(v -> showItemActions());
        // The left buttons also act by their label, so relabelling them through preferences
        // changes their action.
        txThisXianJin.setOnClickListener(v -> runButton(txThisXianJin.getText().toString()));
        txThisSaoMa.setOnClickListener(v -> runButton(txThisSaoMa.getText().toString()));
        for (TextView button : centerButtons) {
            button.setOnClickListener(v -> runButton(button.getText().toString()));
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onDestroys() {
        // Stops payment polling and refund timers so they no longer fire once the screen is gone.
        if (payTimer != null) {
            payTimer.cancel();
        }
        if (refundTimer != null) {
            refundTimer.cancel();
        }
    }

    /** 选择会员的返回 (1001, vip_list; vip_qx 不选择会员) */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is checked. vip_qx is tested first, so it clears
        // the member even when vip_list is also present; refreshCart passes the cleared member to
        // the customer display.
        if (resultCode == 1001 && data != null && data.hasExtra("vip_qx")) {
            txVipCardId.setText("");
            txVipName.setText("");
            txVipJf.setText("");
            refreshCart();
        } else if (resultCode == 1001 && data != null && data.getStringExtra("vip_list") != null) {
            // vip_list carries one member as JSON, parsed into the card id, name and points
            // fields.
            VipDataBodyBean.DataBean vip = gson.fromJson(data.getStringExtra("vip_list"), VipDataBodyBean.DataBean.class);
            txVipCardId.setText(vip.vip_id);
            txVipName.setText(vip.vip_name);
            txVipJf.setText(vip.now_jf);
            refreshCart();
        }
    }

    // ---------------------------------------------------------------- 按钮

    /** 按钮按其文字执行 (按钮文字可在界面设置中更改) */
    void runButton(String label) {
        // Labels are compared with localized strings; a label matching none of them does nothing.
        if (label.equals(getString(R.string.base_xian_jin))) {
            cashCheckout();
        } else if (label.equals(getString(R.string.base_sm)) || label.equals(getString(R.string.base_sao_ma))) {
            showPayDialog();
        } else if (label.equals(getString(R.string.base_qk))) {
            cartList.clear();
            refreshCart();
        } else if (label.equals(getString(R.string.base_th))) {
            showRefund();
        } else if (label.equals(getString(R.string.base_cx))) {
            showOrderList();
        } else if (label.equals(getString(R.string.base_gua_dan))) {
            hangOrder();
        } else if (label.equals(getString(R.string.base_sl))) {
            setLastQuantity(edQueryShop.getText().toString().trim());
        } else if (label.equals(getString(R.string.base_zs)) && !cartList.isEmpty()) {
            V_Mall_Pro_Info line = cartList.get(cartList.size() - 1);
            line.sale_price = "0.00";
            line.pro_total_price = "0.00";
            refreshCart();
        } else if (label.equals(getString(R.string.base_cong_da))) {
            reprintLast();
        } else if (label.equals(getString(R.string.base_qx))) {
            // Opens the cash drawer without printing.
            new PrintUtils(true, this, this).openCashDrawer();
        }
    }

    /** 挂单: 购物车挂起; 购物车为空时取回最先挂起的一单 */
    void hangOrder() {
        // The cart is copied before it is cleared, so the hung order keeps its lines. Retrieval
        // uses remove(0): hang A, then B, and with an empty cart the first press brings back A.
        if (!cartList.isEmpty()) {
            hangList.add(new ArrayList<>(cartList));
            cartList.clear();
            showTostView(getString(R.string.base_gd_cg));
        } else if (!hangList.isEmpty()) {
            // Only reached when the cart is empty, so a hung order never merges with current
            // lines.
            cartList.addAll(hangList.remove(0));
        } else {
            showTostView(getString(R.string.base_gwc_wsp));
        }
        refreshCart();
    }

    /** 数量: 搜索框里输入的数量作为购物车最后一行的数量 */
    void setLastQuantity(String num) {
        if (cartList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        // Accepts unsigned decimals such as "2" or "1.5"; "", "-1" and ".5" are rejected.
        if (!num.matches("\\d+(\\.\\d+)?")) {
            showTostView(getString(R.string.base_sl_bn_wk));
            return;
        }
        V_Mall_Pro_Info line = cartList.get(cartList.size() - 1);
        // "2.50" is stored as "2.5"; with sale_price 3.20 the total is 3.20 × 2.5 = 8.000,
        // formatted by money as "8.00".
        line.pro_num = new BigDecimal(num).stripTrailingZeros().toPlainString();
        line.pro_total_price = money(new BigDecimal(line.sale_price).multiply(new BigDecimal(line.pro_num)));
        // The box held the quantity, so it is cleared before the next scan.
        edQueryShop.setText("");
        refreshCart();
    }

    /** 重打: 本地订单库里最后一单的小票 */
    void reprintLast() {
        // The row with the highest Id is taken as the latest order.
        List<Order_Master_Info> last = getOrderDaoSession().getOrder_Master_InfoDao().queryBuilder()
                .orderDesc(Order_Master_InfoDao.Properties.Id).limit(1).list();
        if (last.isEmpty()) {
            showTostView(getString(R.string.base_wdj));
            return;
        }
        // The receipt is rebuilt from stored rows by jzBodyOf, so it shows what saveOrder wrote,
        // not the current cart.
        new PrintUtils(true, this, this, CustomizeRetailActivity.toJzData(jzBodyOf(this, last.get(0))), "网络前台结账").print();
    }

    /** 按钮文字与显示: 中间按钮, 左侧两个按钮, 商品选择区 */
    public void refreshButtons() {
        // Parallel arrays of eight, matching centerButtons: button i gets the saved label under
        // keys[i], else defaults[i].
        String[] keys = {"button_an_lx2", "button_an_lx3", "button_an_lx4", "button_an_lx5", "button_an_lx6", "button_an_lx7", "button_an_lx8", "button_an_lx9"};
        int[] defaults = {R.string.base_cx, R.string.base_gua_dan, R.string.base_sl, R.string.base_zs, R.string.base_qk, R.string.base_th, R.string.base_cong_da, R.string.base_qx};
        for (int i = 0; i < keys.length; i++) {
            centerButtons.get(i).setText(PrefsUtil.getString(keys[i], getString(defaults[i])));
        }
        txThisXianJin.setText(PrefsUtil.getString("button_an_left1", getString(R.string.base_xian_jin)));
        txThisSaoMa.setText(PrefsUtil.getString("button_an_left2", getString(R.string.base_sm)));
        // The middle panel shows only while visible_setting equals base_xs_zj_aj, its default;
        // otherwise the more button appears and showItemActions lists the same labels.
        boolean show = PrefsUtil.getString("visible_setting", getString(R.string.base_xs_zj_aj)).equals(getString(R.string.base_xs_zj_aj));
        linCustomCenner.setVisibility(show ? View.VISIBLE : View.GONE);
        txGengDuoRight.setVisibility(show ? View.GONE : View.VISIBLE);
        // sp_xz_yc defaults to true, so the product area shows unless turned off.
        shopAllLin.setVisibility(PrefsUtil.getBoolean("sp_xz_yc", true) ? View.VISIBLE : View.GONE);
        titleBt.setBackgroundColor(themeColor());
    }

    int themeColor() {
        int index = DarkModeHelper.getThemeColorIndex();
        // Example: index 2 gives THEME_COLORS[1]; index 0 or 5 gives THEME_COLORS[0].
        return THEME_COLORS[index >= 1 && index <= 4 ? index - 1 : 0];
    }

    void applyTextSize(TextView view) {
        // Only the product name view in each row is resized.
        view.setTextSize(textSize.equals(getString(R.string.base_dh_zt)) ? 22 : 16);
    }

    /** 下拉选择, 选中的写入 txtInput */
    public void popSetting(TextView txtInput, String[] types, int code) {
        popSetting(txtInput, Arrays.asList(types), code);
    }

    public void popSetting(TextView txtInput, List<String> types, int code) {
        // A second call while the popup shows is ignored; after a pick the field is nulled so the
        // next call builds a fresh popup.
        if (settingPopup != null && settingPopup.isShowing()) {
            return;
        }
        settingPopup = new ListPopupWindow(this);
        settingPopup.setAnchorView(txtInput);
        settingPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types));
        settingPopup.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped row's text is written into the anchor view.
            txtInput.setText(types.get(position));
            settingPopup.dismiss();
            settingPopup = null;
        });
        settingPopup.show();
    }

    /** 提示信息 */
    public void showToast(String msg) {
        showTostView(msg);
    }

    // ---------------------------------------------------------------- 购物车

    void addByCode(String code) {
        // Empty input is ignored without a message.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Matches pro_id exactly; when several rows match, the first is added.
        List<Cy_Pro_Info> found = BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao().queryBuilder()
                .where(Cy_Pro_InfoDao.Properties.Pro_id.eq(code)).list();
        if (found.isEmpty()) {
            showTostView(getString(R.string.base_wzd_g_sp));
            return;
        }
        addToCart(found.get(0));
    }

    void addToCart(Cy_Pro_Info pro) {
        // A line with the same pro_id gains one unit, and its total is recomputed from sale_price.
        // Example: 2 × 4.50 = 9.00 becomes 3 × 4.50 = 13.50.
        for (V_Mall_Pro_Info line : cartList) {
            if (line.pro_id.equals(pro.pro_id)) {
                line.pro_num = new BigDecimal(line.pro_num).add(BigDecimal.ONE).toPlainString();
                line.pro_total_price = money(new BigDecimal(line.sale_price).multiply(new BigDecimal(line.pro_num)));
                refreshCart();
                return;
            }
        }
        V_Mall_Pro_Info line = new V_Mall_Pro_Info();
        line.pro_id = pro.pro_id;
        line.pro_name = pro.pro_name;
        line.unit_name = pro.unit_name;
        // pro_price keeps the list price while sale_price may later be zeroed by gift.
        line.pro_price = pro.sale_price;
        line.sale_price = pro.sale_price;
        line.pro_num = "1";
        // Quantity is 1, so the total is the sale price rounded to two places.
        line.pro_total_price = money(new BigDecimal(line.sale_price));
        cartList.add(line);
        refreshCart();
    }

    void refreshCart() {
        cartAdapter.notifyDataSetChanged();
        // The total is the sum of stored line totals, formatted by money.
        txTotalMoney.setText(money(cartTotal()));
        BigDecimal num = BigDecimal.ZERO;
        for (V_Mall_Pro_Info line : cartList) {
            // Quantities are summed exactly, so 1 and 2.5 show as "3.5".
            num = num.add(new BigDecimal(line.pro_num));
        }
        txProTotalNum.setText(num.stripTrailingZeros().toPlainString());
        // The customer display receives the formatted total text and the member fields as shown on
        // screen.
        FpScreenView.showCart(this, cartList, "0.00", txTotalMoney.getText().toString(), txVipName.getText().toString(),
                txVipCardId.getText().toString(), "", txVipJf.getText().toString());
    }

    BigDecimal cartTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (V_Mall_Pro_Info line : cartList) {
            // Sums stored pro_total_price rather than price × quantity, so every edit to a line
            // must also update its total.
            total = total.add(new BigDecimal(line.pro_total_price));
        }
        return total;
    }

    static String money(BigDecimal value) {
        // HALF_UP to two places: 8.005 becomes "8.01" and 2 becomes "2.00".
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 现金结账: 收取应收金额, 订单存入本地订单库 */
    void cashCheckout() {
        if (cartList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        // Cash payment carries an empty auth code.
        JzBodyBean jzBody = newJzBody("");
        saveOrder(jzBody, getString(R.string.base_xian_jin), null);
    }

    JzBodyBean newJzBody(String authCode) {
        JzBodyBean jzBody = new JzBodyBean();
        jzBody.master = new JzBodyBean.MasterBean();
        // The order id is "DW", the mall id and the current time in milliseconds; payByCode reuses
        // it as req_id and third_ord_id.
        jzBody.master.dw_dh_id = "DW" + PrefsUtil.getString("mall_id", "") + System.currentTimeMillis();
        jzBody.master.pay_auth_code = authCode;
        // The amount is fixed from the cart when the body is built.
        jzBody.master.pay_money = money(cartTotal());
        return jzBody;
    }

    /** 结账完成: 订单(商品, 支付)存入本地订单库, 在线时上传 (POS_ORDER_UP); 清空购物车 */
    void saveOrder(JzBodyBean jzBody, String payWay, SmYjzPostBean payResult) {
        // Orders go to the separate order session, not the product session used by loadProducts.
        DaoSession orders = getOrderDaoSession();
        Order_Master_Info master = new Order_Master_Info();
        master.dw_dh_id = jzBody.master.dw_dh_id;
        master.mall_id = PrefsUtil.getString("mall_id", "");
        master.user_id = PrefsUtil.getString("user_id", "");
        master.user_name = PrefsUtil.getString("user_name", "");
        master.vip_id = txVipCardId.getText().toString();
        // Taken from the on-screen count, which matches the cart because refreshCart runs after
        // every cart change.
        master.total_num = txProTotalNum.getText().toString();
        // Total and paid amount both equal pay_money; discount and change are fixed at 0.00.
        master.total_price = jzBody.master.pay_money;
        master.ss_price = jzBody.master.pay_money;
        master.yh_price = "0.00";
        master.zl_price = "0.00";
        master.pay_way = payWay;
        master.chg_time = TimeUtil.currentTime();
        master.user_memo = txGdBzXx.getText().toString();
        // The header row goes in first; product and payment rows share its dw_dh_id, which is how
        // jzBodyOf finds them again.
        orders.getOrder_Master_InfoDao().insert(master);
        for (V_Mall_Pro_Info line : cartList) {
            Order_Pro_Info pro = new Order_Pro_Info();
            pro.dw_dh_id = master.dw_dh_id;
            pro.pro_id = line.pro_id;
            pro.pro_name = line.pro_name;
            pro.unit_name = line.unit_name;
            pro.pro_num = line.pro_num;
            pro.pro_price = line.pro_price;
            pro.sale_price = line.sale_price;
            pro.yh_price = "0.00";
            pro.pro_total_price = line.pro_total_price;
            orders.getOrder_Pro_InfoDao().insert(pro);
        }
        Order_Pay_Info pay = new Order_Pay_Info();
        pay.dw_dh_id = master.dw_dh_id;
        pay.pay_way = payWay;
        pay.pay_money = jzBody.master.pay_money;
        pay.pay_auth_code = jzBody.master.pay_auth_code;
        // payResult is null for cash, so only scan payments store the payment and third-party ids.
        if (payResult != null) {
            pay.pay_ord_id = payResult.pay_ord_id;
            pay.third_ord_id = payResult.third_ord_id;
        }
        orders.getOrder_Pay_InfoDao().insert(pay);
        // The cart and memo are cleared only after every row is written; refreshCart also empties
        // the customer display.
        cartList.clear();
        txGdBzXx.setText("");
        refreshCart();
        // Passes the received amount and the change amount to KxPrintHelper.showAmount in turn.
        KxPrintHelper.showAmount(this, master.ss_price, "收款");
        KxPrintHelper.showAmount(this, master.zl_price, "找零");
        showTostView(getString(R.string.base_jz_cg));
        // The inserted master row is passed on so a successful upload can update that same row.
        printAndUpload(this, master);
    }

    /** 本地订单库中已存的一单: 打印小票, 在线时上传 (POS_ORDER_UP) */
    public static void printAndUpload(Activity activity, Order_Master_Info master) {
        Gson gson = new Gson();
        // The body is rebuilt from the database, so receipt and upload use the stored rows.
        JzBodyBean order = jzBodyOf(activity, master);
        new PrintUtils(false, activity, activity, CustomizeRetailActivity.toJzData(order), "网络前台结账").print();
        // With dw_xs set the order is only printed; no upload is made and the row is not marked.
        if (!PrefsUtil.getBoolean("dw_xs", false)) {
            RetrofitUtils.setPostShAdMainSucess("POS_ORDER_UP", gson.toJson(order), activity, false, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    BeUseBean beUseBean = gson.fromJson(data, BeUseBean.class);
                    // Upload counts only when the result equals "sucess" exactly; otherwise the
                    // message is stored, and a null msg becomes the text "null".
                    master.isUpLoad = "sucess".equals(beUseBean.getResult());
                    master.upload_faile_memo = master.isUpLoad ? null : beUseBean.msg + "";
                    // Writes the upload flag and memo back to the stored header row.
                    getOrderDaoSession().getOrder_Master_InfoDao().update(master);
                }

                @Override
                public void Error(String error) {
                }

                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        }
    }

    /** 本地订单库中的一单 (单头, 商品, 支付), 按上传的格式 */
    static JzBodyBean jzBodyOf(Context activity, Order_Master_Info master) {
        // Copies the header fields, sets pay_money to ss_price and the state to base_yjz, then
        // loads product and payment rows by dw_dh_id.
        JzBodyBean body = new JzBodyBean();
        body.master = new JzBodyBean.MasterBean();
        body.master.dw_dh_id = master.dw_dh_id;
        body.master.mall_id = master.mall_id;
        body.master.user_id = master.user_id;
        body.master.user_name = master.user_name;
        body.master.vip_id = master.vip_id;
        body.master.total_num = master.total_num;
        body.master.total_price = master.total_price;
        body.master.yh_price = master.yh_price;
        body.master.ss_price = master.ss_price;
        body.master.zl_price = master.zl_price;
        body.master.pay_way = master.pay_way;
        body.master.chg_time = master.chg_time;
        body.master.pay_money = master.ss_price;
        body.master.dh_state = activity.getString(R.string.base_yjz);
        body.pro = getOrderDaoSession().getOrder_Pro_InfoDao().queryBuilder().where(Order_Pro_InfoDao.Properties.Dw_dh_id.eq(master.dw_dh_id)).list();
        body.pay = getOrderDaoSession().getOrder_Pay_InfoDao().queryBuilder().where(Order_Pay_InfoDao.Properties.Dw_dh_id.eq(master.dw_dh_id)).list();
        // Only the first payment row supplies auth code and ids to the header; with no payment
        // rows they stay unset.
        if (!body.pay.isEmpty()) {
            body.master.pay_auth_code = body.pay.get(0).pay_auth_code;
            body.master.pay_ord_id = body.pay.get(0).pay_ord_id;
            body.master.third_ord_id = body.pay.get(0).third_ord_id;
        }
        return body;
    }

    // ---------------------------------------------------------------- 扫码支付

    /** 扫码支付进度框: 付款码输入, 提示, 重新查询 */
    public static class PayDialog extends Dialog {
        public final TextView tipText;
        public final View retryBtn;
        final EditText codeEdit;

        /**
         * Not cancelable, so Back cannot close it mid-payment; only the close icon dismisses it.
         * The retry button stays hidden until pollPayTimeout shows it.
         */
        PayDialog(CustomizeRetailUIActivity activity) {
            super(activity);
            setContentView(R.layout.dloag_pay_sm_ui);
            setCancelable(false);
            tipText = findViewById(R.id.tx_pay_tip);
            retryBtn = findViewById(R.id.tx_retry);
            codeEdit = findViewById(R.id.ed_pay_code);
            retryBtn.setVisibility(View.GONE);
            findViewById(R.id.img_finish).setOnClickListener(v -> dismiss());
            // Confirm sends the typed code to payByCode; an empty code only shows a message.
            findViewById(R.id.tx_que_ren).setOnClickListener(v -> activity.payByCode(codeEdit.getText().toString().trim()));
            // Retry hides itself, resets the query count to 0 and queries with the last saved
            // request, showing progress.
            retryBtn.setOnClickListener(v -> {
                retryBtn.setVisibility(View.GONE);
                activity.payQueryCount = 0;
                activity.queryPayResult(activity.lastPayPost, activity.lastJzBody, true);
            });
        }
    }

    void showPayDialog() {
        // An empty cart cannot start a payment, and a dialog already showing is reused rather than
        // stacked.
        if (cartList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        if (payDialog != null && payDialog.isShowing()) {
            return;
        }
        payDialog = new PayDialog(this);
        // The tip starts as the receivable amount, the cart total formatted by money.
        payDialog.tipText.setText(getString(R.string.base_ys) + money(cartTotal()));
        payDialog.show();
    }

    /** 扫顾客付款码收款 (SMSELL_PAY_BSC), 未付完时查询支付结果 */
    void payByCode(String authCode) {
        if (TextUtils.isEmpty(authCode)) {
            showTostView(getString(R.string.base_qsr_fkm));
            return;
        }
        JzBodyBean jzBody = newJzBody(authCode);
        PayPostBean payPost = new PayPostBean();
        // req_id and third_ord_id both take the new order id, so queries and the saved order share
        // it.
        payPost.req_id = jzBody.master.dw_dh_id;
        payPost.third_ord_id = jzBody.master.dw_dh_id;
        payPost.mall_id = PrefsUtil.getString("mall_id", "");
        payPost.pay_auth_code = authCode;
        // The amount in cents: "12.34" becomes 1234; toBigInteger drops anything below a cent,
        // which money has already rounded away.
        payPost.total_amount = new BigDecimal(jzBody.master.pay_money).movePointRight(2).toBigInteger().toString();
        payPost.pay_money = payPost.total_amount;
        payPost.pay_scene = "BAR";
        payPost.order_title = PrefsUtil.getString("mall_name", "");
        payPost.oper = PrefsUtil.getString("user_id", "");
        // Saved so the retry button and pollPayTimeout can repeat the same query.
        lastPayPost = payPost;
        lastJzBody = jzBody;
        payQueryCount = 0;
        payStep = 0;
        payDialog.tipText.setText(getString(R.string.base_zf_z));
        // PayResultCallback receives this body and request and handles the reply.
        RetrofitUtils.setPostSmSellPay("SMSELL_PAY_BSC", gson.toJson(payPost), this, false, new PayResultCallback(this, gson, jzBody, payPost));
    }

    public PayDialog getPayDialog() {
        return payDialog;
    }

    /** 查询支付结果 (SMSELL_PAY_QUERY), 查询次数加一 */
    public void queryPayResult(PayPostBean payPostBean, JzBodyBean jzBodyItem, boolean showProgress) {
        // The count rises before the request, so the third query shows 3 with the scound text.
        payQueryCount++;
        if (payDialog != null) {
            // The tip is only updated while a dialog exists.
            payDialog.tipText.setText(getString(R.string.base_zf_z) + " " + payQueryCount + getString(R.string.scound));
        }
        RetrofitUtils.setPostSmSellPay("SMSELL_PAY_QUERY", gson.toJson(payPostBean), this, showProgress, new PayResultCallback(this, gson, jzBodyItem, payPostBean));
    }

    /** 已查询的次数 */
    public int getPayQueryCount() {
        return payQueryCount;
    }

    public CountDownTimer getPayTimer() {
        return payTimer;
    }

    public void setPayTimer(CountDownTimer timer) {
        payTimer = timer;
    }

    public SmSkSuccessBodyBean getSuccessBody() {
        return successBody;
    }

    public void setSuccessBody(SmSkSuccessBodyBean body) {
        successBody = body;
    }

    public void setPayStep(int step) {
        payStep = step;
    }

    public void setPageStatus(int status) {
        pageStatus = status;
    }

    /** 支付成功: 结账 */
    public void submitPayResult(JzBodyBean jzBodyItem, SmYjzPostBean yjzPostBean) {
        // successBody must already be set, since its pay_way is read when saving the order.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        saveOrder(jzBodyItem, successBody.pay_way, yjzPostBean);
    }

    /** 查询 30 次仍未付款: 停止查询, 可手动重新查询 */
    public void pollPayTimeout(PayPostBean payPostBean, JzBodyBean jzBodyItem) {
        // Stores the request so retry queries again with the same ids; payDialog must exist here.
        lastPayPost = payPostBean;
        lastJzBody = jzBodyItem;
        payDialog.tipText.setText(getString(R.string.base_zf_cs));
        payDialog.retryBtn.setVisibility(View.VISIBLE);
    }

    public void showErrorMsg(String msg) {
        // Errors go into the open pay dialog, otherwise to a toast.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.tipText.setText(msg);
        } else {
            showTostView(msg);
        }
    }

    public static SmSkSuccessBodyBean getSuccessBody(CustomizeRetailUIActivity activity) {
        return activity.successBody;
    }

    public static void setSuccessBody(CustomizeRetailUIActivity activity, SmSkSuccessBodyBean body) {
        activity.successBody = body;
    }

    // ---------------------------------------------------------------- 退款

    /** 退款: 输入支付单号 */
    void showRefund() {
        // A second call while the refund dialog is visible is ignored.
        if (refundDialog != null && refundDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_refund_ui, view -> {
            bjDloag(refundDialog);
            EditText ordIdEdit = view.findViewById(R.id.ed_pay_ord_id);
            refundTotalText = view.findViewById(R.id.tx_total_money);
            refundFooter = view.findViewById(R.id.lin_footer);
            // The total view starts hidden.
            refundTotalText.setVisibility(View.GONE);
            view.findViewById(R.id.img_finish).setOnClickListener(v -> {
                // The field is nulled so the next showRefund builds a new dialog.
                refundDialog.dialogDismiss();
                refundDialog = null;
            });
            view.findViewById(R.id.tx_que_ren).setOnClickListener(v -> {
                if (TextUtils.isEmpty(ordIdEdit.getText().toString().trim())) {
                    showTostView(getString(R.string.base_qsr_zfdh));
                    return;
                }
                PayPostBean payBean = new PayPostBean();
                // Refunds by the typed payment order id with a fresh "TK" + milliseconds request
                // id; the retry count resets before each new request.
                payBean.pay_ord_id = ordIdEdit.getText().toString().trim();
                payBean.mall_id = PrefsUtil.getString("mall_id", "");
                payBean.req_id = "TK" + System.currentTimeMillis();
                payBean.oper = PrefsUtil.getString("user_id", "");
                refundRetryCount = 0;
                refundAgain(this, payBean);
            });
        });
        refundDialog = builder.show(getSupportFragmentManager());
    }

    /** 调用退款接口 (SMSELL_PAY_REFUND) */
    public static void refundAgain(CustomizeRetailUIActivity activity, PayPostBean payBean) {
        // RefundCallback receives this activity and request to handle the reply.
        RetrofitUtils.setPostSmSellPay("SMSELL_PAY_REFUND", activity.gson.toJson(payBean), activity, false, new RefundCallback(activity, activity.gson, payBean));
    }

    public static void setOrderId(CustomizeRetailUIActivity activity, String orderId) {
        activity.refundOrderId = orderId;
    }

    public static void setChangeAmount(CustomizeRetailUIActivity activity, String amount) {
        activity.changeAmount = amount;
    }

    /** 退款完成: 关闭退款框, 提示退款单号 */
    public static void finishRefund(CustomizeRetailUIActivity activity, String memo, String payWay, String authCode, Object extra) {
        // The dialog closes only if still visible; the toast shows pay way, success text and
        // refundOrderId, so setOrderId should run first.
        if (activity.refundDialog != null && activity.refundDialog.isVisible()) {
            activity.refundDialog.dialogDismiss();
            activity.refundDialog = null;
        }
        activity.showTostView(payWay + activity.getString(R.string.base_tk_cg) + ":" + activity.refundOrderId);
    }

    public static void setRefundTimer(CustomizeRetailUIActivity activity, CountDownTimer timer) {
        // Any running timer is cancelled before being replaced, so at most one refund timer runs.
        if (activity.refundTimer != null) {
            activity.refundTimer.cancel();
        }
        activity.refundTimer = timer;
    }

    public static int getRetryCount(CustomizeRetailUIActivity activity) {
        return activity.refundRetryCount;
    }

    public static void setRetryCount(CustomizeRetailUIActivity activity, int count) {
        activity.refundRetryCount = count;
    }

    public static BaseCircleDialog getRefundDialog(CustomizeRetailUIActivity activity) {
        return activity.refundDialog;
    }

    public static TextView getTotalTextView(CustomizeRetailUIActivity activity) {
        return activity.refundTotalText;
    }

    public static View getFooterLayout(CustomizeRetailUIActivity activity) {
        return activity.refundFooter;
    }

    // ---------------------------------------------------------------- 离线订单

    void showOrderList() {
        // A second call while the list is visible is ignored; OrderListPanel fills the dialog
        // body.
        if (orderListDialog != null && orderListDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_order_list_ui, new OrderListPanel(this));
        orderListDialog = builder.show(getSupportFragmentManager());
    }

    /** 本地(离线)订单库 */
    public static DaoSession getOrderDaoSession() {
        // Order database session, separate from the product session.
        return BaseApp.getInstance().getOrderDaoSession();
    }

    public List<Order_Master_Info> getMasterInfoList() {
        return masterInfoList;
    }

    public void setMasterInfoList(List<Order_Master_Info> list) {
        masterInfoList = list;
    }

    public List<JzBodyBean> getJzBodyList() {
        return jzBodyList;
    }

    public void setJzBodyList(List<JzBodyBean> list) {
        jzBodyList = list;
    }

    // ---------------------------------------------------------------- 界面设置

    void showThemeSetting() {
        // A second call while visible is ignored; ThemeSettingView fills the body.
        if (settingDialog != null && settingDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_theme_setting_ui, new ThemeSettingView(this));
        settingDialog = builder.show(getSupportFragmentManager());
    }

    public static BaseQuickAdapter<V_Mall_Pro_Info, BaseViewHolder> getCartAdapter(CustomizeRetailUIActivity activity) {
        return activity.cartAdapter;
    }

    public static BaseQuickAdapter<Cy_Pro_Info, BaseViewHolder> getShopListAdapter(CustomizeRetailUIActivity activity) {
        return activity.shopListAdapter;
    }

    public static GridLayoutManager getGridLayoutManager(CustomizeRetailUIActivity activity) {
        return activity.gridLayoutManager;
    }

    public static int getSelectedIndex(CustomizeRetailUIActivity activity) {
        return activity.selectedIndex;
    }

    public static void setSelectedIndex(CustomizeRetailUIActivity activity, int index) {
        activity.selectedIndex = index;
    }

    /** 字体大小 */
    public static void setTextSize(CustomizeRetailUIActivity activity, String size) {
        // Both adapters rebind so applyTextSize uses the new label.
        activity.textSize = size;
        activity.cartAdapter.notifyDataSetChanged();
        activity.shopListAdapter.notifyDataSetChanged();
    }

    /** 语言: 1 简体中文, 3 English */
    public static void applyLanguage(CustomizeRetailUIActivity activity, int index) {
        Configuration config = activity.getResources().getConfiguration();
        // Only index 3 selects English; any other index, 1 included, gives simplified Chinese.
        // Text already set on views stays as it was.
        config.setLocale(index == 3 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static BaseCircleDialog getSettingDialog(CustomizeRetailUIActivity activity) {
        return activity.settingDialog;
    }

    public static void setSettingDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.settingDialog = dialog;
    }

    public static BaseCircleDialog getInterfaceSwitchDialog(CustomizeRetailUIActivity activity) {
        return activity.interfaceSwitchDialog;
    }

    public static void setInterfaceSwitchDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.interfaceSwitchDialog = dialog;
    }

    public static void openActivity(CustomizeRetailUIActivity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void openActivityAlt(CustomizeRetailUIActivity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    // ---------------------------------------------------------------- 标签, 更多操作, 积分

    void showTagEditor() {
        // DialogViewClickListener receives txGdBzXx, the memo that saveOrder stores as user_memo.
        if (tagDialog != null && tagDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_tag_edit_ui, new DialogViewClickListener(this, txGdBzXx));
        tagDialog = builder.show(getSupportFragmentManager());
    }

    public static BaseCircleDialog getTagDialog(CustomizeRetailUIActivity activity) {
        return activity.tagDialog;
    }

    public static void setTagDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.tagDialog = dialog;
    }

    void showItemActions() {
        if (tipDialog != null && tipDialog.isVisible()) {
            return;
        }
        // Actions are read from the current middle-button labels, so they match what those hidden
        // buttons would run.
        List<String> actions = new ArrayList<>();
        for (TextView button : centerButtons) {
            actions.add(button.getText().toString());
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_item_action_ui, new ItemActionHolder(this, actions));
        tipDialog = builder.show(getSupportFragmentManager());
    }

    public BaseCircleDialog getTipDialog() {
        return tipDialog;
    }

    public void setTipDialog(BaseCircleDialog dialog) {
        tipDialog = dialog;
    }

    void showVipJf() {
        // A member must be chosen before the points dialog opens.
        if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
            showTostView(getString(R.string.base_qxz_hy));
            return;
        }
        // A second call while the points dialog is visible is ignored.
        if (vipJfDialog != null && vipJfDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_vip_jf_ui, new VipJfDialogBody(this));
        vipJfDialog = builder.show(getSupportFragmentManager());
    }

    public static BaseCircleDialog getOrderListDialog(CustomizeRetailUIActivity activity) {
        return activity.orderListDialog;
    }

    public static void setOrderListDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.orderListDialog = dialog;
    }

    public static BaseCircleDialog getVipJfDialog(CustomizeRetailUIActivity activity) {
        return activity.vipJfDialog;
    }

    public static void setVipJfDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.vipJfDialog = dialog;
    }

    public static BaseCircleDialog getQhAllDialog(CustomizeRetailUIActivity activity) {
        return activity.qhAllDialog;
    }

    public static void setQhAllDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.qhAllDialog = dialog;
    }

    public static BaseCircleDialog getExchangeDetailDialog(CustomizeRetailUIActivity activity) {
        return activity.exchangeDetailDialog;
    }

    public static void setExchangeDetailDialog(CustomizeRetailUIActivity activity, BaseCircleDialog dialog) {
        activity.exchangeDetailDialog = dialog;
    }
}
