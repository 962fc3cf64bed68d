/*
 * Connects the login screen's layout views to fields on a LoginActivity and sends their clicks
 * back to it. The constructor looks up each view by id inside the given source view and assigns it
 * to the matching field on the target. Seven of the views also get a debouncing click listener
 * that calls target.onClick. The binding keeps its own references to those seven views so that
 * unbind can remove their listeners later. unbind then nulls every field and can succeed only
 * once.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.smSellPd.R;
import com.stx.xhb.xbanner.XBanner;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind. A null value here is how unbind
   * detects that the bindings were already cleared.
   */
  public LoginActivity target;

  /**
   * This field and the six after it hold the views that received click listeners, so unbind can
   * detach those listeners without looking the views up again.
   */
  public View viewLogDen;

  public View viewTxJzmm;

  public View viewLoginSz;

  public View viewTxWjmm;

  public View viewImgFinish;

  public View viewImgDelZh;

  public View viewImgDelMm;

  /**
   * Must run on the UI thread, and source must contain every id listed here. Any missing view
   * makes the constructor fail with an error.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText. The quoted text names the field
    // in that error.
    target.loginUser = Utils.findRequiredViewAsType(source, R.id.login_user, "field 'loginUser'", EditText.class);
    target.loginPawd = Utils.findRequiredViewAsType(source, R.id.login_pawd, "field 'loginPawd'", EditText.class);
    // Looked up first as a plain View so the same instance can be both cast into the field and
    // given a listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.log_den, "field 'logDen' and method 'onClick'");
    target.logDen = Utils.castView(view, R.id.log_den, "field 'logDen'", TextView.class);
    viewLogDen = view;
    // All seven listeners forward to the same target.onClick(v), so that method must tell the
    // views apart by v. The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_jzmm, "field 'txJzmm' and method 'onClick'");
    target.txJzmm = Utils.castView(view, R.id.tx_jzmm, "field 'txJzmm'", CheckBox.class);
    viewTxJzmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener, like loginUser, loginPawd and xBander.
    target.txDwsy = Utils.findRequiredViewAsType(source, R.id.tx_dwsy, "field 'txDwsy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_sz, "field 'loginSz' and method 'onClick'");
    target.loginSz = Utils.castView(view, R.id.login_sz, "field 'loginSz'", LinearLayout.class);
    viewLoginSz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_wjmm, "field 'txWjmm' and method 'onClick'");
    target.txWjmm = Utils.castView(view, R.id.tx_wjmm, "field 'txWjmm'", TextView.class);
    viewTxWjmm = view;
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
    target.xBander = Utils.findRequiredViewAsType(source, R.id.x_bander, "field 'xBander'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.img_del_zh, "field 'imgDelZh' and method 'onClick'");
    target.imgDelZh = Utils.castView(view, R.id.img_del_zh, "field 'imgDelZh'", ImageView.class);
    viewImgDelZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_mm, "field 'imgDelMm' and method 'onClick'");
    target.imgDelMm = Utils.castView(view, R.id.img_del_mm, "field 'imgDelMm'", ImageView.class);
    viewImgDelMm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call hits the check above.
    this.target = null;

    target.loginUser = null;
    target.loginPawd = null;
    target.logDen = null;
    target.txJzmm = null;
    target.txDwsy = null;
    target.loginSz = null;
    target.txWjmm = null;
    target.imgFinish = null;
    target.xBander = null;
    target.imgDelZh = null;
    target.imgDelMm = null;

    // Removing each listener drops that anonymous class's hold on the target activity.
    viewLogDen.setOnClickListener(null);
    viewLogDen = null;
    viewTxJzmm.setOnClickListener(null);
    viewTxJzmm = null;
    viewLoginSz.setOnClickListener(null);
    viewLoginSz = null;
    viewTxWjmm.setOnClickListener(null);
    viewTxWjmm = null;
    viewImgFinish.setOnClickListener(null);
    viewImgFinish = null;
    viewImgDelZh.setOnClickListener(null);
    viewImgDelZh = null;
    viewImgDelMm.setOnClickListener(null);
    viewImgDelMm = null;
  }
}
