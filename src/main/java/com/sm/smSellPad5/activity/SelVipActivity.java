/*
 * Member selection screen of the sell pad. The cashier types a card number on the on-screen pad or
 * uses face authorization, and queryVipInfo searches the members: one match is shown at once by
 * fillVipView, several open a drop-down pick list first. From the member panel, click handlers
 * open dialogs for top-up, deposit and withdrawal, points, coupons, gift packs, spending history,
 * warehouse items and member editing. Each show method keeps its dialog in a field and returns
 * early while that dialog is visible, so repeated taps do not stack copies; nested bodies reach
 * those fields directly or through the static accessors. Confirm or cancel finishes with result
 * code 1001, and onDestroys closes what is still open and clears cached state.
 */
package com.sm.smSellPad5.activity;

import com.sm.smSellPad5.activity.VipEditBody;
import com.sm.smSellPad5.activity.VipJcBody;
import com.sm.smSellPad5.activity.VipTqPanel;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.smSellPd.R;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Ck_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Ck_Xm_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jc_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jc_Ls_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Kq_ListAdapter;
import com.sm.smSellPad5.base.BaseActivity;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPad5.bean.bodyBean.BaseClsBody;
import com.sm.smSellPad5.bean.bodyBean.ClsBodyBean;
import com.sm.smSellPad5.bean.bodyBean.SmSkSuccessBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCkListBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCzFanBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipDataBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipJcSPBodyBean;
import com.sm.smSellPad5.bean.postBean.ClsInfoBean;
import com.sm.smSellPad5.bean.postBean.SetPostShop;
import com.sm.smSellPad5.bean.postBean.VipAddPostBean;
import com.sm.smSellPad5.greenDao.DaoSession;
import com.sm.smSellPad5.network.RetrofitUtils;
import com.sm.smSellPad5.util.new_print.PrintReceipt;
import com.sm.smSellPad5.util.pop_view.PopSelVip_ListAdapter;
import com.sm.smSellPad5.util.zfbFace.TemplatePosPage;

import android.widget.CheckBox;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jf_Dqh_ListAdapter;
import com.sm.smSellPad5.activity.adapter.Table_Vip_Jf_Sp_ListAdapter;
import com.sm.smSellPad5.bean.bodyBean.JfSpBodyBean;
import com.sm.smSellPad5.bean.bodyBean.VipCzBodyBean;
import com.sm.smSellPad5.bean.postBean.VipChongBean;
import com.sm.smSellPad5.view.key_word.KeyBoradNewVipJfView;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util.NumberUtils;
import app.util.PayWayHelper;
import app.util.PermissionChecker;
import app.util.PrefsUtil;
import app.util.LogUtil;

import com.mylhyl.circledialog.CircleDialog;

import text.StringUtils;

import voice.VoiceBroadcaster;

import face.AlipayBridge;

/**
 * 选择会员
 */
public class SelVipActivity extends BaseActivity {
    /**
     * Digit keys of the on-screen pad. In onClick each one passes its own label text to
     * keyBoardSetWu for txEdPrice, so the label shown on a key is also the text it types.
     */
    @BindView(R.id.key1)
    public TextView key1;
    @BindView(R.id.key2)
    public TextView key2;
    @BindView(R.id.key3)
    public TextView key3;
    @BindView(R.id.key4)
    public TextView key4;
    @BindView(R.id.key5)
    public TextView key5;
    @BindView(R.id.key6)
    public TextView key6;
    @BindView(R.id.key7)
    public TextView key7;
    @BindView(R.id.key8)
    public TextView key8;
    @BindView(R.id.key9)
    public TextView key9;
    /**
     * Decimal key; its label text goes through keyBoardSetWu exactly like the digit keys, so any
     * check on where a point may be typed is left to that helper.
     */
    @BindView(R.id.keydian)
    public TextView keydian;
    @BindView(R.id.key00)
    public TextView key00;
    @BindView(R.id.key0)
    public TextView key0;
    /**
     * Anchor view for the member pick list: showVipPopup drops the popup down from it when a
     * search returns more than one member.
     */
    @BindView(R.id.tx_pop_show)
    public TextView txPopShow;

    @BindView(R.id.img_tui_ge)
    public ImageView imgTuiGe;
    @BindView(R.id.tx_no_sel)
    public TextView txNoSel;
    /**
     * Member panel views, filled by fillVipView. showVipCkDialog and VipJfDialog copy their
     * current text into their own headers, so what is on this panel is what those dialogs show.
     */
    @BindView(R.id.tx_vip_name)
    public TextView txVipName;
    /**
     * Card id of the member on screen. Most actions in onClick refuse with the base_qxz_hy toast
     * while it is empty, and the warehouse and points requests read the member id from this text
     * rather than from selectedVip.
     */
    @BindView(R.id.tx_vip_card_id)
    public TextView txVipCardId;
    @BindView(R.id.tx_vipMall_name)
    public TextView txVipMallName;
    /**
     * Shown balance and points. On confirm their text, not the values from the search reply, is
     * written back into selectedVip, so a points change made in VipJfDialog reaches the caller
     * through this text.
     */
    @BindView(R.id.tx_vip_ye_price)
    public TextView txVipThisYePrice;
    @BindView(R.id.tx_vip_jf)
    public TextView txVipThisJf;
    @BindView(R.id.tx_vip_sj_up)
    public TextView txVipSjUp;
    @BindView(R.id.tx_vip_jf_dh)
    public TextView txVipJfDh;
    @BindView(R.id.tx_vip_ck)
    public TextView txVipCk;
    @BindView(R.id.tx_sy_ck)
    public TextView txSyCk;
    @BindView(R.id.tx_vip_djq_ck)
    public TextView txVipDjqCk;
    @BindView(R.id.tx_vip_que_ren)
    public TextView txVipQueRen;
    @BindView(R.id.tx_vip_yhq)
    public TextView txVipYhq;
    @BindView(R.id.tx_vip_djq)
    public TextView txVipDjq;
    @BindView(R.id.tx_vip_lx_dz)
    public TextView txVipLxDz;
    @BindView(R.id.tx_vip_nf_sz)
    public TextView txVipNfSz;
    @BindView(R.id.tx_vip_kk_rq)
    public TextView txVipKkRq;
    @BindView(R.id.tx_vip_dq_rq)
    public TextView txVipDqRq;
    @BindView(R.id.tx_vip_bz_xx)
    public TextView txVipBzXx;
    @BindView(R.id.tx_vip_cz)
    public TextView txVipCz;
    @BindView(R.id.tx_vip_qu_j)
    public TextView txVipQuJ;
    @BindView(R.id.tx_vip_jij)
    public TextView txVipJij;
    @BindView(R.id.tx_jf_cj)
    public TextView txJfCj;
    @BindView(R.id.tx_vip_cz_buttom)
    public TextView txVipCzButtom;
    @BindView(R.id.tx_vip_edit)
    public TextView txVipEdit;
    @BindView(R.id.tx_vip_edit_iot_sl)
    public TextView txVipEditIotSl;
    @BindView(R.id.tx_query_ck)
    public TextView txQueryCk;
    @BindView(R.id.tx_query_gwk)
    public TextView txQueryGwk;
    @BindView(R.id.tx_gm_ck)
    public TextView txGmCk;
    @BindView(R.id.tx_vip_gwk)
    public TextView txVipGwk;

    @BindView(R.id.tx_vip_birthday)
    public TextView txVipBirthday;
    @BindView(R.id.tx_vip_zk)
    public TextView txVipZk;
    @BindView(R.id.tx_vip_price)
    public TextView txVipPrice;
    @BindView(R.id.tx_selvip_cls)
    public TextView txSelvipCls;

    @BindView(R.id.tx_vip_yhq_lq)
    public TextView txVipYhqLq;
    @BindView(R.id.tx_xf_mx)
    public TextView txXfMx;
    @BindView(R.id.tx_zs_lb)
    public TextView txZsLb;

    @BindView(R.id.img_vip_top)
    public ImageView imgVipTop;
    /**
     * Search field for the member lookup. Search action, Enter key-down or the confirm key run
     * queryVipInfo with its text, and fillVipView empties it after a member is shown.
     */
    @BindView(R.id.tx_ed_price)
    public EditText txEdPrice;

    @BindView(R.id.img_finsh)
    public TextView imgFinsh;

    @BindView(R.id.key_que_ding)
    public TextView keyQueDing;
    @BindView(R.id.key_qinkong)
    public TextView keyQinkong;
    @BindView(R.id.key_add_vip)
    public TextView keyAddVip;

    /**
     * Handles of dialogs shown by this screen. A show method stores what show() returns here and
     * returns early while the stored dialog is still visible; a dismissed dialog left in its field
     * does not block a new one.
     */
    public BaseCircleDialog vipCzDialog, selProDialog, detailDialog, vipInfoDialog, vipShiYongDialog, xmDialog;

