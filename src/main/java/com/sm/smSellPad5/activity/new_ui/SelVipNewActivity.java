/*
 * Lets a cashier find a member by card number, phone or face, shows that member's balance, points,
 * coupons and count cards, and hands the chosen member back to the caller as JSON under result
 * code 1001. queryVipInfo keeps search results in vipDataBody, and fillVipDetail checks store
 * scope, card state and expiry before it copies one entry into the bound views and into
 * selectedVip. Later dialogs and the confirm button read selectedVip. Cash or other tender on the
 * recharge keypad goes straight to confirmVipCharge. Scanned codes go through showPayInput,
 * showPayProgress and submitPayOrder, then polling or manual checking, before submitVipRecharge
 * posts the charge.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.othershe.calendarview.weiget.CalendarView;
import com.othershe.calendarview.weiget.WeekView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.smSellPad5.activity.adapter.Cls_Sel_Base_FirstAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jc_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jc_Ls_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Kq_ListAdapter;
import com.sm.smSellPad5.activity.fragment.coll_money.adapter.DloagJzGenDAdapter;
import com.sm.smSellPad5.activity.new_ui.sp_or_vip.VipYeLsActivity;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.BaseBodyBean;
import com.sm.smSellPad5.bean.bodyBean.BaseClsBody;
import com.sm.smSellPad5.bean.bodyBean.ClsBodyBean;
import com.sm.smSellPad5.bean.bodyBean.MallBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCkListBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJcSPBodyBean;
import com.sm.smSellPad5.bean.postBean.PayPostBean;
import com.sm.smSellPad5.bean.postBean.ClsInfoBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.greenDao.Sk_Zh_Info;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.new_print.PrintReceipt;
import com.sm.smSellPad5.util.pop_view.PopSelMall_ListAdapter;
import com.sm.smSellPad5.util.pop_view.PopSelString_ListAdapter;
import com.sm.smSellPad5.util.pop_view.PopSelVip_ListAdapter;
import com.sm.smSellPad5.util.zfbFace.TemplatePosPage;
import com.sm.smSellPad5.view.KeyBoradView4;
import com.sm.smSellPad5.view.key_word.KeyBoradNewRghdView;
import com.sm.smSellPad5.view.key_word.KeyBoradNewSelVipView;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJzView;
import com.sm.smSellPd.R;

import vipdialog.KeyboardHelper;
import vipdialog.VipCkDialog;

import paydialog.ClassHelper;
import paydialog.DataHelper;
import paydialog.PayDialog;
import paydialog.PayInputDialog;
import paydialog.PayOptionDialog;

import org.greenrobot.eventbus.EventBus;
import face.AlipayBridge;
import listener.OnViewClickListener;
import text.StringUtils;
import toast.ToastFactory;
import voice.VoiceBroadcaster;

import app.util.CodeValidator;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PayWayHelper;
import app.util.PermissionChecker;
import app.util.PrefsUtil;
import app.util.TimeUtil;

import java.lang.reflect.Method;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jf_Dqh_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jf_Sp_ListAdapter;
import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJfDhMxBodyBean;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class SelVipNewActivity extends AppCompatActivity implements CustomAdapt {
    /**
     * ButterKnife.bind in onCreate injects these views, so they stay null until then, and getData
     * plus every click handler rely on that call having run first. txVipCardId also acts as the
     * "member chosen" flag. Most actions in onClick refuse to run while its text is empty, and
     * confirmVipCharge and the points panel read the card id from it.
     */
    @BindView(R.id.tx_vip_name)//姓名
    public TextView txVipName;
    @BindView(R.id.tx_vip_card_id)//卡id
    public TextView txVipCardId;
    @BindView(R.id.tx_vip_edit)//编辑
    public TextView txVipEdit;
    @BindView(R.id.tx_vip_que_ren)//确认
    public TextView txVipQueRen;
    @BindView(R.id.tx_vip_ye_price)//余额
    public TextView txVipYePrice;
    @BindView(R.id.tx_vip_jf)//积分
    public TextView txVipJf;
    @BindView(R.id.tx_vip_ji_cun)//集存
    public TextView txVipJiCun;
    @BindView(R.id.tx_vip_kq)//卡券
    public TextView txVipKq;
    @BindView(R.id.con_vip_ye)//充值
    public ConstraintLayout conVipYe;
    @BindView(R.id.con_vip_jf)//加减积分
    public ConstraintLayout conVipJf;
    @BindView(R.id.con_vip_kq)//卡券
    public ConstraintLayout conVipKq;
    @BindView(R.id.con_vip_ck)//购卡
    public ConstraintLayout conVipCk;
    @BindView(R.id.tx_vip_ci_ka_ck)//次卡
    public TextView txVipCiKaCk;
    @BindView(R.id.tx_vip_cz)//充值
    public TextView txVipCz;
    @BindView(R.id.tx_selvip_phone)//手机
    public TextView txSelvipPhone;
    @BindView(R.id.tx_selvip_cls)//分类
    public TextView txSelvipCls;
    @BindView(R.id.tx_vip_zk)//折扣
    public TextView txVipZk;
    @BindView(R.id.tx_vip_birth_day)//出生日期
    public TextView txVipBirthDay;
    @BindView(R.id.tx_vip_kk_rq)//开卡日期
    public TextView txVipKkRq;
    @BindView(R.id.tx_vip_dq_rq)//到期日期
    public TextView txVipDqRq;
    @BindView(R.id.tx_vip_bz_xx)//备注信息
    public TextView txVipBzXx;
    @BindView(R.id.tx_vip_kq_je)//可区金额
    public TextView txVipKqJe;
    @BindView(R.id.tx_vip_kq_ck)//可区查看
    public TextView txVipKqCk;
    @BindView(R.id.tx_vip_lx_dz)//联系地址
    public TextView txVipLxDz;
    @BindView(R.id.tx_vip_jf_dh)//积分兑换
    public TextView txVipJfDh;
    @BindView(R.id.tx_zs_lb)//赠送礼包
    public TextView txZsLb;
    @BindView(R.id.tx_vip_kk_mall_name)//开卡门店
    public TextView txVipKkMallName;
    @BindView(R.id.tx_vip_ss_mall_name)//所属门店
    public TextView txVipSsMallName;
    @BindView(R.id.tx_vip_ck)//查看
    public TextView txVipCk;
    @BindView(R.id.textView20)//积分
    public TextView textView20;
    @BindView(R.id.textView21)//卡券
    public TextView textView21;
    @BindView(R.id.textView22)//次卡
    public TextView textView22;
    @BindView(R.id.textView19)//充值
    public TextView textView19;
    /**
     * Filled by Glide in fillVipDetail from the member's img_url, with a fixed mipmap as
     * placeholder while loading or when there is no image.
     */
    @BindView(R.id.img_vip_top)
    public ImageView imgVipTop;//头像
    /**
     * fillVipDetail sets this to the yes or no string depending on whether sx_money parses above
     * zero, not to an amount.
     */
    @BindView(R.id.tx_vip_jc_sp_num)
    public TextView txVipJcSpNum;//项目金额
    /**
     * Anchor view for the member list popup opened by showVipListPopup when a search returns
     * several members.
     */
    @BindView(R.id.constraintLayout7)
    public ConstraintLayout constraintLayout7;
    @BindView(R.id.img_tui_ge)
    public ImageView imgTuiGe;

    /**
     * Custom keypad wired in getData: the keys 新增 and 读卡 get their own actions, and every other
     * key is passed to handleKeypadInput to edit txEdPrice.
     */
    @BindView(R.id.key_borad_sel_vip)
    public KeyBoradNewSelVipView keyBoradSelVip;

    /**
     * Search field for a card number or phone. getData suppresses the system soft keyboard on it,
     * so text comes from the on-screen keypad or a hardware scanner, and Search or Enter starts
     * queryVipInfo.
     */
    @BindView(R.id.tx_ed_price)
    public EditText txEdPrice;

    @BindView(R.id.constraintLayout5)
    public ConstraintLayout constraintLayout5;

    /**
     * Returns to the caller without a member: onClick puts the vip_qx extra and sets result 1001
     * before finishing.
     */
    @BindView(R.id.tx_no_sel)
    public TextView txNoSel;//不选择

    @BindView(R.id.img_finish)
    public ImageView imgFinish;

    /**
     * Face card-opening entry, shown only when the iot_vip_face_yn preference is true. Both
     * getData and startFaceOpenCard make it visible under that setting.
     */
    @BindView(R.id.tx_vip_edit_iot_sl)
    public TextView txVipEditIotSl;

    @BindView(R.id.tex1_title)
    public TextView tex1Title;

    @BindView(R.id.textView13)
    public TextView textView13;//卡号

    @BindView(R.id.textView14)
    public TextView textView14;//手机号

    @BindView(R.id.textView15)
    public TextView textView15;//分类

    @BindView(R.id.textView16)
    public TextView textView16;//折扣

    @BindView(R.id.textView17)
    public TextView textView17;//开卡日期

    @BindView(R.id.textView18)
    public TextView textView18;//联系地址

    @BindView(R.id.linearLayout1)
    public LinearLayout linearLayout1;

    @BindView(R.id.linearLayout2)
    public LinearLayout linearLayout2;

    @BindView(R.id.linearLayout11)
    public LinearLayout linearLayout11;

    @BindView(R.id.linearLayout12)
    public LinearLayout linearLayout12;

    @BindView(R.id.linearLayout13)
    public LinearLayout linearLayout13;

    @BindView(R.id.linearLayout14)
    public LinearLayout linearLayout14;

    @BindView(R.id.linearLayout15)
    public LinearLayout linearLayout15;

    @BindView(R.id.linearLayout16)
    public LinearLayout linearLayout16;


    /**
     * AutoSize scales this screen by width because isBaseOnWidth returns true. Returning 0 here
     * makes the library use the design size configured globally instead of a per-screen value.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Popup slots closed and reset to null by dismissPopups, which onDestroy calls. popSetting and
     * popMallNameOrId fill settingPopup and mallPopup and return early while their popup is
     * showing.
     */
    public PopupWindow detailPopup;

    /**
     * Each BaseCircleDialog slot holds the dialog currently shown from it, or null. The show
     * methods return early while their slot reports isVisible, so a second tap does not stack a
     * copy. Close handlers dismiss the dialog and reset the slot.
     */
    public BaseCircleDialog proDialog;

    /**
     * Scan-payment progress dialog created in showPayProgress. Its status text, loading view and
     * cancel button label are changed by the countdown timer, submitPayOrder and showPayDialog. It
     * is closed on successful recharge or by its cancel button.
     */
    public ClassHelper payProgressDialog;

    public BaseCircleDialog jcDialog;
    /**
     * Shared by showYeRefundDialog, showConfirmDialog, showTostEditDialog and the points panel's
     * "all" button. While any one of them is visible, the others return without showing.
     */
    public BaseCircleDialog tostDialog;

    public BaseCircleDialog usDialog;
    public BaseCircleDialog userDialog;
    /**
     * Shared by selDateDialog and selTimeDialog, so an open date picker blocks the time picker and
     * the reverse.
     */
    public BaseCircleDialog dateDialog;
    /**
     * Category picker slot. Its close paths only dismiss it without nulling, so the next
     * selClsDloagShow relies on the isVisible check to build a new one.
     */
    public BaseCircleDialog clsSelectDialog;
    public BaseCircleDialog qjDialog;
    /**
     * Member list popup. showVipListPopup swaps in new data while it is showing, and an item click
     * dismisses it and nulls it.
     */
    public PopupWindow vipListPopup;
    public BaseCircleDialog ckMyDialog;
    public BaseCircleDialog ckJieZangDialog;

    public BaseCircleDialog spDialog;
    public BaseCircleDialog selBzXxDialog;
    public BaseCircleDialog zfTypeDialog;

    public PopupWindow cashPopup;
    public PopupWindow mallPopup;
    public PopupWindow settingPopup;

    public BaseCircleDialog vipTipDialog;
    public BaseCircleDialog zsLbDialog;

    public BaseCircleDialog vipKqDialog;
    public BaseCircleDialog openZfDialog;//开通支付
    public BaseCircleDialog gdzfDialog;
    public BaseCircleDialog jcDetailDialog;
    /**
     * Wallet choice dialog opened from the pay input dialog. Any button click closes it after
     * optionally opening showPayDialog.
     */
    public DataHelper payChoiceDialog;//扫码支付方式选择

    /**
     * Latest GET_VIP_INFO result. Positions passed to fillVipDetail, including those from the list
     * popup, index into its data list, so a new search replaces what those positions refer to.
     */
    public VipDataBodyBean vipDataBody;
    public VipCkDialog vipCkDialog;

    /**
     * Recharge or refund keypad dialog. confirmVipCharge works only while it is showing, reading
     * amounts, memo, rule id and the print box from it. Its czOrTk value 0 means recharge and
     * anything else means refund.
     */
    public KeyboardHelper vipChongDialog;

    /**
     * Auth-code input dialog for scan payments. submitVipRecharge closes it after a charge
     * succeeds, and its 取消 key closes it by hand.
     */
    public PayInputDialog payInputDialog;

    public Table_Vip_Jc_ListAdapter jcAdapter;
    public Table_Vip_Jc_Ls_ListAdapter jcLsAdapter;
    public Table_Vip_Kq_ListAdapter kqAdapter;

    public PopSelVip_ListAdapter vipListAdapter;

    public BaseCircleDialog jfDialog;
    public BaseCircleDialog jzGengDialog;

    public PayDialog payDialog;
    /**
     * Follow-up dialog from showPayStatusDialog offering to recheck or resume polling a pending
     * payment.
     */
    public PayOptionDialog payStatusDialog;
    public SmartRefreshLayout refreshLayout;

    /**
     * greenDAO session, fetched lazily from BaseApp the first time showJzGenDialog needs the local
     * payment account table.
     */
    public DaoSession daoSession;
    /**
     * Result of the last scan payment, or an entry typed by hand in showPayDialog.
     * confirmVipCharge copies its order ids into a recharge only when its pay_way equals the
     * tender used. submitVipRecharge clears it after a charge so later charges don't reuse the
     * ids.
     */
    public SmSkSuccessBodyBean paySuccessBean;
    /**
     * Non-null while a payment wait is counting down. The pay keypad's confirm key refuses a
     * second payment in that state, and cancelPayTimer, confirmVipCharge and the failure paths
     * cancel it and set it back to null.
     */
    public CountDownTimer payCountdownTimer;
    /**
     * Seconds counted by the payment timer's onTick. It starts at 0 and drives the spoken
     * reminders at 10 and 15 and the text change after 8.
     */
    public int payCountdown = 0;
    /**
     * Category tree cache built by queryVipCls on first use and reused after that. onDestroy
     * clears it and sets it to null.
     */
    public List<BaseClsBean> clsBeans = new ArrayList<>();

    public VipCkListBodyBean vipCkBean;

    public BaseCircleDialog ckShiYongDialog;

    /**
     * Member accepted by fillVipDetail. It is set only after the store, state and expiry checks
     * pass, so a rejected lookup leaves the previous selection in place. The recharge, count-card
     * and confirm paths read it.
     */
    public VipDataBodyBean.DataBean selectedVip = null;

    /**
     * Runs once from onCreate after view binding. It preloads a member passed by the caller, turns
     * off the system keyboard for the search field, and wires the search actions and keypad.
     */
    public void getData() {
        try {
            Intent intent = getIntent();
            // The passed id is used both as the search text and as the match id. If the server
            // returns several members, the one whose vip_id equals it is chosen, without showing
            // the list.
            String memShipNo = intent.getStringExtra("vip_id");
            if (!TextUtils.isEmpty(memShipNo)) {
                queryVipInfo(memShipNo, memShipNo, true);
            }

            // 禁用键盘弹出
            disableShowInput(txEdPrice);

            // Face card-opening is a per-device option kept in preferences. The entry stays hidden
            // in the layout unless the option is on.
            if (PrefsUtil.getBoolean("iot_vip_face_yn", false)) {
                txVipEditIotSl.setVisibility(View.VISIBLE);
            }

            // Handles both the soft keyboard's Search action and a hardware Enter press, such as
            // one from a scanner. An empty field is ignored, and the handler returns true so the
            // key event is always consumed.
            txEdPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    try {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (!TextUtils.isEmpty(txEdPrice.getText().toString())) {
                                queryVipInfo(txEdPrice.getText().toString(), "", true);
                            }
                            return true;
                        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && textView.getText() != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            if (!TextUtils.isEmpty(txEdPrice.getText().toString())) {
                                queryVipInfo(txEdPrice.getText().toString(), "", true);
                            }
                        }
                    } catch (Exception e) {
                        showTostView(getString(R.string.base_sm_bc) + e);
                    }
                    return true;
                }
            });

            // Keys arrive as their label strings. 新增 opens the add-member dialog in mode 0, and 读卡
            // searches with the typed text.
            keyBoradSelVip.setOnKeyBordClickListener(new KeyBoradNewSelVipView.SelVipKeyListener() {
                @Override
                public void onClickItemListener(String keyCode) {
                    try {
                        switch (keyCode) {
                            case "新增":
                                showAddVipDialog(0);
                                break;
                            case "读卡":
                                // 读卡 needs text first. An empty field only shows a prompt, and no
                                // request is sent.
                                if (TextUtils.isEmpty(txEdPrice.getText().toString())) {
                                    showTostView(getString(R.string.base_qsr_hy_kh_gth));
                                    return;
                                }
                                queryVipInfo(txEdPrice.getText().toString(), "", true);
                                break;
                            default:
                                handleKeypadInput(txEdPrice, keyCode);
                        }

                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }



    // ===============================================================================================================================================================
    // 接口方法
    // ===============================================================================================================================================================

    public final void queryVipInfo(String searchStr, String matchVipId, boolean isShowProgress) {
        // Asks GET_VIP_INFO for the first page of up to 50 members matching searchStr, in the
        // store taken from the mall_id preference, with category 00 and the Y flags sent as they
        // are. On success, one hit is shown directly, several open the list or pick the match, and
        // none gives a "not found" toast.
        try {
            final Gson gson = new Gson();
            SetPostShop setPostShop = new SetPostShop();
            setPostShop.oper = "VIP_LIST";
            setPostShop.search_str = searchStr;
            setPostShop.mh_yn = "Y";
            setPostShop.zc_yn = "Y";
            setPostShop.page_size = "50";
            setPostShop.now_page = "1";
            setPostShop.mall_id = PrefsUtil.getString("mall_id", "");
            setPostShop.cls_id = "00";
            RetrofitUtils.setPostSmSellQuery("GET_VIP_INFO", gson.toJson(setPostShop), SelVipNewActivity.this, isShowProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String message) {
                    showTostView(message + "");
                }

                @Override
                public void ErrorNoNetWork(String message) {
                }

                @Override
                public void Success(String response) {
                    try {
                        // The parsed body replaces vipDataBody even when it holds no rows. Earlier
                        // list positions therefore stop meaning the same members.
                        vipDataBody = gson.fromJson(response, VipDataBodyBean.class);

                        // Example: searching 138 returns three members. With matchVipId empty, the
                        // list popup opens. With matchVipId "A01" and one row whose vip_id is
                        // "A01", that row is filled at once, and the loop returns before reaching
                        // the popup.
                        if (vipDataBody.data != null && vipDataBody.data.size() > 1) {
                            if (!TextUtils.isEmpty(matchVipId)) {
                                // 有指定会员号时，选中会员号相同的结果
                                for (int i = 0; i < vipDataBody.data.size(); i++) {
                                    if (vipDataBody.data.get(i).vip_id.equals(matchVipId)) {
                                        fillVipDetail(i);
                                        return;
                                    }
                                }
                                // No row matched the requested id exactly, so the cashier picks
                                // from the list.
                                showVipListPopup();
                            } else {
                                // 有多个结果，显示列表
                                showVipListPopup();
                            }
                        } else if (vipDataBody.data != null && vipDataBody.data.size() > 0) {
                            // 只有一个结果时直接显示
                            fillVipDetail(0);
                        } else {
                            showTostView(getString(R.string.base_wcxd_chy));
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            showTostView(e + "");
            LogUtil.log(e + "");
        }
    }

    /**
     * 修改会员信息
     */
    public final void updateVipInfo(VipAddPostBean postBean, boolean showProgress) {
        // Posts the edited member to VIP_INFO_MANGER. On success it shows a toast, searches again
        // by the same vip_id (used as search and match) so the screen shows the saved values, and
        // closes the add or edit dialog if it is open.
        try {
            RetrofitUtils.setPostShAdMain6837("VIP_INFO_MANGER", new Gson().toJson(postBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView(msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        showTostView(getString(R.string.base_cz_cg));
                        String vip_id = postBean.vip_id;
                        queryVipInfo(vip_id, vip_id, true);
                        if (addVipDialog != null && addVipDialog.isVisible()) {
                            addVipDialog.dialogDismiss();
                            addVipDialog = null;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 查询会员分类
     */
    public final void queryVipCls(String cls_id, TextView txClsName, TextView txClsId, boolean showProgress) {
        // Shows the category picker for a member form. When clsBeans is already filled, the cached
        // tree is reused and no request is made. Otherwise GET_VIP_CLS_INFO returns a flat list
        // that is built into a three-level tree and cached in clsBeans.
        try {
            final List<BaseClsBody> firstList = new ArrayList<>();
            final List<BaseClsBody> secondList = new ArrayList<>();
            final List<BaseClsBody> thirdList = new ArrayList<>();
            if (clsBeans != null && clsBeans.size() > 0) {
                selClsDloagShow(clsBeans, txClsId, txClsName);
                return;
            }
            ClsInfoBean postBean = new ClsInfoBean();
            postBean.oper = "ALL";
            postBean.mall_id = PrefsUtil.getString("mall_id", "");
            postBean.cls_id = cls_id;
            RetrofitUtils.setPostSmSellQuery("GET_VIP_CLS_INFO", new Gson().toJson(postBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView("" + msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        ClsBodyBean clsBody = new Gson().fromJson(response, ClsBodyBean.class);
                        if (clsBody != null) {
                            List<ClsBodyBean.DataBean> data = clsBody.data;
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < clsBody.data.size(); i++) {
                                    ClsBodyBean.DataBean item = clsBody.data.get(i);
                                    // The level comes from the id length alone: 4 characters is
                                    // level one, 6 is level two and 8 is level three. Ids of any
                                    // other length are dropped.
                                    if (item.cls_id.length() == 4) {
                                        firstList.add(new BaseClsBody(item.cls_id, item.cls_name, item.p_cls_id, item.s_cls_name));
                                    } else if (item.cls_id.length() == 6) {
                                        secondList.add(new BaseClsBody(item.cls_id, item.cls_name, item.p_cls_id, item.s_cls_name));
                                    } else if (item.cls_id.length() == 8) {
                                        thirdList.add(new BaseClsBody(item.cls_id, item.cls_name, item.p_cls_id, item.s_cls_name));
                                    }
                                }
                                if (firstList.size() > 0) {
                                    for (int i = 0; i < firstList.size(); i++) {
                                        List<BaseClsBean.ClsDataTwoBean> twoList = new ArrayList<>();
                                        if (secondList.size() > 0) {
                                            for (int j = 0; j < secondList.size(); j++) {
                                                // Children are linked by p_cls_id equality, not by
                                                // id prefix. Example: second-level "010102" with
                                                // p_cls_id "0101" goes under first-level "0101", and
                                                // third-level rows whose p_cls_id is "010102" go
                                                // under it.
                                                if (firstList.get(i).cls_id.equals(secondList.get(j).p_cls_id)) {
                                                    List<BaseClsBean.ClsDataTwoBean.ClsDataThreeBean> threeList = new ArrayList<>();
                                                    if (thirdList.size() > 0) {
                                                        for (int k = 0; k < thirdList.size(); k++) {
                                                            if (secondList.get(j).cls_id.equals(thirdList.get(k).p_cls_id)) {
                                                                threeList.add(new BaseClsBean.ClsDataTwoBean.ClsDataThreeBean(thirdList.get(k).cls_id,
                                                                        thirdList.get(k).cls_name, false));
                                                            }
                                                        }
                                                    }
                                                    twoList.add(new BaseClsBean.ClsDataTwoBean(secondList.get(j).cls_id,
                                                            secondList.get(j).cls_name, false, threeList));
                                                }
                                            }
                                        }
                                        // Every first-level entry is added, even one with no
                                        // children, and all nodes start unselected.
                                        clsBeans.add(new BaseClsBean(firstList.get(i).cls_id, firstList.get(i).cls_name, false, twoList));
                                    }
                                }
                                // An empty tree is possible when no id has length 4. The user then
                                // gets the "no categories" toast instead of an empty picker.
                                if (clsBeans.size() > 0) {
                                    selClsDloagShow(clsBeans, txClsId, txClsName);
                                } else {
                                    showTostView(getString(R.string.noQueryCls));
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 会员寄存/提取
     */
    public final void submitVipStore(VipAddPostBean postBean, boolean showProgress) {
        // Posts a store or withdraw request to VIP_STORE. When dy_xp is set, the response is
        // printed, with jc_tq set to 0 for oper JC and to 1 for any other oper before printing.
        try {
            final Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain5837("VIP_STORE", gson.toJson(postBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView(msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        VipJcSPBodyBean storeBody = gson.fromJson(response, VipJcSPBodyBean.class);
                        if (postBean.dy_xp) {
                            if (postBean.oper.equals("JC")) {
                                storeBody.jc_tq = 0;
                            } else {
                                storeBody.jc_tq = 1;
                            }
                            new PrintReceipt(SelVipNewActivity.this, SelVipNewActivity.this).printVipStore(storeBody);
                        }
                        showTostView(getString(R.string.base_cz_cg));
                        // Refreshes the store list only while that dialog is open and a refresh
                        // layout has been attached. Then the store dialog closes.
                        if (qjDialog != null && qjDialog.isVisible() && refreshLayout != null) {
                            refreshLayout.autoRefresh();
                        }
                        if (jcDialog != null && jcDialog.isVisible()) {
                            jcDialog.dialogDismiss();
                            jcDialog = null;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 显示会员列表选择弹窗
     */
    public void showVipListPopup() {
        // Lists vipDataBody.data in a popup under constraintLayout7. A tap fills the screen with
        // that position through fillVipDetail.
        try {
            // 0.已显示时刷新列表数据
            if (vipListPopup != null && vipListPopup.isShowing()) {
                // When the popup is already open from an earlier search, only the adapter's data
                // is replaced, so the cashier sees the newest results without the popup being
                // rebuilt.
                if (vipListAdapter == null) {
                    vipListAdapter = new PopSelVip_ListAdapter(SelVipNewActivity.this);
                }
                vipListAdapter.setNewData(vipDataBody.data);
                vipListAdapter.notifyDataSetChanged();
                return;
            }
            // 1. 加载布局并绑定控件
            View layout = LayoutInflater.from(this).inflate(R.layout.item_pop_vip_rcy, null);
            RecyclerView recyclerView = layout.findViewById(R.id.pop_rec);
            // 2. 创建 PopupWindow
            vipListPopup = new PopupWindow(layout, dip2px(SelVipNewActivity.this, 550), dip2px(SelVipNewActivity.this, 360));
            // Focusable so taps outside the popup and the back key close it instead of reaching
            // the screen behind it.
            vipListPopup.setFocusable(true);
            vipListPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radio_4ffffff));
            vipListPopup.showAsDropDown(constraintLayout7, -layout.getMeasuredWidth(), -10);
            // 3. 绑定 RecyclerView
            LinearLayoutManager layoutManager = new LinearLayoutManager(SelVipNewActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            vipListAdapter = new PopSelVip_ListAdapter(SelVipNewActivity.this);
            vipListAdapter.setNewData(vipDataBody.data);
            recyclerView.setAdapter(vipListAdapter);
            vipListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the adapter's list, which is vipDataBody.data. Nulling
                    // the field after dismiss makes the next call build a fresh popup.
                    fillVipDetail(position);
                    vipListPopup.dismiss();
                    vipListPopup = null;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 使用选中的会员数据填充界面
     */
    public final void fillVipDetail(int position) {
        // Accepts a member only when the state is 已发卡, the store scope allows this store, and the
        // card has not expired. It then copies fields into the views and keeps the entry in
        // selectedVip. Any failed check shows a toast and leaves both the screen and selectedVip
        // unchanged.
        try {
            if (vipDataBody.data.size() > 0) {
                if (vipDataBody.data.get(position).state.equals("已发卡")) {
                    // Both scope values 指定门店 and 本门店 reject a member whose mall_id differs from
                    // this device's mall_id preference. The preference falls back to 00010001 when
                    // unset. Other scope values pass.
                    if (vipDataBody.data.get(position).use_fw.equals("指定门店") && !vipDataBody.data.get(position).mall_id.equals(PrefsUtil.readString("mall_id", "00010001"))) {
                        showTostView(vipDataBody.data.get(position).vip_name + "该会员不能再本门店使用!");
                        return;
                    } else if (vipDataBody.data.get(position).use_fw.equals("本门店") && !vipDataBody.data.get(position).mall_id.equals(PrefsUtil.readString("mall_id", "00010001"))) {
                        showTostView(vipDataBody.data.get(position).vip_name + "该会员不能再本门店使用!");
                        return;
                    }
                    // Expiry comes after the scope check, so a card from another store shows the
                    // store message even if it has also expired.
                    if (TimeUtil.isExpired(vipDataBody.data.get(position).stop_time)) {
                        showTostView("会员卡已到期:" + vipDataBody.data.get(position).stop_time);
                        return;
                    }
                    selectedVip = vipDataBody.data.get(position); // 保存选中的会员 (可用时)
                    List<VipDataBodyBean.DataBean> data = vipDataBody.data;
                    // 布局赋值
                    txVipName.setText(data.get(position).vip_name + "");//名称
                    txVipCardId.setText(data.get(position).vip_id + "");//卡Id
                    txVipYePrice.setText(NumberUtils.formatTwoDecimals(data.get(position).yf_now_money) + "");//余额
                    txVipJf.setText(NumberUtils.formatTwoDecimals(data.get(position).now_jf) + "");//积分
                    txVipKq.setText(data.get(position).kq_count + "");//卡券
                    txSelvipPhone.setText(data.get(position).phone + "");//手机号
                    txSelvipCls.setText(data.get(position).cls_name + "");//分类
                    // The discount is shown as price_way, then *, then zk_value, then %. Example:
                    // price_way 会员价 and zk_value 95 display as 会员价*95%.
                    txVipZk.setText(data.get(position).price_way + "*" + data.get(position).zk_value + "%");//折扣
                    txVipBirthDay.setText(data.get(position).vip_bir + "");//生日
                    txVipKkRq.setText(data.get(position).fk_time + "");//开卡日期
                    txVipDqRq.setText(data.get(position).stop_time + "");//到期日期
                    txVipBzXx.setText(data.get(position).user_memo + "");//备注
                    txVipKqJe.setText(NumberUtils.formatTwoDecimals(data.get(position).sx_money) + "");//卡券金额
                    txVipKkMallName.setText(data.get(position).fk_mall_name + "");//开卡门店
                    txVipSsMallName.setText(data.get(position).mall_name + "");//所属门店
                    txVipLxDz.setText(data.get(position).now_adr + "");//联系地址

                    //头像
                    com.bumptech.glide.Glide.with(this)
                            .load(data.get(position).img_url)
                            .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_fp_vip))
                            .into(imgVipTop);
                    // The count-card total starts at 0 and is replaced by ckcount from the cktotal
                    // entry with the same vip_id. If several entries match, the last one wins.
                    txVipCk.setText("0");//次卡
                    if (vipDataBody.cktotal != null && vipDataBody.cktotal.size() > 0) {
                        for (VipDataBodyBean.CktotalBean cktotalBean : vipDataBody.cktotal) {
                            if (cktotalBean.vip_id.equals(data.get(position).vip_id)) {
                                txVipCk.setText("" + cktotalBean.ckcount);//次卡
                            }
                        }
                    }
                    if (NumberUtils.parseRoundTwo(data.get(position).sx_money) > 0) {
                        txVipJcSpNum.setText(getString(R.string.yes));
                    } else {
                        txVipJcSpNum.setText(getString(R.string.no));
                    }
                    // 清空输入框
                    txEdPrice.setText("");
                } else {
                    // Members in any other state are not selected. The toast names the state
                    // through PayWayHelper's display text.
                    String vipZtYc = getString(R.string.vipZtYc);
                    String state = PayWayHelper.getInstance(this).toDisplayText(vipDataBody.data.get(position).state);
                    showTostView(vipZtYc + state);
                }
            }
        } catch (Exception e) {
            LogUtil.log("SelVipNewActivity setVipView()错误:" + e);
        }
    }

    /**
     * Shows the add or edit member dialog as a non-cancelable CircleDialog, so only its close
     * button dismisses it. The keypad 新增 key opens it with 0, and the edit button with 1.
     */
    public final void showAddVipDialog(int state) {
        try {
            if (addVipDialog != null && addVipDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_add_vip_all, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(addVipDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (addVipDialog != null && addVipDialog.isVisible()) {
                                    addVipDialog.dialogDismiss();
                                    addVipDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            addVipDialog = builder.show(getSupportFragmentManager());

        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 处理自定义键盘输入操作。
     *
     * @param input   要操作的EditText输入框
     * @param keyCode 键盘按键标识（"0-9"数字键，"." 小数点，"清除" 清除输入，"清空" 清空输入，"退格" 删除末尾字符，"00" 输入两个零）
     */
    public void handleKeypadInput(EditText input, String keyCode) {
        // Edits the text of a keypad-driven field one key at a time by rewriting the whole text.
        // Digits, 00 and . are appended as typed: "12", then ".", then "5" gives "12.5". 清除 and 清空
        // empty the field, and keys not listed, such as 确认, change nothing.
        try {
            switch (keyCode) {
                case "清除":
                case "清空":
                    // clear the entire code field
                    input.setText("");
                    break;
                case "1":
                    input.setText(input.getText().toString() + "1");
                    break;
                case "2":
                    input.setText(input.getText().toString() + "2");
                    break;
                case "3":
                    input.setText(input.getText().toString() + "3");
                    break;
                case "4":
                    input.setText(input.getText().toString() + "4");
                    break;
                case "5":
                    input.setText(input.getText().toString() + "5");
                    break;
                case "6":
                    input.setText(input.getText().toString() + "6");
                    break;
                case "7":
                    input.setText(input.getText().toString() + "7");
                    break;
                case "8":
                    input.setText(input.getText().toString() + "8");
                    break;
                case "9":
                    input.setText(input.getText().toString() + "9");
                    break;
                case "0":
                    input.setText(input.getText().toString() + "0");
                    break;
                case "00":
                    input.setText(input.getText().toString() + "00");
                    break;
                case ".":
                    input.setText(input.getText().toString() + ".");
                    break;
                case "退格":
                    // remove the last character
                    if (input.getText().toString().length() <= 1) {
                        input.setText("");
                    } else {
                        input.setText(input.getText().toString().substring(0, input.getText().toString().length() - 1));
                    }
                    break;

            }
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }

    }

    /**
     * 处理自定义键盘输入到TextView
     */
    public void keyBoardSetWu(TextView view, String keyCode) {
        // Same key rules as handleKeypadInput, but for any TextView. The points panel uses it to
        // edit the points amount field.
        try {
            switch (keyCode) {
                case "清除":
                case "清空":
                    view.setText("");
                    break;
                case "1":
                    view.setText(view.getText().toString() + "1");
                    break;
                case "2":
                    view.setText(view.getText().toString() + "2");
                    break;
                case "3":
                    view.setText(view.getText().toString() + "3");
                    break;
                case "4":
                    view.setText(view.getText().toString() + "4");
                    break;
                case "5":
                    view.setText(view.getText().toString() + "5");
                    break;
                case "6":
                    view.setText(view.getText().toString() + "6");
                    break;
                case "7":
                    view.setText(view.getText().toString() + "7");
                    break;
                case "8":
                    view.setText(view.getText().toString() + "8");
                    break;
                case "9":
                    view.setText(view.getText().toString() + "9");
                    break;
                case "0":
                    view.setText(view.getText().toString() + "0");
                    break;
                case "00":
                    view.setText(view.getText().toString() + "00");
                    break;
                case ".":
                    view.setText(view.getText().toString() + ".");
                    break;
                case "退格":
                    if (view.getText().toString().length() <= 1) {
                        view.setText("");
                    } else {
                        view.setText(view.getText().toString().substring(0, view.getText().toString().length() - 1));
                    }
                    break;

            }
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }


    /**
     * Shows the count-card settlement dialog from the count-card list's tx_ck_tk button, one at a
     * time, with a close button that clears the slot.
     */
    public final void showCkJieZangDialog(VipCkListBodyBean bean, int i, String goodsName, int type) {
        try {
            if (ckJieZangDialog != null && ckJieZangDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_ck_jie_zang, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(ckJieZangDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ckJieZangDialog != null && ckJieZangDialog.isVisible()) {
                                    ckJieZangDialog.dialogDismiss();
                                    ckJieZangDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            ckJieZangDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * Shows the count-card use dialog for the tapped row of the count-card list, guarded by
     * ckShiYongDialog.
     */
    public final void showUseDialog(VipCkListBodyBean.DataBean dataBean) {
        try {
            if (ckShiYongDialog != null && ckShiYongDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_vip_ck_shi_yong, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(ckShiYongDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ckShiYongDialog != null && ckShiYongDialog.isVisible()) {
                                    ckShiYongDialog.dialogDismiss();
                                    ckShiYongDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            ckShiYongDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }


    /**
     * 刷脸开卡
     */
    public void startFaceOpenCard() {
        // Starts the device's face card-opening template when the iot_vip_face_yn preference is
        // on. When the result bundle carries crmMemberInfo with an externalCardNo, that card
        // number is searched like a typed one.
        try {
            if (PrefsUtil.getBoolean("iot_vip_face_yn", false)) {
                // 显示刷脸开卡入口
                txVipEditIotSl.setVisibility(View.VISIBLE);

                String templateId = TemplatePosPage.opencard;
                BPaaSCallback bPaasCallback = new BPaaSCallback() {
                    @Override
                    public void onResponse(BPaaSResponse response) {
                        LogUtil.log("启动结果:" + response.toString());
                        // A null response, result code 1001 or a missing result object ends the
                        // flow quietly. Only a result bundle moves on to parsing.
                        if (response == null || response.getCode() == 1001 || response.getResult() == null) {
                            // 未拿到结果，不处理
                        } else {
                            Bundle bundle = response.getResult().getBundle("result");
                            if (bundle != null) {
                                try {
                                    int code = bundle.getInt("code");
                                    String subCode = bundle.getString("subCode");
                                    String subMessage = bundle.getString("subMessage");
                                    String ftoken = bundle.getString("ftoken");
                                    String alipayUid = bundle.getString("alipayUid");
                                    int openResult = bundle.getInt("openResult");
                                    String cardExtInfo = bundle.getString("cardExtInfo");
                                    // cardExtInfo is a JSON string parsed with fastjson. Without
                                    // it, or without crmMemberInfo inside, nothing is searched.
                                    JSONObject cardExtInfoObject = JSON.parseObject(cardExtInfo);
                                    if (cardExtInfoObject != null) {
                                        String openCardSpiResult = cardExtInfoObject.getString("openCardSpiResult");
                                        String openCardErrorMessage = cardExtInfoObject.getString("openCardErrorMessage");
                                        //获取到的支付宝会员信息
                                        JSONObject crmMemberInfo = cardExtInfoObject.getJSONObject("crmMemberInfo");
                                        if (crmMemberInfo != null) {
                                            String externalCardNo = crmMemberInfo.getString("externalCardNo");
                                            // The card number is searched without a match id. If
                                            // several members come back, the cashier picks from
                                            // the list popup.
                                            queryVipInfo(externalCardNo, "", true);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.log("错误:" + e);
                                }
                            } else {
                                // A response that has a result object but no inner result bundle
                                // is reported as failed face authorization.
                                showTostView("用户刷脸授权失败");
                            }
                        }
                    }

                    @Override
                    public void onEvent(String method, String event, Bundle result) {
                    }
                };
                AlipayBridge.startTemplate(templateId, bPaasCallback);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows the store and withdraw dialog. submitVipStore checks this slot's visibility to decide
     * whether to refresh the list after a store operation.
     */
    public final void showQjDialog() {
        try {
            if (qjDialog != null && qjDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_vip_qj, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(qjDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (qjDialog != null && qjDialog.isVisible()) {
                                    qjDialog.dialogDismiss();
                                    qjDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            qjDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * 赠送礼包
     **/
    public final void showZsLbDialog() {
        // Shows the gift-package dialog, guarded by zsLbDialog and reachable only after a member
        // is chosen.
        try {
            // 0.检查是否存在并且显示
            if (zsLbDialog != null && zsLbDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            // 设置主体布局
            builder.setBodyView(R.layout.dloag_zs_lb, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(zsLbDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (zsLbDialog != null && zsLbDialog.isVisible()) {
                                    zsLbDialog.dialogDismiss();
                                    zsLbDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            zsLbDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * 会员卡券
     **/
    public final void showKqDialog() {
        // Shows the member coupon dialog once a member is chosen. Its close button resets
        // vipKqDialog.
        try {
            // 0.检查是否存在并且显示
            if (vipKqDialog != null && vipKqDialog.isVisible()) {
                return;
            }

            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            // 设置主体布局
            builder.setBodyView(R.layout.dloag_vip_kq, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(vipKqDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (vipKqDialog != null && vipKqDialog.isVisible()) {
                                    vipKqDialog.dialogDismiss();
                                    vipKqDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            vipKqDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }


    /**
     * 会员积分
     **/
    public final void showJfCjDialog() {
        // Shows the points dialog, whose whole body is built by JfExchangePanel. The panel's close
        // button dismisses jfDialog and clears it.
        try {
            // 0.检查是否存在并且显示
            if (jfDialog != null && jfDialog.isVisible()) {
                return;
            }
            // 1.显示
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            // 设置主体布局
            builder.setBodyView(R.layout.dloag_vip_jf_cj, new JfExchangePanel(SelVipNewActivity.this));
            jfDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * 更多支付方式
     **/
    public final void showJzGenDialog(int cz_or_tk) {
        // Lists the other tender types for the amount typed in the recharge dialog. cz_or_tk is
        // passed on so the chosen tender records a recharge (0) or a refund.
        try {
            // 0.检查是否存在并且显示
            if (jzGengDialog != null && jzGengDialog.isVisible()) {
                return;
            }
            // 1.初始化
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_jzgengd, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                // 定义变量
                public ImageView img_finish;
                public RecyclerView rec_jz_gdzf;
                public TextView tx_ds_gd_money;
                public TextView tx_ss_gd_money;

                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(jzGengDialog);

                        //获取变量
                        img_finish = dialogView.findViewById(R.id.img_finish);
                        tx_ds_gd_money = dialogView.findViewById(R.id.tx_ds_gd_money);
                        tx_ss_gd_money = dialogView.findViewById(R.id.tx_ss_gd_money);
                        rec_jz_gdzf = dialogView.findViewById(R.id.rec_jz_gdzf);
                        // The amount shown as both due and paid is the recharge dialog's input
                        // formatted to two decimals. Example: 100 typed shows 100.00 in both
                        // views.
                        if (vipChongDialog != null && vipChongDialog.isShowing()) {
                            tx_ds_gd_money.setText("" + NumberUtils.formatTwoDecimals(vipChongDialog.edCzMoney.getText().toString()));
                            tx_ss_gd_money.setText("" + NumberUtils.formatTwoDecimals(vipChongDialog.edCzMoney.getText().toString()));
                        }
                        // Four tender buttons per row.
                        rec_jz_gdzf.setLayoutManager(new GridLayoutManager(SelVipNewActivity.this, 4) {
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        });
                        if (daoSession == null) {
                            daoSession = BaseApp.getInstance().getDaoSession();
                        }
                        List<Sk_Zh_Info> zhList = daoSession.getSk_Zh_InfoDao().queryBuilder().list();
                        List<Sk_Zh_Info> payList = new ArrayList<>();
                        if (zhList.size() > 0) {
                            // Rows whose trimmed name equals the points, voucher, wallet, bank
                            // card, member or member card labels, or 抖客券, are left out. Rows with
                            // a null name are skipped too.
                            for (int i = 0; i < zhList.size(); i++) {
                                // 排除积分、代金券、扫码类和会员类支付方式
                                if (zhList.get(i).getZh_name() != null && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_jf))
                                        && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_djq))
                                        && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_zfb))
                                        && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_yl))
                                        && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_hy))
                                        && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_hyk))
                                        && !zhList.get(i).getZh_name().trim().equals("抖客券")
                                        && !zhList.get(i).getZh_name().trim().equals(getString(R.string.base_wx))) {
                                    payList.add(zhList.get(i));
                                }
                            }
                        }
                        DloagJzGenDAdapter adapter = new DloagJzGenDAdapter(SelVipNewActivity.this);
                        rec_jz_gdzf.setAdapter(adapter);
                        adapter.setNewData(payList);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
                                try {
                                    Sk_Zh_Info bean = (Sk_Zh_Info) itemAdapter.getData().get(position);
                                    // Tender names other than the three wallet labels are charged
                                    // at once through confirmVipCharge. A wallet name instead
                                    // opens the confirmation dialog with its display text.
                                    if (!bean.zh_name.equals(getString(R.string.base_zfb))
                                            && !bean.zh_name.equals(getString(R.string.base_yl))
                                            && !bean.zh_name.equals(getString(R.string.base_wx))) {
                                        confirmVipCharge("" + bean.zh_name, cz_or_tk, "");
                                    } else {
                                        String zh_name = PayWayHelper.getInstance(SelVipNewActivity.this).toDisplayText(bean.zh_name);
                                        showTostEditDialog("" + zh_name, cz_or_tk);
                                    }
                                } catch (Exception e) {

                                }
                                // The tender dialog closes after every tap, including one whose
                                // handling threw.
                                if (jzGengDialog != null && jzGengDialog.isVisible()) {
                                    jzGengDialog.dialogDismiss();
                                    jzGengDialog = null;
                                }
                            }
                        });
                        img_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (jzGengDialog != null && jzGengDialog.isVisible()) {
                                    jzGengDialog.dialogDismiss();
                                    jzGengDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            jzGengDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 开通支付
     **/
    public final void showOpenZfDialog(int cz_or_tk) {
        // Tells the cashier that scan payment is not enabled. showPayInput opens it when the
        // zh_name preference is empty, and its button only closes it.
        try {
            // 0.检查是否存在并且显示
            if (openZfDialog != null && openZfDialog.isVisible()) {
                return;
            }
            // 1.显示
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_ktzf, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                // 定义变量
                public TextView but_zbkt;


                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(openZfDialog);

                        //获取变量
                        but_zbkt = dialogView.findViewById(R.id.but_zbkt);

                        but_zbkt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (openZfDialog != null && openZfDialog.isVisible()) {
                                    openZfDialog.dialogDismiss();
                                    openZfDialog = null;
                                }
                            }
                        });

                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            openZfDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }

    }

    /**
     * Builds a VipChongBean from the open recharge dialog and posts it through submitVipRecharge.
     * When the recharge dialog is not showing, nothing happens. A running payment timer is stopped
     * first so its timeout cannot mark an order failed that is already being credited.
     */
    public final void confirmVipCharge(String type, int cz_or_tk, String best_pay_memo) {
        try {
            if (vipChongDialog != null && vipChongDialog.isShowing()) {
                if (payCountdownTimer != null) {
                    payCountdownTimer.cancel();
                    payCountdownTimer = null;
                }
                // Both amounts are parsed and rounded to two decimals. The charge goes ahead only
                // when the recharge amount is above zero, while the bonus amount may be zero.
                float czFloat = NumberUtils.parseRoundTwo(vipChongDialog.edCzMoney.getText().toString());
                float zsFloat = NumberUtils.parseRoundTwo(vipChongDialog.txZsMoney.getText().toString());
                if (czFloat > 0) { // 充值金额必须大于0
                    VipChongBean addBean = new VipChongBean();
                    // 0 sends oper ADD for a recharge. Any other value sends DESC, which the memo
                    // labels as an offline refund.
                    if (cz_or_tk == 0) {
                        addBean.oper = "ADD";
                        addBean.t_memo = "线下充值";
                        // Order ids are attached only when the last payment result used this same
                        // tender. Example: a finished wallet payment followed by a cash tap keeps
                        // the ids off the cash recharge.
                        if (paySuccessBean != null && type.equals(paySuccessBean.pay_way)) {
                            addBean.pay_ord_id = "" + paySuccessBean.pay_ord_id;
                            addBean.third_ord_id = "" + paySuccessBean.third_ord_id;
                        }
                    } else {
                        addBean.oper = "DESC";
                        addBean.t_memo = "线下退款";
                    }
                    // The member id comes from the displayed card id, not from selectedVip.
                    addBean.vip_id = "" + txVipCardId.getText().toString();
                    addBean.mall_id = "" + PrefsUtil.readString("mall_id", "");
                    addBean.chg_user_id = "" + PrefsUtil.readString("user_id", "");
                    addBean.dh_id = "";
                    addBean.cz_money = "" + czFloat;
                    addBean.zs_money = "" + zsFloat;
                    addBean.user_memo = "" + vipChongDialog.edMemo.getText().toString();
                    addBean.pay_way_no = "";
                    addBean.pay_way_memo = "" + best_pay_memo;
                    // cz_rule_id links the charge to the rule picked in the recharge dialog, and
                    // it stays empty when no rule was chosen.
                    addBean.cz_rule_id = vipChongDialog.czRuleId;
                    // 3.支付方式
                    addBean.pay_way = "" + type;
                    submitVipRecharge(addBean, true);
                } else {
                    showTostView(getString(R.string.base_cz_je_bzq));
                }
            }
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Opens the count-card dialog filled from selectedVip, with balance, points and coupon counts
     * formatted from the screen's text. It then loads that member's cards. The dialog's buttons
     * lead to settlement, use and purchase dialogs.
     */
    public final void showVipCkDialog() {
        try {
            if (vipCkDialog != null && vipCkDialog.isShowing()) {
                return;
            }
            vipCkDialog = new VipCkDialog(SelVipNewActivity.this, SelVipNewActivity.this);
            vipCkDialog.show();
            if (selectedVip != null) {
                vipCkDialog.txVipName.setText("" + selectedVip.vip_name);
                vipCkDialog.txVipId.setText("" + selectedVip.vip_id);
                vipCkDialog.txBalance.setText("" + NumberUtils.formatTwoDecimals(txVipYePrice.getText().toString()));
                vipCkDialog.txPoints.setText("" + NumberUtils.formatTwoDecimals(txVipJf.getText().toString()));
                vipCkDialog.txCoupons.setText("" + NumberUtils.formatTwoDecimals(txVipKq.getText().toString()));

                // The list loads only when a member is selected, so the dialog can open empty.
                vipCkDialog.queryCkList(selectedVip.vip_id, true);
            }

            vipCkDialog.getCkAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    VipCkListBodyBean.DataBean dataBean = (VipCkListBodyBean.DataBean) adapter.getData().get(position);
                    int id = view.getId();
                    // tx_ck_tk opens settlement with the dialog's whole list bean and the row
                    // position. Any other child view of the row opens the use dialog for that row.
                    if (id == R.id.tx_ck_tk) {
                        showCkJieZangDialog(vipCkDialog.getCkListBean(), position, "单次项目", 1);
                    } else {
                        showUseDialog(dataBean);
                    }
                }
            });
            vipCkDialog.setOnBuyClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    // Buying needs a card id on screen, so the purchase dialog cannot open for an
                    // empty selection.
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showMyCkDialog();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the recharge or refund keypad for selectedVip and routes its keys. 现金 charges at once,
     * 更多 lists other tender, 扫码 starts a scan payment for a recharge or offers the balance history
     * for a refund, and other keys edit the focused field.
     */
    public final void showYeRechargeDialog() {
        try {
            if (vipChongDialog != null && vipChongDialog.isShowing()) {
                return;
            }
            vipChongDialog = new KeyboardHelper(SelVipNewActivity.this, SelVipNewActivity.this);
            vipChongDialog.show();
            if (selectedVip != null) {
                vipChongDialog.txVipInfo.setText(selectedVip.vip_name + " " + selectedVip.vip_id);
                vipChongDialog.txStopTime.setText(getString(R.string.base_dq_sj_mh) + selectedVip.stop_time);
                vipChongDialog.txBalance.setText("" + NumberUtils.formatTwoDecimals(txVipYePrice.getText().toString()));
                vipChongDialog.txPoints.setText("" + NumberUtils.formatTwoDecimals(txVipJf.getText().toString()));
                vipChongDialog.txCoupons.setText("" + NumberUtils.formatTwoDecimals(txVipKq.getText().toString()));
            }

            vipChongDialog.keyboard.setOnKeyBordClickListener(new KeyBoradNewVipJzView.VipJzKeyListener() {

                @Override
                public void onClickItemListener(String keyCode) {
                    try {
                        switch (keyCode) {
                            case "更多":
                                // The more-tender list needs an amount above zero, so empty or
                                // zero input stops here with the "cannot be zero" toast.
                                if (NumberUtils.parseRoundTwo(vipChongDialog.edCzMoney.getText().toString()) <= 0) {
                                    showTostView(getString(R.string.base_je_bn_wl));
                                    return;
                                }
                                if (TextUtils.isEmpty(vipChongDialog.edCzMoney.getText().toString())) {
                                    showTostView(getString(R.string.base_qsr_cz_ss));
                                    return;
                                }
                                showJzGenDialog(vipChongDialog.czOrTk);
                                break;
                            case "现金":
                                confirmVipCharge("现金", vipChongDialog.czOrTk, "");
                                break;
                            case "扫码":
                                // Scan recharge: without a rule id, the pay input opens at once.
                                // With one, checkVipRecharge asks the server first and opens the
                                // pay input only on success.
                                if (vipChongDialog.czOrTk == 0) {
                                    if (NumberUtils.parseRoundTwo(vipChongDialog.edCzMoney.getText().toString()) <= 0) {
                                        showTostView(getString(R.string.base_je_bn_wl));
                                        return;
                                    }
                                    if (TextUtils.isEmpty(vipChongDialog.edCzMoney.getText().toString())) {
                                        showTostView(getString(R.string.base_cz_je));
                                        return;
                                    }
                                    if (TextUtils.isEmpty(vipChongDialog.czRuleId)) {
                                        showPayInput("" + NumberUtils.formatTwoDecimals(vipChongDialog.edCzMoney.getText().toString()));
                                    } else {
                                        VipChongBean addBean = new VipChongBean();
                                        addBean.oper = "ADD";
                                        addBean.t_memo = "线下充值";
                                        addBean.vip_id = "" + txVipCardId.getText().toString();
                                        addBean.mall_id = "" + PrefsUtil.readString("mall_id", "");
                                        addBean.chg_user_id = "" + PrefsUtil.readString("user_id", "");
                                        // The amounts sent for the rule check are two-decimal
                                        // strings. Example: 50 typed becomes cz_money 50.00.
                                        addBean.cz_money = "" + NumberUtils.formatTwoDecimals(vipChongDialog.edCzMoney.getText().toString());
                                        addBean.zs_money = "" + NumberUtils.formatTwoDecimals(vipChongDialog.txZsMoney.getText().toString());
                                        addBean.user_memo = "";
                                        addBean.cz_rule_id = vipChongDialog.czRuleId;
                                        // 有充值规则时先校验
                                        checkVipRecharge(addBean, true);
                                    }
                                } else {
                                    // A scan refund is not done here. The cashier is offered the
                                    // balance history screen, and the recharge dialog is closed.
                                    showYeRefundDialog();
                                    if (vipChongDialog != null && vipChongDialog.isShowing()) {
                                        vipChongDialog.dismissDialog();
                                        vipChongDialog = null;
                                    }
                                }
                                break;
                            default:
                                // Remaining keys edit whichever recharge field has focus, using
                                // the dialog's current input mode.
                                vipChongDialog.onKeyInput(vipChongDialog.getFocusEdit(), keyCode, vipChongDialog.inputMode);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * 扫码退款提示，前往余额流水
     */
    public final void showYeRefundDialog() {
        // Asks whether to open the balance history for a scan refund. Confirming needs the 会员余额
        // permission and opens VipYeLsActivity with the member's id and name under request code
        // 6521, and onActivityResult searches the member again when that screen returns.
        try {
            if (tostDialog != null && tostDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_tost_edit, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                public ImageView img_finish;
                public TextView ed_tx_tost;
                public TextView tx_vip_jc_quxiao;
                public TextView tx_que_ren;

                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(tostDialog);

                        img_finish = dialogView.findViewById(R.id.img_finish);
                        ed_tx_tost = dialogView.findViewById(R.id.ed_tx_tost);
                        tx_vip_jc_quxiao = dialogView.findViewById(R.id.tx_vip_jc_quxiao);
                        tx_que_ren = dialogView.findViewById(R.id.tx_que_ren);

                        ed_tx_tost.setText("是否前往余额流水进行扫码退款?");
                        tx_vip_jc_quxiao.setText("取消");
                        tx_que_ren.setText("确认");
                        img_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });

                        tx_vip_jc_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });
                        tx_que_ren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Without the permission, the click returns before anything
                                    // else, so the prompt stays open.
                                    if (!PermissionChecker.hasPermission("会员余额")) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("vip_id", selectedVip.vip_id);
                                    bundle.putString("vip_name", selectedVip.vip_name);
                                    Intent intent = new Intent(SelVipNewActivity.this, VipYeLsActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 6521);
                                } catch (Exception e) {
                                }
                                // Closes the purchase dialog as well, so the user returns to the
                                // main member screen.
                                if (ckMyDialog != null && ckMyDialog.isVisible()) {
                                    ckMyDialog.dialogDismiss();
                                    ckMyDialog = null;
                                }
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });

            tostDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }


    /**
     * Shown after a count-card purchase. 继续购买 only closes the prompt, while 使用次卡 reopens the
     * count-card dialog and closes the purchase dialog.
     */
    public final void showConfirmDialog() {
        try {
            if (tostDialog != null && tostDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_tost_edit, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                public ImageView img_finish;
                public TextView ed_tx_tost;
                public TextView tx_vip_jc_quxiao;
                public TextView tx_que_ren;

                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(tostDialog);

                        img_finish = dialogView.findViewById(R.id.img_finish);
                        ed_tx_tost = dialogView.findViewById(R.id.ed_tx_tost);
                        tx_vip_jc_quxiao = dialogView.findViewById(R.id.tx_vip_jc_quxiao);
                        tx_que_ren = dialogView.findViewById(R.id.tx_que_ren);

                        ed_tx_tost.setText(getString(R.string.base_ck_gm_cg));
                        tx_vip_jc_quxiao.setText(getString(R.string.base_jx_gm));
                        tx_que_ren.setText(getString(R.string.base_sy_ck));
                        img_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });

                        tx_vip_jc_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });
                        tx_que_ren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The count-card dialog is opened before the purchase dialog
                                // closes, so it shows the member's refreshed list.
                                showVipCkDialog();
                                if (ckMyDialog != null && ckMyDialog.isVisible()) {
                                    ckMyDialog.dialogDismiss();
                                    ckMyDialog = null;
                                }
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });

            tostDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Shows the store-items dialog. submitVipStore closes it and nulls its slot after a successful
     * store or withdraw.
     */
    public final void showVipJcDialog() {
        try {
            if (jcDialog != null && jcDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_vip_jc, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(jcDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (jcDialog != null && jcDialog.isVisible()) {
                                    jcDialog.dialogDismiss();
                                    jcDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            jcDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * Date picker that writes the chosen date into the given TextView. It opens on the view's
     * current date, or on today when the view is empty.
     */
    public void selDateDialog(final TextView txVipBirthDay) {
        try {
            // 0.设置日期
            if (dateDialog != null && dateDialog.isVisible()) {
                return;
            }

            // 1.显示
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_date, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @SuppressLint("NewApi")
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        // 获取变量
                        CalendarView calendarView = dialogView.findViewById(R.id.calendar);
                        ImageView img_last = dialogView.findViewById(R.id.img_last);
                        ImageView img_last_year = dialogView.findViewById(R.id.img_last_year);
                        ImageView img_new_year = dialogView.findViewById(R.id.img_new_year);
                        ImageView img_finish = dialogView.findViewById(R.id.img_finish);
                        ImageView img_newx = dialogView.findViewById(R.id.img_newx);
                        TextView tx_Month = dialogView.findViewById(R.id.tx_Month);
                        TextView tx_quxiao = dialogView.findViewById(R.id.tx_quxiao);
                        TextView tx_qieding = dialogView.findViewById(R.id.tx_qieding);
                        WeekView weekView = dialogView.findViewById(R.id.weekView);

                        // Dates outside January 1940 to December 2199 cannot be browsed.
                        calendarView.setStartEndDate("1940.01", "2199.12");
                        calendarView.setInitDate(TimeUtil.getCurrentMonth());

                        if (!TextUtils.isEmpty(txVipBirthDay.getText().toString())) {
                            // The stored date gets a 00:00:01 time appended before
                            // TimeUtil.toCalendarDate converts it. Example: 1990-03-05 is passed
                            // as 1990-03-05 00:00:01.
                            calendarView.setSingleDate(TimeUtil.toCalendarDate(txVipBirthDay.getText().toString() + " " + "00:00:01"));
                        } else {
                            calendarView.setSingleDate(TimeUtil.getToday() + "");
                        }
                        calendarView.init();
                        img_last_year.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                calendarView.lastYear();
                            }
                        });
                        img_new_year.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    calendarView.nextYear();
                                } catch (Exception e) {

                                }
                            }
                        });
                        tx_Month.setText(TimeUtil.getCurrentMonth());
                        img_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dateDialog.dialogDismiss();
                                dateDialog = null;
                            }
                        });
                        img_last.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                calendarView.lastMonth();
                            }
                        });
                        img_newx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                calendarView.nextMonth();
                            }
                        });
                        calendarView.setOnPagerChangeListener(new com.othershe.calendarview.listener.OnPagerChangeListener() {
                            @Override
                            public void onPagerChanged(int[] date) {
                                try {
                                    // The pager reports year first and month second. Example:
                                    // [1990, 3, 1] shows 1990.3 in the header.
                                    if (date.length > 2) {
                                        int y = date[0];
                                        int m = date[1];
                                        tx_Month.setText(y + "." + m);
                                    }

                                } catch (Exception e) {

                                }
                            }
                        });
                        //回调
                        tx_qieding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // getSolar gives year, month and day as numbers. Example:
                                    // [1990, 3, 5] becomes 1990-3-5 without padding before
                                    // TimeUtil.formatDate formats it for the view.
                                    int[] ints = calendarView.getSingleDate().getSolar();
                                    if (ints.length >= 3) {
                                        String y = ints[0] + "";
                                        String m = ints[1] + "";
                                        String d = ints[2] + "";
                                        String dateTime = y + "-" + m + "-" + d;
                                        dateTime = TimeUtil.formatDate(dateTime);
                                        txVipBirthDay.setText("" + dateTime);
                                    }
                                    dateDialog.dialogDismiss();
                                    dateDialog = null;
                                } catch (Exception e) {
                                    // Any failure while reading the selection leaves the dialog
                                    // open and shows the date error toast.
                                    showTostView("日期选择异常,时间过长!");
                                }
                            }
                        });
                        tx_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dateDialog.dialogDismiss();
                                dateDialog = null;
                            }
                        });

                    } catch (Exception e) {

                    }
                }
            });
            dateDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }

    }

    /**
     * Shows the region picker dialog as non-cancelable, guarded by proDialog, and closed only
     * through its close button.
     */
    public void selProSpDloagShow(TextView txFirst, TextView txSecond, TextView txThird) {
        if (proDialog != null && proDialog.isVisible()) {
            return;
        }
        com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
        builder.setCancelable(false);
        builder.setBodyView(R.layout.dloag_sel_pro_, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View dialogView) {
                try {
                    bjDloag(proDialog);
                    dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (proDialog != null && proDialog.isVisible()) {
                                proDialog.dialogDismiss();
                                proDialog = null;
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log("错误:" + e);
                }
            }
        });
        proDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * Shows the date-time dialog in the same dateDialog slot used by selDateDialog.
     */
    public void selTimeDialog(TextView txTime) {
        try {
            if (dateDialog != null && dateDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_data_time, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(dateDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dateDialog != null && dateDialog.isVisible()) {
                                    dateDialog.dialogDismiss();
                                    dateDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            dateDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * Shows the staff picker dialog guarded by userDialog. Its close button resets the slot.
     */
    public void selUser(TextView txUserName, TextView txUserId) {
        if (userDialog != null && userDialog.isVisible()) {
            return;
        }
        com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
        builder.setBodyView(R.layout.dloag_sel_user, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View dialogView) {
                try {
                    bjDloag(userDialog);
                    dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userDialog != null && userDialog.isVisible()) {
                                userDialog.dialogDismiss();
                                userDialog = null;
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.log("错误:" + e);
                }
            }
        });
        userDialog = builder.show(getSupportFragmentManager());
    }

    /**
     * 分类选择弹窗
     */
    public void selClsDloagShow(List<BaseClsBean> clsList, TextView txClsId, TextView txClsName) {
        // Shows the three-level category tree built by queryVipCls. Row taps change selVisb flags,
        // and edit taps write the chosen category id and name into the two target views. The flags
        // live on the shared clsBeans objects, so the last selection shows again next time the
        // picker opens.
        try {
            if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_sel_cls, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                public ImageView img_finish;
                public RecyclerView rec_cls_sel;

                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(clsSelectDialog);
                        img_finish = dialogView.findViewById(R.id.img_finish);
                        img_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
                                    clsSelectDialog.dialogDismiss();
                                }
                            }
                        });
                        rec_cls_sel = dialogView.findViewById(R.id.rec_cls_sel);
                        rec_cls_sel.setLayoutManager(new LinearLayoutManager(SelVipNewActivity.this, LinearLayoutManager.VERTICAL, false));
                        Cls_Sel_Base_FirstAdapter clsAdapter = new Cls_Sel_Base_FirstAdapter(SelVipNewActivity.this);
                        clsAdapter.setNewData(clsList);
                        rec_cls_sel.setAdapter(clsAdapter);
                        clsAdapter.notifyDataSetChanged();
                        clsAdapter.setOnClsItemClickListener(new Cls_Sel_Base_FirstAdapter.OnClsItemClickListener() {
                            @Override
                            public void onOneChildClick(int one) {
                                try {
                                    if (clsList.size() > 0) {
                                        // Tapping a selected first-level row deselects just that
                                        // row. Tapping an unselected row clears every level first
                                        // and selects only it.
                                        if (clsList.get(one).selVisb) {
                                            clsList.get(one).selVisb = false;
                                        } else {
                                            clearSelection();
                                            clsList.get(one).selVisb = true;
                                        }
                                        clsAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    LogUtil.log("错误:" + e);
                                }
                            }

                            @Override
                            public void onOneEditClick(int one, String clsId, String clsName) {
                                try {
                                    LogUtil.log("走这了h" + clsId + "/" + clsName);
                                    // The picked id and name go straight to the caller's views,
                                    // and the dialog closes. The same happens for level two and
                                    // level three.
                                    txClsId.setText("" + clsId);
                                    txClsName.setText("" + clsName);
                                    if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
                                        clsSelectDialog.dialogDismiss();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onThreeChildClick(int one, int two, int three) {
                                try {
                                    if (clsList.size() > 0) {
                                        // A third-level tap marks its whole path: the row plus its
                                        // second-level and first-level parents, after clearing all
                                        // other flags.
                                        clearSelection();
                                        clsList.get(one).selVisb = true;
                                        clsList.get(one).clsDataBeans.get(two).selVisb = true;
                                        clsList.get(one).clsDataBeans.get(two).clsDataBeans.get(three).selVisb = true;
                                        clsAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    LogUtil.log("错误:" + e);
                                }
                            }

                            @Override
                            public void onThreeEditClick(int one, int two, int three, String clsId, String clsName) {
                                try {
                                    txClsId.setText("" + clsId);
                                    txClsName.setText("" + clsName);
                                    if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
                                        clsSelectDialog.dialogDismiss();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onTwoChildClick(int one, int two) {
                                try {
                                    if (clsList.size() > 0) {
                                        // Same toggle rule as level one. Selecting an unselected
                                        // second-level row also marks its first-level parent.
                                        if (clsList.get(one).clsDataBeans.get(two).selVisb) {
                                            clsList.get(one).clsDataBeans.get(two).selVisb = false;
                                        } else {
                                            clearSelection();
                                            clsList.get(one).selVisb = true;
                                            clsList.get(one).clsDataBeans.get(two).selVisb = true;
                                        }
                                        clsAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    LogUtil.log("错误:" + e);
                                }
                            }

                            @Override
                            public void onTwoEditClick(int one, int two, String clsId, String clsName) {
                                try {
                                    txClsId.setText("" + clsId);
                                    txClsName.setText("" + clsName);
                                    if (clsSelectDialog != null && clsSelectDialog.isVisible()) {
                                        clsSelectDialog.dialogDismiss();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // 清除三级分类的选中状态
                            private void clearSelection() {
                                // Walks all three levels and resets every selVisb flag, so only
                                // the path set afterwards stays marked.
                                for (int i = 0; i < clsList.size(); i++) {
                                    clsList.get(i).selVisb = false;
                                    for (int j = 0; j < clsList.get(i).clsDataBeans.size(); j++) {
                                        clsList.get(i).clsDataBeans.get(j).selVisb = false;
                                        for (int k = 0; k < clsList.get(i).clsDataBeans.get(j).clsDataBeans.size(); k++) {
                                            clsList.get(i).clsDataBeans.get(j).clsDataBeans.get(k).selVisb = false;
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            clsSelectDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
        }
    }


    /**
     * Shows the memo editing dialog for the given TextView, guarded by selBzXxDialog.
     */
    public void selBzXxDialog(TextView txVipBzXx) {
        try {
            if (selBzXxDialog != null && selBzXxDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_item_bzxx_edit, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(selBzXxDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selBzXxDialog != null && selBzXxDialog.isVisible()) {
                                    selBzXxDialog.dialogDismiss();
                                    selBzXxDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            selBzXxDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * Add or edit member dialog slot. showAddVipDialog fills it, updateVipInfo closes it after a
     * save, and dismissAllDialogs closes it on destroy.
     */
    public BaseCircleDialog addVipDialog;

    /**
     * Uses the shared tostDialog slot as a non-cancelable dialog with a close button.
     * showJzGenDialog opens it for wallet-type tender with the display name and the recharge or
     * refund flag.
     */
    public final void showTostEditDialog(final String userMemo, final int state) {
        try {
            if (tostDialog != null && tostDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setCancelable(false);
            builder.setBodyView(R.layout.dloag_tost_edit, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(tostDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tostDialog != null && tostDialog.isVisible()) {
                                    tostDialog.dialogDismiss();
                                    tostDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            tostDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }

    }

    /**
     * Opens the auth-code input for a scan payment of the given amount. It is blocked when the
     * dw_xs preference is on. When no scan account name is stored, it shows the "enable payment"
     * dialog instead.
     */
    public final void showPayInput(String amount) {
        try {
            if (PrefsUtil.getBoolean("dw_xs", false)) {
                showTostView(getString(R.string.dwWfJz));
                return;
            }
            if (TextUtils.isEmpty(PrefsUtil.getString("zh_name", ""))) {
                showTostView(getString(R.string.base_sm_zf_wkt));
                showOpenZfDialog(0);
                return;
            }
            // 1. 检查 payInputDialog 是否已显示
            if (payInputDialog != null && payInputDialog.isShowing()) {
                return;
            }

            // 2. 创建并显示对话框
            payInputDialog = new PayInputDialog(SelVipNewActivity.this, this);
            payInputDialog.show();

            // The scanner types into this field, so the system keyboard is suppressed and focus is
            // moved to it at once.
            disableShowInput(payInputDialog.edAuthCode);
            payInputDialog.edAuthCode.requestFocus();
            payInputDialog.txAmount.setText("" + amount);

            // 3. 绑定输入框回车事件
            payInputDialog.edAuthCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    try {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // Search or key-down Enter hands the scanned code to showPayProgress.
                            // Scanners usually finish input with Enter.
                            showPayProgress(amount, payInputDialog.edAuthCode.getText().toString());
                            return true;
                        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && textView.getText() != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            showPayProgress(amount, payInputDialog.edAuthCode.getText().toString());
                        }
                    } catch (Exception e) {
                        showTostView(getString(R.string.base_sm_cc));
                    }
                    return true;
                }
            });

            // 4. 绑定键盘点击事件
            payInputDialog.keyboard.setOnKeyBordClickListener(new KeyBoradView4.KeyboardClickListener() {
                @Override
                public void onClickItemListener(String keyCode) {
                    // 取消 closes the input dialog. Every other key except confirm edits the auth
                    // code field.
                    if (keyCode.equals("取消")) {
                        if (payInputDialog != null && payInputDialog.isShowing()) {
                            payInputDialog.dismissDialog();
                            payInputDialog = null;
                        }
                    } else {
                        handleKeypadInput(payInputDialog.edAuthCode, keyCode);
                    }
                }

                @Override
                public void onClickItemSureListener() {
                    // Confirm is refused while a payment timer runs, so a second payment cannot
                    // start during the wait for the first.
                    if (payCountdownTimer != null) {
                        showTostView(getString(R.string.base_zzzfz_wf_jx));
                        return;
                    }
                    showPayProgress(amount, payInputDialog.edAuthCode.getText().toString());
                }
            });

            // 5. 绑定支付方式按钮点击事件
            payInputDialog.btnPayChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Lets the cashier choose a wallet by hand and enter a third-party order
                        // id instead of scanning.
                        showPayChoice(amount);
                    } catch (Exception e) {

                    }
                }
            });

            // 6. 退格
            payInputDialog.backspaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleKeypadInput(payInputDialog.edAuthCode, "退格");
                }
            });
            payInputDialog.backspaceView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-pressing backspace clears the whole auth code.
                    handleKeypadInput(payInputDialog.edAuthCode, "清除");
                    return false;
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Shows the waiting dialog, starts the 35-second timer, then sends the payment. Its cancel or
     * close button either ends the wait at once or closes everything, depending on the button's
     * label.
     */
    public final void showPayProgress(String amount, String authCode) {
        try {
            if (payProgressDialog != null && payProgressDialog.isShowing()) {
                return;
            }
            payProgressDialog = new ClassHelper(SelVipNewActivity.this);
            payProgressDialog.show();
            payProgressDialog.txAmount.setText("" + amount);
            payProgressDialog.countdownView.setVisibility(View.VISIBLE);
            payProgressDialog.txStatus.setVisibility(View.VISIBLE);
            // The timer starts before startScanPay because an unrecognized code makes startScanPay
            // call cancelPayTimer. That call must find a timer to stop.
            startPayCountdown();
            startScanPay(authCode, amount);
            payProgressDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    try {
                        int id = v.getId();
                        if (id == R.id.but_qu_xiao || id == R.id.img_finish) {
                            // Any cancel resets the counter to 30 before the branch below runs.
                            payCountdown = 30;
                            // With the 放弃等待 label, onFinish is called directly and shows the
                            // timeout failure at once. With any other label, the auth code is
                            // cleared and the dialog and timer are torn down.
                            if (payProgressDialog.btnCancel.getText().toString().equals("放弃等待")) {
                                if (payCountdownTimer != null) {
                                    payCountdownTimer.onFinish();  // 立即结束等待
                                }
                            } else {
                                if (payInputDialog != null && payInputDialog.isShowing()) {
                                    payInputDialog.edAuthCode.setText(""); // 清空付款码输入框
                                }
                                if (payProgressDialog != null && payProgressDialog.isShowing()) {
                                    payProgressDialog.dismissDialog();
                                    payProgressDialog = null;
                                }
                                cancelPayTimer();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 支付结果查询倒计时，35秒超时
     */
    public final void startPayCountdown() {
        // Runs a 35 s timer with 1 s ticks that counts up in payCountdown and updates the waiting
        // text. When it runs out, it marks the payment as a query timeout. Any previous timer is
        // cancelled first so only one counts at a time.
        try {
            payCountdown = 0;
            if (payCountdownTimer != null) {
                payCountdownTimer.cancel();
                payCountdownTimer = null;
            }
            payCountdownTimer = new CountDownTimer(35000L, 1000L) {
                @Override
                public void onFinish() {
                    try {
                        payCountdown = 0;
                        cancelPayTimer();
                        if (payProgressDialog != null && payProgressDialog.isShowing()) {
                            payProgressDialog.txStatus.setText("支付失败");
                            payProgressDialog.txMessage.setText("查询支付结果超时!");
                            payProgressDialog.loadingView.setVisibility(View.GONE);
                            payProgressDialog.txStatus.setVisibility(View.VISIBLE);
                            payProgressDialog.resultView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        payCountdown = payCountdown + 1;
                        if (payProgressDialog != null && payProgressDialog.isShowing()) {
                            // The waiting voice plays twice, at the 10th and 15th tick.
                            if (payCountdown == 10 || payCountdown == 15) {
                                playPayVoice(getString(R.string.base_zhi_fu_dd), "");
                            }
                            // For ticks 1 to 8 only the count is shown. From tick 9 a reminder to
                            // ask the customer to pay is added, for example with the count 9.
                            if (payCountdown > 8) {
                                payProgressDialog.txMessage.setText(getString(R.string.pleaseRemindCustomerPay)
                                        + "(" + payCountdown + getString(R.string.scound));
                            } else {
                                payProgressDialog.txMessage.setText("(" + payCountdown + getString(R.string.scound));
                            }
                        }
                    } catch (Exception e) {
                        payCountdown = 0;
                    }
                }
            }.start();
        } catch (Exception e) {
            payCountdown = 0;
        }
    }


    /**
     * Centered toast built by ToastFactory. A failure while showing it is logged and not rethrown.
     */
    public void showTostView(String msg) {
        try {
            Toast toast = ToastFactory.makeToast(this, msg + "");
            // 居中显示
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            LogUtil.log("报错了:" + e.toString());
        }
    }


    /**
     * Posts the recharge to VIP_MONEY_CHECK when a recharge rule is chosen. Only success opens the
     * pay input for cz_money, and both failure paths show the message.
     */
    public final void checkVipRecharge(VipChongBean addBean, boolean showProgress) {
        try {
            final Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain6837("VIP_MONEY_CHECK", gson.toJson(addBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView("" + msg);
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                    showTostView("" + msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        // 校验成功，弹出扫码支付窗口
                        showPayInput("" + addBean.cz_money);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Shows the wallet chooser for the amount. The three buttons open showPayDialog with that
     * button's label as the pay way and no earlier order.
     */
    public final void showPayChoice(String amount) {
        try {
            if (payChoiceDialog != null && payChoiceDialog.isShowing()) return;
            payChoiceDialog = new DataHelper(SelVipNewActivity.this, SelVipNewActivity.this);
            payChoiceDialog.show();
            payChoiceDialog.txAmount.setText("" + amount);
            payChoiceDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    switch (v.getId()) {
                        case R.id.but_wx:
                            showPayDialog(payChoiceDialog.txWx.getText().toString(), amount, null);
                            break;
                        case R.id.but_yl:
                            showPayDialog(payChoiceDialog.txYl.getText().toString(), amount, null);
                            break;
                        case R.id.but_zfb:
                            showPayDialog(payChoiceDialog.txZfb.getText().toString(), amount, null);
                            break;
                    }

                    if (payChoiceDialog != null && payChoiceDialog.isShowing()) {
                        payChoiceDialog.dismissDialog();
                        payChoiceDialog = null;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Sends a scan payment only while the progress dialog is showing. CodeValidator.getPayWay maps
     * the auth code to a pay way. An empty result stops the timer and shows the "unrecognized
     * code" toast without sending anything.
     */
    public final void startScanPay(String authCode, String amount) {
        try {
            if (payProgressDialog != null && payProgressDialog.isShowing()) {
                final String payWay = CodeValidator.getPayWay(authCode);
                if (!TextUtils.isEmpty(payWay)) {
                    payProgressDialog.countdownView.setVisibility(View.VISIBLE);
                    payProgressDialog.btnCancel.setText(getString(R.string.base_qx_zf));
                    PayPostBean payBean = new PayPostBean();
                    // The payment request carries the account name, store, cashier and store title
                    // from preferences. pay_money and total_amount both equal the given amount,
                    // and the order ids start empty.
                    payBean.pay_org_name = "" + PrefsUtil.readString("zh_name", "");
                    payBean.mall_id = PrefsUtil.readString("mall_id", "");
                    payBean.pay_auth_code = "" + authCode;
                    payBean.order_title = "" + PrefsUtil.readString("mall_name", "");
                    payBean.pay_ord_id = "";
                    payBean.pay_way = "" + payWay;
                    payBean.pay_money = "" + amount;
                    payBean.erp_name = getString(R.string.zf_pay);
                    payBean.erp_account_id = PrefsUtil.readString("user_phone", "");
                    payBean.erp_user_id = PrefsUtil.readString("user_id", "");
                    payBean.refund_ord_id = "";
                    payBean.total_amount = "" + amount;
                    // No extra progress spinner is shown because the progress dialog already
                    // covers the wait.
                    submitPayOrder(payBean, false);
                } else {
                    cancelPayTimer();
                    showTostView(getString(R.string.base_bs_skm));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks SMSELL_PAY_QUERY about a payment. A result of sucess, compared exactly as spelled,
     * credits the recharge. Any other result, error or lost network opens the manual-check dialog
     * with the order prefilled.
     */
    public final void queryPayStatus(PayPostBean payBean, boolean showProgress) {
        try {
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellPay("SMSELL_PAY_QUERY", gson.toJson(payBean), this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String response) {
                    try {
                        paySuccessBean = gson.fromJson(response, SmSkSuccessBodyBean.class);
                        if (paySuccessBean.result.equals("sucess")) {
                            paySuccessBean.pay_way = payBean.pay_way;
                            // pay_way and pay_money come from the request, so confirmVipCharge's
                            // pay_way match holds for this tender.
                            paySuccessBean.pay_money = payBean.pay_money + "";
                            confirmVipCharge(paySuccessBean.pay_way, 0, "");
                        } else {
                            showPayDialog(payBean.pay_way, payBean.pay_money, payBean);
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void Error(String msg) {
                    try {
                        showPayDialog(payBean.pay_way, payBean.pay_money, payBean);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                    try {
                        showPayDialog(payBean.pay_way, payBean.pay_money, payBean);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Posts the recharge or refund to VIP_MONEY_MANGER. On success it updates balance and points
     * from the response, prints when the dialog's print box is checked, speaks the amount for a
     * recharge or shows a toast for a refund, and closes the input, progress and recharge dialogs.
     */
    public final void submitVipRecharge(VipChongBean addBean, boolean showProgress) {
        try {
            final Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain5837("VIP_MONEY_MANGER", gson.toJson(addBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView("" + msg);
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                    showTostView("" + msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        VipCzBodyBean czBody = gson.fromJson(response, VipCzBodyBean.class);
                        // Balance and points change only when the response carries a non-empty
                        // balance, so a sparse response leaves the old values on screen.
                        if (czBody.data != null && !TextUtils.isEmpty(czBody.data.yf_now_money)) {
                            txVipYePrice.setText(NumberUtils.formatTwoDecimals(czBody.data.yf_now_money) + "");//余额
                            txVipJf.setText(NumberUtils.formatTwoDecimals(czBody.data.now_jf) + "");//积分
                        }
                        czBody.cz_or_tk = vipChongDialog.czOrTk;
                        if (vipChongDialog != null && vipChongDialog.isShowing()) {
                            if (vipChongDialog.cbPrint.isChecked()) {
                                new PrintReceipt(SelVipNewActivity.this, SelVipNewActivity.this).printVipCz(czBody);
                            }
                            if (vipChongDialog.czOrTk == 0) {
                                speakAmount(addBean.cz_money);//语音播报充值金额
                            } else {
                                showTostView(getString(R.string.base_tk_cg));
                            }
                            // Clearing the stored payment result here keeps a later charge from
                            // carrying this order's ids.
                            paySuccessBean = null;
                        }
                        if (payInputDialog != null && payInputDialog.isShowing()) {
                            payInputDialog.dismissDialog();
                            payInputDialog = null;
                        }
                        if (payProgressDialog != null && payProgressDialog.isShowing()) {
                            payProgressDialog.dismissDialog();
                            payProgressDialog = null;
                        }
                        if (vipChongDialog != null && vipChongDialog.isShowing()) {
                            vipChongDialog.dismissDialog();
                            vipChongDialog = null;
                        }
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 语音播报收款金额，整数金额去掉小数部分
     */
    public final void speakAmount(String amount) {
        // Speaks the charged amount when the yy_bb_sk_je_setting preference is on. When the
        // decimal part returned by StringUtils.getDecimalPart parses to 0, the amount is cut to a
        // whole number first. For 50.00 that speaks 50, while 50.5 is spoken as given.
        try {
            if (PrefsUtil.getBoolean("yy_bb_sk_je_setting", false)) {
                if (Integer.parseInt(StringUtils.getDecimalPart(amount)) == 0) {
                    int money = NumberUtils.toInt("" + (int) NumberUtils.parseRoundTwo(amount));
                    VoiceBroadcaster.getInstance(this).speakMoney("" + money, false);
                } else {
                    VoiceBroadcaster.getInstance(this).speakMoney("" + amount, false);
                }
            }
        } catch (Exception e) {
            LogUtil.log("" + e);
        }
    }

    /**
     * 支付状态语音提示
     */
    public final void playPayVoice(String state, String msg) {
        // Chooses a voice prompt by comparing state with three string resources: failed, waiting,
        // or network error. Any other state plays nothing.
        try {
            if (state.equals(getString(R.string.base_zf_shi_bai))) {
                VoiceBroadcaster.getInstance(this).playPayFailed();
            } else if (state.equals(getString(R.string.base_zhi_fu_dd))) {
                VoiceBroadcaster.getInstance(this).playPayWaiting();
            } else if (state.equals(getString(R.string.base_zf_wl_yc))) {
                VoiceBroadcaster.getInstance(this).playNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Manual check dialog for a payment that could not be confirmed. The cashier scans or types
     * the customer's third-party order id and confirms. That stores a result in paySuccessBean and
     * credits the recharge with a memo of the dialog title plus 人工核对.
     */
    public final void showPayDialog(String payWay, String payMoney, PayPostBean postBean) {
        try {
            if (payDialog != null && payDialog.isShowing()) {
                return;
            }

            payDialog = new PayDialog(SelVipNewActivity.this, SelVipNewActivity.this);
            payDialog.show();

            payDialog.txMoney.setText("" + payMoney);
            payDialog.txPayWay.setText("" + payWay);
            if (postBean != null) {
                // When an earlier order is known, its third-party id is prefilled so the cashier
                // only confirms.
                payDialog.edOrderId.setText("" + postBean.third_ord_id);
            }
            if (payProgressDialog != null && payProgressDialog.isShowing()) {
                // The progress dialog's button becomes 关闭, so cancelling it tears the flow down
                // instead of ending a wait.
                payProgressDialog.btnCancel.setText("关闭");
            }

            disableShowInput(payDialog.edOrderId); // 禁用内置输入法
            payDialog.edOrderId.requestFocus();    // 手动获取焦点

            payDialog.edOrderId.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            payDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (v.getId() == R.id.key_tui_ge) {
                        handleKeypadInput(payDialog.edOrderId, "退格");
                    }
                }
            });

            payDialog.keyboard.setOnKeyBordClickListener(new KeyBoradNewRghdView.RghdKeyListener() {
                @Override
                public void onClickItemListener(String keyCode) {
                    try {
                        switch (keyCode) {
                            case "确认":
                                if (TextUtils.isEmpty(payDialog.edOrderId.getText().toString())) {
                                    showTostView("请扫描或输入顾客支付单号!");
                                } else {
                                    paySuccessBean = new SmSkSuccessBodyBean();
                                    // The stored pay_way equals the one passed to
                                    // confirmVipCharge, so the typed order ids are copied into the
                                    // recharge. The platform id is kept from the earlier request
                                    // when there is one.
                                    paySuccessBean.pay_ord_id = (postBean != null && postBean.pay_ord_id != null) ? postBean.pay_ord_id : "";
                                    paySuccessBean.pay_way = "" + payWay;
                                    paySuccessBean.third_ord_id = payDialog.edOrderId.getText().toString();
                                    confirmVipCharge("" + payWay, 0, payDialog.txTitle.getText().toString() + "人工核对");
                                    if (payDialog != null && payDialog.isShowing()) {
                                        payDialog.dismissDialog();
                                        payDialog = null;
                                    }
                                }
                                break;
                            case "取消":
                                if (payDialog != null && payDialog.isShowing()) {
                                    payDialog.dismissDialog();
                                    payDialog = null;
                                }
                                break;
                            default:
                                handleKeypadInput(payDialog.edOrderId, keyCode);
                        }
                    } catch (Exception e) {
                    }

                }
            });

        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Offers three follow-ups for a pending scan payment: customer has not paid, customer has
     * paid, or keep checking. The first two show the result view and query once. The third
     * restarts the loading view and queries again. Any tap then closes this dialog.
     */
    public final void showPayStatusDialog(PayPostBean payPostBean) {
        try {
            if (payStatusDialog != null && payStatusDialog.isShowing()) {
                return;
            }
            payStatusDialog = new PayOptionDialog(SelVipNewActivity.this, SelVipNewActivity.this);
            payStatusDialog.show();

            payStatusDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    try {
                        switch (v.getId()) {
                            case R.id.tx_gk_wfk:
                                // The not-paid choice stops the running timer before the single
                                // query.
                                if (payCountdownTimer != null) {
                                    payCountdownTimer.cancel();
                                    payCountdownTimer = null;
                                }
                                if (payProgressDialog != null && payProgressDialog.isShowing()) {
                                    payProgressDialog.txStatus.setText("订单支付中");
                                    payProgressDialog.loadingView.setVisibility(View.GONE);
                                    payProgressDialog.resultView.setVisibility(View.VISIBLE);
                                }
                                queryPayStatus(payPostBean, false);
                                break;
                            case R.id.tx_gk_yfk:
                                if (payProgressDialog != null && payProgressDialog.isShowing()) {
                                    payProgressDialog.txStatus.setText("订单支付中");
                                    payProgressDialog.loadingView.setVisibility(View.GONE);
                                    payProgressDialog.resultView.setVisibility(View.VISIBLE);
                                }
                                queryPayStatus(payPostBean, false);
                                break;
                            case R.id.tx_jx_cx:
                                if (payProgressDialog != null && payProgressDialog.isShowing()) {
                                    payProgressDialog.txStatus.setText("订单支付中");
                                    payProgressDialog.resultView.setVisibility(View.GONE);
                                    payProgressDialog.loadingView.setVisibility(View.VISIBLE);
                                    // Keep checking resets the counter and queries only while the
                                    // progress dialog is still open.
                                    payCountdown = 0;
                                    queryPayResult(payPostBean, false);
                                }
                                break;
                        }
                    } catch (Exception e) {

                    }
                    if (payStatusDialog != null && payStatusDialog.isShowing()) {
                        payStatusDialog.dismissDialog();
                        payStatusDialog = null;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Sends the scan payment to SMSELL_PAY_BSC. sucess credits the recharge. PAYING starts one
     * query with the returned order ids. Any other message, an error or a lost network stops the
     * timer and shows the failure with a 关闭 button.
     */
    public final void submitPayOrder(PayPostBean payBean, boolean showProgress) {
        try {
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellPay("SMSELL_PAY_BSC", gson.toJson(payBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    try {
                        if (payCountdownTimer != null) {
                            payCountdownTimer.cancel();
                            payCountdownTimer = null;
                        }
                        if (payProgressDialog != null && payProgressDialog.isShowing()) {
                            payProgressDialog.txStatus.setText("支付失败");
                            payProgressDialog.txMessage.setText("" + msg);
                            payProgressDialog.loadingView.setVisibility(View.GONE);
                            payProgressDialog.resultView.setVisibility(View.VISIBLE);
                            payProgressDialog.btnCancel.setText("关闭");
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                    try {
                        cancelPayTimer();
                        if (payProgressDialog != null && payProgressDialog.isShowing()) {
                            payProgressDialog.txStatus.setText("支付失败");
                            payProgressDialog.txMessage.setText("" + msg);
                            payProgressDialog.loadingView.setVisibility(View.GONE);
                            payProgressDialog.resultView.setVisibility(View.VISIBLE);
                            payProgressDialog.btnCancel.setText("关闭");
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void Success(String response) {
                    try {
                        paySuccessBean = gson.fromJson(response, SmSkSuccessBodyBean.class);
                        if (paySuccessBean.result.equals("sucess")) {
                            paySuccessBean.pay_way = payBean.pay_way;
                            paySuccessBean.pay_money = payBean.pay_money + "";
                            confirmVipCharge(paySuccessBean.pay_way, 0, "");
                        } else {
                            // The pending case copies pay_way and amount into paySuccessBean and
                            // builds a query from the returned third-party and platform order ids
                            // plus the store id.
                            if (paySuccessBean.msg.equals("PAYING")) {
                                paySuccessBean.pay_way = payBean.pay_way;
                                paySuccessBean.pay_money = payBean.pay_money + "";
                                PayPostBean queryPayPostBean = new PayPostBean();
                                queryPayPostBean.third_ord_id = paySuccessBean.third_ord_id;
                                queryPayPostBean.pay_way = paySuccessBean.pay_way;
                                queryPayPostBean.mall_id = payBean.mall_id;
                                queryPayPostBean.pay_ord_id = paySuccessBean.pay_ord_id;
                                queryPayPostBean.pay_money = paySuccessBean.pay_money;
                                queryPayResult(queryPayPostBean, false);//接口轮询查询支付结果
                            } else {
                                if (payCountdownTimer != null) {
                                    payCountdownTimer.cancel();
                                    payCountdownTimer = null;
                                }
                                if (payProgressDialog != null && payProgressDialog.isShowing()) {
                                    payProgressDialog.txStatus.setText("支付失败");
                                    payProgressDialog.txMessage.setText("" + paySuccessBean.msg);
                                    payProgressDialog.loadingView.setVisibility(View.GONE);
                                    payProgressDialog.resultView.setVisibility(View.VISIBLE);
                                    payProgressDialog.txStatus.setVisibility(View.VISIBLE);
                                    payProgressDialog.btnCancel.setText("关闭");
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Same query and outcomes as queryPayStatus. submitPayOrder and the keep-checking choice call
     * it for a pending payment: sucess credits the recharge, and anything else opens manual
     * checking.
     */
    public final void queryPayResult(PayPostBean payPostBean, boolean showProgress) {
        try {
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellPay("SMSELL_PAY_QUERY", gson.toJson(payPostBean), SelVipNewActivity.this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String response) {
                    try {
                        // 支付成功直接执行充值
                        paySuccessBean = gson.fromJson(response, SmSkSuccessBodyBean.class);
                        if (paySuccessBean.result.equals("sucess")) {
                            paySuccessBean.pay_way = payPostBean.pay_way;
                            paySuccessBean.pay_money = payPostBean.pay_money + "";
                            confirmVipCharge(paySuccessBean.pay_way, 0, "");
                        } else {
                            showPayDialog(payPostBean.pay_way, payPostBean.pay_money, payPostBean);
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void Error(String message) {
                    try {
                        showPayDialog(payPostBean.pay_way, payPostBean.pay_money, payPostBean);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                    try {
                        showPayDialog(payPostBean.pay_way, payPostBean.pay_money, payPostBean);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }


    /**
     * Shows the count-card purchase dialog, guarded by ckMyDialog. The refund prompt and
     * purchase-success prompt close this slot when they navigate away.
     */
    public final void showMyCkDialog() {
        try {
            if (ckMyDialog != null && ckMyDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_gou_my_ck, new com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener() {
                @Override
                public void onCreateBodyView(View dialogView) {
                    try {
                        bjDloag(ckMyDialog);
                        dialogView.findViewById(R.id.img_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ckMyDialog != null && ckMyDialog.isVisible()) {
                                    ckMyDialog.dialogDismiss();
                                    ckMyDialog = null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtil.log("错误:" + e);
                    }
                }
            });
            ckMyDialog = builder.show(getSupportFragmentManager());
        } catch (Exception e) {
        }
    }


    /**
     * 设置弹窗背景变暗并全屏显示
     */
    public void bjDloag(final BaseCircleDialog baseCircleDialog) {
        // Dims the screen behind a dialog to half strength and hides the system bars on the dialog
        // window. On API 19 and above, immersive sticky mode is used, so swiped-in bars hide
        // again.
        try {
            Window window = baseCircleDialog.getDialog().getWindow();
            window.setDimAmount(0.5f);//设置窗口昏暗度
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景变暗

            if (android.os.Build.VERSION.SDK_INT >= 19) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 清空弹窗
     */
    public final void dismissAllDialogs() {
        // Called from onDestroy. It hides the listed dialogs without nulling their slots, and the
        // show methods' isVisible checks handle slots left this way.
        try {
            dismissDialogIfVisible(proDialog);
            dismissDialogIfVisible(jcDetailDialog);
            dismissDialogIfVisible(jzGengDialog);
            dismissDialogIfVisible(tostDialog);
            dismissDialogIfVisible(addVipDialog);
            dismissDialogIfVisible(jfDialog);
            dismissDialogIfVisible(vipTipDialog);
            dismissDialogIfVisible(zsLbDialog);
            dismissDialogIfVisible(spDialog);
            dismissDialogIfVisible(gdzfDialog);
            dismissDialogIfVisible(vipKqDialog);
        } catch (Exception e) {
            LogUtil.log("错误: " + e.toString());
        }
    }


    /**
     * 判断并关闭弹窗
     *
     * @param dialog
     */
    public final void dismissDialogIfVisible(BaseCircleDialog dialog) {
        // Null-tolerant close: skips a missing or already hidden dialog.
        if (dialog != null && dialog.isVisible()) {
            dialog.dialogDismiss();
        }
    }

    /**
     * 关闭弹窗
     */
    public final void dismissPopups() {
        // Closes and nulls the four popups that popSetting and popMallNameOrId can leave open.
        try {
            if (cashPopup != null) {
                cashPopup.dismiss();
                cashPopup = null;
            }
            if (detailPopup != null) {
                detailPopup.dismiss();
                detailPopup = null;
            }
            if (mallPopup != null) {
                mallPopup.dismiss();
                mallPopup = null;
            }
            if (settingPopup != null) {
                settingPopup.dismiss();
                settingPopup = null;
            }
        } catch (Exception e) {
            LogUtil.log("错误: " + e.toString());
        }
    }


    /**
     * 禁止弹出系统软键盘
     */
    public void disableShowInput(EditText editText) {
        // Stops the system soft keyboard from opening for a field while still allowing focus and
        // programmatic text. On API 10 and below, setting the input type is enough. Above that,
        // both method names are tried by reflection.
        try {
            if (android.os.Build.VERSION.SDK_INT <= 10) {
                if (Build.VERSION.SDK_INT >= 3) {
                    editText.setInputType(0);
                }
            } else {
                try {
                    // Each reflective call has its own try, so a method missing on one API level
                    // does not skip the other.
                    Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                    method.setAccessible(true);
                    method.invoke(editText, new Object[]{false});
                } catch (Exception e) {
                }

                try {
                    Method method = EditText.class.getMethod("setSoftInputShownOnFocus", new Class[]{Boolean.TYPE});
                    method.setAccessible(true);
                    method.invoke(editText, new Object[]{false});
                } catch (Exception e) {
                }
            }
            //no input
            editText.requestFocus();
            // TYPE_NULL is applied at the end on every level as a last block against the keyboard.
            if (Build.VERSION.SDK_INT >= 3) {
                editText.setInputType(InputType.TYPE_NULL);
            }
        } catch (Exception e) {
            LogUtil.log("错误:disableShowInput" + e.toString());
        }
    }

    /**
     * 下拉选择菜单
     */
    public void popSetting(TextView txtInput, String[] types, int code) {
        // Shows a string list popup the width of the target view, and a tap writes the chosen
        // string into it. code picks the placement: 0 opens above the view, 1 just below it. Other
        // values build the popup but do not show it.
        try {
            if (settingPopup != null && settingPopup.isShowing()) return;

            View layout = LayoutInflater.from(this).inflate(R.layout.item_pop_setting_rcy, null);
            RecyclerView recyclerView = layout.findViewById(R.id.pop_rec);
            LinearLayout linXz = layout.findViewById(R.id.lin_xz);
            linXz.setVisibility(View.GONE);

            settingPopup = new PopupWindow(layout, txtInput.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            settingPopup.setFocusable(true);
            settingPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radio_4ffffff));

            switch (code) {
                case 0:
                    layout.measure(0, 0);
                    int popupHeight = layout.getMeasuredHeight();
                    int popupWidth = layout.getMeasuredWidth();
                    int[] location = new int[2];
                    txtInput.getLocationOnScreen(location);
                    int xOff = -layout.getMeasuredWidth();
                    // Example: with a 40 px tall target, the y offset is -200 - 80 = -280, which
                    // lifts the popup over the field instead of dropping it below.
                    int yOff = -200 - txtInput.getHeight() * 2;
                    settingPopup.showAsDropDown(txtInput, xOff, yOff);
                    break;
                case 1:
                    settingPopup.showAsDropDown(txtInput, -layout.getMeasuredWidth(), 10);
                    break;
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            BaseQuickAdapter stringAdapter = new PopSelString_ListAdapter(this);
            // The list is a fixed-size view over the types array, so the adapter gets exactly the
            // given strings in order.
            stringAdapter.setNewData(Arrays.asList(types));
            recyclerView.setAdapter(stringAdapter);
            stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String item = (String) adapter.getData().get(position);
                    txtInput.setText(item + "");
                    settingPopup.dismiss();
                    settingPopup = null;
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * 此方法用于将 dp 单位值转换为像素值。
     */
    public final int dip2px(Context context, float dp) {
        // Converts dp to whole pixels with rounding. At density 2.0, 550 dp gives 550 * 2 + 0.5 =
        // 1100.5, cast to 1100.
        float scale = 0;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // When density cannot be read, the dp value itself is used as the scale. Example: 10
            // dp then becomes 100 px.
            scale = dp;
        }
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 选择门店
     */
    public void popMallNameOrId(TextView txtMallId, TextView txtMallName) {
        // Loads up to 100 stores from GET_MALL_INFO and shows the popup under the store name view
        // only after data arrives. A tap writes the store's name and id into the two views.
        try {
            if (mallPopup != null && mallPopup.isShowing()) return;

            View layout = LayoutInflater.from(this).inflate(R.layout.item_pop_setting_rcy, null);
            RecyclerView recyclerView = layout.findViewById(R.id.pop_rec);

            mallPopup = new PopupWindow(layout, txtMallName.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mallPopup.setFocusable(true);
            mallPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radio_4ffffff));

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            PopSelMall_ListAdapter mallAdapter = new PopSelMall_ListAdapter(this);
            recyclerView.setAdapter(mallAdapter);

            TextView txAll = layout.findViewById(R.id.tx_all);
            txAll.setVisibility(View.GONE);

            // Writes 全部门店 with an empty id. It takes effect only if the hidden tx_all view is
            // shown.
            txAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtMallName.setText("全部门店");
                    txtMallId.setText("");
                    mallPopup.dismiss();
                    mallPopup = null;
                }
            });
            ClsInfoBean postBean = new ClsInfoBean();
            postBean.oper = "MALL_LIST";
            postBean.mall_id = PrefsUtil.getString("mall_id", "");
            postBean.cls_id = "00";
            postBean.page_size = "100";
            postBean.now_page = "1";
            postBean.mh_yn = "Y";
            postBean.zc_yn = "Y";
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("GET_MALL_INFO", gson.toJson(postBean), this, true, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView("" + msg);
                }

                @Override
                public void Success(String response) {
                    MallBodyBean bean = gson.fromJson(response, MallBodyBean.class);
                    // With no stores, the popup object exists but is never shown, and the toast
                    // reports that none were found.
                    if (bean.data.size() > 0) {
                        mallAdapter.setNewData(bean.data);
                        mallAdapter.notifyDataSetChanged();
                        mallPopup.showAsDropDown(txtMallName, -layout.getMeasuredWidth(), 10);
                        mallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MallBodyBean.DataBean item = bean.data.get(position);
                                txtMallName.setText("" + item.mall_name);
                                txtMallId.setText("" + item.mall_id);
                                mallPopup.dismiss();
                                mallPopup = null;
                            }
                        });
                    } else {
                        showTostView("未查询到门店!");
                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                    showTostView("" + msg);
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 获取自动编码
     */
    public void postScId(boolean showProgress, int type, String cls_id, EditText edId) {
        // Asks GET_AUTO_CODE for the next code of a kind and puts the returned msg into edId. type
        // 0 to 4 selects the member, user, product, other product or supplier code. Other values
        // keep GET_VIP_ID.
        try {
            ClsInfoBean postBean = new ClsInfoBean();
            postBean.oper = "GET_VIP_ID";
            switch (type) {
                case 0:
                    postBean.oper = "GET_VIP_ID";
                    break;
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
            // The area id from preferences goes with the request, along with the given category.
            postBean.area_id = PrefsUtil.getString("area_id", "");
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("GET_AUTO_CODE", gson.toJson(postBean), this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView(msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        BaseBodyBean bodyBean = gson.fromJson(response, BaseBodyBean.class);
                        // An empty msg leaves whatever the field already holds.
                        if (!TextUtils.isEmpty(bodyBean.msg)) {
                            edId.setText(bodyBean.msg);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * 获取会员自动编码
     */
    public void postScVipId(boolean showProgress, int type, String cls_id, EditText edId) {
        // Member-only variant of postScId. The oper stays GET_VIP_ID for any type, and the
        // returned code fills edId when it is non-empty.
        try {
            ClsInfoBean postBean = new ClsInfoBean();
            postBean.oper = "GET_VIP_ID";
            if (type == 0) {
                postBean.oper = "GET_VIP_ID";
            }
            postBean.cls_id = cls_id;
            postBean.area_id = PrefsUtil.getString("area_id", "");
            final Gson gson = new Gson();
            RetrofitUtils.setPostSmSellQuery("GET_AUTO_CODE", gson.toJson(postBean), this, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Error(String msg) {
                    showTostView(msg);
                }

                @Override
                public void Success(String response) {
                    try {
                        BaseBodyBean bodyBean = gson.fromJson(response, BaseBodyBean.class);
                        if (!TextUtils.isEmpty(bodyBean.msg)) {
                            edId.setText(bodyBean.msg);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void ErrorNoNetWork(String msg) {
                }
            });
        } catch (Exception e) {
            LogUtil.log("错误:" + e);
        }
    }

    /**
     * Cleanup on exit: unregister from EventBus, close popups and dialogs, stop the payment timer
     * and drop the category cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            dismissPopups();
            dismissAllDialogs();
            cancelPayTimer();
            if (clsBeans != null) {
                clsBeans.clear();
                clsBeans = null;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Stops and clears the payment timer. Clearing it lets the pay keypad start a new payment.
     */
    public final void cancelPayTimer() {
        try {
            if (payCountdownTimer != null) {
                payCountdownTimer.cancel();
                payCountdownTimer = null;
            }
        } catch (Exception e) {
            LogUtil.log("错误: " + e.toString());
        }
    }

    /**
     * A result without data is ignored. Request 6521 comes back from the balance history screen,
     * and the selected member is searched again by id to show any refund there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        switch (requestCode) {
            case 6521: {
                try {
                    if (selectedVip != null) {
                        queryVipInfo(selectedVip.vip_id, selectedVip.vip_id, true);
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }


    /**
     * The layout must be set and ButterKnife bound before getData, which uses the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_sel_vip_new);
            ButterKnife.bind(this);
            getData();
        } catch (Exception e) {
        }
    }

    /**
     * Several views share each action, such as a section's container, label and value, so one
     * switch maps them. Most actions need a chosen card id first, and points, recharge and store
     * also need a named permission.
     */
    @OnClick({R.id.img_vip_top, R.id.tx_zs_lb, R.id.tx_vip_ji_cun, R.id.img_finish, R.id.textView19, R.id.tx_vip_ye_price,
            R.id.tx_vip_cz, R.id.con_vip_ye, R.id.tx_vip_edit, R.id.textView20, R.id.tx_vip_jf, R.id.tx_vip_jf_dh, R.id.con_vip_jf,
            R.id.textView21, R.id.tx_vip_kq, R.id.tx_vip_kq_ck, R.id.con_vip_kq, R.id.textView22, R.id.tx_vip_ck, R.id.tx_vip_ci_ka_ck,
            R.id.tx_vip_edit_iot_sl, R.id.con_vip_ck, R.id.img_tui_ge, R.id.tx_no_sel, R.id.tx_vip_que_ren})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.con_vip_ck: //次卡
                case R.id.textView22:
                case R.id.tx_vip_ci_ka_ck:
                case R.id.tx_vip_ck: //查看次卡
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showVipCkDialog();
                    break;
                case R.id.con_vip_jf: //积分充值或兑换
                case R.id.textView20:
                case R.id.tx_vip_jf:
                case R.id.tx_vip_jf_dh: //积分充值或兑换
                    // The permission is checked before the member check, so a user without rights
                    // gets the permission result even with no member chosen.
                    if (!PermissionChecker.hasPermission("零售积分充减")) {
                        return;
                    }
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showJfCjDialog();
                    break;
                case R.id.con_vip_kq://卡券
                case R.id.textView21:
                case R.id.tx_vip_kq://卡券
                case R.id.tx_vip_kq_ck://查看
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showKqDialog();
                    break;
                case R.id.con_vip_ye: //余额充值
                case R.id.textView19:
                case R.id.tx_vip_cz: //余额充值
                case R.id.tx_vip_ye_price:
                    if (!PermissionChecker.hasPermission("零售会员充值")) {
                        return;
                    }
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showYeRechargeDialog();
                    break;
                case R.id.img_finish: //关闭界面
                    finish();
                    break;
                case R.id.img_tui_ge: //退格
                    handleKeypadInput(txEdPrice, "退格");
                    break;
                case R.id.tx_no_sel://不选择
                    // Cancelling the choice still returns result 1001, with a vip_qx extra instead
                    // of a member.
                    Intent mIntent = getIntent();
                    mIntent.putExtra("vip_qx", getString(R.string.base_qx_xze));
                    setResult(1001, mIntent);
                    finish();
                    break;
                case R.id.tx_vip_edit://编辑
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showAddVipDialog(1);
                    break;
                case R.id.tx_vip_edit_iot_sl://刷脸开卡
                    startFaceOpenCard();
                    break;
                case R.id.tx_vip_ji_cun://集存
                    if (!PermissionChecker.hasPermission("零售会员寄存")) {
                        return;
                    }
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showQjDialog();
                    break;
                case R.id.tx_vip_que_ren: //确认
                    Intent intent = getIntent();
                    // The balance and points on screen replace the values in selectedVip before it
                    // is sent back as JSON. Example: after a 50 recharge on 100, the caller gets
                    // 150.00, not the value from the search.
                    if (selectedVip != null) {
                        Gson gson = new Gson();
                        selectedVip.yf_now_money = txVipYePrice.getText().toString() + "";
                        selectedVip.now_jf = txVipJf.getText().toString() + "";
                        intent.putExtra("vip_list", "" + gson.toJson(selectedVip)); //回传会员信息
                        setResult(1001, intent);
                        finish();
                    } else {
                        showTostView(getString(R.string.base_qxz_hy_gth));
                    }
                    break;
                case R.id.tx_zs_lb: //赠送礼包
                    if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                        showTostView(getString(R.string.base_qxz_hy));
                        return;
                    }
                    showZsLbDialog();
                    break;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Accessors for dialog slots shared with the points panel and its helper classes, so they can
     * see or replace the dialog that the activity's isVisible checks guard.
     */
    public BaseCircleDialog getZfTypeDialog() {
        return zfTypeDialog;
    }

    public void setZfTypeDialog(BaseCircleDialog dialog) {
        zfTypeDialog = dialog;
    }

    public BaseCircleDialog getJcDetailDialog() {
        return jcDetailDialog;
    }

    public void setJcDetailDialog(BaseCircleDialog dialog) {
        jcDetailDialog = dialog;
    }

    public BaseCircleDialog getTostDialog() {
        return tostDialog;
    }

    public void setTostDialog(BaseCircleDialog dialog) {
        tostDialog = dialog;
    }

    /**
     * 积分充减 / 积分兑换 / 待取货 (dloag_vip_jf_cj): 小键盘 "增加"/"扣减" 改积分 (VIP_JF_MANGER),
     * 点商品确认后用积分兑换 (VIP_JF_DH), "待取货" 页列出未取的兑换单 (GET_VIP_JF_DH_INFO), 取货一单或全部 (VIP_JF_QH).
     */
    public static class JfExchangePanel implements com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener {
        public final SelVipNewActivity activity;
        /**
         * Last exchangeable product list from refresh. The add and deduct keys check it against
         * the cz_jf_dh_sp_bx_xg_jf_setting preference.
         */
        public JfSpBodyBean productBean;
        private EditText memoView, jfInputView;
        private TextView nowJfView;
        private CheckBox printCheckBox;
        private View dhLayout, dqhLayout;
        private RecyclerView dqhRecyclerView;
        private Table_Vip_Jf_Dqh_ListAdapter dqhAdapter;
        private Table_Vip_Jf_Sp_ListAdapter productAdapter;

        public JfExchangePanel(SelVipNewActivity activity) {
            this.activity = activity;
        }

        /**
         * Binds the points dialog views, copies the member's current points and balance from the
         * activity, and wires the type radios, refresh, pick-up-all, keypad and product list. It
         * then loads the product list.
         */
        @Override
        public void onCreateBodyView(View view) {
            activity.bjDloag(activity.jfDialog);
            memoView = view.findViewById(R.id.tx_ed_bz_xx);
            jfInputView = view.findViewById(R.id.tx_ed_jf);
            nowJfView = view.findViewById(R.id.tx_vip_jf);
            printCheckBox = view.findViewById(R.id.ck_dy);
            dhLayout = view.findViewById(R.id.lin_dh_sp);
            dqhLayout = view.findViewById(R.id.lin_dqh);
            dqhRecyclerView = view.findViewById(R.id.rec_dqh);
            // The points field is keypad-only, so the system keyboard is turned off for it.
            activity.disableShowInput(jfInputView);
            nowJfView.setText(activity.txVipJf.getText());
            ((TextView) view.findViewById(R.id.tx_vip_ye_price)).setText(activity.txVipYePrice.getText());
            view.findViewById(R.id.img_finish).setOnClickListener(v -> {
                if (activity.jfDialog != null && activity.jfDialog.isVisible()) {
                    activity.jfDialog.dialogDismiss();
                    activity.jfDialog = null;
                }
            });
            ((RadioGroup) view.findViewById(R.id.rad_group)).setOnCheckedChangeListener(new TypeRadioCheckListener(this));
            view.findViewById(R.id.tx_jx_cx).setOnClickListener(new RefreshClickListener(this));
            // The pick-up-all confirmation uses the activity's shared tostDialog slot, so it does
            // not open while another prompt using that slot is visible.
            view.findViewById(R.id.tx_all).setOnClickListener(v -> {
                if (activity.tostDialog != null && activity.tostDialog.isVisible()) {
                    return;
                }
                com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                builder.setBodyView(R.layout.dloag_tost_edit, new SwitchAllDialogBody(this));
                activity.tostDialog = builder.show(activity.getSupportFragmentManager());
            });
            ((KeyBoradNewVipJfView) view.findViewById(R.id.key_borad_vip_jf)).setOnKeyBordClickListener(keyCode -> {
                // Keys other than 增加 and 扣减 edit the points field through keyBoardSetWu. Only
                // those two keys post a change.
                if (!"增加".equals(keyCode) && !"扣减".equals(keyCode)) {
                    activity.keyBoardSetWu(jfInputView, keyCode);
                    return;
                }
                // When products are listed and the cz_jf_dh_sp_bx_xg_jf_setting preference is on,
                // direct point changes are blocked with a toast.
                if (productBean != null && productBean.data != null && productBean.data.size() > 0
                        && PrefsUtil.getBoolean("cz_jf_dh_sp_bx_xg_jf_setting", false)) {
                    activity.showTostView(activity.getString(R.string.base_cz_jf_dh_sp_byx_xg));
                    return;
                }
                if (TextUtils.isEmpty(jfInputView.getText().toString())) {
                    activity.showTostView(activity.getString(R.string.base_qsr_jfz));
                    return;
                }
                VipChongBean bean = new VipChongBean();
                // 增加 sends ADD and 扣减 sends DESC. The points amount is sent as the typed text,
                // with the member id from the activity's card id view.
                bean.oper = "增加".equals(keyCode) ? "ADD" : "DESC";
                bean.vip_id = activity.txVipCardId.getText().toString();
                bean.cz_jf = jfInputView.getText().toString();
                bean.mall_id = PrefsUtil.getString("mall_id", "");
                bean.chg_user_id = PrefsUtil.getString("user_id", "");
                bean.user_memo = memoView.getText().toString();
                Gson gson = new Gson();
                RetrofitUtils.setPostShAdMain5837("VIP_JF_MANGER", gson.toJson(bean), activity, true, new TopUpResultCallback(this, gson, bean));
            });
            RecyclerView productView = view.findViewById(R.id.rec_jf_sp);
            productView.setLayoutManager(new LinearLayoutManager(activity));
            productAdapter = new Table_Vip_Jf_Sp_ListAdapter(activity);
            // Tapping a product opens an exchange confirmation for that row in the zfTypeDialog
            // slot, one at a time.
            productAdapter.setOnItemClickListener((adapter, v, position) -> {
                if (activity.zfTypeDialog != null && activity.zfTypeDialog.isVisible()) {
                    return;
                }
                com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
                builder.setBodyView(R.layout.dloag_tost_edit, new ExchangeConfirmDialogBody(this, position));
                activity.zfTypeDialog = builder.show(activity.getSupportFragmentManager());
            });
            productView.setAdapter(productAdapter);
            dqhRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dqhAdapter = new Table_Vip_Jf_Dqh_ListAdapter(activity);
            dqhRecyclerView.setAdapter(dqhAdapter);
            // The list loads last so productAdapter already exists when the response sets its
            // data.
            refresh();
        }

        /**
         * Views created in onCreateBodyView. These accessors return null until that method has
         * run.
         */
        public EditText getMemoView() {
            return memoView;
        }

        public TextView getNowJfView() {
            return nowJfView;
        }

        public EditText getJfInputView() {
            return jfInputView;
        }

        public CheckBox getPrintCheckBox() {
            return printCheckBox;
        }

        public View getDhLayout() {
            return dhLayout;
        }

        public View getDqhLayout() {
            return dqhLayout;
        }

        public RecyclerView getDqhRecyclerView() {
            return dqhRecyclerView;
        }

        public Table_Vip_Jf_Dqh_ListAdapter getDqhAdapter() {
            return dqhAdapter;
        }

        public void setDqhAdapter(Table_Vip_Jf_Dqh_ListAdapter adapter) {
            dqhAdapter = adapter;
        }

        /** 可兑换商品 */
        public void refresh() {
            // Loads the store's exchangeable products from GET_JF_SP_INFO without a progress
            // dialog. A success keeps the body in productBean and shows its rows, and an error
            // shows a toast.
            SetPostShop post = new SetPostShop();
            post.oper = "JF_SP_LIST";
            post.mall_id = PrefsUtil.getString("mall_id", "");
            RetrofitUtils.setPostSmSellQuery("GET_JF_SP_INFO", new Gson().toJson(post), activity, false, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    productBean = new Gson().fromJson(data, JfSpBodyBean.class);
                    productAdapter.setNewData(productBean.data);
                }

                @Override
                public void Error(String error) {
                    activity.showTostView(error);
                }

                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        }

        /** 待取货的兑换单 */
        public void loadDqhList(boolean showProgress) {
            // Asks GET_VIP_JF_DH_INFO for the member's pending exchange orders in this store. The
            // member id is read from the activity's card id view.
            SetPostShop post = new SetPostShop();
            post.oper = "DQH_LIST";
            post.vip_id = activity.txVipCardId.getText().toString();
            post.mall_id = PrefsUtil.getString("mall_id", "");
            RetrofitUtils.setPostSmSellQuery("GET_VIP_JF_DH_INFO", new Gson().toJson(post), activity, showProgress, new ExchangeHistoryCallback(this));
        }

        /** 兑换单详情 (确认提货) */
        public void showOrderDialog(VipJfDhMxBodyBean.DataBean item) {
            // Opens the order detail in the activity's jcDetailDialog slot. dismissAllDialogs
            // closes that slot on destroy.
            if (activity.jcDetailDialog != null && activity.jcDetailDialog.isVisible()) {
                return;
            }
            com.mylhyl.circledialog.CircleDialog.Builder builder = new com.mylhyl.circledialog.CircleDialog.Builder();
            builder.setBodyView(R.layout.dloag_jf_dh_detail, new ExchangeOrderDialogBody(this, item));
            activity.jcDetailDialog = builder.show(activity.getSupportFragmentManager());
        }

        /** 积分兑换商品 */
        public void postJfExchange(VipChongBean bean, boolean showProgress) {
            // Posts the exchange to VIP_JF_DH with the panel, a Gson instance and the request bean
            // handed to the result callback.
            RetrofitUtils.setPostShAdMain5837("VIP_JF_DH", new Gson().toJson(bean), activity, showProgress, new TopUpSuccessCallback(this, new Gson(), bean));
        }

        /** 取货: 一单 (DH_ID) 或全部 (QH_ALL) */
        public void postPickUp(SetPostShop post, boolean showProgress) {
            // Posts the pick-up request to VIP_JF_QH, with the panel passed to the result
            // callback.
            RetrofitUtils.setPostShAdMain5837("VIP_JF_QH", new Gson().toJson(post), activity, showProgress, new RechargeSuccessCallback(this));
        }
    }
}
