/*
 * Wires SelVipNewActivity's view fields to views found under a root view, and routes clicks on 25
 * of them to the activity's single onClick through debounced listeners. The constructor does every
 * lookup and cast, and any missing id or wrong view type aborts it with an exception. It also
 * keeps each clickable view in its own field, because unbind needs those views to detach the
 * listeners. The two methods must run in order: construct once on the UI thread, then call unbind
 * exactly once. After that, the activity's bound fields are null again.
 */
package com.sm.smSellPad5.activity.new_ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.sm.smSellPad5.view.key_word.KeyBoradNewSelVipView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.smSellPd.R;

/**
 * Binds the new member screen's views to fields of SelVipNewActivity and sends clicks on the member
 * panels and the close/confirm buttons to the activity's onClick.
 */
public class SelVipNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Being null afterwards is what lets unbind detect a second
   * call.
   */
  public SelVipNewActivity target;

  /**
   * Each view* field keeps the raw View that received a click listener. These are separate from
   * the typed fields in target, so unbind can still reach the views after it has nulled target's
   * fields.
   */
  public View viewTxVipEdit;

  public View viewTxVipQueRen;

  public View viewTxVipYePrice;

  public View viewTxVipJf;

  public View viewTxVipJiCun;

  public View viewTxVipKq;

  /**
   * The four con* panels are bound like the text views. Their listeners are also detached through
   * these plain View fields.
   */
  public View viewConVipYe;

  public View viewConVipJf;

  public View viewConVipKq;

  public View viewConVipCk;

  public View viewTxVipCiKaCk;

  public View viewTxVipCz;

  public View viewTxVipKqCk;

  public View viewTxVipJfDh;

  public View viewTxZsLb;

  public View viewTxVipCk;

  public View viewTextView20;

  public View viewTextView21;

  public View viewTextView22;

  public View viewTextView19;

  public View viewImgVipTop;

  public View viewImgTuiGe;

  public View viewTxNoSel;

  public View viewImgFinish;

  public View viewTxVipEditIotSl;

  /**
   * Must run on the main thread, and source is the root searched for every id. Lookups stop at the
   * first id that is missing or of the wrong type, so target can be left only partly filled when
   * the exception propagates.
   */
  @UiThread
  public SelVipNewActivity_ViewBinding(final SelVipNewActivity target, View source) {
    this.target = target;

      // This one local is reused for every clickable view. Its value is copied into the matching
      // view* field before it is overwritten.
      View view;
      // findRequiredViewAsType finds and casts in one step. It is used for views that only need a
      // field and get no click handler.
      target.txVipName = Utils.findRequiredViewAsType(source, R.id.tx_vip_name, "field 'txVipName'", TextView.class);
      target.txVipCardId = Utils.findRequiredViewAsType(source, R.id.tx_vip_card_id, "field 'txVipCardId'", TextView.class);
      // The description string only goes into the exception message. It names which field and
      // method needed the missing id.
      view = Utils.findRequiredView(source, R.id.tx_vip_edit, "field 'txVipEdit' and method 'onClick'");
      // castView checks the view found above against TextView. A layout that declares another
      // class for this id fails here rather than later in the activity.
      target.txVipEdit = Utils.castView(view, R.id.tx_vip_edit, "field 'txVipEdit'", TextView.class);
      viewTxVipEdit = view;
      // The debouncing listener ignores a click while a previous debounced click is still pending
      // re-enable on the main thread, so a fast double tap reaches onClick only once. Each
      // anonymous listener captures target, which is why unbind removes them.
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method, so onClick can tell them apart only through
        // the View it receives.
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
      view = Utils.findRequiredView(source, R.id.tx_vip_ye_price, "field 'txVipYePrice' and method 'onClick'");
      target.txVipYePrice = Utils.castView(view, R.id.tx_vip_ye_price, "field 'txVipYePrice'", TextView.class);
      viewTxVipYePrice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_jf, "field 'txVipJf' and method 'onClick'");
      target.txVipJf = Utils.castView(view, R.id.tx_vip_jf, "field 'txVipJf'", TextView.class);
      viewTxVipJf = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_ji_cun, "field 'txVipJiCun' and method 'onClick'");
      target.txVipJiCun = Utils.castView(view, R.id.tx_vip_ji_cun, "field 'txVipJiCun'", TextView.class);
      viewTxVipJiCun = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_kq, "field 'txVipKq' and method 'onClick'");
      target.txVipKq = Utils.castView(view, R.id.tx_vip_kq, "field 'txVipKq'", TextView.class);
      viewTxVipKq = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // This panel is cast to ConstraintLayout, not TextView, and still gets the shared click
      // handler.
      view = Utils.findRequiredView(source, R.id.con_vip_ye, "field 'conVipYe' and method 'onClick'");
      target.conVipYe = Utils.castView(view, R.id.con_vip_ye, "field 'conVipYe'", ConstraintLayout.class);
      viewConVipYe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.con_vip_jf, "field 'conVipJf' and method 'onClick'");
      target.conVipJf = Utils.castView(view, R.id.con_vip_jf, "field 'conVipJf'", ConstraintLayout.class);
      viewConVipJf = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.con_vip_kq, "field 'conVipKq' and method 'onClick'");
      target.conVipKq = Utils.castView(view, R.id.con_vip_kq, "field 'conVipKq'", ConstraintLayout.class);
      viewConVipKq = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.con_vip_ck, "field 'conVipCk' and method 'onClick'");
      target.conVipCk = Utils.castView(view, R.id.con_vip_ck, "field 'conVipCk'", ConstraintLayout.class);
      viewConVipCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // tx_vip_ci_ka_ck and tx_vip_cz follow the same find, cast, store and listen sequence as the
      // views above.
      view = Utils.findRequiredView(source, R.id.tx_vip_ci_ka_ck, "field 'txVipCiKaCk' and method 'onClick'");
      target.txVipCiKaCk = Utils.castView(view, R.id.tx_vip_ci_ka_ck, "field 'txVipCiKaCk'", TextView.class);
      viewTxVipCiKaCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.tx_vip_cz, "field 'txVipCz' and method 'onClick'");
      target.txVipCz = Utils.castView(view, R.id.tx_vip_cz, "field 'txVipCz'", TextView.class);
      viewTxVipCz = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // The views from here to tx_vip_kq_je are display-only. No listener is attached, so unbind
      // only nulls their fields.
      target.txSelvipPhone = Utils.findRequiredViewAsType(source, R.id.tx_selvip_phone, "field 'txSelvipPhone'", TextView.class);
      target.txSelvipCls = Utils.findRequiredViewAsType(source, R.id.tx_selvip_cls, "field 'txSelvipCls'", TextView.class);
      target.txVipZk = Utils.findRequiredViewAsType(source, R.id.tx_vip_zk, "field 'txVipZk'", TextView.class);
      target.txVipBirthDay = Utils.findRequiredViewAsType(source, R.id.tx_vip_birth_day, "field 'txVipBirthDay'", TextView.class);
      target.txVipKkRq = Utils.findRequiredViewAsType(source, R.id.tx_vip_kk_rq, "field 'txVipKkRq'", TextView.class);
      target.txVipDqRq = Utils.findRequiredViewAsType(source, R.id.tx_vip_dq_rq, "field 'txVipDqRq'", TextView.class);
      target.txVipBzXx = Utils.findRequiredViewAsType(source, R.id.tx_vip_bz_xx, "field 'txVipBzXx'", TextView.class);
      target.txVipKqJe = Utils.findRequiredViewAsType(source, R.id.tx_vip_kq_je, "field 'txVipKqJe'", TextView.class);
      // tx_vip_kq_ck sits between display-only lookups but is clickable, so it also gets a view*
      // field.
      view = Utils.findRequiredView(source, R.id.tx_vip_kq_ck, "field 'txVipKqCk' and method 'onClick'");
      target.txVipKqCk = Utils.castView(view, R.id.tx_vip_kq_ck, "field 'txVipKqCk'", TextView.class);
      viewTxVipKqCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      target.txVipLxDz = Utils.findRequiredViewAsType(source, R.id.tx_vip_lx_dz, "field 'txVipLxDz'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tx_vip_jf_dh, "field 'txVipJfDh' and method 'onClick'");
      target.txVipJfDh = Utils.castView(view, R.id.tx_vip_jf_dh, "field 'txVipJfDh'", TextView.class);
      viewTxVipJfDh = view;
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
      // Two more display-only TextViews sit between clickable ones. Lookup order only affects
      // which missing id is reported first.
      target.txVipKkMallName = Utils.findRequiredViewAsType(source, R.id.tx_vip_kk_mall_name, "field 'txVipKkMallName'", TextView.class);
      target.txVipSsMallName = Utils.findRequiredViewAsType(source, R.id.tx_vip_ss_mall_name, "field 'txVipSsMallName'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tx_vip_ck, "field 'txVipCk' and method 'onClick'");
      target.txVipCk = Utils.castView(view, R.id.tx_vip_ck, "field 'txVipCk'", TextView.class);
      viewTxVipCk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // These four ids are bound in the order 20, 21, 22, 19. Each gets its own listener and view*
      // field.
      view = Utils.findRequiredView(source, R.id.textView20, "field 'textView20' and method 'onClick'");
      target.textView20 = Utils.castView(view, R.id.textView20, "field 'textView20'", TextView.class);
      viewTextView20 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.textView21, "field 'textView21' and method 'onClick'");
      target.textView21 = Utils.castView(view, R.id.textView21, "field 'textView21'", TextView.class);
      viewTextView21 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.textView22, "field 'textView22' and method 'onClick'");
      target.textView22 = Utils.castView(view, R.id.textView22, "field 'textView22'", TextView.class);
      viewTextView22 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.textView19, "field 'textView19' and method 'onClick'");
      target.textView19 = Utils.castView(view, R.id.textView19, "field 'textView19'", TextView.class);
      viewTextView19 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // This is cast to ImageView, and clicks on it reach the same onClick as the text views.
      view = Utils.findRequiredView(source, R.id.img_vip_top, "field 'imgVipTop' and method 'onClick'");
      target.imgVipTop = Utils.castView(view, R.id.img_vip_top, "field 'imgVipTop'", ImageView.class);
      viewImgVipTop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      target.txVipJcSpNum = Utils.findRequiredViewAsType(source, R.id.tx_vip_jc_sp_num, "field 'txVipJcSpNum'", TextView.class);
      // constraintLayout7 is bound without a listener, unlike the con_vip_* panels.
      target.constraintLayout7 = Utils.findRequiredViewAsType(source, R.id.constraintLayout7, "field 'constraintLayout7'", ConstraintLayout.class);
      view = Utils.findRequiredView(source, R.id.img_tui_ge, "field 'imgTuiGe' and method 'onClick'");
      target.imgTuiGe = Utils.castView(view, R.id.img_tui_ge, "field 'imgTuiGe'", ImageView.class);
      viewImgTuiGe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      // This is cast to the custom KeyBoradNewSelVipView. The layout must declare that exact class
      // or a subclass, or castView throws.
      target.keyBoradSelVip = Utils.findRequiredViewAsType(source, R.id.key_borad_sel_vip, "field 'keyBoradSelVip'", KeyBoradNewSelVipView.class);
      // This is the only EditText bound here. It is read and written by the activity and has no
      // click handler.
      target.txEdPrice = Utils.findRequiredViewAsType(source, R.id.tx_ed_price, "field 'txEdPrice'", EditText.class);
      target.constraintLayout5 = Utils.findRequiredViewAsType(source, R.id.constraintLayout5, "field 'constraintLayout5'", ConstraintLayout.class);
      // tx_no_sel, img_finish and tx_vip_edit_iot_sl are the last three clickable views. Each is
      // stored so unbind can clear its listener.
      view = Utils.findRequiredView(source, R.id.tx_no_sel, "field 'txNoSel' and method 'onClick'");
      target.txNoSel = Utils.castView(view, R.id.tx_no_sel, "field 'txNoSel'", TextView.class);
      viewTxNoSel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
      view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
      target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
      viewImgFinish = view;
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
      // The remaining lookups are all display-only. Once the final one succeeds, every field
      // listed in unbind has been set.
      target.tex1Title = Utils.findRequiredViewAsType(source, R.id.tex1_title, "field 'tex1Title'", TextView.class);
      target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
      target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
      target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
      target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
      target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
      target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
      target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
      target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
      target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
      target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.linearLayout12, "field 'linearLayout12'", LinearLayout.class);
      target.linearLayout13 = Utils.findRequiredViewAsType(source, R.id.linearLayout13, "field 'linearLayout13'", LinearLayout.class);
      target.linearLayout14 = Utils.findRequiredViewAsType(source, R.id.linearLayout14, "field 'linearLayout14'", LinearLayout.class);
      target.linearLayout15 = Utils.findRequiredViewAsType(source, R.id.linearLayout15, "field 'linearLayout15'", LinearLayout.class);
      target.linearLayout16 = Utils.findRequiredViewAsType(source, R.id.linearLayout16, "field 'linearLayout16'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      // The target is copied to a local first so the field can be cleared while the local is still
      // used to null the activity's fields.
      SelVipNewActivity target = this.target;
      // A second call throws instead of silently doing nothing. Callers must unbind each binding
      // at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the field before any other work means even a partly completed unbind makes later
      // calls hit the guard above.
      this.target = null;

      // This and the following assignments null all 58 bound fields. After unbind, activity code
      // that reads them gets null.
      target.txVipName = null;
      target.txVipCardId = null;
      target.txVipEdit = null;
      target.txVipQueRen = null;
      target.txVipYePrice = null;
      target.txVipJf = null;
      target.txVipJiCun = null;
      target.txVipKq = null;
      target.conVipYe = null;
      target.conVipJf = null;
      target.conVipKq = null;
      target.conVipCk = null;
      target.txVipCiKaCk = null;
      target.txVipCz = null;
      target.txSelvipPhone = null;
      target.txSelvipCls = null;
      target.txVipZk = null;
      target.txVipBirthDay = null;
      target.txVipKkRq = null;
      target.txVipDqRq = null;
      target.txVipBzXx = null;
      target.txVipKqJe = null;
      target.txVipKqCk = null;
      target.txVipLxDz = null;
      target.txVipJfDh = null;
      target.txZsLb = null;
      target.txVipKkMallName = null;
      target.txVipSsMallName = null;
      target.txVipCk = null;
      target.textView20 = null;
      target.textView21 = null;
      target.textView22 = null;
      target.textView19 = null;
      target.imgVipTop = null;
      target.txVipJcSpNum = null;
      target.constraintLayout7 = null;
      target.imgTuiGe = null;
      target.keyBoradSelVip = null;
      target.txEdPrice = null;
      target.constraintLayout5 = null;
      target.txNoSel = null;
      target.imgFinish = null;
      target.txVipEditIotSl = null;
      target.tex1Title = null;
      target.textView13 = null;
      target.textView14 = null;
      target.textView15 = null;
      target.textView16 = null;
      target.textView17 = null;
      target.textView18 = null;
      target.linearLayout1 = null;
      target.linearLayout2 = null;
      target.linearLayout11 = null;
      target.linearLayout12 = null;
      target.linearLayout13 = null;
      target.linearLayout14 = null;
      target.linearLayout15 = null;
      target.linearLayout16 = null;

      // Listeners are removed after target's fields are nulled, using this binding's own view*
      // references. Dropping each listener also drops its captured reference to the activity.
      viewTxVipEdit.setOnClickListener(null);
    viewTxVipEdit = null;
      viewTxVipQueRen.setOnClickListener(null);
    viewTxVipQueRen = null;
      viewTxVipYePrice.setOnClickListener(null);
    viewTxVipYePrice = null;
      viewTxVipJf.setOnClickListener(null);
    viewTxVipJf = null;
      viewTxVipJiCun.setOnClickListener(null);
    viewTxVipJiCun = null;
      viewTxVipKq.setOnClickListener(null);
    viewTxVipKq = null;
      viewConVipYe.setOnClickListener(null);
    viewConVipYe = null;
      viewConVipJf.setOnClickListener(null);
    viewConVipJf = null;
      viewConVipKq.setOnClickListener(null);
    viewConVipKq = null;
      viewConVipCk.setOnClickListener(null);
    viewConVipCk = null;
      viewTxVipCiKaCk.setOnClickListener(null);
    viewTxVipCiKaCk = null;
      viewTxVipCz.setOnClickListener(null);
    viewTxVipCz = null;
      viewTxVipKqCk.setOnClickListener(null);
    viewTxVipKqCk = null;
      viewTxVipJfDh.setOnClickListener(null);
    viewTxVipJfDh = null;
      viewTxZsLb.setOnClickListener(null);
    viewTxZsLb = null;
      viewTxVipCk.setOnClickListener(null);
    viewTxVipCk = null;
      viewTextView20.setOnClickListener(null);
    viewTextView20 = null;
      viewTextView21.setOnClickListener(null);
    viewTextView21 = null;
      viewTextView22.setOnClickListener(null);
    viewTextView22 = null;
      viewTextView19.setOnClickListener(null);
    viewTextView19 = null;
      viewImgVipTop.setOnClickListener(null);
    viewImgVipTop = null;
      viewImgTuiGe.setOnClickListener(null);
    viewImgTuiGe = null;
      viewTxNoSel.setOnClickListener(null);
    viewTxNoSel = null;
      viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
      viewTxVipEditIotSl.setOnClickListener(null);
    // This is the last view reference. After it, the binding holds neither the activity nor any
    // view.
    viewTxVipEditIotSl = null;
  }
}