    /**
     * Adapter of the member pick list; when the popup is already showing, showVipPopup keeps the
     * popup and swaps this adapter's data.
     */
    public PopSelVip_ListAdapter popVipAdapter;
    /**
     * Adapters for single items and package items in the buy-warehouse dialog. showCkGouMyDialog
     * creates both, and queryCkList types 1 and 2 replace and fill them only when one already
     * exists.
     */
    public Table_Vip_Ck_Xm_ListAdapter vipCkXmAdapter, vipCkTcXmAdapter;
    /**
     * Adapter of the member warehouse dialog. showVipCkDialog creates it before calling
     * queryCkList type 0, whose success handler fills it and attaches the row listeners.
     */
    public Table_Vip_Ck_ListAdapter vipCkAdapter;
    public Table_Vip_Jc_ListAdapter vipJcAdapter;
    public Table_Vip_Jc_Ls_ListAdapter vipJcLsAdapter;
    public Table_Vip_Kq_ListAdapter vipKqAdapter;


    /**
     * Latest member search reply. showVipPopup, the pick list's item click and fillVipView all
     * index into its data list by position, so it has to be set before any of them runs.
     */
    public VipDataBodyBean vipDataBody;
    /**
     * Latest warehouse list, replaced by every queryCkList reply whatever its type. The row
     * listeners read this field when clicked, so a row click uses the most recent reply.
     */
    public VipCkListBodyBean vipCkListBody;

    /**
     * vipListPopup is set to null after a pick, so the next multi-match search takes the build
     * path in showVipPopup again.
     */
    public PopupWindow vipListPopup, ckPopup, cardPopup;

    public RecyclerView ckXmRecycler, ckTcXmRecycler;

    public LinearLayout hintLayout;

    public TextView titleText, headerText, footerText;

    /**
     * Member returned to the caller on confirm. It is only assigned for members in state 已发卡; when
     * a later match is in another state, the earlier pick stays here while the panel still shows
     * it too.
     */
    public VipDataBodyBean.DataBean selectedVip = null;
    public SmartRefreshLayout refreshLayout;
    public CountDownTimer countDownTimer;
    public TextView hintText;

    /**
     * More dialog handles used the same way. payConfirmDialog is shared by showPayConfirmDialog
     * and the select-all confirm of VipJfDialog, so while one of them is visible the other cannot
     * open.
     */
    public BaseCircleDialog dealDialog, vipJcDialog, pointsExchangeDialog, cardDetailDialog, addVipDialog,
            vipStoreDialog, ckGouMyDialog, ckJieZangDialog, ckDialog, vipCkDialog, payConfirmDialog, editVipDialog;

    public SmSkSuccessBodyBean smSkSuccessBody;

    public DaoSession daoSession;

    public String lastSearchText = "";
    public BaseCircleDialog kqDialog, ckListDialog, vipQjDialog, zsLbDialog, vipXfMxDialog, vipRecordDialog;
    public VipCzFanBodyBean czFanBody;

    /**
     * Member class tree built by loadClsDialog on first use and reused by later calls; onDestroys
     * clears it and sets it to null.
     */
    public List<BaseClsBean> clsList = new ArrayList<>();


    /**
     * Dismisses a dialog only when it exists and is visible. The field holding it is not cleared,
     * so a later isVisible guard on that field sees the closed dialog and lets a new one open.
     */
    public final void closeDialog(BaseCircleDialog dialog) {
        if (dialog != null) {
            if (dialog.isVisible()) {
                dialog.dialogDismiss();
            }
        }
    }

