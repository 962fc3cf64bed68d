/*
 * Connects UserKtZfFt's annotated view fields and click handler to the inflated layout, and later
 * disconnects them. The constructor looks up every bound id in the source view and assigns it to
 * the fragment's field with a type cast. For the four clickable views it also installs a listener
 * that forwards to target.onClick. unbind clears every field and listener and can run only once
 * per binding.
 */
package com.sm.smSellPad5.activity.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.smSellPd.R;

public class UserKtZfFt_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private UserKtZfFt target;

  /**
   * The clickable views are kept so that unbind can remove their listeners; views without click
   * handling are not stored.
   */
  private View imgFhView;

  private View txTitle1View;

  private View txZbKtView;

  private View txWySmWcZcView;

  @UiThread
  public UserKtZfFt_ViewBinding(final UserKtZfFt target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks the id, so a
    // layout change shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.imgFh, "field 'imgFh' and method 'onClick'");
    target.imgFh = Utils.castView(view, R.id.imgFh, "field 'imgFh'", ImageView.class);
    imgFhView = view;
    // The debouncing listener collapses clicks that arrive in quick succession into one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txTitle1, "field 'txTitle1' and method 'onClick'");
    target.txTitle1 = Utils.castView(view, R.id.txTitle1, "field 'txTitle1'", TextView.class);
    txTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txZbKt, "field 'txZbKt' and method 'onClick'");
    target.txZbKt = Utils.castView(view, R.id.txZbKt, "field 'txZbKt'", TextView.class);
    txZbKtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one step, and no listener is attached.
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx1, "field 'tx1'", TextView.class);
    target.imgEwm = Utils.findRequiredViewAsType(source, R.id.imgEwm, "field 'imgEwm'", ImageView.class);
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
    target.txDlTx = Utils.findRequiredViewAsType(source, R.id.txDlTx, "field 'txDlTx'", TextView.class);
    target.conYyZh = Utils.findRequiredViewAsType(source, R.id.conYyZh, "field 'conYyZh'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.txWySmWcZc, "field 'txWySmWcZc' and method 'onClick'");
    target.txWySmWcZc = Utils.castView(view, R.id.txWySmWcZc, "field 'txWySmWcZc'", TextView.class);
    txWySmWcZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserKtZfFt target = this.target;
    // A second unbind throws, which is why UserKtZfFt nulls its unbinder after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFh = null;
    target.txTitle1 = null;
    target.txZbKt = null;
    target.tx1 = null;
    target.imgEwm = null;
    target.linearLayout11 = null;
    target.txDlTx = null;
    target.conYyZh = null;
    target.txWySmWcZc = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment.
    imgFhView.setOnClickListener(null);
    imgFhView = null;
    txTitle1View.setOnClickListener(null);
    txTitle1View = null;
    txZbKtView.setOnClickListener(null);
    txZbKtView = null;
    txWySmWcZcView.setOnClickListener(null);
    txWySmWcZcView = null;
  }
}
