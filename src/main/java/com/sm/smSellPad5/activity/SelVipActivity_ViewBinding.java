/*
 * Connects SelVipActivity's layout to its fields and its single click handler. The constructor
 * looks up each required view in source by id, casts it to the field's type and assigns it. For
 * each clickable view it also keeps the View in a viewXxx field and attaches a debounced listener
 * that forwards the click to target.onClick. unbind reverses this: it nulls every activity field,
 * then removes each listener through the kept references. The constructor runs once on the main
 * thread and unbind runs once afterwards; a second unbind throws.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.smSellPd.R;

/**
 * Binds the classic member screen's views to fields of SelVipActivity and sends clicks on the keypad, the
 * member actions and the close/confirm buttons to the activity's onClick.
 */
public class SelVipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind tells that the
   * bindings were already cleared.
   */
  public SelVipActivity target;

  /**
   * This field and the viewXxx fields after it keep each clickable view apart from the activity's
   * own fields. unbind nulls those first and still needs these references to detach the listeners.
   * Display-only views get no such field.
   */
  public View viewKey1;

  public View viewKey2;

  public View viewKey3;

  public View viewKey4;

  public View viewKey5;

  public View viewKey6;

  public View viewKey7;

  public View viewKey8;

  public View viewKey9;

  public View viewKeydian;

  public View viewKey00;

  public View viewKey0;

  public View viewTxPopShow;

  public View viewImgTuiGe;

  public View viewTxNoSel;

  public View viewTxVipSjUp;

  public View viewTxVipJfDh;

  public View viewTxSyCk;

  public View viewTxVipDjqCk;

  public View viewTxVipQueRen;

  public View viewTxVipCz;

  public View viewTxVipQuJ;

  public View viewTxVipJij;

  public View viewTxJfCj;

  public View viewTxVipCzButtom;

  public View viewTxVipEdit;

  public View viewTxVipEditIotSl;

  public View viewTxQueryCk;

  public View viewTxQueryGwk;

  public View viewTxGmCk;

  public View viewTxVipYhqLq;

  public View viewTxXfMx;

  public View viewTxZsLb;

  public View viewImgFinsh;

  public View viewKeyQueDing;

  public View viewKeyQinkong;

  public View viewKeyAddVip;

  /**
   * Must run on the main thread. Every lookup is required: if source lacks one of these ids, or
   * the view found has another type, Butterknife throws an IllegalStateException whose message
   * includes the quoted description. Binding then stops at that view, so earlier fields stay
   * assigned and later ones stay unset.
   */
  @UiThread
  public SelVipActivity_ViewBinding(final SelVipActivity target, View source) {
    // Stored first so that unbind can reach the activity later. The listeners below use the final
    // parameter directly, not this field.
    this.target = target;

      // One local is reused for each clickable view: the view is found, cast into the activity
      // field, copied into its viewXxx field and then given its listener.
      View view;
      // The first twelve bindings are the keypad: key1 to key9, then keydian, key00 and key0. Each
      // is a TextView whose click goes to onClick.
      view = Utils.findRequiredView(source, R.id.key1, "field 'key1' and method 'onClick'");
      target.key1 = Utils.castView(view, R.id.key1, "field 'key1'", TextView.class);
      viewKey1 = view;
      // The anonymous listener captures the constructor's target parameter, not the field. It
      // would keep calling onClick even after unbind nulls this.target, and only removing the
      // listener in unbind cuts that link.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Butterknife's DebouncingOnClickListener turns clicks off after delivering one and turns
        // them back on at the next main-thread post. The flag is shared by all such listeners, so
        // a quick second tap on this or any other bound view is dropped.
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key2, "field 'key2' and method 'onClick'");
      target.key2 = Utils.castView(view, R.id.key2, "field 'key2'", TextView.class);
      viewKey2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key3, "field 'key3' and method 'onClick'");
      target.key3 = Utils.castView(view, R.id.key3, "field 'key3'", TextView.class);
      viewKey3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key4, "field 'key4' and method 'onClick'");
      target.key4 = Utils.castView(view, R.id.key4, "field 'key4'", TextView.class);
      viewKey4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key5, "field 'key5' and method 'onClick'");
      target.key5 = Utils.castView(view, R.id.key5, "field 'key5'", TextView.class);
      viewKey5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key6, "field 'key6' and method 'onClick'");
      target.key6 = Utils.castView(view, R.id.key6, "field 'key6'", TextView.class);
      viewKey6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key7, "field 'key7' and method 'onClick'");
      target.key7 = Utils.castView(view, R.id.key7, "field 'key7'", TextView.class);
      viewKey7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key8, "field 'key8' and method 'onClick'");
      target.key8 = Utils.castView(view, R.id.key8, "field 'key8'", TextView.class);
      viewKey8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key9, "field 'key9' and method 'onClick'");
      target.key9 = Utils.castView(view, R.id.key9, "field 'key9'", TextView.class);
      viewKey9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // keydian, key00 and key0 finish the keypad. Like the digits, they have no handler of their
      // own and only forward to the shared onClick with the clicked View itself.
      view = Utils.findRequiredView(source, R.id.keydian, "field 'keydian' and method 'onClick'");
      target.keydian = Utils.castView(view, R.id.keydian, "field 'keydian'", TextView.class);
      viewKeydian = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key00, "field 'key00' and method 'onClick'");
      target.key00 = Utils.castView(view, R.id.key00, "field 'key00'", TextView.class);
      viewKey00 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key0, "field 'key0' and method 'onClick'");
      target.key0 = Utils.castView(view, R.id.key0, "field 'key0'", TextView.class);
      viewKey0 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // txPopShow and txNoSel are cast to TextView, while imgTuiGe below is cast to ImageView.
      // Each cast has to match the widget in the layout, or binding throws at that view.
      view = Utils.findRequiredView(source, R.id.tx_pop_show, "field 'txPopShow' and method 'onClick'");
      target.txPopShow = Utils.castView(view, R.id.tx_pop_show, "field 'txPopShow'", TextView.class);
      viewTxPopShow = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.img_tui_ge, "field 'imgTuiGe' and method 'onClick'");
      target.imgTuiGe = Utils.castView(view, R.id.img_tui_ge, "field 'imgTuiGe'", ImageView.class);
      viewImgTuiGe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_no_sel, "field 'txNoSel' and method 'onClick'");
      target.txNoSel = Utils.castView(view, R.id.tx_no_sel, "field 'txNoSel'", TextView.class);
      viewTxNoSel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // Views bound with findRequiredViewAsType get only the find-and-cast step, with no listener
      // and no viewXxx field, so unbind just nulls the activity field. VipCzBody reads txVipName,
      // txVipCardId and txVipThisYePrice from here and writes new values back into
      // txVipThisYePrice and txVipThisJf.
      target.txVipName = Utils.findRequiredViewAsType(source, R.id.tx_vip_name, "field 'txVipName'", TextView.class);
      target.txVipCardId = Utils.findRequiredViewAsType(source, R.id.tx_vip_card_id, "field 'txVipCardId'", TextView.class);
      target.txVipMallName = Utils.findRequiredViewAsType(source, R.id.tx_vipMall_name, "field 'txVipMallName'", TextView.class);
      target.txVipThisYePrice = Utils.findRequiredViewAsType(source, R.id.tx_vip_ye_price, "field 'txVipThisYePrice'", TextView.class);
      target.txVipThisJf = Utils.findRequiredViewAsType(source, R.id.tx_vip_jf, "field 'txVipThisJf'", TextView.class);
      // txVipSjUp and txVipJfDh are clickable views placed between display-only ones. Both get a
      // viewXxx field and a debounced listener.
      view = Utils.findRequiredView(source, R.id.tx_vip_sj_up, "field 'txVipSjUp' and method 'onClick'");
      target.txVipSjUp = Utils.castView(view, R.id.tx_vip_sj_up, "field 'txVipSjUp'", TextView.class);
      viewTxVipSjUp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_jf_dh, "field 'txVipJfDh' and method 'onClick'");
      target.txVipJfDh = Utils.castView(view, R.id.tx_vip_jf_dh, "field 'txVipJfDh'", TextView.class);
      viewTxVipJfDh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // Display-only and clickable bindings are interleaved; for example, txVipCk has no listener
      // while txSyCk right after it has one. Whether a view reacts to clicks shows only in whether
      // it gets a listener here, not in its name pattern.
      target.txVipCk = Utils.findRequiredViewAsType(source, R.id.tx_vip_ck, "field 'txVipCk'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tx_sy_ck, "field 'txSyCk' and method 'onClick'");
      target.txSyCk = Utils.castView(view, R.id.tx_sy_ck, "field 'txSyCk'", TextView.class);
      viewTxSyCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_djq_ck, "field 'txVipDjqCk' and method 'onClick'");
      target.txVipDjqCk = Utils.castView(view, R.id.tx_vip_djq_ck, "field 'txVipDjqCk'", TextView.class);
      viewTxVipDjqCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_que_ren, "field 'txVipQueRen' and method 'onClick'");
      target.txVipQueRen = Utils.castView(view, R.id.tx_vip_que_ren, "field 'txVipQueRen'", TextView.class);
      viewTxVipQueRen = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // Seven display-only TextViews, txVipYhq through txVipBzXx, are only looked up and cast, so
      // they have no entry in the listener-removal part of unbind.
      target.txVipYhq = Utils.findRequiredViewAsType(source, R.id.tx_vip_yhq, "field 'txVipYhq'", TextView.class);
      target.txVipDjq = Utils.findRequiredViewAsType(source, R.id.tx_vip_djq, "field 'txVipDjq'", TextView.class);
      target.txVipLxDz = Utils.findRequiredViewAsType(source, R.id.tx_vip_lx_dz, "field 'txVipLxDz'", TextView.class);
      target.txVipNfSz = Utils.findRequiredViewAsType(source, R.id.tx_vip_nf_sz, "field 'txVipNfSz'", TextView.class);
      target.txVipKkRq = Utils.findRequiredViewAsType(source, R.id.tx_vip_kk_rq, "field 'txVipKkRq'", TextView.class);
      target.txVipDqRq = Utils.findRequiredViewAsType(source, R.id.tx_vip_dq_rq, "field 'txVipDqRq'", TextView.class);
      target.txVipBzXx = Utils.findRequiredViewAsType(source, R.id.tx_vip_bz_xx, "field 'txVipBzXx'", TextView.class);
      // Ten consecutive clickable views follow, from txVipCz to txGmCk. All are routed to the same
      // onClick, which receives the clicked View, the same instance that is stored in the matching
      // viewXxx field.
      view = Utils.findRequiredView(source, R.id.tx_vip_cz, "field 'txVipCz' and method 'onClick'");
      target.txVipCz = Utils.castView(view, R.id.tx_vip_cz, "field 'txVipCz'", TextView.class);
      viewTxVipCz = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_qu_j, "field 'txVipQuJ' and method 'onClick'");
      target.txVipQuJ = Utils.castView(view, R.id.tx_vip_qu_j, "field 'txVipQuJ'", TextView.class);
      viewTxVipQuJ = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_jij, "field 'txVipJij' and method 'onClick'");
      target.txVipJij = Utils.castView(view, R.id.tx_vip_jij, "field 'txVipJij'", TextView.class);
      viewTxVipJij = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_jf_cj, "field 'txJfCj' and method 'onClick'");
      target.txJfCj = Utils.castView(view, R.id.tx_jf_cj, "field 'txJfCj'", TextView.class);
      viewTxJfCj = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_cz_buttom, "field 'txVipCzButtom' and method 'onClick'");
      target.txVipCzButtom = Utils.castView(view, R.id.tx_vip_cz_buttom, "field 'txVipCzButtom'", TextView.class);
      viewTxVipCzButtom = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_edit, "field 'txVipEdit' and method 'onClick'");
      target.txVipEdit = Utils.castView(view, R.id.tx_vip_edit, "field 'txVipEdit'", TextView.class);
      viewTxVipEdit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_edit_iot_sl, "field 'txVipEditIotSl' and method 'onClick'");
      target.txVipEditIotSl = Utils.castView(view, R.id.tx_vip_edit_iot_sl, "field 'txVipEditIotSl'", TextView.class);
      viewTxVipEditIotSl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_query_ck, "field 'txQueryCk' and method 'onClick'");
      target.txQueryCk = Utils.castView(view, R.id.tx_query_ck, "field 'txQueryCk'", TextView.class);
      viewTxQueryCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_query_gwk, "field 'txQueryGwk' and method 'onClick'");
      target.txQueryGwk = Utils.castView(view, R.id.tx_query_gwk, "field 'txQueryGwk'", TextView.class);
      viewTxQueryGwk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_gm_ck, "field 'txGmCk' and method 'onClick'");
      target.txGmCk = Utils.castView(view, R.id.tx_gm_ck, "field 'txGmCk'", TextView.class);
      viewTxGmCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // txVipGwk, txVipBirthday, txVipZk, txVipPrice and txSelvipCls are display-only and get no
      // listener.
      target.txVipGwk = Utils.findRequiredViewAsType(source, R.id.tx_vip_gwk, "field 'txVipGwk'", TextView.class);
      target.txVipBirthday = Utils.findRequiredViewAsType(source, R.id.tx_vip_birthday, "field 'txVipBirthday'", TextView.class);
      target.txVipZk = Utils.findRequiredViewAsType(source, R.id.tx_vip_zk, "field 'txVipZk'", TextView.class);
      target.txVipPrice = Utils.findRequiredViewAsType(source, R.id.tx_vip_price, "field 'txVipPrice'", TextView.class);
      target.txSelvipCls = Utils.findRequiredViewAsType(source, R.id.tx_selvip_cls, "field 'txSelvipCls'", TextView.class);
      // txVipYhqLq, txXfMx and txZsLb are three more clickable views, each kept in its viewXxx
      // field for unbind.
      view = Utils.findRequiredView(source, R.id.tx_vip_yhq_lq, "field 'txVipYhqLq' and method 'onClick'");
      target.txVipYhqLq = Utils.castView(view, R.id.tx_vip_yhq_lq, "field 'txVipYhqLq'", TextView.class);
      viewTxVipYhqLq = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_xf_mx, "field 'txXfMx' and method 'onClick'");
      target.txXfMx = Utils.castView(view, R.id.tx_xf_mx, "field 'txXfMx'", TextView.class);
      viewTxXfMx = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_zs_lb, "field 'txZsLb' and method 'onClick'");
      target.txZsLb = Utils.castView(view, R.id.tx_zs_lb, "field 'txZsLb'", TextView.class);
      viewTxZsLb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // imgVipTop is an ImageView and txEdPrice is an EditText, both without a click listener. For
      // txEdPrice, the layout view has to be an EditText or the cast throws.
      target.imgVipTop = Utils.findRequiredViewAsType(source, R.id.img_vip_top, "field 'imgVipTop'", ImageView.class);
      target.txEdPrice = Utils.findRequiredViewAsType(source, R.id.tx_ed_price, "field 'txEdPrice'", EditText.class);
      // imgFinsh is cast to TextView, not ImageView, so the view behind img_finsh has to be a
      // TextView or a subclass of it for binding to succeed.
      view = Utils.findRequiredView(source, R.id.img_finsh, "field 'imgFinsh' and method 'onClick'");
      target.imgFinsh = Utils.castView(view, R.id.img_finsh, "field 'imgFinsh'", TextView.class);
      viewImgFinsh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // The last three clickable views, keyQueDing, keyQinkong and keyAddVip, complete the 37
      // views whose listeners unbind later removes.
      view = Utils.findRequiredView(source, R.id.key_que_ding, "field 'keyQueDing' and method 'onClick'");
      target.keyQueDing = Utils.castView(view, R.id.key_que_ding, "field 'keyQueDing'", TextView.class);
      viewKeyQueDing = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key_qinkong, "field 'keyQinkong' and method 'onClick'");
      target.keyQinkong = Utils.castView(view, R.id.key_qinkong, "field 'keyQinkong'", TextView.class);
      viewKeyQinkong = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.key_add_vip, "field 'keyAddVip' and method 'onClick'");
      target.keyAddVip = Utils.castView(view, R.id.key_add_vip, "field 'keyAddVip'", TextView.class);
      viewKeyAddVip = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Any subclass override has to call this implementation. It clears the bindings in two passes
   * and may run only once per binding object.
   */
  @Override
  @CallSuper
  public void unbind() {
      // Reads the field into a local so that the activity's fields can still be nulled after
      // this.target is cleared.
      SelVipActivity target = this.target;
      // A second call finds target null and throws here, before it touches any viewXxx field, so
      // it never reaches the already-nulled view references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the work below, so that even if a later step throws, a repeat call is still
      // rejected by the check above.
      this.target = null;

      // Nulls all 57 bound activity fields. Activity code that reads any of them after unbind gets
      // null.
      target.key1 = null;
      target.key2 = null;
      target.key3 = null;
      target.key4 = null;
      target.key5 = null;
      target.key6 = null;
      target.key7 = null;
      target.key8 = null;
      target.key9 = null;
      target.keydian = null;
      target.key00 = null;
      target.key0 = null;
      target.txPopShow = null;
      target.imgTuiGe = null;
      target.txNoSel = null;
      target.txVipName = null;
      target.txVipCardId = null;
      target.txVipMallName = null;
      target.txVipThisYePrice = null;
      target.txVipThisJf = null;
      target.txVipSjUp = null;
      target.txVipJfDh = null;
      target.txVipCk = null;
      target.txSyCk = null;
      target.txVipDjqCk = null;
      target.txVipQueRen = null;
      target.txVipYhq = null;
      target.txVipDjq = null;
      target.txVipLxDz = null;
      target.txVipNfSz = null;
      target.txVipKkRq = null;
      target.txVipDqRq = null;
      target.txVipBzXx = null;
      target.txVipCz = null;
      target.txVipQuJ = null;
      target.txVipJij = null;
      target.txJfCj = null;
      target.txVipCzButtom = null;
      target.txVipEdit = null;
      target.txVipEditIotSl = null;
      target.txQueryCk = null;
      target.txQueryGwk = null;
      target.txGmCk = null;
      target.txVipGwk = null;
      target.txVipBirthday = null;
      target.txVipZk = null;
      target.txVipPrice = null;
      target.txSelvipCls = null;
      target.txVipYhqLq = null;
      target.txXfMx = null;
      target.txZsLb = null;
      target.imgVipTop = null;
      target.txEdPrice = null;
      target.imgFinsh = null;
      target.keyQueDing = null;
      target.keyQinkong = null;
      target.keyAddVip = null;

      // Detaching each listener removes the view's hold on the captured activity. It goes through
      // the viewXxx copies because the activity fields were just nulled, and each copy is then
      // cleared as well.
      viewKey1.setOnClickListener(null);
    viewKey1 = null;
      viewKey2.setOnClickListener(null);
    viewKey2 = null;
      viewKey3.setOnClickListener(null);
    viewKey3 = null;
      viewKey4.setOnClickListener(null);
    viewKey4 = null;
      viewKey5.setOnClickListener(null);
    viewKey5 = null;
      viewKey6.setOnClickListener(null);
    viewKey6 = null;
      viewKey7.setOnClickListener(null);
    viewKey7 = null;
      viewKey8.setOnClickListener(null);
    viewKey8 = null;
      viewKey9.setOnClickListener(null);
    viewKey9 = null;
      viewKeydian.setOnClickListener(null);
    viewKeydian = null;
      viewKey00.setOnClickListener(null);
    viewKey00 = null;
      viewKey0.setOnClickListener(null);
    viewKey0 = null;
      viewTxPopShow.setOnClickListener(null);
    viewTxPopShow = null;
      viewImgTuiGe.setOnClickListener(null);
    viewImgTuiGe = null;
      viewTxNoSel.setOnClickListener(null);
    viewTxNoSel = null;
      viewTxVipSjUp.setOnClickListener(null);
    viewTxVipSjUp = null;
      viewTxVipJfDh.setOnClickListener(null);
    viewTxVipJfDh = null;
      viewTxSyCk.setOnClickListener(null);
    viewTxSyCk = null;
      viewTxVipDjqCk.setOnClickListener(null);
    viewTxVipDjqCk = null;
      viewTxVipQueRen.setOnClickListener(null);
    viewTxVipQueRen = null;
      viewTxVipCz.setOnClickListener(null);
    viewTxVipCz = null;
      viewTxVipQuJ.setOnClickListener(null);
    viewTxVipQuJ = null;
      viewTxVipJij.setOnClickListener(null);
    viewTxVipJij = null;
      viewTxJfCj.setOnClickListener(null);
    viewTxJfCj = null;
      viewTxVipCzButtom.setOnClickListener(null);
    viewTxVipCzButtom = null;
      viewTxVipEdit.setOnClickListener(null);
    viewTxVipEdit = null;
      viewTxVipEditIotSl.setOnClickListener(null);
    viewTxVipEditIotSl = null;
      viewTxQueryCk.setOnClickListener(null);
    viewTxQueryCk = null;
      viewTxQueryGwk.setOnClickListener(null);
    viewTxQueryGwk = null;
      viewTxGmCk.setOnClickListener(null);
    viewTxGmCk = null;
      viewTxVipYhqLq.setOnClickListener(null);
    viewTxVipYhqLq = null;
      viewTxXfMx.setOnClickListener(null);
    viewTxXfMx = null;
      viewTxZsLb.setOnClickListener(null);
    viewTxZsLb = null;
      viewImgFinsh.setOnClickListener(null);
    viewImgFinsh = null;
      viewKeyQueDing.setOnClickListener(null);
    viewKeyQueDing = null;
      viewKeyQinkong.setOnClickListener(null);
    viewKeyQinkong = null;
      // keyAddVip is the last of the 37. After this, every viewXxx field is null and the binding
      // object holds no views.
      viewKeyAddVip.setOnClickListener(null);
    viewKeyAddVip = null;
  }
}
