/*
 * Connects UserLgRgFt's annotated view fields and its click handler to the inflated layout, and
 * disconnects them on unbind. The constructor resolves each id from the source view, casts it to
 * the declared field type and assigns it to the fragment. The four clickable views (back arrow,
 * title, register and login buttons) also get listeners that forward to target.onClick, and they
 * are remembered here. unbind nulls the fragment's fields and these listeners, and it may run only
 * once.
 */
package com.sm.smSellPad5.activity.login.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.smSellPd.R;

public class UserLgRgFt_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private UserLgRgFt target;

  private View imgFhView;

  private View txTitle1View;

  private View txLjZcView;

  private View txLjDlView;

  @UiThread
  public UserLgRgFt_ViewBinding(final UserLgRgFt target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the quoted field and method names in the message.
    view = Utils.findRequiredView(source, R.id.imgFh, "field 'imgFh' and method 'onClick'");
    target.imgFh = Utils.castView(view, R.id.imgFh, "field 'imgFh'", ImageView.class);
    imgFhView = view;
    // Debounced listener: clicks arriving in quick succession are collapsed, which keeps a double
    // tap on a button from sending two SN lookups.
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
    // Text and layout views used only for display are bound without listeners.
    target.txYyTx = Utils.findRequiredViewAsType(source, R.id.txYyTx, "field 'txYyTx'", TextView.class);
    target.txDlTx = Utils.findRequiredViewAsType(source, R.id.txDlTx, "field 'txDlTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txLjZc, "field 'txLjZc' and method 'onClick'");
    target.txLjZc = Utils.castView(view, R.id.txLjZc, "field 'txLjZc'", TextView.class);
    txLjZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView16 = Utils.findRequiredViewAsType(source, R.id.imageView16, "field 'imageView16'", ImageView.class);
    target.conYyZh = Utils.findRequiredViewAsType(source, R.id.conYyZh, "field 'conYyZh'", ConstraintLayout.class);
    target.txMyTx = Utils.findRequiredViewAsType(source, R.id.txMyTx, "field 'txMyTx'", TextView.class);
    target.txZcTx = Utils.findRequiredViewAsType(source, R.id.txZcTx, "field 'txZcTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txLjDl, "field 'txLjDl' and method 'onClick'");
    target.txLjDl = Utils.castView(view, R.id.txLjDl, "field 'txLjDl'", TextView.class);
    txLjDlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txSbSn receives the device serial text in initViewsAndEvents.
    target.txSbSn = Utils.findRequiredViewAsType(source, R.id.txSbSn, "field 'txSbSn'", TextView.class);
    target.imageView17 = Utils.findRequiredViewAsType(source, R.id.imageView17, "field 'imageView17'", ImageView.class);
    target.conLjZc = Utils.findRequiredViewAsType(source, R.id.conLjZc, "field 'conLjZc'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLgRgFt target = this.target;
    // Calling unbind twice throws; DestroyViewAndThing guards against this by nulling its
    // unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFh = null;
    target.txTitle1 = null;
    target.txYyTx = null;
    target.txDlTx = null;
    target.txLjZc = null;
    target.imageView16 = null;
    target.conYyZh = null;
    target.txMyTx = null;
    target.txZcTx = null;
    target.txLjDl = null;
    target.txSbSn = null;
    target.imageView17 = null;
    target.conLjZc = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, so a destroyed
    // view cannot call back into it.
    imgFhView.setOnClickListener(null);
    imgFhView = null;
    txTitle1View.setOnClickListener(null);
    txTitle1View = null;
    txLjZcView.setOnClickListener(null);
    txLjZcView = null;
    txLjDlView.setOnClickListener(null);
    txLjDlView = null;
  }
}
