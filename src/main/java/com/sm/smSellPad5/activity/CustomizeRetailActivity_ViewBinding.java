/*
 * Binds the widgets of the retail activity's layout to the activity's fields and routes their taps
 * to the activity, following ButterKnife's Unbinder pattern. The constructor looks up each
 * required id under the given root view, casts it to the field's declared type and assigns it to
 * the target activity. Every tappable view gets a debouncing listener that forwards to the single
 * target.onClick(View), and its raw View is also kept in this object. unbind() reverses this: it
 * nulls the activity fields, detaches those listeners and drops the kept views. It can succeed
 * only once per instance; the constructor must come first.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sm.smSellPad5.view.key_word.GooodsPadView;
import com.sm.smSellPd.R;

/**
 * Holds two kinds of state. The bound activity is kept as the "still bound" marker. One View
 * reference is kept per tappable widget so unbind can remove exactly the listeners it installed.
 * Display-only widgets are written into the activity but not remembered here, because nothing
 * needs undoing for them beyond nulling the activity field.
 */
public class CustomizeRetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind reads it to detect a second call and clears
   * it, so a later call throws instead of nulling fields twice.
   */
  public CustomizeRetailActivity boundActivity;

  /**
   * The View-typed fields below each mirror one widget that received a click listener in the
   * constructor. Plain View is enough because unbind only calls setOnClickListener(null) on them,
   * whatever the widget's real class is.
   */
  public View imgDyjView;

  public View txNumPrintInView;

  public View imgXsDshView;

  public View txDshNumView;

  public View icXzSjView;

  public View icSbZtView;

  public View icXiaoXiView;

  public View txMsgNumView;

  public View txJrHtView;

  public View imgDcView;

  public View linSelVipView;

  public View txJzdGbView;

  public View txThisXianJinView;

  public View txThisSaoMaView;

  public View txGengXinView;

  public View txChaXunView;

  public View txGuaDanView;

  public View txZengSongView;

  public View txQinKongView;

  public View txTuiHuoView;

  public View txChongDaView;

  public View txQianXiangView;

  public View txGengDuoView;

  public View txZlSbView;

  public View txWeightView;

  public View butQuZongView;

  public View txSyNameTextView;

  public View txSyUserNameView;

  public View txSyUserIdView;

  public View txYwNameTextView;

  public View txYyUserNameView;

  public View txYyUserIdView;

  public View txAddProView;

  public View txYbzView;

  /**
   * Refers to the same object as the activity's CheckBox field for this id; kept here as a View
   * only so its listener can be detached.
   */
  public View txDyXpView;

  public View txJpOrKwView;

  public View imgClearView;

  public View txNoProIdSpView;

  public View txGengDuoRightView;

  public View txJiezangView;

  public View icThemePfView;

  public View txMoneyFaceView;

  public View butQuPiView;

  public View icScSjView;

  public View txShuLiangNumView;

  public View txJzDyXpView;

  /**
   * Also a CheckBox underneath; the listener removed through this reference is the plain click
   * listener, not a checked-change listener.
   */
  public View txShopEditView;

  public View txDkqView;

  /**
   * Must run on the main thread, after the layout holding all these ids has been inflated under
   * source. If any id is missing, the ButterKnife lookup throws IllegalStateException whose
   * message includes the quoted description string. A view of the wrong class makes the cast fail.
   * Either way construction stops partway and the activity fields set so far stay set. target is
   * final because every anonymous listener below captures it.
   */
  @UiThread
  public CustomizeRetailActivity_ViewBinding(final CustomizeRetailActivity target, View source) {
    // Recorded before any lookup so the binding has its marker set. Only a fully built instance is
    // normally handed to callers, so a half-built one is never unbound.
    this.boundActivity = target;

    // Display-only widgets use the combined find-and-cast call and get no listener and no stored
    // View; they are released only by the matching null assignment in unbind.
    target.txMallName = Utils.findRequiredViewAsType(source, R.id.tx_mallName, "field 'txMallName'", TextView.class);
    // The field is a TextClock, so the layout element for this id must be a TextClock or a
    // subclass of it, or the cast fails at bind time.
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_Time, "field 'txTime'", TextClock.class);
    target.txWmSySj = Utils.findRequiredViewAsType(source, R.id.tx_wm_sy_sj, "field 'txWmSySj'", TextView.class);
    // Bound without a cast and kept as a plain View, so any widget class under this id is
    // accepted.
    target.viewYs = Utils.findRequiredView(source, R.id.view_ys, "field 'viewYs'");
    // Tappable widgets are fetched in two steps: first as a plain View, which is kept for listener
    // removal, then cast for the activity field. The description string names both the field and
    // onClick so a failure message points at either use.
    View imgDyj = Utils.findRequiredView(source, R.id.img_dyj, "field 'imgDyj' and method 'onClick'");
    // castView checks the runtime class; an ImageView subclass passes, while any other class
    // throws during binding.
    target.imgDyj = Utils.castView(imgDyj, R.id.img_dyj, "field 'imgDyj'", ImageView.class);
    // Without this reference unbind could not reach the view to clear its listener, because the
    // activity field is nulled first.
    this.imgDyjView = imgDyj;
    // The listener implements doClick rather than onClick. The debouncing base class drops a
    // second tap that arrives before the first one has been processed, so a quick double tap on
    // this icon calls the activity once.
    imgDyj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tappable widget funnels into this same activity method. The View argument is the
        // only thing that tells the sources apart; here it is the same object as imgDyj.
        target.onClick(v);
      }
    });
    View txNumPrintIn = Utils.findRequiredView(source, R.id.tx_num_print_in, "field 'txNumPrintIn' and method 'onClick'");
    target.txNumPrintIn = Utils.castView(txNumPrintIn, R.id.tx_num_print_in, "field 'txNumPrintIn'", TextView.class);
    this.txNumPrintInView = txNumPrintIn;
    // Attaching a click listener also makes a plain TextView clickable, so this label reacts to
    // taps without any clickable attribute in the layout.
    txNumPrintIn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same two-step pattern for an ImageView; if the layout changes this element to another class,
    // the cast on the next line fails at startup rather than on tap.
    View imgXsDsh = Utils.findRequiredView(source, R.id.img_xs_dsh, "field 'imgXsDsh' and method 'onClick'");
    target.imgXsDsh = Utils.castView(imgXsDsh, R.id.img_xs_dsh, "field 'imgXsDsh'", ImageView.class);
    this.imgXsDshView = imgXsDsh;
    imgXsDsh.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView next to the preceding icon but with its own listener; tapping either reaches
    // onClick with a different View, so the handler sees two distinct sources.
    View txDshNum = Utils.findRequiredView(source, R.id.tx_dsh_num, "field 'txDshNum' and method 'onClick'");
    target.txDshNum = Utils.castView(txDshNum, R.id.tx_dsh_num, "field 'txDshNum'", TextView.class);
    this.txDshNumView = txDshNum;
    txDshNum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each ImageView below follows the same pattern and the same forwarding target.
    View icXzSj = Utils.findRequiredView(source, R.id.ic_xz_sj, "field 'icXzSj' and method 'onClick'");
    target.icXzSj = Utils.castView(icXzSj, R.id.ic_xz_sj, "field 'icXzSj'", ImageView.class);
    this.icXzSjView = icXzSj;
    icXzSj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View icSbZt = Utils.findRequiredView(source, R.id.ic_sb_zt, "field 'icSbZt' and method 'onClick'");
    target.icSbZt = Utils.castView(icSbZt, R.id.ic_sb_zt, "field 'icSbZt'", ImageView.class);
    this.icSbZtView = icSbZt;
    icSbZt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound and forwarded like the others; the activity cannot tell a tap on this icon from a tap
    // on the neighbouring count label except by the View it receives.
    View icXiaoXi = Utils.findRequiredView(source, R.id.ic_xiao_xi, "field 'icXiaoXi' and method 'onClick'");
    target.icXiaoXi = Utils.castView(icXiaoXi, R.id.ic_xiao_xi, "field 'icXiaoXi'", ImageView.class);
    this.icXiaoXiView = icXiaoXi;
    icXiaoXi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txMsgNum = Utils.findRequiredView(source, R.id.tx_msg_num, "field 'txMsgNum' and method 'onClick'");
    target.txMsgNum = Utils.castView(txMsgNum, R.id.tx_msg_num, "field 'txMsgNum'", TextView.class);
    this.txMsgNumView = txMsgNum;
    txMsgNum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another clickable TextView; the debounce applies to this listener just as to the image
    // listeners.
    View txJrHt = Utils.findRequiredView(source, R.id.tx_jr_ht, "field 'txJrHt' and method 'onClick'");
    target.txJrHt = Utils.castView(txJrHt, R.id.tx_jr_ht, "field 'txJrHt'", TextView.class);
    this.txJrHtView = txJrHt;
    txJrHt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container bound for the activity's own use, for example visibility or child changes; no
    // listener is installed, so taps on it are not routed here.
    target.linHt = Utils.findRequiredViewAsType(source, R.id.lin_ht, "field 'linHt'", LinearLayout.class);
    // Tappable ImageView with the same lookup, cast, store and forward sequence as the earlier
    // icons.
    View imgDc = Utils.findRequiredView(source, R.id.img_dc, "field 'imgDc' and method 'onClick'");
    target.imgDc = Utils.castView(imgDc, R.id.img_dc, "field 'imgDc'", ImageView.class);
    this.imgDcView = imgDc;
    imgDc.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This run of assignments only fills activity fields. Each lookup is still required, so
    // removing any of these ids from the layout breaks binding of the whole screen, not just this
    // widget.
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.txVipName = Utils.findRequiredViewAsType(source, R.id.tx_vip_name, "field 'txVipName'", TextView.class);
    target.txDhId = Utils.findRequiredViewAsType(source, R.id.tx_dh_id, "field 'txDhId'", TextView.class);
    target.txVipClsName = Utils.findRequiredViewAsType(source, R.id.tx_vip_cls_name, "field 'txVipClsName'", TextView.class);
    target.txVipCardId = Utils.findRequiredViewAsType(source, R.id.tx_vip_card_id, "field 'txVipCardId'", TextView.class);
    target.txVipDqDay = Utils.findRequiredViewAsType(source, R.id.tx_vip_dq_day, "field 'txVipDqDay'", TextView.class);
    target.txYueText = Utils.findRequiredViewAsType(source, R.id.tx_yue_text, "field 'txYueText'", TextView.class);
    target.txVipMoney = Utils.findRequiredViewAsType(source, R.id.tx_vip_money, "field 'txVipMoney'", TextView.class);
    target.linYue = Utils.findRequiredViewAsType(source, R.id.lin_yue, "field 'linYue'", LinearLayout.class);
    target.txJfText = Utils.findRequiredViewAsType(source, R.id.tx_jf_text, "field 'txJfText'", TextView.class);
    // The field name and the resource id differ here; binding depends only on R.id.tx_vip_jf, so
    // renaming the field needs matching changes only in this assignment and in unbind.
    target.txVipThisJf = Utils.findRequiredViewAsType(source, R.id.tx_vip_jf, "field 'txVipThisJf'", TextView.class);
    target.linJf = Utils.findRequiredViewAsType(source, R.id.lin_jf, "field 'linJf'", LinearLayout.class);
    target.txYhqText = Utils.findRequiredViewAsType(source, R.id.tx_yhq_text, "field 'txYhqText'", TextView.class);
    target.txVipYhq = Utils.findRequiredViewAsType(source, R.id.tx_vip_yhq, "field 'txVipYhq'", TextView.class);
    target.linYhq = Utils.findRequiredViewAsType(source, R.id.lin_yhq, "field 'linYhq'", LinearLayout.class);
    // A LinearLayout used as a tap target. Children that are not clickable themselves do not
    // consume the touch, so taps on them reach this container's listener, while clickable children
    // keep their own taps.
    View linSelVip = Utils.findRequiredView(source, R.id.lin_sel_vip, "field 'linSelVip' and method 'onClick'");
    target.linSelVip = Utils.castView(linSelVip, R.id.lin_sel_vip, "field 'linSelVip'", LinearLayout.class);
    this.linSelVipView = linSelVip;
    linSelVip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the RecyclerView reference is bound; its adapter and layout manager are not set here,
    // so the activity must attach them before the list shows anything.
    target.homeRecOrder = Utils.findRequiredViewAsType(source, R.id.home_rec_order, "field 'homeRecOrder'", RecyclerView.class);
    // Display-only title label with no listener.
    target.titleBt = Utils.findRequiredViewAsType(source, R.id.title_bt, "field 'titleBt'", TextView.class);
    // Clickable TextView, forwarded to the shared handler.
    View txJzdGb = Utils.findRequiredView(source, R.id.tx_jzd_gb, "field 'txJzdGb' and method 'onClick'");
    target.txJzdGb = Utils.castView(txJzdGb, R.id.tx_jzd_gb, "field 'txJzdGb'", TextView.class);
    this.txJzdGbView = txJzdGb;
    txJzdGb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The following labels and the container after them are display-only; their text is written by
    // the activity, and nothing here sets or reads their content.
    target.txJzYuanJia = Utils.findRequiredViewAsType(source, R.id.tx_jz_yuan_jia, "field 'txJzYuanJia'", TextView.class);
    target.txJzxxYouHui = Utils.findRequiredViewAsType(source, R.id.tx_jzxx_you_hui, "field 'txJzxxYouHui'", TextView.class);
    target.txTextYsYt = Utils.findRequiredViewAsType(source, R.id.tx_text_ys_yt, "field 'txTextYsYt'", TextView.class);
    target.txJzxxYinSou = Utils.findRequiredViewAsType(source, R.id.tx_jzxx_yin_sou, "field 'txJzxxYinSou'", TextView.class);
    target.txJzxxFangShi = Utils.findRequiredViewAsType(source, R.id.tx_jzxx_fang_shi, "field 'txJzxxFangShi'", TextView.class);
    target.txTextSfSt = Utils.findRequiredViewAsType(source, R.id.tx_text_sf_st, "field 'txTextSfSt'", TextView.class);
    target.txJzxxShiFu = Utils.findRequiredViewAsType(source, R.id.tx_jzxx_shi_fu, "field 'txJzxxShiFu'", TextView.class);
    target.txJzxxZaoLin = Utils.findRequiredViewAsType(source, R.id.tx_jzxx_zao_lin, "field 'txJzxxZaoLin'", TextView.class);
    target.txJzxxDanHao = Utils.findRequiredViewAsType(source, R.id.tx_jzxx_dan_hao, "field 'txJzxxDanHao'", TextView.class);
    target.linJzxx = Utils.findRequiredViewAsType(source, R.id.lin_jzxx, "field 'linJzxx'", LinearLayout.class);
    // Display-only total label; no listener, no stored View.
    target.txTotalMoney = Utils.findRequiredViewAsType(source, R.id.tx_total_money, "field 'txTotalMoney'", TextView.class);
    // First of two adjacent tappable labels; each keeps its own View reference and listener
    // instance, so unbind clears them independently.
    View txThisXianJin = Utils.findRequiredView(source, R.id.tx_this_xian_jin, "field 'txThisXianJin' and method 'onClick'");
    target.txThisXianJin = Utils.castView(txThisXianJin, R.id.tx_this_xian_jin, "field 'txThisXianJin'", TextView.class);
    this.txThisXianJinView = txThisXianJin;
    txThisXianJin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Second tappable label of the pair; same forwarding target, told apart only by the View
    // passed to onClick.
    View txThisSaoMa = Utils.findRequiredView(source, R.id.tx_this_sao_ma, "field 'txThisSaoMa' and method 'onClick'");
    target.txThisSaoMa = Utils.castView(txThisSaoMa, R.id.tx_this_sao_ma, "field 'txThisSaoMa'", TextView.class);
    this.txThisSaoMaView = txThisSaoMa;
    txThisSaoMa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three display-only counters; assigning them here does not initialise their text.
    target.txProTypeNum = Utils.findRequiredViewAsType(source, R.id.tx_pro_type_num, "field 'txProTypeNum'", TextView.class);
    target.txProTotalNum = Utils.findRequiredViewAsType(source, R.id.tx_pro_total_num, "field 'txProTotalNum'", TextView.class);
    target.txThisYhMoney = Utils.findRequiredViewAsType(source, R.id.tx_this_yh_money, "field 'txThisYhMoney'", TextView.class);
    // The lookups run top to bottom, so if several ids are missing only the first one reached is
    // reported, in the thrown exception, and nothing after it is bound.
    View txGengXin = Utils.findRequiredView(source, R.id.tx_geng_xin, "field 'txGengXin' and method 'onClick'");
    target.txGengXin = Utils.castView(txGengXin, R.id.tx_geng_xin, "field 'txGengXin'", TextView.class);
    this.txGengXinView = txGengXin;
    txGengXin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txChaXun = Utils.findRequiredView(source, R.id.tx_cha_xun, "field 'txChaXun' and method 'onClick'");
    target.txChaXun = Utils.castView(txChaXun, R.id.tx_cha_xun, "field 'txChaXun'", TextView.class);
    this.txChaXunView = txChaXun;
    txChaXun.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same clickable TextView pattern; each listener is a fresh anonymous instance, so no state is
    // shared between buttons beyond the debounce that the base class applies.
    View txGuaDan = Utils.findRequiredView(source, R.id.tx_gua_dan, "field 'txGuaDan' and method 'onClick'");
    target.txGuaDan = Utils.castView(txGuaDan, R.id.tx_gua_dan, "field 'txGuaDan'", TextView.class);
    this.txGuaDanView = txGuaDan;
    txGuaDan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txZengSong = Utils.findRequiredView(source, R.id.tx_zeng_song, "field 'txZengSong' and method 'onClick'");
    target.txZengSong = Utils.castView(txZengSong, R.id.tx_zeng_song, "field 'txZengSong'", TextView.class);
    this.txZengSongView = txZengSong;
    txZengSong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView forwarded to onClick; its View is stored for unbind like the rest.
    View txQinKong = Utils.findRequiredView(source, R.id.tx_qin_kong, "field 'txQinKong' and method 'onClick'");
    target.txQinKong = Utils.castView(txQinKong, R.id.tx_qin_kong, "field 'txQinKong'", TextView.class);
    this.txQinKongView = txQinKong;
    txQinKong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txTuiHuo = Utils.findRequiredView(source, R.id.tx_tui_huo, "field 'txTuiHuo' and method 'onClick'");
    target.txTuiHuo = Utils.castView(txTuiHuo, R.id.tx_tui_huo, "field 'txTuiHuo'", TextView.class);
    this.txTuiHuoView = txTuiHuo;
    txTuiHuo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView forwarded to onClick, using the same lookup, cast and store sequence as
    // its neighbours.
    View txChongDa = Utils.findRequiredView(source, R.id.tx_chong_da, "field 'txChongDa' and method 'onClick'");
    target.txChongDa = Utils.castView(txChongDa, R.id.tx_chong_da, "field 'txChongDa'", TextView.class);
    this.txChongDaView = txChongDa;
    txChongDa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txQianXiang = Utils.findRequiredView(source, R.id.tx_qian_xiang, "field 'txQianXiang' and method 'onClick'");
    target.txQianXiang = Utils.castView(txQianXiang, R.id.tx_qian_xiang, "field 'txQianXiang'", TextView.class);
    this.txQianXiangView = txQianXiang;
    txQianXiang.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of this run of clickable labels before the next display-only container.
    View txGengDuo = Utils.findRequiredView(source, R.id.tx_geng_duo, "field 'txGengDuo' and method 'onClick'");
    target.txGengDuo = Utils.castView(txGengDuo, R.id.tx_geng_duo, "field 'txGengDuo'", TextView.class);
    this.txGengDuoView = txGengDuo;
    txGengDuo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container bound only as a field; no listener is set on it here.
    target.linCustomCenner = Utils.findRequiredViewAsType(source, R.id.lin_custom_cenner, "field 'linCustomCenner'", LinearLayout.class);
    // Clickable TextView; the debouncing base class sits between the tap and onClick as for every
    // tappable view in this class.
    View txZlSb = Utils.findRequiredView(source, R.id.tx_zl_sb, "field 'txZlSb' and method 'onClick'");
    target.txZlSb = Utils.castView(txZlSb, R.id.tx_zl_sb, "field 'txZlSb'", TextView.class);
    this.txZlSbView = txZlSb;
    txZlSb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tappable TextView; like all the labels here, its displayed text is set elsewhere by the
    // activity, not by this binding.
    View txWeight = Utils.findRequiredView(source, R.id.tx_weight, "field 'txWeight' and method 'onClick'");
    target.txWeight = Utils.castView(txWeight, R.id.tx_weight, "field 'txWeight'", TextView.class);
    this.txWeightView = txWeight;
    txWeight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Despite its prefix this field is cast to TextView, so the layout element must be a TextView
    // or a subclass such as Button.
    View butQuZong = Utils.findRequiredView(source, R.id.but_qu_zong, "field 'butQuZong' and method 'onClick'");
    target.butQuZong = Utils.castView(butQuZong, R.id.but_qu_zong, "field 'butQuZong'", TextView.class);
    this.butQuZongView = butQuZong;
    butQuZong.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only container between the tappable groups.
    target.linDzcZlCount = Utils.findRequiredViewAsType(source, R.id.lin_dzc_zl_count, "field 'linDzcZlCount'", LinearLayout.class);
    // Six clickable labels follow in a row; each one forwards to the same onClick, so adding a
    // seventh needs an id, a stored View, a listener here and matching lines in unbind.
    View txSyNameText = Utils.findRequiredView(source, R.id.tx_sy_name_text, "field 'txSyNameText' and method 'onClick'");
    target.txSyNameText = Utils.castView(txSyNameText, R.id.tx_sy_name_text, "field 'txSyNameText'", TextView.class);
    this.txSyNameTextView = txSyNameText;
    txSyNameText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txSyUserName = Utils.findRequiredView(source, R.id.tx_sy_user_name, "field 'txSyUserName' and method 'onClick'");
    target.txSyUserName = Utils.castView(txSyUserName, R.id.tx_sy_user_name, "field 'txSyUserName'", TextView.class);
    this.txSyUserNameView = txSyUserName;
    txSyUserName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView; same pattern.
    View txSyUserId = Utils.findRequiredView(source, R.id.tx_sy_user_id, "field 'txSyUserId' and method 'onClick'");
    target.txSyUserId = Utils.castView(txSyUserId, R.id.tx_sy_user_id, "field 'txSyUserId'", TextView.class);
    this.txSyUserIdView = txSyUserId;
    txSyUserId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txYwNameText = Utils.findRequiredView(source, R.id.tx_yw_name_text, "field 'txYwNameText' and method 'onClick'");
    target.txYwNameText = Utils.castView(txYwNameText, R.id.tx_yw_name_text, "field 'txYwNameText'", TextView.class);
    this.txYwNameTextView = txYwNameText;
    txYwNameText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView; same pattern.
    View txYyUserName = Utils.findRequiredView(source, R.id.tx_yy_user_name, "field 'txYyUserName' and method 'onClick'");
    target.txYyUserName = Utils.castView(txYyUserName, R.id.tx_yy_user_name, "field 'txYyUserName'", TextView.class);
    this.txYyUserNameView = txYyUserName;
    txYyUserName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txYyUserId = Utils.findRequiredView(source, R.id.tx_yy_user_id, "field 'txYyUserId' and method 'onClick'");
    target.txYyUserId = Utils.castView(txYyUserId, R.id.tx_yy_user_id, "field 'txYyUserId'", TextView.class);
    this.txYyUserIdView = txYyUserId;
    txYyUserId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView; same pattern.
    View txAddPro = Utils.findRequiredView(source, R.id.tx_add_pro, "field 'txAddPro' and method 'onClick'");
    target.txAddPro = Utils.castView(txAddPro, R.id.tx_add_pro, "field 'txAddPro'", TextView.class);
    this.txAddProView = txAddPro;
    txAddPro.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A CheckBox bound with a plain click listener. CompoundButton toggles itself before calling
    // the click listener, so onClick sees the new checked state; a tap on an unchecked box arrives
    // with isChecked() already true. Calling setChecked from code does not trigger onClick,
    // because no checked-change listener is set.
    View txYbz = Utils.findRequiredView(source, R.id.tx_ybz, "field 'txYbz' and method 'onClick'");
    target.txYbz = Utils.castView(txYbz, R.id.tx_ybz, "field 'txYbz'", CheckBox.class);
    this.txYbzView = txYbz;
    txYbz.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Second CheckBox handled the same way: toggled first, then forwarded, with no callback for
    // changes made from code.
    View txDyXp = Utils.findRequiredView(source, R.id.tx_dy_xp, "field 'txDyXp' and method 'onClick'");
    target.txDyXp = Utils.castView(txDyXp, R.id.tx_dy_xp, "field 'txDyXp'", CheckBox.class);
    this.txDyXpView = txDyXp;
    txDyXp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three RecyclerViews bound as fields only; like the earlier list, their adapters are not
    // configured in this class.
    target.homeEndList1Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list1_rec, "field 'homeEndList1Rec'", RecyclerView.class);
    target.homeEndList2Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list2_rec, "field 'homeEndList2Rec'", RecyclerView.class);
    target.homeEndList3Rec = Utils.findRequiredViewAsType(source, R.id.home_end_list3_rec, "field 'homeEndList3Rec'", RecyclerView.class);
    // The SmartRefreshLayout is bound by type only; no refresh or load-more listener is attached
    // here.
    target.refuts = Utils.findRequiredViewAsType(source, R.id.refuts, "field 'refuts'", SmartRefreshLayout.class);
    target.shopAllLin = Utils.findRequiredViewAsType(source, R.id.shopAllLin, "field 'shopAllLin'", LinearLayout.class);
    // Display-only container; no listener.
    target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    // Cast to ImageView even though the field name starts with tx; the cast follows the declared
    // field type, so the layout element must be an ImageView.
    View txJpOrKw = Utils.findRequiredView(source, R.id.tx_jpOrKw, "field 'txJpOrKw' and method 'onClick'");
    target.txJpOrKw = Utils.castView(txJpOrKw, R.id.tx_jpOrKw, "field 'txJpOrKw'", ImageView.class);
    this.txJpOrKwView = txJpOrKw;
    txJpOrKw.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The EditText is bound without a text watcher or listener; typing in it triggers nothing in
    // this class.
    target.edQueryShop = Utils.findRequiredViewAsType(source, R.id.ed_query_shop, "field 'edQueryShop'", EditText.class);
    // Tappable ImageView forwarded to onClick; the binding does not itself touch the EditText
    // above.
    View imgClear = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(imgClear, R.id.img_clear, "field 'imgClear'", ImageView.class);
    this.imgClearView = imgClear;
    imgClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container bound as a field only.
    target.edhop = Utils.findRequiredViewAsType(source, R.id.edhop, "field 'edhop'", LinearLayout.class);
    // Clickable TextView forwarded to onClick.
    View txNoProIdSp = Utils.findRequiredView(source, R.id.tx_no_pro_id_sp, "field 'txNoProIdSp' and method 'onClick'");
    target.txNoProIdSp = Utils.castView(txNoProIdSp, R.id.tx_no_pro_id_sp, "field 'txNoProIdSp'", TextView.class);
    this.txNoProIdSpView = txNoProIdSp;
    txNoProIdSp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View txGengDuoRight = Utils.findRequiredView(source, R.id.tx_geng_duo_right, "field 'txGengDuoRight' and method 'onClick'");
    target.txGengDuoRight = Utils.castView(txGengDuoRight, R.id.tx_geng_duo_right, "field 'txGengDuoRight'", TextView.class);
    this.txGengDuoRightView = txGengDuoRight;
    txGengDuoRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView forwarded to onClick, with its View stored for unbind.
    View txJiezang = Utils.findRequiredView(source, R.id.tx_jiezang, "field 'txJiezang' and method 'onClick'");
    target.txJiezang = Utils.castView(txJiezang, R.id.tx_jiezang, "field 'txJiezang'", TextView.class);
    this.txJiezangView = txJiezang;
    txJiezang.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to the app's own GooodsPadView, so the layout must declare that exact class or a
    // subclass for this id; no listener is attached by this binding.
    target.keyBord = Utils.findRequiredViewAsType(source, R.id.key_bord, "field 'keyBord'", GooodsPadView.class);
    target.ednLin = Utils.findRequiredViewAsType(source, R.id.edn_lin, "field 'ednLin'", LinearLayout.class);
    // Display-only label; no listener.
    target.txThisYsText = Utils.findRequiredViewAsType(source, R.id.tx_this_ys_text, "field 'txThisYsText'", TextView.class);
    // Tappable ImageView, forwarded like the other icons.
    View icThemePf = Utils.findRequiredView(source, R.id.ic_theme_pf, "field 'icThemePf' and method 'onClick'");
    target.icThemePf = Utils.castView(icThemePf, R.id.ic_theme_pf, "field 'icThemePf'", ImageView.class);
    this.icThemePfView = icThemePf;
    icThemePf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four display-only labels bound as fields only.
    target.txTextYuanJia = Utils.findRequiredViewAsType(source, R.id.tx_text_yuan_jia, "field 'txTextYuanJia'", TextView.class);
    target.txTextYouHui = Utils.findRequiredViewAsType(source, R.id.tx_text_you_hui, "field 'txTextYouHui'", TextView.class);
    target.txTextFangShi = Utils.findRequiredViewAsType(source, R.id.tx_text_fang_shi, "field 'txTextFangShi'", TextView.class);
    target.txTextZhaoLin = Utils.findRequiredViewAsType(source, R.id.tx_text_zhao_lin, "field 'txTextZhaoLin'", TextView.class);
    // Clickable TextView forwarded to onClick.
    View txMoneyFace = Utils.findRequiredView(source, R.id.tx_money_face, "field 'txMoneyFace' and method 'onClick'");
    target.txMoneyFace = Utils.castView(txMoneyFace, R.id.tx_money_face, "field 'txMoneyFace'", TextView.class);
    this.txMoneyFaceView = txMoneyFace;
    txMoneyFace.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to TextView despite the but prefix, the same as the earlier one with that prefix.
    View butQuPi = Utils.findRequiredView(source, R.id.but_qu_pi, "field 'butQuPi' and method 'onClick'");
    target.butQuPi = Utils.castView(butQuPi, R.id.but_qu_pi, "field 'butQuPi'", TextView.class);
    this.butQuPiView = butQuPi;
    butQuPi.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Tappable ImageView forwarded to onClick.
    View icScSj = Utils.findRequiredView(source, R.id.ic_sc_sj, "field 'icScSj' and method 'onClick'");
    target.icScSj = Utils.castView(icScSj, R.id.ic_sc_sj, "field 'icScSj'", ImageView.class);
    this.icScSjView = icScSj;
    icScSj.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two display-only bindings; the ImageView gets no listener, unlike the icons above.
    target.txVersion = Utils.findRequiredViewAsType(source, R.id.tx_version, "field 'txVersion'", TextView.class);
    target.icAiFu = Utils.findRequiredViewAsType(source, R.id.ic_ai_fu, "field 'icAiFu'", ImageView.class);
    // Clickable TextView forwarded to onClick.
    View txShuLiangNum = Utils.findRequiredView(source, R.id.tx_shu_liang_num, "field 'txShuLiangNum' and method 'onClick'");
    target.txShuLiangNum = Utils.castView(txShuLiangNum, R.id.tx_shu_liang_num, "field 'txShuLiangNum'", TextView.class);
    this.txShuLiangNumView = txShuLiangNum;
    txShuLiangNum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clickable TextView, distinct from the earlier CheckBox with a similar name; each has its own
    // id and listener.
    View txJzDyXp = Utils.findRequiredView(source, R.id.tx_jz_dy_xp, "field 'txJzDyXp' and method 'onClick'");
    target.txJzDyXp = Utils.castView(txJzDyXp, R.id.tx_jz_dy_xp, "field 'txJzDyXp'", TextView.class);
    this.txJzDyXpView = txJzDyXp;
    txJzDyXp.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Third CheckBox with a plain click listener; as with the others, onClick runs after the
    // toggle and sees the updated checked state.
    View txShopEdit = Utils.findRequiredView(source, R.id.tx_shop_edit, "field 'txShopEdit' and method 'onClick'");
    target.txShopEdit = Utils.castView(txShopEdit, R.id.tx_shop_edit, "field 'txShopEdit'", CheckBox.class);
    this.txShopEditView = txShopEdit;
    txShopEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two RelativeLayouts bound as fields only, with no listeners.
    target.relBdDy = Utils.findRequiredViewAsType(source, R.id.rel_bd_dy, "field 'relBdDy'", RelativeLayout.class);
    target.relXsdd = Utils.findRequiredViewAsType(source, R.id.rel_xsdd, "field 'relXsdd'", RelativeLayout.class);
    // Last tappable widget; its stored View is also the last one cleared in unbind.
    View txDkq = Utils.findRequiredView(source, R.id.tx_dkq, "field 'txDkq' and method 'onClick'");
    target.txDkq = Utils.castView(txDkq, R.id.tx_dkq, "field 'txDkq'", TextView.class);
    this.txDkqView = txDkq;
    txDkq.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Final display-only binding. Once this line runs, every field the activity expects from this
    // layout is non-null.
    target.txGdBzXx = Utils.findRequiredViewAsType(source, R.id.tx_gd_bz_xx, "field 'txGdBzXx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeRetailActivity target = this.boundActivity;
    // A second call finds the marker already cleared and throws, so each binding instance can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the instance counts as unbound from this point on.
    this.boundActivity = null;

    // Nulls every field the constructor assigned, clickable and display-only alike, so the
    // activity no longer holds references into the view tree. A field added to the constructor but
    // not to this list would keep its view referenced.
    target.txMallName = null;
    target.txTime = null;
    target.txWmSySj = null;
    target.viewYs = null;
    target.imgDyj = null;
    target.txNumPrintIn = null;
    target.imgXsDsh = null;
    target.txDshNum = null;
    target.icXzSj = null;
    target.icSbZt = null;
    target.icXiaoXi = null;
    target.txMsgNum = null;
    target.txJrHt = null;
    target.linHt = null;
    target.imgDc = null;
    target.imgVip = null;
    target.txVipName = null;
    target.txDhId = null;
    target.txVipClsName = null;
    target.txVipCardId = null;
    target.txVipDqDay = null;
    target.txYueText = null;
    target.txVipMoney = null;
    target.linYue = null;
    target.txJfText = null;
    target.txVipThisJf = null;
    target.linJf = null;
    target.txYhqText = null;
    target.txVipYhq = null;
    target.linYhq = null;
    target.linSelVip = null;
    target.homeRecOrder = null;
    target.titleBt = null;
    target.txJzdGb = null;
    target.txJzYuanJia = null;
    target.txJzxxYouHui = null;
    target.txTextYsYt = null;
    target.txJzxxYinSou = null;
    target.txJzxxFangShi = null;
    target.txTextSfSt = null;
    target.txJzxxShiFu = null;
    target.txJzxxZaoLin = null;
    target.txJzxxDanHao = null;
    target.linJzxx = null;
    target.txTotalMoney = null;
    target.txThisXianJin = null;
    target.txThisSaoMa = null;
    target.txProTypeNum = null;
    target.txProTotalNum = null;
    target.txThisYhMoney = null;
    target.txGengXin = null;
    target.txChaXun = null;
    target.txGuaDan = null;
    target.txZengSong = null;
    target.txQinKong = null;
    target.txTuiHuo = null;
    target.txChongDa = null;
    target.txQianXiang = null;
    target.txGengDuo = null;
    target.linCustomCenner = null;
    target.txZlSb = null;
    target.txWeight = null;
    target.butQuZong = null;
    target.linDzcZlCount = null;
    target.txSyNameText = null;
    target.txSyUserName = null;
    target.txSyUserId = null;
    target.txYwNameText = null;
    target.txYyUserName = null;
    target.txYyUserId = null;
    target.txAddPro = null;
    target.txYbz = null;
    target.txDyXp = null;
    target.homeEndList1Rec = null;
    target.homeEndList2Rec = null;
    target.homeEndList3Rec = null;
    target.refuts = null;
    target.shopAllLin = null;
    target.linRight = null;
    target.txJpOrKw = null;
    target.edQueryShop = null;
    target.imgClear = null;
    target.edhop = null;
    target.txNoProIdSp = null;
    target.txGengDuoRight = null;
    target.txJiezang = null;
    target.keyBord = null;
    target.ednLin = null;
    target.txThisYsText = null;
    target.icThemePf = null;
    target.txTextYuanJia = null;
    target.txTextYouHui = null;
    target.txTextFangShi = null;
    target.txTextZhaoLin = null;
    target.txMoneyFace = null;
    target.butQuPi = null;
    target.icScSj = null;
    target.txVersion = null;
    target.icAiFu = null;
    target.txShuLiangNum = null;
    target.txJzDyXp = null;
    target.txShopEdit = null;
    target.relBdDy = null;
    target.relXsdd = null;
    target.txDkq = null;
    // Last of the activity fields; from here on only this object's own stored Views are handled.
    target.txGdBzXx = null;

    // Each stored view loses its listener. The anonymous listener captured the activity, so this
    // breaks the view-to-listener-to-activity chain even if the view lives on elsewhere.
    this.imgDyjView.setOnClickListener(null);
    // Dropping the stored reference after detaching lets this binding object stop holding the
    // view; the same two steps repeat for each tappable widget below.
    this.imgDyjView = null;
    this.txNumPrintInView.setOnClickListener(null);
    this.txNumPrintInView = null;
    this.imgXsDshView.setOnClickListener(null);
    this.imgXsDshView = null;
    this.txDshNumView.setOnClickListener(null);
    this.txDshNumView = null;
    this.icXzSjView.setOnClickListener(null);
    this.icXzSjView = null;
    this.icSbZtView.setOnClickListener(null);
    this.icSbZtView = null;
    this.icXiaoXiView.setOnClickListener(null);
    this.icXiaoXiView = null;
    this.txMsgNumView.setOnClickListener(null);
    this.txMsgNumView = null;
    this.txJrHtView.setOnClickListener(null);
    this.txJrHtView = null;
    this.imgDcView.setOnClickListener(null);
    this.imgDcView = null;
    this.linSelVipView.setOnClickListener(null);
    this.linSelVipView = null;
    this.txJzdGbView.setOnClickListener(null);
    this.txJzdGbView = null;
    this.txThisXianJinView.setOnClickListener(null);
    this.txThisXianJinView = null;
    this.txThisSaoMaView.setOnClickListener(null);
    this.txThisSaoMaView = null;
    this.txGengXinView.setOnClickListener(null);
    this.txGengXinView = null;
    this.txChaXunView.setOnClickListener(null);
    this.txChaXunView = null;
    this.txGuaDanView.setOnClickListener(null);
    this.txGuaDanView = null;
    this.txZengSongView.setOnClickListener(null);
    this.txZengSongView = null;
    this.txQinKongView.setOnClickListener(null);
    this.txQinKongView = null;
    this.txTuiHuoView.setOnClickListener(null);
    this.txTuiHuoView = null;
    this.txChongDaView.setOnClickListener(null);
    this.txChongDaView = null;
    this.txQianXiangView.setOnClickListener(null);
    this.txQianXiangView = null;
    this.txGengDuoView.setOnClickListener(null);
    this.txGengDuoView = null;
    this.txZlSbView.setOnClickListener(null);
    this.txZlSbView = null;
    this.txWeightView.setOnClickListener(null);
    this.txWeightView = null;
    this.butQuZongView.setOnClickListener(null);
    this.butQuZongView = null;
    this.txSyNameTextView.setOnClickListener(null);
    this.txSyNameTextView = null;
    this.txSyUserNameView.setOnClickListener(null);
    this.txSyUserNameView = null;
    this.txSyUserIdView.setOnClickListener(null);
    this.txSyUserIdView = null;
    this.txYwNameTextView.setOnClickListener(null);
    this.txYwNameTextView = null;
    this.txYyUserNameView.setOnClickListener(null);
    this.txYyUserNameView = null;
    this.txYyUserIdView.setOnClickListener(null);
    this.txYyUserIdView = null;
    this.txAddProView.setOnClickListener(null);
    this.txAddProView = null;
    // This reference is a CheckBox; removing the click listener stops forwarding, though the box
    // still toggles on tap.
    this.txYbzView.setOnClickListener(null);
    this.txYbzView = null;
    this.txDyXpView.setOnClickListener(null);
    this.txDyXpView = null;
    this.txJpOrKwView.setOnClickListener(null);
    this.txJpOrKwView = null;
    this.imgClearView.setOnClickListener(null);
    this.imgClearView = null;
    this.txNoProIdSpView.setOnClickListener(null);
    this.txNoProIdSpView = null;
    this.txGengDuoRightView.setOnClickListener(null);
    this.txGengDuoRightView = null;
    this.txJiezangView.setOnClickListener(null);
    this.txJiezangView = null;
    this.icThemePfView.setOnClickListener(null);
    this.icThemePfView = null;
    this.txMoneyFaceView.setOnClickListener(null);
    this.txMoneyFaceView = null;
    this.butQuPiView.setOnClickListener(null);
    this.butQuPiView = null;
    this.icScSjView.setOnClickListener(null);
    this.icScSjView = null;
    this.txShuLiangNumView.setOnClickListener(null);
    this.txShuLiangNumView = null;
    this.txJzDyXpView.setOnClickListener(null);
    this.txJzDyXpView = null;
    this.txShopEditView.setOnClickListener(null);
    this.txShopEditView = null;
    this.txDkqView.setOnClickListener(null);
    // The last stored View is released; after this the binding holds no reference to the activity
    // or to any of its views.
    this.txDkqView = null;
  }
}
