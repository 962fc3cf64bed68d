/*
 * Runs the classic checkout screen. Products from the local database fill a grid, and taps or
 * typed codes add lines to the shared cart list gwcList; refreshCart then recomputes counts,
 * totals and the rounded amount due and mirrors them to the customer display. Checkout builds an
 * upload body from the cart in buildOrder: cash goes straight to submitOrder, while barcode
 * payment posts a pay request and PayCallback polls its status until success, refusal or timeout.
 * submitOrder stores the order locally in offline mode or uploads it, and finishSale then shows
 * the result, prints and opens a new order. Dialog bodies and listeners reach the activity's
 * dialogs, views and state through the static get and set pairs, and downloadData refreshes the
 * base-data tables one request at a time.
 */
package com.sm.smSellPad5.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bumptech.glide.Glide;
import com.shifang.recognition.SFAiFreshManager;
import com.shifang.recognition.bean.CropPoints;
import com.shifang.recognition.bean.SFPointF;
import com.sm.smSellPad5.activity.adapter.Gwc_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Shop_ListAdapter;
import com.sm.smSellPad5.activity.login.LoginNewActivity;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.SfPointBorderBean;
import com.sm.smSellPad5.bean.bodyBean.JzDataBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.bean.payBean.PayPostBean;
import com.sm.smSellPad5.bean.postBean.JzBodyBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.greenDao.Cy_Pro_Info;
import com.sm.smSellPad5.greenDao.Cy_Pro_InfoDao;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.greenDao.Mall_Info;
import com.sm.smSellPad5.greenDao.Order_Master_Info;
import com.sm.smSellPad5.greenDao.Order_Pay_Info;
import com.sm.smSellPad5.greenDao.Order_Pro_Info;
import com.sm.smSellPad5.greenDao.Pro_Cls_Info;
import com.sm.smSellPad5.greenDao.Sk_Zh_Info;
import com.sm.smSellPad5.greenDao.User_Info;
import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.dzc.DzcCountUtil;
import com.sm.smSellPad5.util.fp_view.FpScreenView;
import com.sm.smSellPad5.util.print.PrintUtils;
import com.sm.smSellPad5.view.GooodsPadNumView;
import com.sm.smSellPad5.view.key_word.GooodsPadView;
import com.sm.smSellPd.R;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.CodeValidator;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;
import app.util.TimeUtil;
import helper.KxPrintHelper;
import com.yingeo.ai.sdk.client.PaHelper;
import theme.DarkModeHelper;

/**
 * 经典收银界面
 */
public class CustomizeRetailActivity extends BaseActivity {

    /**
     * Views bound from activity_customize_retail. Several are read back as text by other methods
     * rather than only displayed: txThisYsText supplies the amount due at checkout, txProTotalNum
     * the quantity stored on orders, and the member views feed the customer display. What is
     * written into them therefore matters beyond the screen.
     */
    public TextView txMallName;
    public TextClock txTime;
    public TextView txWmSySj;
    public View viewYs;
    public ImageView imgDyj;
    public TextView txNumPrintIn;
    public ImageView imgXsDsh;
    public TextView txDshNum;
    public ImageView icXzSj;
    public ImageView icSbZt;
    public ImageView icXiaoXi;
    public TextView txMsgNum;
    public TextView txJrHt;
    public LinearLayout linHt;
    public ImageView imgDc;
    public ImageView imgVip;
    public TextView txVipName;
    public TextView txDhId;
    public TextView txVipClsName;
    public TextView txVipCardId;
    public TextView txVipDqDay;
    public TextView txYueText;
    public TextView txVipMoney;
    public LinearLayout linYue;
    public TextView txJfText;
    public TextView txVipThisJf;
    public LinearLayout linJf;
    public TextView txYhqText;
    public TextView txVipYhq;
    public LinearLayout linYhq;
    public LinearLayout linSelVip;
    public RecyclerView homeRecOrder;
    public TextView titleBt;
    public TextView txJzdGb;
    public TextView txJzYuanJia;
    public TextView txJzxxYouHui;
    public TextView txTextYsYt;
    public TextView txJzxxYinSou;
    public TextView txJzxxFangShi;
    public TextView txTextSfSt;
    public TextView txJzxxShiFu;
    public TextView txJzxxZaoLin;
    public TextView txJzxxDanHao;
    public LinearLayout linJzxx;
    public TextView txTotalMoney;
    public TextView txThisXianJin;
    public TextView txThisSaoMa;
    public TextView txProTypeNum;
    public TextView txProTotalNum;
    public TextView txThisYhMoney;
    public TextView txGengXin;
    public TextView txChaXun;
    public TextView txGuaDan;
    public TextView txZengSong;
    public TextView txQinKong;
    public TextView txTuiHuo;
    public TextView txChongDa;
    public TextView txQianXiang;
    public TextView txGengDuo;
    public LinearLayout linCustomCenner;
    public TextView txZlSb;
    public TextView txWeight;
    public TextView butQuZong;
    public LinearLayout linDzcZlCount;
    public TextView txSyNameText;
    public TextView txSyUserName;
    public TextView txSyUserId;
    public TextView txYwNameText;
    public TextView txYyUserName;
    public TextView txYyUserId;
    public TextView txAddPro;
    public CheckBox txYbz;
    public CheckBox txDyXp;
    public RecyclerView homeEndList1Rec;
    public RecyclerView homeEndList2Rec;
    public RecyclerView homeEndList3Rec;
    public SmartRefreshLayout refuts;
    public LinearLayout shopAllLin;
    public LinearLayout linRight;
    public ImageView txJpOrKw;
    public EditText edQueryShop;
    public ImageView imgClear;
    public LinearLayout edhop;
    public TextView txNoProIdSp;
    public TextView txGengDuoRight;
    public TextView txJiezang;
    public GooodsPadView keyBord;
    public LinearLayout ednLin;
    public TextView txThisYsText;
    public ImageView icThemePf;
    public TextView txTextYuanJia;
    public TextView txTextYouHui;
    public TextView txTextFangShi;
    public TextView txTextZhaoLin;
    public TextView txMoneyFace;
    public TextView butQuPi;
    public ImageView icScSj;
    public TextView txVersion;
    public ImageView icAiFu;
    public TextView txShuLiangNum;
    public TextView txJzDyXp;
    public CheckBox txShopEdit;
    public RelativeLayout relBdDy;
    public RelativeLayout relXsdd;
    public TextView txDkq;
    public TextView txGdBzXx;

    /** 当前会员 (会员查询页返回) */
    public VipDataBodyBean.DataBean vipData;
    /** 购物车 */
    public final List<V_Mall_Pro_Info> gwcList = new ArrayList<>();
    /**
     * Renders gwcList. refreshCart calls notifyDataSetChanged after each cart change, and
     * applyTextSize sets its text size.
     */
    public Gwc_ListAdapter gwcAdapter;
    /**
     * Product grid under homeEndList1Rec, filled with Cy_Pro_Info rows by loadProducts. Tapping an
     * item adds it to the cart.
     */
    public Shop_ListAdapter customListAdapter;
    /**
     * Grid manager whose column count comes from the px_ls_num preference, or 3 when unset. It is
     * exposed through getLayoutManager.
     */
    public GridLayoutManager layoutManager;
    /**
     * Main database session from BaseApp, set first in getData. Products and users are read from
     * it, and downloadData rewrites its base-data tables.
     */
    public DaoSession daoSession;
    /** 断网单据用的数据库 */
    public DaoSession orderDaoSession;
    /** 当前单号 */
    public String dhId;
    /** 上一单 (重打小票) */
    public JzDataBodyBean lastJzData;
    /**
     * Read and written only through getJzData and setJzData. Unlike lastJzData, nothing in this
     * class fills it.
     */
    public JzDataBodyBean jzData;
    /** 配色 1-4 */
    public int pageIndex;
    /**
     * Shared serializer for request bodies, payment responses, member extras and the saved crop
     * area.
     */
    public final Gson gson = new Gson();
    /**
     * Bound to the main looper, so the delayed payment queries posted by PayCallback run on the UI
     * thread and may update views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // 弹窗
    public BaseCircleDialog pickDialog, confirmDialog, settingsDialog, rechargeDialog, memberDialog, passwordDialog,
            vipConfirmDialog, priceDialog, inputDialog, uploadDialog, retailDialog;
    /**
     * Holds at most one dropdown at a time. popSetting returns while it is showing, and an item
     * click dismisses it and sets it back to null.
     */
    public PopupWindow settingPopup;
    /** 无码商品弹窗里的数量框 */
    public TextView tipView;