    /**
     * 新增/编辑会员弹窗
     */
    public final void showAddVipDialog(int tag) {

        // tag is handed to VipEditBody unchanged; onClick uses 0 to open a new card and 1 to edit
        // the member on screen. The dialog is not cancelable, so it closes only through its own
        // controls or through saveVipInfo's success path.
        try {
            if (addVipDialog != null && addVipDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder mBuilder = new CircleDialog.Builder();
            mBuilder.setCancelable(false);
            mBuilder.setBodyView(R.layout.dloag_add_vip_all, new VipEditBody(SelVipActivity.this, tag));
            addVipDialog = mBuilder.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }

    }

    /**
     * 仓库购买成功确认弹窗
     */
    public final void showPayConfirmDialog() {

        // Confirmation shown after a warehouse purchase. Cancel and the close icon only dismiss
        // it; the other button opens the member warehouse dialog and also dismisses the
        // buy-warehouse dialog, leaving the member warehouse as the dialog in front.
        try {
            if (payConfirmDialog != null && payConfirmDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder mBuilder = new CircleDialog.Builder();
            mBuilder.setCancelable(false);
            mBuilder.setBodyView(R.layout.dloag_wx_zfb_yl_queren, new OnCreateBodyViewListener() {
                ImageView imgFinish;
                Button txQuXiao;
                Button txYes;
                TextView mDelTx;

                @Override
                public void onCreateBodyView(View v) {
                    try {
                        bjDloag(payConfirmDialog);

                        imgFinish = v.findViewById(R.id.img_finish);
                        mDelTx = v.findViewById(R.id.del_tx);
                        txQuXiao = v.findViewById(R.id.tx_quxiao);
                        txYes = v.findViewById(R.id.tx_yes);
                        mDelTx.setText(getString(R.string.base_ck_gm_cg));
                        txQuXiao.setText(getString(R.string.base_jx_gm));
                        txYes.setText(getString(R.string.base_sy_ck));

                        txQuXiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The handle is dropped only after the dialog is seen visible and
                                // dismissed; if it was already gone, the field keeps pointing at
                                // it.
                                if (payConfirmDialog != null) {
                                    if (payConfirmDialog.isVisible()) {
                                        payConfirmDialog.dialogDismiss();
                                        payConfirmDialog = null;
                                    }
                                }
                            }
                        });
                        imgFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (payConfirmDialog != null) {
                                    if (payConfirmDialog.isVisible()) {
                                        payConfirmDialog.dialogDismiss();
                                        payConfirmDialog = null;
                                    }
                                }
                            }
                        });
                        txYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The member warehouse dialog is opened before the other two are
                                // dismissed; its own guard only stops a second warehouse dialog,
                                // not this order.
                                showVipCkDialog();
                                if (ckGouMyDialog != null) {
                                    if (ckGouMyDialog.isVisible()) {
                                        ckGouMyDialog.dialogDismiss();
                                        ckGouMyDialog = null;
                                    }
                                }
                                if (payConfirmDialog != null) {
                                    if (payConfirmDialog.isVisible()) {
                                        payConfirmDialog.dialogDismiss();
                                        payConfirmDialog = null;
                                    }
                                }
                            }
                        });
                    } catch (Exception ex) {
                        LogUtil.log("错误:" + ex);
                    }
                }
            });
            payConfirmDialog = mBuilder.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    /**
     * 信息弹窗
     */
    public final void showDealDialog(String inStr) {
        // inStr is given to DealBody for display. A second call while the info dialog is still
        // visible is dropped, so its text is lost rather than queued.
        try {
            if (dealDialog != null && dealDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder mBuilder = new CircleDialog.Builder();
            mBuilder.setBodyView(R.layout.dloag_deil, new DealBody(SelVipActivity.this, inStr));
            dealDialog = mBuilder.show(getSupportFragmentManager());
        } catch (Exception ex) {
            LogUtil.log("" + ex.toString());
        }
    }

    /**
     * 语音播报收款金额
     */
    public final void speakSkAmount(String amount) {
        // Speaks only when the yy_bb_sk_je_setting preference is on. When the decimal part
        // reported by StringUtils parses to zero, the amount is cut to a whole number first: if
        // that part is 00 for 12.00, the float 12.0 is cast to 12 and 12 is spoken; 12.50 is
        // spoken as given. A decimal part that does not parse as an int ends in the catch, so it
        // is logged and nothing is spoken.
        try {
            if (PrefsUtil.getBoolean("yy_bb_sk_je_setting", false)) {
                if (Integer.parseInt(StringUtils.getDecimalPart(amount)) == 0) {
                    int wholeAmount = NumberUtils.toInt("" + ((int) NumberUtils.toFloat(amount)));
                    VoiceBroadcaster.getInstance(SelVipActivity.this).speakMoney("" + wholeAmount, false);
                } else {
                    VoiceBroadcaster.getInstance(SelVipActivity.this).speakMoney("" + amount, false);
                }
            }
        } catch (Exception ex) {
            LogUtil.log("" + ex);
        }
    }

    /**
     * Shows the matches of vipDataBody. If the popup is already on screen only its rows are
     * replaced; otherwise a 400 by 440 dp popup is built under txPopShow, shifted up by hide
     * pixels, and wired so a row click selects that member.
     */
    public void showVipPopup() {
        int popWidth = 400;
        int popHeight = 440;
        int hide = 10;
        // Reuse path for a second multi-match search while the list is still open: position and
        // size stay, only the data changes.
        if (vipListPopup != null && vipListPopup.isShowing()) {
            if (popVipAdapter == null) {
                popVipAdapter = new PopSelVip_ListAdapter(SelVipActivity.this);
            }
            popVipAdapter.setNewData(vipDataBody.data);
            popVipAdapter.notifyDataSetChanged();

        } else {
            View contentView = LayoutInflater.from(SelVipActivity.this).inflate(R.layout.item_pop_vip_rcy, null);
            RecyclerView mRecyclerView = contentView.findViewById(R.id.pop_rec);

            // Width and height are converted from dp by dip2px, so the popup keeps its physical
            // size across screen densities.
            vipListPopup = new PopupWindow(contentView,
                    dip2px(SelVipActivity.this, popWidth), dip2px(SelVipActivity.this, popHeight));

            // Focusable popup, so key events such as back go to it while it is open; the
            // background drawable gives it its rounded white look.
            vipListPopup.setFocusable(true);
            vipListPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_radio_4ffffff));
            vipListPopup.showAsDropDown(txPopShow, -contentView.getMeasuredWidth(), -hide);

            LinearLayoutManager manager = new LinearLayoutManager(SelVipActivity.this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);

            popVipAdapter = new PopSelVip_ListAdapter(SelVipActivity.this);
            popVipAdapter.setNewData(vipDataBody.data);
            mRecyclerView.setAdapter(popVipAdapter);

            // selectedVip is taken from the clicked row before fillVipView runs, but only when
            // that member is in state "已发卡", the only state fillVipView displays.
            popVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    /*获取选中会员信息*/
                    if ("已发卡".equals(vipDataBody.data.get(position).state)) {
                        selectedVip = vipDataBody.data.get(position);
                    }
                    //赋值当前选中会员信息
                    fillVipView(position);
                    // Dismissing and nulling the popup after a pick makes the next multi-match
                    // search build a new popup and adapter.
                    vipListPopup.dismiss();
                    vipListPopup = null;
                }
            });

        }
    }

    /**
     * 查询仓库列表
     */
    public final void queryCkList(String vip_id, int type, boolean state) {

        try {

            // type picks the request: 0 lists the member's own warehouse (OWER_CK_LIST, with
            // vip_id), 1 lists single items and 2 package items (CK_XM_LIST with tc_yn N or Y).
            // vip_id is only sent for type 0, and any other type sends no oper. Every type asks
            // for page 1 of 150 rows with an empty search string in the current mall; state is
            // passed on as the request's loading flag.
            Gson gson = new Gson();
            SetPostShop setPostShop = new SetPostShop();
            if (type == 0) {
                setPostShop.oper = "OWER_CK_LIST";
                setPostShop.vip_id = "" + vip_id;
            } else if (type == 1) {
                setPostShop.oper = "CK_XM_LIST";
                setPostShop.tc_yn = "N";
            } else if (type == 2) {
                setPostShop.oper = "CK_XM_LIST";
                setPostShop.tc_yn = "Y";
            }

            setPostShop.search_str = "";
            setPostShop.mh_yn = "Y";
            setPostShop.zc_yn = "Y";
            setPostShop.page_size = "150";
            setPostShop.now_page = "1";
            setPostShop.mall_id = PrefsUtil.getString("mall_id", "");

            // The reply handler branches on the type captured from this call, so a late reply
            // still goes to the list it was requested for, even if the user has switched lists
            // since.
            RetrofitUtils.setPostSmSellQuery("GET_CK_XM_INFO", gson.toJson(setPostShop), this, state,
                    new RetrofitUtils.onSussceeOrError() {
                        @Override
                        public void ErrorNoNetWork(String msg) {
                        }

                        @Override
                        public void Error(String msg) {
                            showTostView("" + msg);
                        }

                        @Override
                        public void Success(String msg) {
                            // The parsed reply replaces the shared vipCkListBody for every type,
                            // and the listeners below pass that field on when clicked, so they use
                            // whichever list arrived last.
                            vipCkListBody = gson.fromJson(msg, VipCkListBodyBean.class);
                            if (type == 0) {
                                if (vipCkAdapter != null) {
                                    vipCkAdapter.setNewData(vipCkListBody.data);
                                    vipCkAdapter.notifyDataSetChanged();
                                }
                                // Set again on each type 0 reply, replacing the earlier listener.
                                // The tx_ck_tk child opens the item dialog with mTag 1; any other
                                // child opens the use dialog for the row item taken from the
                                // adapter's own data.
                                vipCkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        VipCkListBodyBean.DataBean item = (VipCkListBodyBean.DataBean) adapter.getData().get(position);
                                        switch (view.getId()) {
                                            case R.id.tx_ck_tk:
                                                showCkJieZangDialog(vipCkListBody, position, "单次项目", 1);
                                                break;
                                            default:
                                                showVipShiYongDialog(item);
                                                break;

                                        }
                                    }
                                });

                            } else if (type == 1) {
                                // An existing adapter is replaced by a new one, attached to
                                // ckXmRecycler and filled; showCkGouMyDialog creates the first
                                // one, so the list is only filled while that dialog has been
                                // built.
                                if (vipCkXmAdapter != null) {
                                    vipCkXmAdapter = new Table_Vip_Ck_Xm_ListAdapter(SelVipActivity.this);
                                    ckXmRecycler.setAdapter(vipCkXmAdapter);
                                    vipCkXmAdapter.setNewData(vipCkListBody.data);
                                    vipCkXmAdapter.notifyDataSetChanged();
                                }
                                vipCkXmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Single items and packages open the same item dialog with
                                        // mTag 0; only the label differs, 单次项目 here and 套餐项目 in
                                        // the package branch.
                                        showCkJieZangDialog(vipCkListBody, position, "单次项目", 0);
                                    }
                                });

                            } else if (type == 2) {
                                if (vipCkTcXmAdapter != null) {
                                    vipCkTcXmAdapter = new Table_Vip_Ck_Xm_ListAdapter(SelVipActivity.this);
                                    ckTcXmRecycler.setAdapter(vipCkTcXmAdapter);
                                    vipCkTcXmAdapter.setNewData(vipCkListBody.data);
                                    vipCkTcXmAdapter.notifyDataSetChanged();
                                }

                                vipCkTcXmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        showCkJieZangDialog(vipCkListBody, position, "套餐项目", 0);
                                    }
                                });

                            }

                        }
                    });


        } catch (Exception ex) {
            // Failures before the request is sent, such as while building the JSON, show the
            // exception text as a toast and are logged.
            showTostView("" + ex);
            LogUtil.log("" + ex.toString());
        }
    }

    /**
     * 按条件查询会员信息
     */
    public final void queryVipInfo(String search_str, boolean showLoading) {
        try {

            // Searches members by search_str, page 1 of 50 rows, in the mall stored under the
            // mall_id preference; showLoading is passed on as the request's loading flag.
            Gson gson = new Gson();
            SetPostShop setPostShop = new SetPostShop();
            setPostShop.oper = "VIP_LIST";
            setPostShop.search_str = search_str;
            setPostShop.mh_yn = "Y";
            setPostShop.zc_yn = "Y";
            setPostShop.page_size = "50";
            setPostShop.now_page = "1";
            setPostShop.mall_id = PrefsUtil.getString("mall_id", "");
            // cls_id is always sent as 00 here, whatever class the member list is later shown
            // with.
            setPostShop.cls_id = "00";
            RetrofitUtils.setPostSmSellQuery("GET_VIP_INFO", gson.toJson(setPostShop), this, showLoading,
                    new RetrofitUtils.onSussceeOrError() {
                        @Override
                        public void Error(String msg) {
                            showTostView("" + msg);
                        }

                        @Override
                        public void Success(String msg) {
                            vipDataBody = gson.fromJson(msg, VipDataBodyBean.class);
                            // More than one match opens the pick list; exactly one is shown
                            // directly; none shows the base_wcxd_chy toast and leaves both the
                            // panel and selectedVip as they were.
                            if (vipDataBody.data.size() > 1) {
                                showVipPopup();
                            } else {
                                if (vipDataBody.data.size() > 0) {
                                    //取赋值当前选中会员信息 (仅已发卡的会员)
                                    if ("已发卡".equals(vipDataBody.data.get(0).state)) {
                                        selectedVip = vipDataBody.data.get(0);
                                    }
                                    // 赋值当前selectedVip选中会员信息
                                    fillVipView(0);
                                } else {
                                    showTostView("" + getString(R.string.base_wcxd_chy));
                                }
                            }
                        }

                        @Override
                        public void ErrorNoNetWork(String msg) {
                        }
                    });
        } catch (Exception ex) {
            showTostView("" + ex);
            LogUtil.log("" + ex.toString());
        }
    }

    /**
     * 会员管理：开卡、改资料
     */
    public final void saveVipInfo(VipAddPostBean vipInfo, boolean tagOper) {

        // Sends vipInfo as JSON to VIP_INFO_MANGER for both new cards and edits, with tagOper as
        // the loading flag. On failure the add/edit dialog stays open and the server message is
        // shown as a toast.
        try {
            Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain6837("VIP_INFO_MANGER", gson.toJson(vipInfo), this, tagOper,
                    new RetrofitUtils.onSussceeOrError() {
                        @Override
                        public void Error(String msg) {
                            showTostView(msg);

                        }

                        @Override
                        public void Success(String msg) {

                            showTostView("" + getString(R.string.base_cz_cg));
                            // The member is searched again by the saved vip_id so the panel shows
                            // the stored data; if that text matches more than one member, the pick
                            // list opens instead of the panel being filled directly.
                            queryVipInfo(vipInfo.vip_id, true);

                            if (addVipDialog != null) {
                                if (addVipDialog.isVisible()) {
                                    addVipDialog.dialogDismiss();
                                    addVipDialog = null;
                                }
                            }
                        }

                        @Override
                        public void ErrorNoNetWork(String msg) {
                        }
                    });

        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }

    }

    /**
     * 会员类别选择弹窗
     */
    public final void loadClsDialog(String clsId, TextView clsNameView, TextView clsIdView, boolean showLoading) {
        try {
            // Classes come back as one flat list and are grouped by cls_id length: 4 characters is
            // the top level, 6 the second, 8 the third, and each lower class is hung under the
            // class whose cls_id equals its p_cls_id. Example: 0101, 010101 with p_cls_id 0101 and
            // 01010101 with p_cls_id 010101 form one chain. Ids of any other length are dropped.
            final List<BaseClsBody> pTypeList = new ArrayList<BaseClsBody>();
            final List<BaseClsBody> cTypeList = new ArrayList<BaseClsBody>();
            final List<BaseClsBody> gTypeList = new ArrayList<BaseClsBody>();

            // Once the tree is cached, later calls skip the request and show the same tree
            // whatever clsId they pass; clsId only matters for the first load.
            if (clsList != null && clsList.size() > 0) {
                selClsDloagShow(clsList, clsIdView, clsNameView);
            } else {
                ClsInfoBean bodyBean = new ClsInfoBean();
                bodyBean.oper = "ALL";
                bodyBean.mall_id = PrefsUtil.getString("mall_id", "");
                bodyBean.cls_id = clsId;
                Gson gson = new Gson();
                // clsId is sent as cls_id with oper ALL, and showLoading is passed on as the
                // loading flag.
                RetrofitUtils.setPostSmSellQuery("GET_VIP_CLS_INFO", gson.toJson(bodyBean),
                        this, showLoading, new RetrofitUtils.onSussceeOrError() {
                            @Override
                            public void Error(String msg) {
                                showTostView("" + msg);
                            }

                            @Override
                            public void Success(String msg) {
                                try {
                                    ClsBodyBean clsBody = new Gson().fromJson(msg, ClsBodyBean.class);
                                    if (clsBody != null) {

                                        // A missing or empty data list ends here with no toast;
                                        // the not-found toast below only runs when data had rows
                                        // but no top-level class could be built from them.
                                        if (clsBody.data != null && clsBody.data.size() > 0) {
                                            for (int x = 0; x < clsBody.data.size(); x++) {
                                                if (clsBody.data.get(x).cls_id.length() == 4) {
                                                    pTypeList.add(new BaseClsBody(clsBody.data.get(x).cls_id, clsBody.data.get(x).cls_name, clsBody.data.get(x).p_cls_id, clsBody.data.get(x).s_cls_name));
                                                } else if (clsBody.data.get(x).cls_id.length() == 6) {
                                                    cTypeList.add(new BaseClsBody(clsBody.data.get(x).cls_id, clsBody.data.get(x).cls_name, clsBody.data.get(x).p_cls_id, clsBody.data.get(x).s_cls_name));

                                                } else if (clsBody.data.get(x).cls_id.length() == 8) {
                                                    gTypeList.add(new BaseClsBody(clsBody.data.get(x).cls_id, clsBody.data.get(x).cls_name, clsBody.data.get(x).p_cls_id, clsBody.data.get(x).s_cls_name));

                                                }
                                            }
                                            if (pTypeList.size() > 0) {

                                                for (int x = 0; x < pTypeList.size(); x++) {
                                                    List<BaseClsBean.ClsDataTwoBean> item1 = new ArrayList<>();

                                                    // Second and third levels are matched by nested
                                                    // scans over the full lists, so a class whose parent
                                                    // id is not in the reply never appears in the tree,
                                                    // even if it was received.
                                                    if (cTypeList.size() > 0) {
                                                        for (int y = 0; y < cTypeList.size(); y++) {
                                                            if (pTypeList.get(x).cls_id.equals(cTypeList.get(y).p_cls_id)) {
                                                                List<BaseClsBean.ClsDataTwoBean.ClsDataThreeBean> item2 = new ArrayList<>();
                                                                if (gTypeList.size() > 0) {
                                                                    for (int z = 0; z < gTypeList.size(); z++) {
                                                                        if (cTypeList.get(y).cls_id.equals(gTypeList.get(z).p_cls_id)) {
                                                                            item2.add(new BaseClsBean.ClsDataTwoBean.ClsDataThreeBean(gTypeList.get(z).cls_id, gTypeList.get(z).cls_name, false));
                                                                        }
                                                                    }
                                                                }
                                                                item1.add(new BaseClsBean.ClsDataTwoBean(cTypeList.get(y).cls_id,
                                                                        cTypeList.get(y).cls_name, false, item2));

                                                            }
                                                        }
                                                    }
                                                    // Each top-level class is added, even with no
                                                    // children, with its flag passed as false; the same
                                                    // holds for the lower levels built above.
                                                    clsList.add(new BaseClsBean(pTypeList.get(x).cls_id, pTypeList.get(x).cls_name, false, item1));

                                                }

                                            }
                                            // The picker is shown from the shared clsList, which
                                            // from now on also serves later calls. Any exception
                                            // while parsing or building is caught by the empty
                                            // handler below, so no picker opens and nothing is
                                            // logged.
                                            if (clsList.size() > 0) {
                                                selClsDloagShow(clsList, clsIdView, clsNameView);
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
            }
        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    /**
     * 会员存值
     */
    public final void saveVipStore(VipAddPostBean vipInfo, boolean tagOper) {

        // Posts a deposit or withdrawal to VIP_STORE with tagOper as the loading flag. On success
        // a receipt is printed when dy_xp is set, a success toast is shown, the withdrawal list is
        // refreshed if its dialog is open and the deposit dialog is closed.
        try {
            Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain5837("VIP_STORE", gson.toJson(vipInfo), this, tagOper,
                    new RetrofitUtils.onSussceeOrError() {
                        @Override
                        public void Error(String msg) {
                            showTostView(msg);

                        }

                        @Override
                        public void Success(String msg) {

                            VipJcSPBodyBean storeBody = gson.fromJson(msg, VipJcSPBodyBean.class);
                            // jc_tq tells printVipStore which receipt to print: 0 when oper is JC
                            // (deposit) and 1 for every other oper.
                            if (vipInfo.dy_xp){
                                if (vipInfo.oper.equals("JC")){
                                    storeBody.jc_tq=0;//寄存
                                }else{
                                    storeBody.jc_tq=1;//非寄存
                                }
                                new PrintReceipt(SelVipActivity.this,SelVipActivity.this).printVipStore(storeBody);
                            }
                            showTostView("" + getString(R.string.base_cz_cg));
                            if (vipQjDialog != null) {
                                if (vipQjDialog.isVisible()) {
                                    // Only reached while the withdrawal dialog is visible;
                                    // refreshLayout is read here, so whoever builds that dialog
                                    // must have set it before a store can succeed.
                                    refreshLayout.autoRefresh();
                                }
                            }

                            // The deposit dialog is closed after a successful store whichever
                            // dialog started it.
                            if (vipJcDialog != null) {
                                if (vipJcDialog.isVisible()) {
                                    vipJcDialog.dialogDismiss();
                                    vipJcDialog = null;
                                }
                            }

                        }

                        @Override
                        public void ErrorNoNetWork(String msg) {
                        }
                    });

        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }

    }

    /*会员仓库弹窗*/
    public final void showVipCkDialog() {
        // Member warehouse dialog. Its header copies the text of the activity's member panel
        // rather than reading selectedVip, so it shows the member currently displayed.
        if (vipCkDialog != null && vipCkDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_ck, new OnCreateBodyViewListener() {

            ImageView imgFinish;
            ImageView imgVipGrade;
            RecyclerView rec_vip_ck;
            TextView tx_meb_name, tx_meb_id, tx_meb_cz, tx_meb_jf, tx_meb_yhq;

            @Override
            public void onCreateBodyView(View v) {
                try {
                    bjDloag(vipCkDialog);

                    imgFinish = v.findViewById(R.id.img_finish);
                    imgVipGrade = v.findViewById(R.id.img_vip_top);
                    tx_meb_name = v.findViewById(R.id.tx_vip_name);
                    tx_meb_id = v.findViewById(R.id.tx_vip_card_id);
                    tx_meb_cz = v.findViewById(R.id.tx_vip_ye_price);
                    tx_meb_jf = v.findViewById(R.id.tx_vip_jf);
                    rec_vip_ck = v.findViewById(R.id.rec_ck_list);
                    tx_meb_yhq = v.findViewById(R.id.tx_vip_yhq);


                    // The five header values are copied once when the body is built; changes on
                    // the panel later do not reach this dialog.
                    tx_meb_name.setText("" + txVipName.getText().toString());
                    tx_meb_id.setText("" + txVipCardId.getText().toString());
                    tx_meb_cz.setText("" + txVipThisYePrice.getText().toString());
                    tx_meb_jf.setText("" + txVipThisJf.getText().toString());
                    tx_meb_yhq.setText("" + txVipYhq.getText().toString());

                    LinearLayoutManager manager = new LinearLayoutManager(SelVipActivity.this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rec_vip_ck.setLayoutManager(manager);
                    // A new adapter is made on every open, before the query, so the type 0 reply
                    // has an adapter to fill and to attach its row listeners to.
                    vipCkAdapter = new Table_Vip_Ck_ListAdapter(SelVipActivity.this);
                    rec_vip_ck.setAdapter(vipCkAdapter);

                    // The card id text is sent as vip_id; type 0 is the only type that uses it.
                    queryCkList("" + txVipCardId.getText().toString(), 0, true);

                    imgFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            vipCkDialog.dialogDismiss();
                            vipCkDialog = null;
                        }
                    });


                } catch (Exception ex) {
                    LogUtil.log("错误:" + ex);
                }

            }
        });
        vipCkDialog = mBuilder.show(getSupportFragmentManager());
    }

    @Override
    public void getData() {
        try {

            // A caller may pass vip_id in the intent to open the screen with that member already
            // searched and shown; without it the screen opens empty.
            String vipId = getIntent().getStringExtra("vip_id");
            if (!TextUtils.isEmpty(vipId)) {
                queryVipInfo(vipId, true);
            }
            disableShowInput(txEdPrice);

            // The face authorization button only appears when iot_vip_face_yn is on;
            // startIotFaceAuth checks the same flag again before starting.
            if (PrefsUtil.getBoolean("iot_vip_face_yn", false)) {
                txVipEditIotSl.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public void getViewsClick() {
        try {
            // Both the IME search action and a hardware Enter key-down search with the field's
            // text; an empty field does nothing. The listener returns true in every case, so every
            // editor action and both halves of the Enter key are consumed here.
            txEdPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    try {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (!TextUtils.isEmpty(txEdPrice.getText().toString())) {
                                queryVipInfo(txEdPrice.getText().toString(), true);
                            }

                            return true;
                        }

                        //当按了回车键
                        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                            if (v.getText() != null) {
                                //这里的if是为了判断当EditText有内容的时候超找
                                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                    if (!TextUtils.isEmpty(txEdPrice.getText().toString())) {
                                        queryVipInfo(txEdPrice.getText().toString(), true);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        showTostView(getString(R.string.base_sm_bc) + ex);
                    }
                    return true;
                }
            });

        } catch (Exception ex) {
            LogUtil.log("错误:" + ex);
        }
    }

    /*充值弹窗*/
    public final void showVipCzDialog() {

        // Top-up dialog built by VipCzBody; onClick only gets here with a member on screen and the
        // 零售会员充值 permission.
        if (vipCzDialog != null && vipCzDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_cz, new VipCzBody(SelVipActivity.this));
        vipCzDialog = mBuilder.show(getSupportFragmentManager());
    }

    /*购买仓库弹窗*/
    public final void showCkGouMyDialog() {
        // Buy-warehouse dialog with two lists, single items and packages. Both recyclers and
        // adapters are created before the first query, because queryCkList types 1 and 2 only fill
        // an adapter that already exists. It starts on single items, and each radio button shows
        // its list, hides the other and queries again, so switching always reloads.
        if (ckGouMyDialog != null && ckGouMyDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_gou_my_ck, new OnCreateBodyViewListener() {

            ImageView imgFinish;
            RadioGroup rad_group;

            RadioButton rad_dc_xm, rad_tc_xm;

            @Override
            public void onCreateBodyView(View v) {
                try {
                    bjDloag(ckGouMyDialog);

                    imgFinish = v.findViewById(R.id.img_finish);
                    rad_group = v.findViewById(R.id.rad_group);
                    rad_dc_xm = v.findViewById(R.id.rad_dc_xm);
                    rad_tc_xm = v.findViewById(R.id.rad_tc_xm);
                    ckXmRecycler = v.findViewById(R.id.rec_ck_xm);
                    ckTcXmRecycler = v.findViewById(R.id.rec_ck_tc_xm);

                    LinearLayoutManager manager = new LinearLayoutManager(SelVipActivity.this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    ckXmRecycler.setLayoutManager(manager);
                    // These adapters are replaced by queryCkList on each reply; the ones created
                    // here are only the first ones placed in the recyclers.
                    vipCkXmAdapter = new Table_Vip_Ck_Xm_ListAdapter(SelVipActivity.this);
                    ckXmRecycler.setAdapter(vipCkXmAdapter);


                    LinearLayoutManager tcXmManager = new LinearLayoutManager(SelVipActivity.this);
                    tcXmManager.setOrientation(LinearLayoutManager.VERTICAL);
                    ckTcXmRecycler.setLayoutManager(tcXmManager);
                    vipCkTcXmAdapter = new Table_Vip_Ck_Xm_ListAdapter(SelVipActivity.this);
                    ckTcXmRecycler.setAdapter(vipCkTcXmAdapter);


                    // The card id is passed but types 1 and 2 do not send it, so the item lists
                    // requested here do not depend on the member.
                    queryCkList("" + txVipCardId.getText().toString(), 1, true);

                    rad_dc_xm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ckXmRecycler.setVisibility(View.VISIBLE);
                            ckTcXmRecycler.setVisibility(View.GONE);
                            queryCkList("" + txVipCardId.getText().toString(), 1, true);
                        }
                    });

                    rad_tc_xm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ckXmRecycler.setVisibility(View.GONE);
                            ckTcXmRecycler.setVisibility(View.VISIBLE);
                            queryCkList("" + txVipCardId.getText().toString(), 2, true);
                        }
                    });


                    imgFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ckGouMyDialog != null) {
                                if (ckGouMyDialog.isVisible()) {
                                    ckGouMyDialog.dialogDismiss();
                                    ckGouMyDialog = null;
                                }
                            }
                        }
                    });


                } catch (Exception ex) {
                    LogUtil.log("错误:" + ex);
                }

            }
        });
        ckGouMyDialog = mBuilder.show(getSupportFragmentManager());
    }

    /**
     * 仓库项目处理弹窗
     */
    public final void showCkJieZangDialog(VipCkListBodyBean vipCkListBody, int position, String name, int mTag) {

        // Item dialog for one row of vipCkListBody: position indexes its data, name is the label
        // and mTag is 1 from the member warehouse list and 0 from the buy lists, all passed to
        // CkJieZangBody.
        if (ckJieZangDialog != null && ckJieZangDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_ck_jie_zang, new CkJieZangBody(SelVipActivity.this, vipCkListBody, position, mTag, name));
        ckJieZangDialog = mBuilder.show(getSupportFragmentManager());
    }

    /*寄存弹窗*/
    public final void showVipJcDialog() {

        // Deposit dialog built by VipJcBody; saveVipStore closes it after a successful store.
        if (vipJcDialog != null && vipJcDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_jc, new VipJcBody(SelVipActivity.this));
        vipJcDialog = mBuilder.show(getSupportFragmentManager());
    }

    /**
     * 积分兑换
     */
    public final void showPointsExchangeDialog() {
        // Points dialog built by VipJfDialog, which reads the handle stored here as
        // activity.pointsExchangeDialog when it builds and closes its body.
        if (pointsExchangeDialog != null && pointsExchangeDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_jf_cj, new VipJfDialog(SelVipActivity.this));
        pointsExchangeDialog = mBuilder.show(getSupportFragmentManager());
    }

    /*会员优惠券弹窗*/
    public final void showKqDialog() {
        // Coupon dialog built by VipKqBody; both coupon entries of the panel lead here.
        if (kqDialog != null && kqDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_kq, new VipKqBody(SelVipActivity.this));
        kqDialog = mBuilder.show(getSupportFragmentManager());
    }

    /**
     * 赠送礼包弹窗
     */
    public final void showZsLbDialog() {
        // Gift pack dialog built by ZsLbBody; onClick only opens it with a member on screen.
        if (zsLbDialog != null && zsLbDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_zs_lb, new ZsLbBody(SelVipActivity.this));
        zsLbDialog = mBuilder.show(getSupportFragmentManager());
    }

    /**
     * 会员寄存取出弹窗
     */
    public final void showVipQjDialog() {
        // Withdrawal dialog built by VipTqPanel; while it is visible, saveVipStore refreshes
        // refreshLayout after a successful store.
        if (vipQjDialog != null && vipQjDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_qj, new VipTqPanel(SelVipActivity.this));
        vipQjDialog = mBuilder.show(getSupportFragmentManager());
    }

    /**
     * One handler for all bound views. Member actions share one rule: an empty card id shows the
     * base_qxz_hy toast and stops. Top-up, points, deposit and withdrawal first need a named
     * permission and return silently without it. Pad keys feed txEdPrice, and confirm or cancel
     * finish the screen with result code 1001.
     */
    @OnClick({R.id.img_finsh, R.id.tx_vip_cz, R.id.tx_no_sel, R.id.tx_vip_jf_dh, R.id.tx_vip_yhq_lq,
            R.id.tx_vip_djq_ck, R.id.tx_vip_edit, R.id.tx_vip_sj_up, R.id.tx_query_ck, R.id.tx_query_gwk,
            R.id.tx_gm_ck, R.id.img_tui_ge, R.id.key7, R.id.key8, R.id.key9, R.id.key4, R.id.key5, R.id.key6,
            R.id.key1, R.id.key2, R.id.key3, R.id.key0, R.id.keydian, R.id.key00, R.id.key_qinkong, R.id.key_add_vip,
            R.id.key_que_ding, R.id.tx_jf_cj, R.id.tx_vip_edit_iot_sl, R.id.tx_vip_cz_buttom, R.id.tx_xf_mx,
            R.id.tx_vip_jij, R.id.tx_sy_ck, R.id.tx_vip_qu_j, R.id.tx_pop_show, R.id.tx_zs_lb, R.id.tx_vip_que_ren})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tx_vip_cz:
            case R.id.tx_vip_cz_buttom:
                // The permission is checked before the member, so without it no toast appears even
                // when no member is selected.
                if (!PermissionChecker.hasPermission("零售会员充值"))
                    return;
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showVipCzDialog();
                break;
            case R.id.tx_vip_que_ren:
                // Returns the shown member: balance and points are copied from the panel text into
                // selectedVip, which is then sent as JSON under vip_list with result code 1001 on
                // the intent that started this screen.
                Intent intent = getIntent();
                if (selectedVip != null) {
                    Gson gson = new Gson();
                    selectedVip.yf_now_money = "" + txVipThisYePrice.getText().toString();
                    selectedVip.now_jf = "" + txVipThisJf.getText().toString();
                    intent.putExtra("vip_list", "" + gson.toJson(selectedVip));
                    setResult(1001, intent);
                    finish();
                } else {
                    // With no issued member picked, the screen stays open and shows the
                    // base_qxz_hy_gth toast.
                    showTostView(getString(R.string.base_qxz_hy_gth));
                }
                break;
            case R.id.img_finsh:
                finish();
                break;
            case R.id.tx_query_ck:
            case R.id.tx_sy_ck:
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showVipCkDialog();
                break;
            case R.id.key_que_ding:
                //确定会员信息
                if (TextUtils.isEmpty(txEdPrice.getText().toString())) {
                    showTostView(getString(R.string.base_qsr_hy_kh_gth));
                    return;
                }
                // The confirm key searches with the typed text exactly as the keyboard search
                // action does; an empty field gets the base_qsr_hy_kh_gth toast instead.
                queryVipInfo(txEdPrice.getText().toString(), true);
                break;

            case R.id.key_qinkong:
                keyBoardSetWu(txEdPrice, "清除");
                break;

            case R.id.keydian:
                keyBoardSetWu(txEdPrice, keydian.getText().toString());
                break;

            case R.id.tx_vip_edit:
                //编辑会员信息
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                // Editing needs a member on screen; opening a new card with tag 0 does not.
                showAddVipDialog(1);
                break;
            case R.id.key_add_vip:
                //开卡
                showAddVipDialog(0);
                break;

            case R.id.tx_no_sel:
                //取消选择
                Intent vip_list = getIntent();
                vip_list.putExtra("vip_qx", getString(R.string.base_qx_xze));
                setResult(1001, vip_list);
                finish();
                break;
            case R.id.img_tui_ge:
                // Backspace is the only key sent through keyBoardSet, with the 退格 command; clear
                // sends 清除 through keyBoardSetWu like the digit keys.
                keyBoardSet(txEdPrice, "退格");
                break;
            case R.id.key1:
                keyBoardSetWu(txEdPrice, key1.getText().toString());
                break;
            case R.id.key2:
                keyBoardSetWu(txEdPrice, key2.getText().toString());
                break;
            case R.id.key3:
                keyBoardSetWu(txEdPrice, key3.getText().toString());
                break;
            case R.id.key4:
                keyBoardSetWu(txEdPrice, key4.getText().toString());
                break;
            case R.id.key5:
                keyBoardSetWu(txEdPrice, key5.getText().toString());
                break;
            case R.id.key6:
                keyBoardSetWu(txEdPrice, key6.getText().toString());
                break;
            case R.id.key7:
                keyBoardSetWu(txEdPrice, key7.getText().toString());
                break;
            case R.id.key8:
                keyBoardSetWu(txEdPrice, key8.getText().toString());
                break;
            case R.id.key9:
                keyBoardSetWu(txEdPrice, key9.getText().toString());
                break;
            case R.id.key00:
                keyBoardSetWu(txEdPrice, key00.getText().toString());
                break;
            case R.id.key0:
                keyBoardSetWu(txEdPrice, key0.getText().toString());
                break;
            case R.id.tx_vip_jf_dh:
            case R.id.tx_jf_cj://积分兑换

                // Both points entries need the 零售积分充减 permission and a member on screen.
                if (!PermissionChecker.hasPermission("零售积分充减"))
                    return;

                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showPointsExchangeDialog();
                break;
            case R.id.tx_zs_lb://赠送礼包
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showZsLbDialog();

                break;

            case R.id.tx_vip_djq_ck:
            case R.id.tx_vip_yhq_lq://优惠券
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showKqDialog();
                break;

            // Withdrawal and deposit share the 零售会员寄存 permission and both need a member on screen.
            case R.id.tx_vip_qu_j:
                if (!PermissionChecker.hasPermission("零售会员寄存"))
                    return;
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showVipQjDialog();
                break;
            case R.id.tx_vip_jij://寄存  增加权限
                if (!PermissionChecker.hasPermission("零售会员寄存"))
                    return;
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showVipJcDialog();
                break;
            case R.id.tx_xf_mx://消费明细
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showVipXfMxDialog();
                break;

            case R.id.tx_vip_edit_iot_sl:
                //刷脸授权
                startIotFaceAuth();
                break;
            case R.id.tx_gm_ck:
                if (TextUtils.isEmpty(txVipCardId.getText().toString())) {
                    showTostView(getString(R.string.base_qxz_hy));
                    return;
                }
                showCkGouMyDialog();
                break;
        }
    }

    /**
     * Teardown: unregisters from EventBus, closes the dialogs listed below if they are visible,
     * dismisses ckPopup and cardPopup, cancels the timer, clears the class tree and detaches the
     * digit key listeners. Any exception stops the remaining steps and is swallowed without
     * logging.
     */
    @Override
    public void onDestroys() {
        try {
            EventBus.getDefault().unregister(this);
            closeDialog(ckListDialog);
            closeDialog(selProDialog);
            closeDialog(xmDialog);
            closeDialog(vipInfoDialog);
            closeDialog(editVipDialog);
            closeDialog(payConfirmDialog);
            closeDialog(addVipDialog);
            closeDialog(pointsExchangeDialog);
            closeDialog(vipStoreDialog);
            closeDialog(detailDialog);
            closeDialog(zsLbDialog);
            closeDialog(dealDialog);
            closeDialog(cardDetailDialog);
            closeDialog(ckDialog);
            closeDialog(kqDialog);

            if (ckPopup != null) {
                ckPopup.dismiss();
                ckPopup = null;
            }

            if (cardPopup != null) {
                cardPopup.dismiss();
                cardPopup = null;
            }

            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // From here clsList is null, so the cached class tree cannot be reused after teardown.
            if (clsList != null) {
                clsList.clear();
                clsList = null;
            }

            if (key1 != null) {
                key1.setOnClickListener(null);
            }

            if (key2 != null) {
                key2.setOnClickListener(null);
            }

            if (key3 != null) {
                key3.setOnClickListener(null);
            }

            if (key4 != null) {
                key4.setOnClickListener(null);
            }

            if (key5 != null) {
                key5.setOnClickListener(null);
            }

            if (key6 != null) {
                key6.setOnClickListener(null);
            }

            if (key7 != null) {
                key7.setOnClickListener(null);
            }

            if (key8 != null) {
                key8.setOnClickListener(null);
            }

            if (key9 != null) {
                key9.setOnClickListener(null);
            }

            if (key0 != null) {
                key0.setOnClickListener(null);
            }

            // ButterKnife.bind returns an Unbinder, and unbind clears the fields bound by
            // @BindView and the @OnClick listeners.
            ButterKnife.bind(this).unbind();
        } catch (Exception ex) {

        }
    }

    /*仓库项目使用弹窗*/
    public final void showVipShiYongDialog(VipCkListBodyBean.DataBean itemBean) {

        // Use dialog for one warehouse row, opened from the member warehouse list for any child
        // view except tx_ck_tk; VipShiYongBody receives the row item.
        if (vipShiYongDialog != null && vipShiYongDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_ck_shi_yong, new VipShiYongBody(SelVipActivity.this, itemBean));
        vipShiYongDialog = mBuilder.show(getSupportFragmentManager());
    }

    /**
     * 消费明细
     */
    public final void showVipXfMxDialog() {
        // Spending history dialog built by VipXfMxBody; onClick only opens it with a member on
        // screen.
        if (vipXfMxDialog != null && vipXfMxDialog.isVisible()) {
            return;
        }
        CircleDialog.Builder mBuilder = new CircleDialog.Builder();
        mBuilder.setBodyView(R.layout.dloag_vip_xf_mx, new VipXfMxBody(SelVipActivity.this));
        vipXfMxDialog = mBuilder.show(getSupportFragmentManager());
    }

    //会员刷脸授权
    public void startIotFaceAuth() {
        // Starts the Alipay IoT opencard template only when iot_vip_face_yn is on. The callback
        // reads the result bundle and, when cardExtInfo holds crmMemberInfo, searches members by
        // its externalCardNo, so the face flow ends in the normal queryVipInfo path. A response
        // code of 1001 is ignored, and a result without its result bundle shows the 用户刷脸授权失败
        // toast.
        if (PrefsUtil.getBoolean("iot_vip_face_yn", false)) {
            txVipEditIotSl.setVisibility(View.VISIBLE);

            AlipayBridge.startTemplate(TemplatePosPage.opencard, new BPaaSCallback()

            {
                @Override
                public void onResponse(BPaaSResponse response) {
                    LogUtil.log("启动结果:" + response.toString());
                    // Only responses whose code is not 1001 and that carry a result are looked at;
                    // anything else ends with no message.
                    if (response != null) {
                        if (response.getCode() != 1001) {
                            if (response.getResult() != null) {
                                Bundle resultBundle = response.getResult().getBundle("result");
                                if (resultBundle != null) {

                                    try {

                                        int code = resultBundle.getInt("code");
                                        String subCode = resultBundle.getString("subCode");
                                        String subMessage = resultBundle.getString("subMessage");
                                        String ftoken = resultBundle.getString("ftoken");
                                        String alipayUid = resultBundle.getString("alipayUid");
                                        int openResult = resultBundle.getInt("openResult");
                                        String cardExtInfo = resultBundle.getString("cardExtInfo");

                                        // cardExtInfo is parsed as a JSON object; a parse error
                                        // falls into the catch below and is only logged, so no
                                        // member is looked up.
                                        JSONObject object = JSON.parseObject(cardExtInfo);
                                        if (object != null) {
                                            String openCardSpiResult = object.getString("openCardSpiResult");
                                            String openCardErrorMessage = object.getString("openCardErrorMessage");
                                            JSONObject crmMemberInfo = object.getJSONObject("crmMemberInfo");
                                            if (crmMemberInfo != null) {
                                                // 用外部会员卡号查询会员
                                                String externalCardNo = crmMemberInfo.getString("externalCardNo");
                                                // The external card number is used as plain search
                                                // text, so it goes through the same one, many or
                                                // none handling as a typed search.
                                                queryVipInfo(externalCardNo, true);
                                            }
                                        }
                                    } catch (Exception ex) {
                                        LogUtil.log("错误:" + ex);
                                    }
                                } else {
                                    showTostView("用户刷脸授权失败");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onEvent(String s, String s1, Bundle bundle) {
                }
            });

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_vip;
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
     * Shows data[position] of vipDataBody in the member panel, but only for state 已发卡. Any other
     * state shows the vipZtYc toast with the state appended, and the panel keeps the member it
     * had. Exceptions, such as a position outside the list, are logged and leave the panel partly
     * filled.
     */
    public final void fillVipView(int position) {

        try {
            if (vipDataBody.data.size() > 0) {
                //判断会员的状态是不是已发卡
                if (vipDataBody.data.get(position).state.equals("已发卡")) {
                    txVipName.setText("" + vipDataBody.data.get(position).vip_name);//会员名称
                    txVipCardId.setText("" + vipDataBody.data.get(position).vip_id);// 卡号
                    txVipThisYePrice.setText("" + NumberUtils.format(vipDataBody.data.get(position).yf_now_money));//余额
                    txVipThisJf.setText("" + NumberUtils.format(vipDataBody.data.get(position).now_jf));//积分
                    // The same kq_count fills both the coupon and the voucher field.
                    txVipYhq.setText("" + vipDataBody.data.get(position).kq_count);//卡券数量
                    txVipDjq.setText("" + vipDataBody.data.get(position).kq_count);//卡券数量
                    txSelvipCls.setText("" + vipDataBody.data.get(position).cls_name);//会员类别
                    txVipPrice.setText("" + PayWayHelper.getInstance(this).toDisplayText(vipDataBody.data.get(position).price_way));//价格方式
                    txVipZk.setText("" + vipDataBody.data.get(position).zk_value);//折扣
                    txVipBirthday.setText("" + vipDataBody.data.get(position).vip_bir);//生日
                    txVipKkRq.setText("" + vipDataBody.data.get(position).fk_time);//开卡日期
                    txVipDqRq.setText("" + vipDataBody.data.get(position).stop_time);//到期日期
                    txVipBzXx.setText("" + vipDataBody.data.get(position).user_memo);//备注信息
                    txVipMallName.setText("" + vipDataBody.data.get(position).mall_name);//开卡商家
                    txVipLxDz.setText("" + vipDataBody.data.get(position).now_adr);//联系地址
                    // sx_money above zero marks the card as charged: 5 shows the yes string, 0
                    // shows the no string.
                    if (NumberUtils.toFloat(vipDataBody.data.get(position).sx_money) > 0) {
                        txVipNfSz.setText(getString(R.string.yes));//是否收费
                    } else {
                        txVipNfSz.setText(getString(R.string.no));//是否收费
                    }
                    // The warehouse count starts at 0 and is replaced by the first cktotal entry's
                    // ckcount when the reply carries one, so a previous member's count is never
                    // left on screen.
                    txVipCk.setText("0");//仓库
                    if (vipDataBody.cktotal != null) {
                        if (vipDataBody.cktotal.size() > 0) {
                            txVipCk.setText("" + vipDataBody.cktotal.get(0).ckcount);//仓库
                        }
                    }
                    // The search field is emptied once a member is shown, ready for the next card.
                    txEdPrice.setText("");
                } else {
                    // The state is passed through PayWayHelper.toDisplayText, the same conversion
                    // used for price_way above, before it is appended to the tip.
                    String tip = getString(R.string.vipZtYc);
                    showTostView(tip + PayWayHelper.getInstance(this).toDisplayText(vipDataBody.data.get(position).state));
                }
            }

        } catch (Exception ex) {
            LogUtil.log("selVipActivity setVipView()错误:" + ex);
        }
    }

    /**
     * Product picker; SelProBody receives the three views it writes the chosen product into. The
     * dialog is not cancelable, and any exception while showing it is swallowed.
     */
    public void selProSpDloagShow(TextView idView, TextView nameView, TextView unitView) {
        try {
            if (selProDialog != null && selProDialog.isVisible()) {
                return;
            }
            CircleDialog.Builder mBuilder = new CircleDialog.Builder();
            mBuilder.setCancelable(false);
            mBuilder.setBodyView(R.layout.dloag_sel_pro_, new SelProBody(SelVipActivity.this, idView, nameView, unitView));
            selProDialog = mBuilder.show(getSupportFragmentManager());

        } catch (Exception ex) {

        }
    }

    // ---- the dialogs kept in this activity's fields, as the bodies and listeners reach them ----

    public static BaseCircleDialog getAddVipDialog(SelVipActivity activity) {
        // The static accessors take the activity explicitly so nested static bodies, which have no
        // outer instance, can read and replace its dialog and session fields.
        return activity.addVipDialog;
    }

    public static BaseCircleDialog getVipJcDialog(SelVipActivity activity) {
        return activity.vipJcDialog;
    }

    public static BaseCircleDialog getDetailDialog(SelVipActivity activity) {
        return activity.detailDialog;
    }

    public static void setDetailDialog(SelVipActivity activity, BaseCircleDialog dialog) {
        activity.detailDialog = dialog;
    }

    public static BaseCircleDialog getXmDialog(SelVipActivity activity) {
        return activity.xmDialog;
    }

    public static void setXmDialog(SelVipActivity activity, BaseCircleDialog dialog) {
        activity.xmDialog = dialog;
    }

    public static BaseCircleDialog getPayConfirmDialog(SelVipActivity activity) {
        return activity.payConfirmDialog;
    }

    public static void setPayConfirmDialog(SelVipActivity activity, BaseCircleDialog dialog) {
        activity.payConfirmDialog = dialog;
    }

    /**
     * daoSession is only assigned through setDaoSession in this class; it stays null until
     * something calls it.
     */
    public static DaoSession getDaoSession(SelVipActivity activity) {
        return activity.daoSession;
    }

    public static void setDaoSession(SelVipActivity activity, DaoSession daoSession) {
        activity.daoSession = daoSession;
    }

    /**
     * 积分充减 / 积分兑换商品 / 待取货 (dloag_vip_jf_cj). 小键盘 "增加"/"扣减" 改积分 (VIP_JF_MANGER),
     * 点商品用积分兑换 (VIP_JF_DH), "待取货" 页列出未取的兑换单 (GET_VIP_JF_DH_INFO), 取货一单或全部 (VIP_JF_QH).
     */
    public static class VipJfDialog implements OnCreateBodyViewListener {
        /**
         * Host activity; the body reads its member panel and dialog fields and uses it for every
         * request and toast.
         */
        public final SelVipActivity activity;
        /**
         * Last exchangeable product list, replaced when the JF_SP_LIST reply arrives after the
         * body is shown.
         */
        public JfSpBodyBean jfSpBody;
        /**
         * Views found in onCreateBodyView. The static getters hand them to the keyboard, mode and
         * callback helpers, so they are null until the body has been created.
         */
        private EditText jfEdit, memoEdit;
        private CheckBox printCheckBox;
        private TextView jfText, moneyText;
        private View dhSpLayout, dqhLayout;
        private RecyclerView dqhRecyclerView;
        /**
         * Adapter of the pending pickup list; setDqhAdapter lets helpers replace it after the body
         * is built.
         */
        private Table_Vip_Jf_Dqh_ListAdapter dqhAdapter;

        public VipJfDialog(SelVipActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCreateBodyView(View view) {
            // The handle passed here is the one stored by showPointsExchangeDialog on the host
            // activity.
            activity.bjDloag(activity.pointsExchangeDialog);
            jfEdit = view.findViewById(R.id.tx_ed_jf);
            memoEdit = view.findViewById(R.id.tx_ed_bz_xx);
            printCheckBox = view.findViewById(R.id.ck_dy);
            jfText = view.findViewById(R.id.tx_vip_jf);
            moneyText = view.findViewById(R.id.tx_vip_ye_price);
            dhSpLayout = view.findViewById(R.id.lin_dh_sp);
            dqhLayout = view.findViewById(R.id.lin_dqh);
            dqhRecyclerView = view.findViewById(R.id.rec_dqh);
            RecyclerView spRecyclerView = view.findViewById(R.id.rec_jf_sp);
            activity.disableShowInput(jfEdit);
            // Points and balance are copied from the activity panel when the body is built; later,
            // postJfCz writes new points to both places so they stay equal.
            jfText.setText(activity.txVipThisJf.getText());
            moneyText.setText(activity.txVipThisYePrice.getText());
            ((KeyBoradNewVipJfView) view.findViewById(R.id.key_borad_vip_jf)).setOnKeyBordClickListener(new KeyboardJfClickListener(this));
            ((RadioGroup) view.findViewById(R.id.rad_group)).setOnCheckedChangeListener(new ModeCheckedChangeListener(this));
            // Close uses closeDialog, which dismisses the dialog but leaves its handle in
            // pointsExchangeDialog.
            view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.pointsExchangeDialog));
            // The select-all confirm shares payConfirmDialog with showPayConfirmDialog, so it does
            // not open while that dialog is visible; SelectAllDialog builds its body with this
            // dialog.
            view.findViewById(R.id.tx_all).setOnClickListener(v -> {
                if (activity.payConfirmDialog != null && activity.payConfirmDialog.isVisible()) {
                    return;
                }
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setBodyView(R.layout.dloag_wx_zfb_yl_queren, new SelectAllDialog(this));
                activity.payConfirmDialog = builder.show(activity.getSupportFragmentManager());
            });
            // The pending pickup list starts empty; loadDqhList fills it when one of the helpers
            // asks for it.
            dqhRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            dqhAdapter = new Table_Vip_Jf_Dqh_ListAdapter(activity);
            dqhRecyclerView.setAdapter(dqhAdapter);
            spRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            Table_Vip_Jf_Sp_ListAdapter spAdapter = new Table_Vip_Jf_Sp_ListAdapter(activity);
            // Tapping a product hands the click to VipChongItemClickListener with this dialog,
            // which reaches the views and requests through the static members.
            spAdapter.setOnItemClickListener(new VipChongItemClickListener(this));
            spRecyclerView.setAdapter(spAdapter);
            // 可兑换商品
            SetPostShop post = new SetPostShop();
            // Products load with the loading flag off; on error the server message is shown and
            // the product list stays empty.
            post.oper = "JF_SP_LIST";
            post.mall_id = PrefsUtil.getString("mall_id", "");
            RetrofitUtils.setPostSmSellQuery("GET_JF_SP_INFO", new Gson().toJson(post), activity, false, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    // The reply arrives after the body is on screen, so spAdapter is filled
                    // asynchronously and jfSpBody is null until then.
                    jfSpBody = new Gson().fromJson(data, JfSpBodyBean.class);
                    spAdapter.setNewData(jfSpBody.data);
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

        /**
         * These getters and the setter below give the helper classes access to this body's views
         * and adapter; each returns null before onCreateBodyView has run.
         */
        public static EditText getJfEdit(VipJfDialog d) {
            return d.jfEdit;
        }

        public static EditText getMemoEdit(VipJfDialog d) {
            return d.memoEdit;
        }

        public static CheckBox getPrintCheckBox(VipJfDialog d) {
            return d.printCheckBox;
        }

        public static TextView getJfText(VipJfDialog d) {
            return d.jfText;
        }

        public static TextView getMoneyText(VipJfDialog d) {
            return d.moneyText;
        }

        public static View getDhSpLayout(VipJfDialog d) {
            return d.dhSpLayout;
        }

        public static View getDqhLayout(VipJfDialog d) {
            return d.dqhLayout;
        }

        public static RecyclerView getDqhRecyclerView(VipJfDialog d) {
            return d.dqhRecyclerView;
        }

        public static Table_Vip_Jf_Dqh_ListAdapter getDqhAdapter(VipJfDialog d) {
            return d.dqhAdapter;
        }

        /**
         * Replaces the stored adapter only; attaching it to dqhRecyclerView is left to the caller.
         */
        public static void setDqhAdapter(VipJfDialog d, Table_Vip_Jf_Dqh_ListAdapter adapter) {
            d.dqhAdapter = adapter;
        }

        /** 待取货的兑换单 */
        public static void loadDqhList(VipJfDialog d, boolean showProgress) {
            // Lists pending pickups for the member on the activity panel, using the card id text
            // as vip_id, and hands the reply to VipJfDhListCallback with this dialog.
            SetPostShop post = new SetPostShop();
            post.oper = "DQH_LIST";
            post.vip_id = d.activity.txVipCardId.getText().toString();
            post.mall_id = PrefsUtil.getString("mall_id", "");
            RetrofitUtils.setPostSmSellQuery("GET_VIP_JF_DH_INFO", new Gson().toJson(post), d.activity, showProgress, new VipJfDhListCallback(d));
        }

        /** 积分增加 / 扣减 */
        public static void postJfCz(VipJfDialog d, VipChongBean bean, boolean showProgress) {
            // bean is sent as is to VIP_JF_MANGER; whether it adds or deducts points is decided by
            // whoever fills it.
            RetrofitUtils.setPostShAdMain5837("VIP_JF_MANGER", new Gson().toJson(bean), d.activity, showProgress, new RetrofitUtils.onSussceeOrError() {
                @Override
                public void Success(String data) {
                    // On success the new points from the reply go to both the dialog and the
                    // activity panel; a reply without data leaves both unchanged, but the points
                    // entry is cleared either way.
                    VipCzBodyBean result = new Gson().fromJson(data, VipCzBodyBean.class);
                    d.activity.showTostView(d.activity.getString(R.string.base_cz_cg));
                    if (result.data != null) {
                        d.jfText.setText(result.data.now_jf);
                        d.activity.txVipThisJf.setText(result.data.now_jf);
                    }
                    d.jfEdit.setText("");
                }

                @Override
                public void Error(String error) {
                    d.activity.showTostView(error);
                }

                @Override
                public void ErrorNoNetWork(String error) {
                }
            });
        }

        /** 积分兑换商品 */
        public static void postJfDh(VipJfDialog d, VipChongBean bean, boolean showProgress) {
            // One Gson serializes the request and is passed to VipCzCallback together with bean,
            // which handles the reply.
            Gson gson = new Gson();
            RetrofitUtils.setPostShAdMain5837("VIP_JF_DH", gson.toJson(bean), d.activity, showProgress, new VipCzCallback(d, gson, bean));
        }

        /** 取货: 一单 (DH_ID) 或全部 (QH_ALL) */
        public static void postQh(VipJfDialog d, SetPostShop post, boolean showProgress) {
            // post is built by the caller; the reply is handled by RechargeSuccessCallback with
            // this dialog.
            RetrofitUtils.setPostShAdMain5837("VIP_JF_QH", new Gson().toJson(post), d.activity, showProgress, new RechargeSuccessCallback(d));
        }
    }
}