    // 零售设置弹窗里的控件
    public TextView aiSettingText, subtotalView;
    public ImageView previewImage;
    /**
     * Banner slots as used by setBannerPath, each image with its delete button: slot 1
     * leftImage/leftClearImage, 2 faceImage/leftImage2, 3 rightImage/topImage, 4
     * bottomImage/resultImage, 5 thumbImage/cropImage. They stay null until the settings dialog
     * stores them through the setters.
     */
    public ImageView leftImage, leftClearImage, faceImage, leftImage2, rightImage, topImage, bottomImage, resultImage,
            thumbImage, cropImage;
    /** 副屏轮播图 1-5 的路径 */
    public String lastShopName, lastCode, lastTag, bannerImage4, bannerImage5;

    // 断网单据上传
    public List<Order_Master_Info> uploadOrders;
    public List<JzBodyBean> uploadBodies;

    // 扫码支付
    /** 本单已查询支付结果的次数 */
    public int payQueryCount;
    /**
     * Order being paid by barcode. scanCheckout builds it; PayCallback adds the payment ids on
     * success, or ConfirmClickListener submits it in the paying state after a timeout.
     */
    public JzBodyBean payBody;

    /**
     * Created by invokeReset unless BaseApp.aiType is "yg", and set back to null by ConfirmOkClick
     * when AI data is cleared.
     */
    public SFAiFreshManager freshManager;
    /**
     * Created anew by invokeReset on each call made while BaseApp.aiType is "yg".
     */
    public PaHelper paHelper;
    /** 零售设置里正在调整AI识别区域, 暂停识别 */
    public boolean aiPaused;
    /** 选副屏轮播图的请求码 (加 1-5 为图位) */
    public static final int REQUEST_BANNER = 200;
    /** 厨打 (零售设置: 开启厨打) */
    public boolean kitchenPrint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customize_retail;
    }

    /**
     * Performs the one-time setup. It reads mall and cashier from preferences, wires the cart and
     * product lists and loads products, downloads base data if BaseApp.isDowload is set, applies
     * layout and text-size settings and opens a new order. Any exception is only logged, so every
     * step after the failing one is skipped and the screen can be left partly set up.
     */
    @Override
    public void getData() {
        try {
            // Must be set before loadProducts and before the click handlers that query the
            // database.
            daoSession = BaseApp.getInstance().getDaoSession();
            txMallName.setText(PrefsUtil.getString("mall_name", ""));
            txSyUserName.setText(PrefsUtil.getString("user_name", ""));
            txSyUserId.setText(PrefsUtil.getString("user_id", ""));
            txVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "");
            // Starting color scheme (1-4), kept in pageIndex for the theme dialogs.
            pageIndex = DarkModeHelper.getThemeColorIndex();

            gwcAdapter = new Gwc_ListAdapter(this);
            homeRecOrder.setLayoutManager(new LinearLayoutManager(this));
            homeRecOrder.setAdapter(gwcAdapter);
            gwcAdapter.setNewData(gwcList);
            // Tapping a cart line opens the price and quantity editor on that same line object.
            gwcAdapter.setOnItemClickListener((adapter, view, position) -> showPriceDialog(gwcList.get(position)));

            layoutManager = new GridLayoutManager(this, PrefsUtil.getInt("px_ls_num", 3));
            homeEndList1Rec.setLayoutManager(layoutManager);
            customListAdapter = new Shop_ListAdapter(this);
            homeEndList1Rec.setAdapter(customListAdapter);
            // A product tap goes through addProduct, which adds a line with quantity 1 or adds one
            // unit to the existing line with the same pro_id.
            customListAdapter.setOnItemClickListener((adapter, view, position) -> {
                Cy_Pro_Info pro = customListAdapter.getItem(position);
                addProduct(pro);
                // 商品编辑: 加入后直接改价改数量
                if (txShopEdit.isChecked()) {
                    // addProduct always leaves a line with this pro_id in gwcList, so this loop
                    // finds the line just added or increased and opens its editor.
                    for (V_Mall_Pro_Info line : gwcList) {
                        if (pro.pro_id.equals(line.pro_id)) {
                            showPriceDialog(line);
                            break;
                        }
                    }
                }
            });
            // Local products are shown first. When a download is pending, downloadData replaces
            // the tables and then calls loadProducts again.
            loadProducts();
            if (BaseApp.isDowload) {
                downloadData();
            }

            // When visible_setting holds the base_yc_cz_kj_aj text, the middle button panel starts
            // hidden and the right-hand more button is shown instead; that button toggles the
            // panel.
            if (PrefsUtil.getString("visible_setting", "").equals(getString(R.string.base_yc_cz_kj_aj))) {
                linCustomCenner.setVisibility(View.GONE);
                txGengDuoRight.setVisibility(View.VISIBLE);
            }
            // Needs gwcAdapter, so it must run after the adapter above is created. An unset
            // text_size counts as the default size.
            applyTextSize(this, PrefsUtil.getString("text_size", getString(R.string.base_mr_zt)));
            refreshButtonLabels();
            // Runs last because newOrder calls refreshCart, which uses gwcAdapter and the total
            // views set up above.
            newOrder();
        } catch (Exception e) {
            LogUtil.error("错误:" + e);
        }
    }

    /**
     * Routes every way of finishing input in the search box to addByCode: the on-screen keypad's
     * confirm key and the IME search, done or Enter key.
     */
    @Override
    public void getViewsClick() {
        disableKeyBoardShowHideInput(edQueryShop);
        keyBord.setOnKeyBordClickListener(new GooodsPadNumView.KeyboardListener() {
            @Override
            public void onClickItemSureListener() {
                addByCode(edQueryShop.getText().toString().trim());
            }

            @Override
            public void onClickItemClearListener() {
                edQueryShop.setText("");
            }

            @Override
            public void onClickItemListener(String num) {
                // Digit keys append to the search box text, since replace is false.
                keyBoardSet(edQueryShop, num, false);
            }

            @Override
            public void onClickItemBackSpaceListener() {
                // Backspace is passed as the base_tui_ge label so that keyBoardSet takes its
                // delete-last-character branch.
                keyBoardSet(edQueryShop, getString(R.string.base_tui_ge), false);
            }
        });
        // Enter is handled only on ACTION_DOWN, so one key press adds the code once. Returning
        // true consumes the event; false leaves other actions to the default handling.
        edQueryShop.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                addByCode(edQueryShop.getText().toString().trim());
                return true;
            }
            return false;
        });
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
     * Handles clicks by view id. Ids not listed fall through to the default case and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dyj:
            case R.id.tx_num_print_in:
                showPickDialog();
                break;
            // The pending-order icon and count always run the query function. Every other button
            // in this group runs the function named by its current text, which refreshButtonLabels
            // takes from the button settings, so relabelling a button changes what it does.
            case R.id.img_xs_dsh:
            case R.id.tx_dsh_num:
            case R.id.tx_cha_xun:
            case R.id.tx_gua_dan:
            case R.id.tx_zeng_song:
            case R.id.tx_qin_kong:
            case R.id.tx_tui_huo:
            case R.id.tx_chong_da:
            case R.id.tx_qian_xiang:
            case R.id.tx_shu_liang_num:
            case R.id.tx_this_xian_jin:
            case R.id.tx_this_sao_ma:
                // 中间与左侧按钮按所设功能执行 (按钮文字即功能)
                runButton(view.getId() == R.id.img_xs_dsh || view.getId() == R.id.tx_dsh_num
                        ? getString(R.string.base_cx) : ((TextView) view).getText().toString());
                break;
            case R.id.ic_xz_sj:
                downloadData();
                break;
            case R.id.ic_sb_zt:
                // Only reports the current mode from dw_xs (offline when true, online otherwise);
                // submitOrder is what acts on that flag.
                showTostView(PrefsUtil.getBoolean("dw_xs", false) ? getString(R.string.base_dw_ms) : getString(R.string.base_lw_ms));
                break;
            case R.id.ic_xiao_xi:
            case R.id.tx_msg_num:
                showMemberDialog();
                break;
            case R.id.tx_jr_ht:
                // selHt 0 opens the back office on its statistics page.
                startActivity(new Intent(this, BackStageActivity.class).putExtra("selHt", 0));
                break;
            case R.id.tx_add_pro:
                // selHt 1 opens the back office on base data, where the supplier fragment is
                // added.
                startActivity(new Intent(this, BackStageActivity.class).putExtra("selHt", 1));
                break;
            case R.id.img_dc:
                // Logging out starts the login screen and finishes this one, so the current cart
                // is discarded.
                startActivity(new Intent(this, LoginNewActivity.class));
                finish();
                break;
            case R.id.lin_sel_vip:
            case R.id.tx_dkq:
                // Opens member search with the current member id, or an empty string when there is
                // none. Its result returns through onActivityResult, which expects resultCode
                // 1001.
                startActivityForResult(new Intent(this, SelVipActivity.class)
                        .putExtra("vip_id", vipData == null ? "" : "" + vipData.vip_id), 1001);
                break;
            case R.id.tx_jzd_gb:
                linJzxx.setVisibility(View.GONE);
                break;
            case R.id.tx_geng_xin:
                loadProducts();
                break;
            case R.id.tx_geng_duo:
            case R.id.tx_geng_duo_right:
                linCustomCenner.setVisibility(linCustomCenner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tx_zl_sb:
                // AI recognition starts only when ai_sb_kq_setting is on, and not while the
                // settings dialog has paused it to adjust the recognition area.
                if (!PrefsUtil.getBoolean("ai_sb_kq_setting", false)) {
                    showToast(this, getString(R.string.base_ai_sb_wdl));
                } else if (!aiPaused) {
                    invokeReset(this);
                }
                break;
            case R.id.tx_weight:
                openScale(this);
                break;
            case R.id.but_qu_pi:
                DzcCountUtil.getInstance().clearPeel();
                break;
            case R.id.but_qu_zong:
                DzcCountUtil.getInstance().clearZero();
                break;
            case R.id.tx_sy_name_text:
            case R.id.tx_sy_user_name:
            case R.id.tx_sy_user_id:
                showTostView(PrefsUtil.getString("user_name", "") + " " + PrefsUtil.getString("user_id", ""));
                break;
            case R.id.tx_yw_name_text:
            case R.id.tx_yy_user_name:
            case R.id.tx_yy_user_id:
                // Offers every local user as "name id", and the chosen entry is written into
                // txYyUserName as one string.
                List<String> users = new ArrayList<>();
                for (User_Info user : daoSession.getUser_InfoDao().loadAll()) {
                    users.add(user.user_name + " " + user.user_id);
                }
                popSetting(txYyUserName, users, 1);
                break;
            case R.id.tx_jpOrKw:
                keyBord.setVisibility(keyBord.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_clear:
                edQueryShop.setText("");
                break;
            case R.id.tx_no_pro_id_sp:
                showInputDialog();
                break;
            case R.id.tx_jiezang:
                // Cash checkout uses any number typed in the search box as the amount tendered.
                cashCheckout();
                break;
            case R.id.ic_theme_pf:
                showConfirmDialog();
                break;
            case R.id.tx_money_face:
                showTostView(getString(R.string.base_wkt_sl_zf));
                break;
            case R.id.ic_sc_sj:
                showUploadDialog();
                break;
            case R.id.tx_jz_dy_xp:
                // Reprints the last completed sale; printReceipt shows a toast when there is none
                // yet.
                printReceipt(lastJzData);
                break;
            default:
                break;
        }
    }

    /** 按钮功能 (按钮文字) */
    public void runButton(String name) {
        if (name.equals(getString(R.string.base_cx)) || name.equals(getString(R.string.base_th))) {
            showRetailDialog();
        } else if (name.equals(getString(R.string.base_gua_dan))) {
            hangOrder();
        } else if (name.equals(getString(R.string.base_sl))) {
            // Quantity acts on the line added last; with an empty cart nothing happens.
            if (gwcList.size() > 0) showPriceDialog(gwcList.get(gwcList.size() - 1));
        } else if (name.equals(getString(R.string.base_zs))) {
            if (gwcList.size() > 0) {
                V_Mall_Pro_Info info = gwcList.get(gwcList.size() - 1);
                // The line is already in gwcList, so applyProductInfo only refreshes totals.
                // pro_price stays unchanged, so the original price is still carried onto the order
                // line.
                info.sale_price = "0.00";
                info.pro_total_price = "0.00";
                applyProductInfo(this, info);
            }
        } else if (name.equals(getString(R.string.base_qk))) {
            // Clearing keeps the current order number and member; only newOrder issues a new
            // number.
            gwcList.clear();
            refreshCart();
        } else if (name.equals(getString(R.string.base_cong_da))) {
            printReceipt(lastJzData);
        } else if (name.equals(getString(R.string.base_qx))) {
            // The drawer is opened through PrintUtils and no sale is recorded.
            new PrintUtils(true, this, this).openCashDrawer();
        } else if (name.equals(getString(R.string.base_xian_jin))) {
            cashCheckout();
        } else if (name.equals(getString(R.string.base_sm)) || name.equals(getString(R.string.base_sao_ma))) {
            scanCheckout();
        }
    }

    /** 中间与左侧按钮的文字 (按钮设置 button_an_*) */
    public void refreshButtonLabels() {
        txChaXun.setText(PrefsUtil.getString("button_an_lx2", getString(R.string.base_cx)));
        txGuaDan.setText(PrefsUtil.getString("button_an_lx3", getString(R.string.base_gua_dan)));
        txShuLiangNum.setText(PrefsUtil.getString("button_an_lx4", getString(R.string.base_sl)));
        txZengSong.setText(PrefsUtil.getString("button_an_lx5", getString(R.string.base_zs)));
        txQinKong.setText(PrefsUtil.getString("button_an_lx6", getString(R.string.base_qk)));
        txTuiHuo.setText(PrefsUtil.getString("button_an_lx7", getString(R.string.base_th)));
        txChongDa.setText(PrefsUtil.getString("button_an_lx8", getString(R.string.base_cong_da)));
        txQianXiang.setText(PrefsUtil.getString("button_an_lx9", getString(R.string.base_qx)));
        txThisXianJin.setText(PrefsUtil.getString("button_an_left1", getString(R.string.base_xian_jin)));
        txThisSaoMa.setText(PrefsUtil.getString("button_an_left2", getString(R.string.base_sm)));
    }

    // ---------------- 商品与购物车 ----------------

    /** 商品列表来自本地数据库 */
    public void loadProducts() {
        customListAdapter.setNewData(daoSession.getCy_Pro_InfoDao().loadAll());
    }

    /** 按条码/编码加入购物车 */
    public void addByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        List<Cy_Pro_Info> list = daoSession.getCy_Pro_InfoDao().queryBuilder().where(Cy_Pro_InfoDao.Properties.Pro_id.eq(code)).list();
        if (list.size() > 0) {
            addProduct(list.get(0));
            edQueryShop.setText("");
        } else {
            showTostView(getString(R.string.base_wzd_g_sp));
        }
    }

    /**
     * An existing line with the same pro_id gains one unit, and its total becomes quantity times
     * sale price; e.g. quantity 2 at 3.50 becomes 3, with total 3 × 3.50 = 10.50. Otherwise a new
     * line is built with quantity 1 and every price field set to the product's sale price at two
     * decimals.
     */
    public void addProduct(Cy_Pro_Info pro) {
        for (V_Mall_Pro_Info line : gwcList) {
            if (pro.pro_id.equals(line.pro_id)) {
                line.pro_num = NumberUtils.formatTrimmedDecimal("" + (NumberUtils.parseScale3(line.pro_num) + 1));
                // Reads pro_num after the update above, so the total uses the new quantity.
                line.pro_total_price = NumberUtils.formatTwoDecimalsFloat(NumberUtils.parseScale3(line.pro_num) * NumberUtils.parseRoundTwo(line.sale_price));
                applyProductInfo(this, line);
                return;
            }
        }
        V_Mall_Pro_Info info = new V_Mall_Pro_Info();
        info.pro_id = pro.pro_id;
        info.pro_name = pro.pro_name;
        info.unit_name = pro.unit_name;
        info.price_way = "普通商品";
        info.pro_num = "1";
        info.pro_price = NumberUtils.formatTwoDecimals(pro.sale_price);
        info.sale_price = info.pro_price;
        info.in_price = info.pro_price;
        info.vip_price = info.pro_price;
        info.pf_price = info.pro_price;
        info.ps_price = info.pro_price;
        info.pro_total_price = info.pro_price;
        info.user_memo = "";
        info.sale_zk_yn = "是";
        info.sale_chg_price_yn = "是";
        info.chg_time = TimeUtil.currentTime();
        applyProductInfo(this, info);
    }

    /** 加入 (或更新) 购物车一行 */
    public static void applyProductInfo(CustomizeRetailActivity act, V_Mall_Pro_Info info) {
        if (!act.gwcList.contains(info)) {
            act.gwcList.add(info);
        }
        act.refreshCart();
    }

    /** 预包装: 只显示商品, 不加入购物车 */
    public static void showProductInfo(CustomizeRetailActivity act, V_Mall_Pro_Info info) {
        act.txGdBzXx.setText(info.pro_name + " " + info.pro_num + " " + info.pro_total_price);
    }

    /** 购物车合计 (抹零规则: 购物车) */
    public float cartTotal() {
        float total = 0;
        for (V_Mall_Pro_Info line : gwcList) {
            total += NumberUtils.parseRoundTwo(line.pro_total_price);
        }
        return NumberUtils.roundByRule(total, "购物车");
    }

    /**
     * Recomputes the cart footer: line count, total quantity, cart total, amount due after the
     * checkout rounding rule, and their difference shown as discount. It then redraws the list and
     * mirrors it to the customer display.
     */
    public void refreshCart() {
        float num = 0;
        for (V_Mall_Pro_Info line : gwcList) {
            num += NumberUtils.parseScale3(line.pro_num);
        }
        // Counts lines, not units: two lines of 3 units each show 2 here and 6 as total quantity.
        txProTypeNum.setText("" + gwcList.size());
        txProTotalNum.setText(NumberUtils.formatTrimmedDecimal("" + num));
        float total = cartTotal();
        // The checkout rule is applied on top of the already rounded cart total; e.g. if it turns
        // 9.98 into 9.90, the discount shown is 0.08.
        float ys = NumberUtils.roundByRule(total, "结账");
        txTotalMoney.setText(NumberUtils.formatTwoDecimalsFloat(total));
        txThisYsText.setText(NumberUtils.formatTwoDecimalsFloat(ys));
        txThisYhMoney.setText(NumberUtils.formatTwoDecimalsFloat(total - ys));
        gwcAdapter.notifyDataSetChanged();
        // Reads the texts set just above and the member views, so all of them must be current
        // before this call; showVip sets the member views first for this reason.
        FpScreenView.showCart(this, gwcList, txThisYhMoney.getText().toString(), txThisYsText.getText().toString(), txVipName.getText().toString(),
                txVipCardId.getText().toString(), txVipMoney.getText().toString(), txVipThisJf.getText().toString());
    }

    /**
     * Issues a new order number and empties the cart. The member stays until finishSale or a new
     * member result clears it.
     */
    public void newOrder() {
        dhId = NumberUtils.buildOrderNo("零售开单");
        txDhId.setText(dhId);
        gwcList.clear();
        refreshCart();
    }

    /**
     * Opens at most one price editor; a call while one is visible is ignored. The body edits the
     * given line object directly.
     */
    public void showPriceDialog(V_Mall_Pro_Info info) {
        if (priceDialog != null && priceDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_shop_price_edit, new PriceEditDialogBody(this, info));
        priceDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Uses the same layout as the price editor, but with AddProductDialogBody for items without a
     * code; only one is open at a time.
     */
    public void showInputDialog() {
        if (inputDialog != null && inputDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_shop_price_edit, new AddProductDialogBody(this));
        inputDialog = builder.show(getSupportFragmentManager());
    }

    /** 小键盘输入: replace 为 true 时第一个键覆盖原值 */
    public void keyBoardSet(TextView view, String key, boolean replace) {
        if (key.equals(getString(R.string.base_qing_chu))) {
            view.setText("");
        } else if (key.equals(getString(R.string.base_tui_ge))) {
            String text = view.getText().toString();
            view.setText(text.length() <= 1 ? "" : text.substring(0, text.length() - 1));
        } else {
            view.setText(replace ? key : view.getText().toString() + key);
        }
    }

    // ---------------- 结账 ----------------

    /** 当前单据 (应收按抹零规则: 结账) */
    public JzBodyBean buildOrder(String payWay, float ys, float sf) {
        JzBodyBean body = new JzBodyBean();
        body.master = new JzBodyBean.MasterBean();
        body.master.dw_dh_id = dhId;
        body.master.mall_id = PrefsUtil.getString("mall_id", "");
        body.master.user_id = PrefsUtil.getString("user_id", "");
        body.master.user_name = PrefsUtil.getString("user_name", "");
        body.master.vip_id = vipData == null ? "" : vipData.vip_id;
        // Taken from the displayed total quantity, so refreshCart must have run since the last
        // cart change.
        body.master.total_num = txProTotalNum.getText().toString();
        body.master.total_price = NumberUtils.formatTwoDecimalsFloat(cartTotal());
        body.master.yh_price = NumberUtils.formatTwoDecimalsFloat(cartTotal() - ys);
        body.master.ss_price = NumberUtils.formatTwoDecimalsFloat(ys);
        body.master.zl_price = NumberUtils.formatTwoDecimalsFloat(sf - ys);
        body.master.pay_way = payWay;
        body.master.pay_money = NumberUtils.formatTwoDecimalsFloat(sf);
        body.master.chg_time = TimeUtil.currentTime();
        // The paid state is the default; hangOrder replaces it with the hang-order state.
        body.master.dh_state = getString(R.string.base_yjz);
        body.pro = new ArrayList<>();
        // Each cart line becomes an order line carrying the order number, so every row of one sale
        // shares dw_dh_id.
        for (V_Mall_Pro_Info line : gwcList) {
            Order_Pro_Info pro = new Order_Pro_Info();
            pro.dw_dh_id = dhId;
            pro.pro_id = line.pro_id;
            pro.pro_name = line.pro_name;
            pro.unit_name = line.unit_name;
            pro.pro_num = line.pro_num;
            pro.pro_price = line.pro_price;
            pro.sale_price = line.sale_price;
            pro.pro_total_price = line.pro_total_price;
            pro.user_memo = line.user_memo;
            body.pro.add(pro);
        }
        body.pay = new ArrayList<>();
        Order_Pay_Info pay = new Order_Pay_Info();
        pay.dw_dh_id = dhId;
        pay.pay_way = payWay;
        pay.pay_money = NumberUtils.formatTwoDecimalsFloat(ys);
        body.pay.add(pay);
        return body;
    }

    /**
     * Rejects an empty cart. The amount due is read back from the displayed due text. An empty
     * search box means exact cash; otherwise its number is the amount tendered. E.g. due 9.90 with
     * "20" gives change 10.10, while "5" is refused as too little.
     */
    public void cashCheckout() {
        if (gwcList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        float ys = NumberUtils.parseRoundTwo(txThisYsText.getText().toString());
        String input = edQueryShop.getText().toString().trim();
        float sf = TextUtils.isEmpty(input) ? ys : NumberUtils.parseRoundTwo(input);
        if (sf < ys) {
            showTostView(getString(R.string.base_ss_je_bz));
            return;
        }
        submitOrder(buildOrder(getString(R.string.base_xian_jin), ys, sf));
    }

    /** 扫顾客付款码收款 (付款码由扫码枪输入到搜索框) */
    public void scanCheckout() {
        if (gwcList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        String code = edQueryShop.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showTostView(getString(R.string.base_qsm_fkm));
            return;
        }
        float ys = NumberUtils.parseRoundTwo(txThisYsText.getText().toString());
        // The payment way is derived from the code. When it cannot be resolved, the order shows
        // the generic scan label while the request carries the empty value.
        String payWay = CodeValidator.resolvePayWay(code);
        payBody = buildOrder(TextUtils.isEmpty(payWay) ? getString(R.string.base_sm) : payWay, ys, ys);
        payBody.master.pay_auth_code = code;
        PayPostBean pay = new PayPostBean();
        // Timestamp request id, also stored on the order below as req_id.
        pay.req_id = "" + TimeUtil.getTimestamp();
        pay.third_ord_id = dhId;
        pay.mall_id = PrefsUtil.getString("mall_id", "");
        // The amount is sent in cents and rounded to absorb float error: 9.90 × 100 is 989.99994
        // as a float and rounds to 990.
        pay.total_amount = "" + Math.round(ys * 100);
        pay.pay_money = pay.total_amount;
        pay.pay_auth_code = code;
        pay.pay_way = payWay;
        pay.pay_scene = "BAR";
        payBody.master.req_id = pay.req_id;
        // Reset before posting so polling for this payment starts from zero; PayCallback treats a
        // count of 0 as the initial request.
        payQueryCount = 0;
        // Cleared so the same payment code is not reused or later read as cash tendered.
        edQueryShop.setText("");
        RetrofitUtils.setPostSmSellPay("SMSELL_PAY_BSC", gson.toJson(pay), this, true, new PayCallback(pay));
    }

    /** 支付结果: 成功提交单据; 支付中: 前 5 次立即再查, 6-29 次 3 秒后再查, 30 次超时 */
    public class PayCallback implements RetrofitUtils.onSussceeOrError {
        final PayPostBean pay;

        PayCallback(PayPostBean pay) {
            this.pay = pay;
        }

        @Override
        public void Success(String data) {
            SmSkSuccessBodyBean bean = gson.fromJson(data, SmSkSuccessBodyBean.class);
            // On success, the payment ids are copied onto the order and its first payment row, the
            // state is set to success and the order is submitted.
            if ("sucess".equals(bean.result)) {
                payBody.master.pay_ord_id = bean.pay_ord_id;
                payBody.master.third_ord_id = bean.third_ord_id;
                payBody.master.pay_state = getString(R.string.base_zf_cg);
                payBody.pay.get(0).pay_auth_code = pay.pay_auth_code;
                payBody.pay.get(0).pay_ord_id = bean.pay_ord_id;
                payBody.pay.get(0).third_ord_id = bean.third_ord_id;
                submitOrder(payBody);
            } else if ("PAYING".equals(bean.msg)) {
                txGdBzXx.setText(getString(R.string.base_zf_zhong) + " " + payQueryCount);
                if (payQueryCount <= 5) {
                    queryPay(pay);
                } else if (payQueryCount >= 30) {
                    pollPayTimeout(pay);
                } else {
                    handler.postDelayed(() -> queryPay(pay), 3000);
                }
            } else {
                // Any other answer is shown as a toast and polling stops. The order is not
                // submitted, and the cart stays for another attempt.
                showTostView("" + bean.msg);
            }
        }

        /**
         * Errors are shown, and for status queries polling continues through retryQuery.
         */
        @Override
        public void Error(String error) {
            showTostView("" + error);
            retryQuery();
        }

        @Override
        public void ErrorNoNetWork(String error) {
            showTostView("" + error);
            retryQuery();
        }

        /** 查询支付结果时出错: 继续查询, 30 次超时 */
        private void retryQuery() {
            // A count of 0 means the initial payment request failed rather than a query, so no
            // polling starts and the cashier can scan again.
            if (payQueryCount == 0) {
                return;
            }
            if (payQueryCount >= 30) {
                pollPayTimeout(pay);
            } else {
                handler.postDelayed(() -> queryPay(pay), 3000);
            }
        }
    }

    /**
     * Counts the query before sending it, then posts the same pay request to SMSELL_PAY_QUERY with
     * a fresh PayCallback.
     */
    public void queryPay(PayPostBean pay) {
        payQueryCount++;
        RetrofitUtils.setPostSmSellPay("SMSELL_PAY_QUERY", gson.toJson(pay), this, false, new PayCallback(pay));
    }

    /** 支付结果查询超时: 确认后保存为待确认单据 (单据查询里可查询或人工补单) */
    public void pollPayTimeout(PayPostBean pay) {
        txGdBzXx.setText(getString(R.string.base_zf_cs));
        if (passwordDialog != null && passwordDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_del_confirm, new DeleteConfirmDialogBody(this, pay));
        passwordDialog = builder.show(getSupportFragmentManager());
    }

    /** 提交单据: 断网模式存本地, 否则上传 */
    public void submitOrder(JzBodyBean body) {
        if (PrefsUtil.getBoolean("dw_xs", false)) {
            saveOffline(body);
            finishSale(body);
            return;
        }
        RetrofitUtils.setPostShAdMain("POS_ORDER_UP", gson.toJson(body), this, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                finishSale(body);
            }

            @Override
            public void Error(String error) {
                showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                showTostView("" + error);
            }
        });
    }

    /** 断网单据存入本地订单库, 待上传 */
    public void saveOffline(JzBodyBean body) {
        if (orderDaoSession == null) {
            orderDaoSession = BaseApp.getInstance().getOrderDaoSession();
        }
        Order_Master_Info master = new Order_Master_Info();
        master.dw_dh_id = body.master.dw_dh_id;
        master.mall_id = body.master.mall_id;
        master.user_id = body.master.user_id;
        master.user_name = body.master.user_name;
        master.vip_id = body.master.vip_id;
        master.total_num = body.master.total_num;
        master.total_price = body.master.total_price;
        master.yh_price = body.master.yh_price;
        master.ss_price = body.master.ss_price;
        master.zl_price = body.master.zl_price;
        master.pay_way = body.master.pay_way;
        master.chg_time = body.master.chg_time;
        master.isUpLoad = false;
        orderDaoSession.getOrder_Master_InfoDao().insert(master);
        orderDaoSession.getOrder_Pro_InfoDao().insertInTx(body.pro);
        orderDaoSession.getOrder_Pay_InfoDao().insertInTx(body.pay);
    }

    /** 结账完成: 显示结账信息, 打印小票, 开新单 */
    public void finishSale(JzBodyBean body) {
        linJzxx.setVisibility(View.VISIBLE);
        txJzYuanJia.setText(body.master.total_price);
        txJzxxYouHui.setText(body.master.yh_price);
        txJzxxYinSou.setText(body.master.ss_price);
        txJzxxFangShi.setText(body.master.pay_way);
        txJzxxShiFu.setText(body.master.pay_money);
        txJzxxZaoLin.setText(body.master.zl_price);
        txJzxxDanHao.setText(body.master.dw_dh_id);
        txGdBzXx.setText("");
        lastJzData = toJzData(body);
        // Receipt printing follows the txDyXp checkbox. The kitchen copy follows kitchenPrint,
        // which startKitchenThread sets and releaseResources clears.
        if (txDyXp.isChecked()) {
            printReceipt(lastJzData);
        }
        if (kitchenPrint) {
            new PrintUtils(false, this, this, lastJzData, getString(R.string.base_cd)).print();
        }
        edQueryShop.setText("");
        // The member is cleared before newOrder, so the new order's cart refresh shows no member
        // on the customer display.
        vipData = null;
        showVip();
        newOrder();
        KxPrintHelper.showAmount(this, body.master.pay_money, "收款");
        KxPrintHelper.showAmount(this, body.master.zl_price, "找零");
    }

    /**
     * Copies the order into the print and reprint model: the master totals, the line fields, and
     * only the way and amount of each payment. Pay state and payment ids are left out.
     */
    public static JzDataBodyBean toJzData(JzBodyBean body) {
        JzDataBodyBean jz = new JzDataBodyBean();
        jz.data = new JzDataBodyBean.DataBean();
        jz.data.dw_dh_id = body.master.dw_dh_id;
        jz.data.user_id = body.master.user_id;
        jz.data.user_name = body.master.user_name;
        jz.data.vip_id = body.master.vip_id;
        jz.data.total_num = body.master.total_num;
        jz.data.total_price = body.master.total_price;
        jz.data.yh_price = body.master.yh_price;
        jz.data.ss_price = body.master.ss_price;
        jz.data.zl_price = body.master.zl_price;
        jz.data.chg_time = body.master.chg_time;
        jz.data.pro = new ArrayList<>();
        for (Order_Pro_Info p : body.pro) {
            JzDataBodyBean.DataBean.ProBean pro = new JzDataBodyBean.DataBean.ProBean();
            pro.pro_id = p.pro_id;
            pro.pro_name = p.pro_name;
            pro.unit_name = p.unit_name;
            pro.pro_num = p.pro_num;
            pro.pro_price = p.pro_price;
            pro.sale_price = p.sale_price;
            pro.pro_total_price = p.pro_total_price;
            jz.data.pro.add(pro);
        }
        jz.data.pay = new ArrayList<>();
        for (Order_Pay_Info p : body.pay) {
            JzDataBodyBean.DataBean.PayBean pay = new JzDataBodyBean.DataBean.PayBean();
            pay.pay_way = p.pay_way;
            pay.pay_money = p.pay_money;
            jz.data.pay.add(pay);
        }
        return jz;
    }

    /**
     * A null order, as before the first sale, only shows a toast.
     */
    public void printReceipt(JzDataBodyBean jz) {
        if (jz == null) {
            showTostView(getString(R.string.base_wdj));
            return;
        }
        new PrintUtils(true, this, this, jz, "网络前台结账").print();
    }

    /** 挂单: 当前购物车存为挂单 */
    public void hangOrder() {
        if (gwcList.isEmpty()) {
            showTostView(getString(R.string.base_gwc_wsp));
            return;
        }
        float total = cartTotal();
        JzBodyBean body = buildOrder("", total, total);
        body.master.dh_state = getString(R.string.base_gua_dan);
        RetrofitUtils.setPostShAdMain("POS_ORDER_UP", gson.toJson(body), this, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                showTostView(getString(R.string.base_gd_cg));
                newOrder();
            }

            @Override
            public void Error(String error) {
                showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                showTostView("" + error);
            }
        });
    }

    /** 下载数据: 基础资料存入本地数据库, 商品列表随之更新 */
    public void downloadData() {
        downloadData(this, 0, this::loadProducts);
    }

    /** 基础资料的接口 (oper) 与本地表: 商品, 商品分类, 收款账户, 门店, 人员 */
    static final String[][] BASE_DATA_OPS = {{"GET_PRO_INFO", ""}, {"GET_PRO_CLS_INFO", ""}, {"GET_SK_ZH_INFO", ""},
            {"GET_MALL_INFO", "MALL_LIST"}, {"GET_USER_INFO", "USER_LIST"}};
    /**
     * Index-aligned with BASE_DATA_OPS: rows from request i are stored in table i, so both arrays
     * must keep the same length and order. Column 0 of an op is the request name, and column 1 is
     * the oper sent in its body, empty for the first three.
     */
    static final Class<?>[] BASE_DATA_TABLES = {Cy_Pro_Info.class, Pro_Cls_Info.class, Sk_Zh_Info.class, Mall_Info.class, User_Info.class};

    /** 各收银界面共用: 依次下载基础资料 (从 step 起), 全部完成后清除 BaseApp.isDowload, 再执行 done */
    public static void downloadData(BaseActivity act, int step, Runnable done) {
        if (step == BASE_DATA_OPS.length) {
            BaseApp.isDowload = false;
            done.run();
            act.showTostView(act.getString(R.string.base_xz_cg));
            return;
        }
        SetPostShop shop = new SetPostShop();
        shop.oper = BASE_DATA_OPS[step][1];
        shop.mall_id = PrefsUtil.getString("mall_id", "");
        shop.user_id = PrefsUtil.getString("user_id", "");
        Gson gson = new Gson();
        RetrofitUtils.setPostSmSellQuery(BASE_DATA_OPS[step][0], gson.toJson(shop), act, true, new RetrofitUtils.onSussceeOrError() {
            @Override
            public void Success(String data) {
                // The table is emptied before inserting, so it is replaced as a whole; a response
                // without a data array leaves it empty.
                AbstractDao table = BaseApp.getInstance().getDaoSession().getDao(BASE_DATA_TABLES[step]);
                table.deleteAll();
                JsonElement rows = gson.fromJson(data, JsonObject.class).get("data");
                // Gson converts each row to the table's entity class, and the result is inserted
                // directly.
                for (JsonElement row : rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray()) {
                    table.insert(gson.fromJson(row, BASE_DATA_TABLES[step]));
                }
                downloadData(act, step + 1, done);
            }

            @Override
            public void Error(String error) {
                act.showTostView("" + error);
            }

            @Override
            public void ErrorNoNetWork(String error) {
                act.showTostView("" + error);
            }
        });
    }

    // ---------------- 会员 ----------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode > REQUEST_BANNER && requestCode <= REQUEST_BANNER + 5 && resultCode == RESULT_OK && data != null) {
            setBannerPath(requestCode - REQUEST_BANNER, data.getDataString());
            return;
        }
        if (resultCode != 1001 || data == null) {
            return;
        }
        if (data.hasExtra("vip_list")) {
            vipData = gson.fromJson(data.getStringExtra("vip_list"), VipDataBodyBean.DataBean.class);
            // A member with a password is stored in vipData, but this path returns before showVip
            // and leaves the display to the VipConfirmBodyView dialog.
            if (!TextUtils.isEmpty(vipData.psw)) {
                // 有密码的会员先验证密码
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setCancelable(false);
                builder.setBodyView(R.layout.dloag_vip_confirm, new VipConfirmBodyView(this));
                vipConfirmDialog = builder.show(getSupportFragmentManager());
                return;
            }
        } else {
            vipData = null;
        }
        showVip();
    }

    /** 会员信息显示到界面 */
    public void showVip() {
        txVipName.setText(vipData == null ? "" : "" + vipData.vip_name);
        txVipCardId.setText(vipData == null ? "" : "" + vipData.vip_id);
        txVipClsName.setText(vipData == null ? "" : "" + vipData.cls_name);
        txVipDqDay.setText(vipData == null ? "" : "" + vipData.stop_time);
        txVipMoney.setText(vipData == null ? "" : "" + vipData.yf_now_money);
        txVipThisJf.setText(vipData == null ? "" : "" + vipData.now_jf);
        refreshCart();
    }

    // ---------------- 弹窗 ----------------

    public void showPickDialog() {
        if (pickDialog != null && pickDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_retail_setting, new CustomizeRetailDialogBody(this));
        pickDialog = builder.show(getSupportFragmentManager());
    }

    public void showConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_theme_setting, new SettingBodyView(this));
        confirmDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Unlike the other dialogs here, setCancelable(false) is not called.
     */
    public void showMemberDialog() {
        if (memberDialog != null && memberDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_mr_tx, new ProductListPanel(this));
        memberDialog = builder.show(getSupportFragmentManager());
    }

    public void showUploadDialog() {
        if (uploadDialog != null && uploadDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_order_upload, new OrderUploadDialogBody(this));
        uploadDialog = builder.show(getSupportFragmentManager());
    }

    public void showRetailDialog() {
        if (retailDialog != null && retailDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_retail_list, new RetailListHolder(this));
        retailDialog = builder.show(getSupportFragmentManager());
    }

    /** 下拉选择: 选中项写入 txtInput; code 0 在上方弹出, 1 在下方 */
    public void popSetting(TextView txtInput, String[] types, int code) {
        popSetting(txtInput, Arrays.asList(types), code);
    }

    /**
     * Builds a plain vertical list of text items inside a scroll view. The width is the anchor's
     * width but at least 200 px. Code 0 shifts the popup up by twice the anchor height, e.g. 80 px
     * for a 40 px view; any other code places it 10 px below.
     */
    public void popSetting(TextView txtInput, List<String> types, int code) {
        if (settingPopup != null && settingPopup.isShowing()) {
            return;
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        for (String type : types) {
            TextView item = new TextView(this);
            item.setText(type);
            item.setPadding(20, 16, 20, 16);
            // Picking an item writes its text into the anchor view and frees the popup slot for
            // the next call.
            item.setOnClickListener(v -> {
                txtInput.setText(type);
                settingPopup.dismiss();
                settingPopup = null;
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        settingPopup = new PopupWindow(scroll, Math.max(txtInput.getWidth(), 200), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        settingPopup.showAsDropDown(txtInput, 0, code == 0 ? -txtInput.getHeight() * 2 : 10);
    }

    /** 输入网口打印机 IP */
    public void ipEditDialog(TextView view) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_ip_edit, body -> {
            EditText edit = body.findViewById(R.id.ed_tx_tost);
            edit.setText(view.getText());
            body.findViewById(R.id.img_finish).setOnClickListener(v -> rechargeDialog.dialogDismiss());
            body.findViewById(R.id.tx_vip_jc_quxiao).setOnClickListener(v -> rechargeDialog.dialogDismiss());
            body.findViewById(R.id.tx_que_ren).setOnClickListener(v -> {
                view.setText(edit.getText().toString().trim());
                rechargeDialog.dialogDismiss();
            });
        });
        rechargeDialog = builder.show(getSupportFragmentManager());
    }

    /** 开启厨打: 结账后再打一张厨房单 */
    public void startKitchenThread() {
        kitchenPrint = true;
    }

    public void releaseResources() {
        kitchenPrint = false;
    }

    // ---------------- 弹窗与控件的访问 (各弹窗的监听使用) ----------------

    public static BaseCircleDialog getPickDialog(CustomizeRetailActivity act) {
        return act.pickDialog;
    }

    public static BaseCircleDialog getConfirmDialog(CustomizeRetailActivity act) {
        return act.confirmDialog;
    }

    public static void setConfirmDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.confirmDialog = dialog;
    }

    public static BaseCircleDialog getSettingsDialog(CustomizeRetailActivity act) {
        return act.settingsDialog;
    }

    public static void setSettingsDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.settingsDialog = dialog;
    }

    public static BaseCircleDialog getRechargeDialog(CustomizeRetailActivity act) {
        return act.rechargeDialog;
    }

    public static void setRechargeDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.rechargeDialog = dialog;
    }

    public static BaseCircleDialog getMemberDialog(CustomizeRetailActivity act) {
        return act.memberDialog;
    }

    public static BaseCircleDialog getPasswordDialog(CustomizeRetailActivity act) {
        return act.passwordDialog;
    }

    public static void setPasswordDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.passwordDialog = dialog;
    }

    public static BaseCircleDialog getVipConfirmDialog(CustomizeRetailActivity act) {
        return act.vipConfirmDialog;
    }

    public static void setVipConfirmDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.vipConfirmDialog = dialog;
    }

    public static BaseCircleDialog getPriceDialog(CustomizeRetailActivity act) {
        return act.priceDialog;
    }

    public static void setPriceDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.priceDialog = dialog;
    }

    public static BaseCircleDialog getInputDialog(CustomizeRetailActivity act) {
        return act.inputDialog;
    }

    public static void setInputDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.inputDialog = dialog;
    }

    public static BaseCircleDialog getUploadDialog(CustomizeRetailActivity act) {
        return act.uploadDialog;
    }

    public static BaseCircleDialog getRetailDialog(CustomizeRetailActivity act) {
        return act.retailDialog;
    }

    public static TextView getTipView(CustomizeRetailActivity act) {
        return act.tipView;
    }

    public static void setTipView(CustomizeRetailActivity act, TextView view) {
        act.tipView = view;
    }

    public static Gwc_ListAdapter getGwcAdapter(CustomizeRetailActivity act) {
        return act.gwcAdapter;
    }

    public static Shop_ListAdapter getCustomListAdapter(CustomizeRetailActivity act) {
        return act.customListAdapter;
    }

    public static GridLayoutManager getLayoutManager(CustomizeRetailActivity act) {
        return act.layoutManager;
    }

    public static int getPageIndex(CustomizeRetailActivity act) {
        return act.pageIndex;
    }

    public static void setPageIndex(CustomizeRetailActivity act, int index) {
        act.pageIndex = index;
    }

    /** 语言: 1 简体中文, 3 English */
    public static void applyLanguage(CustomizeRetailActivity act, int index) {
        Locale locale = index == 3 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        android.content.res.Configuration config = act.getResources().getConfiguration();
        if (locale.equals(config.locale)) {
            return;
        }
        config.setLocale(locale);
        act.getResources().updateConfiguration(config, act.getResources().getDisplayMetrics());
        act.recreate();
    }

    /** 字体大小: 默认字体或大号字体 */
    public static void applyTextSize(CustomizeRetailActivity act, String textSize) {
        float size = textSize.equals(act.getString(R.string.base_mr_zt)) ? 16 : 20;
        act.txTotalMoney.setTextSize(size + 8);
        act.edQueryShop.setTextSize(size);
        act.gwcAdapter.textSize = size;
        act.gwcAdapter.notifyDataSetChanged();
    }

    public static void openActivity(CustomizeRetailActivity act, Class<?> cls) {
        act.startActivity(new Intent(act, cls));
    }

    /**
     * Same as openActivity.
     */
    public static void launchActivity(CustomizeRetailActivity act, Class<?> cls) {
        openActivity(act, cls);
    }

    /** 1 = 回到购物车 (关闭单据查询) */
    public static void switchTab(CustomizeRetailActivity act, int tab) {
        if (tab == 1 && act.retailDialog != null && act.retailDialog.isVisible()) {
            act.retailDialog.dialogDismiss();
            act.retailDialog = null;
        }
    }

    public static JzDataBodyBean getJzData(CustomizeRetailActivity act) {
        return act.jzData;
    }

    public static void setJzData(CustomizeRetailActivity act, JzDataBodyBean jzData) {
        act.jzData = jzData;
    }

    /** 取单: 单据的商品放回购物车, 沿用原单号 */
    public static void relayJzUpdate(CustomizeRetailActivity act, JzDataBodyBean jz) {
        act.gwcList.clear();
        for (JzDataBodyBean.DataBean.ProBean pro : jz.data.pro) {
            V_Mall_Pro_Info info = new V_Mall_Pro_Info();
            info.pro_id = pro.pro_id;
            info.pro_name = pro.pro_name;
            info.unit_name = pro.unit_name;
            info.price_way = "普通商品";
            info.pro_num = pro.pro_num;
            info.pro_price = pro.pro_price;
            info.sale_price = pro.sale_price;
            info.in_price = pro.pro_price;
            info.vip_price = pro.pro_price;
            info.pf_price = pro.pro_price;
            info.ps_price = pro.pro_price;
            info.pro_total_price = pro.pro_total_price;
            info.user_memo = "";
            info.sale_zk_yn = "是";
            info.sale_chg_price_yn = "是";
            info.chg_time = TimeUtil.currentTime();
            act.gwcList.add(info);
        }
        act.dhId = jz.data.dw_dh_id;
        act.txDhId.setText(act.dhId);
        act.refreshCart();
    }

    public static void showToast(CustomizeRetailActivity act, String msg) {
        act.showTostView(msg);
    }

    /** 外卖未开通: 联系服务商 */
    public static void relayWaitTip(CustomizeRetailActivity act, String phone) {
        act.showTostView(act.getString(R.string.base_wm_wkt) + phone);
    }

    /** 外卖已到期 */
    public static void relayStatus(CustomizeRetailActivity act, String stopDay) {
        act.showTostView(act.getString(R.string.base_wm_ydq) + stopDay);
    }

    public static List<Order_Master_Info> getUploadOrders(CustomizeRetailActivity act) {
        return act.uploadOrders;
    }

    public static void setUploadOrders(CustomizeRetailActivity act, List<Order_Master_Info> orders) {
        act.uploadOrders = orders;
    }

    public static List<JzBodyBean> getUploadBodies(CustomizeRetailActivity act) {
        return act.uploadBodies;
    }

    public static void setUploadBodies(CustomizeRetailActivity act, List<JzBodyBean> bodies) {
        act.uploadBodies = bodies;
    }

    public static DaoSession getOrderDaoSession(CustomizeRetailActivity act) {
        return act.orderDaoSession;
    }

    public static void setOrderDaoSession(CustomizeRetailActivity act, DaoSession session) {
        act.orderDaoSession = session;
    }

    // ---------------- 零售设置弹窗 ----------------

    /** 选好的副屏轮播图: 记下路径, 显示图片和删除按钮 */
    public void setBannerPath(int slot, String path) {
        ImageView image = slot == 1 ? leftImage : slot == 2 ? faceImage : slot == 3 ? rightImage : slot == 4 ? bottomImage : thumbImage;
        ImageView clear = slot == 1 ? leftClearImage : slot == 2 ? leftImage2 : slot == 3 ? topImage : slot == 4 ? resultImage : cropImage;
        if (slot == 1) lastShopName = path;
        if (slot == 2) lastCode = path;
        if (slot == 3) lastTag = path;
        if (slot == 4) bannerImage4 = path;
        if (slot == 5) bannerImage5 = path;
        // The views exist only after the settings dialog has registered them; otherwise only the
        // path is kept.
        if (image != null) {
            Glide.with(this).load(path).into(image);
            clear.setVisibility(View.VISIBLE);
        }
    }

    public static void setPickDialog(CustomizeRetailActivity act, BaseCircleDialog dialog) {
        act.pickDialog = dialog;
    }

    public static TextView getAiSettingText(CustomizeRetailActivity act) {
        return act.aiSettingText;
    }

    public static void setAiSettingText(CustomizeRetailActivity act, TextView view) {
        act.aiSettingText = view;
    }

    public static void setPreviewImage(CustomizeRetailActivity act, ImageView view) {
        act.previewImage = view;
    }

    public static void setSubtotalView(CustomizeRetailActivity act, TextView view) {
        act.subtotalView = view;
    }

    public static ImageView getLeftImage(CustomizeRetailActivity act) {
        return act.leftImage;
    }

    public static void setLeftImage(CustomizeRetailActivity act, ImageView view) {
        act.leftImage = view;
    }

    public static ImageView getLeftClearImage(CustomizeRetailActivity act) {
        return act.leftClearImage;
    }

    public static void setLeftClearImage(CustomizeRetailActivity act, ImageView view) {
        act.leftClearImage = view;
    }

    /** 图位 2 的图 */
    public static ImageView getFaceImage(CustomizeRetailActivity act) {
        return act.faceImage;
    }

    public static void setFaceImage(CustomizeRetailActivity act, ImageView view) {
        act.faceImage = view;
    }

    public static ImageView getLeftImage2(CustomizeRetailActivity act) {
        return act.leftImage2;
    }

    public static void setLeftImage2(CustomizeRetailActivity act, ImageView view) {
        act.leftImage2 = view;
    }

    public static ImageView getRightImage(CustomizeRetailActivity act) {
        return act.rightImage;
    }

    public static void setRightImage(CustomizeRetailActivity act, ImageView view) {
        act.rightImage = view;
    }

    /** 图位 3 的删除按钮 */
    public static ImageView getTopImage(CustomizeRetailActivity act) {
        return act.topImage;
    }

    public static void setTopImage(CustomizeRetailActivity act, ImageView view) {
        act.topImage = view;
    }

    public static ImageView getBottomImage(CustomizeRetailActivity act) {
        return act.bottomImage;
    }

    public static void setBottomImage(CustomizeRetailActivity act, ImageView view) {
        act.bottomImage = view;
    }

    public static ImageView getResultImage(CustomizeRetailActivity act) {
        return act.resultImage;
    }

    public static void setResultImage(CustomizeRetailActivity act, ImageView view) {
        act.resultImage = view;
    }

    public static ImageView getThumbImage(CustomizeRetailActivity act) {
        return act.thumbImage;
    }

    public static void setThumbImage(CustomizeRetailActivity act, ImageView view) {
        act.thumbImage = view;
    }

    public static ImageView getCropImage(CustomizeRetailActivity act) {
        return act.cropImage;
    }

    public static void setCropImage(CustomizeRetailActivity act, ImageView view) {
        act.cropImage = view;
    }

    public static String getLastShopName(CustomizeRetailActivity act) {
        return act.lastShopName;
    }

    public static void setLastShopName(CustomizeRetailActivity act, String path) {
        act.lastShopName = path;
    }

    public static String getLastCode(CustomizeRetailActivity act) {
        return act.lastCode;
    }

    public static void setLastCode(CustomizeRetailActivity act, String path) {
        act.lastCode = path;
    }

    public static String getLastTag(CustomizeRetailActivity act) {
        return act.lastTag;
    }

    public static void setLastTag(CustomizeRetailActivity act, String path) {
        act.lastTag = path;
    }

    public static String getBannerImage4(CustomizeRetailActivity act) {
        return act.bannerImage4;
    }

    public static void setBannerImage4(CustomizeRetailActivity act, String path) {
        act.bannerImage4 = path;
    }

    public static String getBannerImage5(CustomizeRetailActivity act) {
        return act.bannerImage5;
    }

    public static void setBannerImage5(CustomizeRetailActivity act, String path) {
        act.bannerImage5 = path;
    }

    public static SFAiFreshManager getFreshManager(CustomizeRetailActivity act) {
        return act.freshManager;
    }

    public static void setFreshManager(CustomizeRetailActivity act, SFAiFreshManager manager) {
        act.freshManager = manager;
    }

    public static PaHelper getPaHelper(CustomizeRetailActivity act) {
        return act.paHelper;
    }

    /** 保存的AI识别区域 (camera_view_point) */
    public static CropPoints getCropPoints(CustomizeRetailActivity act) {
        SfPointBorderBean bean = act.gson.fromJson(PrefsUtil.getString("camera_view_point", ""), SfPointBorderBean.class);
        CropPoints points = new CropPoints();
        points.leftTopPoint = new SFPointF(bean.leftTopPointX, bean.leftTopPointY);
        points.leftBottomPoint = new SFPointF(bean.leftBottomPointX, bean.leftBottomPointY);
        points.rightTopPoint = new SFPointF(bean.rightTopPointX, bean.rightTopPointY);
        points.rightBottomPoint = new SFPointF(bean.rightBottomPointX, bean.rightBottomPointY);
        return points;
    }

    /** 零售设置里调整识别区域时暂停AI识别 */
    public static void setAiPaused(CustomizeRetailActivity act, boolean paused) {
        act.aiPaused = paused;
    }

    /** (重新) 打开电子秤, 重量显示在 txWeight */
    public static void openScale(CustomizeRetailActivity act) {
        DzcCountUtil.getInstance().DzcLjCountSpor(new DzcCountUtil.LjCallback() {
            @Override
            public void onSuccess(String res) {
                act.txWeight.setText(res);
            }

            @Override
            public void onError(String msg) {
                act.showTostView("" + msg);
            }
        }, act);
    }

    /** 设置保存后重新应用到界面 */
    public static void invokeLoadData(CustomizeRetailActivity act) {
        act.linDzcZlCount.setVisibility(PrefsUtil.getString("dzc_type_setting", act.getString(R.string.base_wjjc)).equals(act.getString(R.string.base_wjj_c))
                ? View.GONE : View.VISIBLE);
        act.refreshButtonLabels();
        act.refreshCart();
    }

    /** (重新) 启动AI识别 */
    public static void invokeReset(CustomizeRetailActivity act) {
        if ("yg".equals(BaseApp.aiType)) {
            act.paHelper = new PaHelper(act);
        } else {
            act.freshManager = SFAiFreshManager.getInstance(act);
        }
    }
}
