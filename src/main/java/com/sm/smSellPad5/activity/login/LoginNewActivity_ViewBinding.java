/*
 * Connects LoginNewActivity's layout to its fields and its click handler. The constructor looks up
 * each view by id in the given root, stores it in the activity's field, and routes taps on four of
 * those views to target.onClick. unbind later undoes all of this. The constructor needs the layout
 * already inflated in source, and unbind may run only once.
 */
package com.sm.smSellPad5.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sm.smSellPad5.view.key_word.KeyBoradView;
import com.sm.smSellPd.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public LoginNewActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so that unbind can
   * still detach their listeners after the activity fields are cleared.
   */
  public View imageFinishView;

  public View imgTgUserView;

  public View txTyYhXyTextView;

  public View imageTgPasswordView;

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class, so a layout mismatch surfaces here at bind time.
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.edit_text_user, "field 'editTextUser'", EditText.class);
    target.editTextPassWord = Utils.findRequiredViewAsType(source, R.id.edit_text_pass_word, "field 'editTextPassWord'", EditText.class);
    View view;
    // The description string is used only in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.image_finish, "field 'imageFinish' and method 'onClick'");
    target.imageFinish = Utils.castView(view, R.id.image_finish, "field 'imageFinish'", ImageView.class);
    imageFinishView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run again
    // after the previous one, so a rapid double tap reaches onClick once. All four listeners call
    // the same onClick, which must tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgViewTop = Utils.findRequiredViewAsType(source, R.id.imgViewTop, "field 'imgViewTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_tg_user, "field 'imgTgUser' and method 'onClick'");
    target.imgTgUser = Utils.castView(view, R.id.img_tg_user, "field 'imgTgUser'", ImageView.class);
    imgTgUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_ty_yh_xy_text, "field 'txTyYhXyText' and method 'onClick'");
    target.txTyYhXyText = Utils.castView(view, R.id.tx_ty_yh_xy_text, "field 'txTyYhXyText'", TextView.class);
    txTyYhXyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tg_password, "field 'imageTgPassword' and method 'onClick'");
    target.imageTgPassword = Utils.castView(view, R.id.image_tg_password, "field 'imageTgPassword'", ImageView.class);
    imageTgPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keyBoradView = Utils.findRequiredViewAsType(source, R.id.keyBoradView, "field 'keyBoradView'", KeyBoradView.class);
    target.txDwsy = Utils.findRequiredViewAsType(source, R.id.tx_dwsy, "field 'txDwsy'", CheckBox.class);
    target.txTyYhXy = Utils.findRequiredViewAsType(source, R.id.tx_ty_yh_xy, "field 'txTyYhXy'", CheckBox.class);
    target.txJzMm = Utils.findRequiredViewAsType(source, R.id.tx_jz_mm, "field 'txJzMm'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    // Bindings that have been cleared once cannot be cleared again; a second call throws instead
    // of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUser = null;
    target.editTextPassWord = null;
    target.imageFinish = null;
    target.imgViewTop = null;
    target.imgTgUser = null;
    target.txTyYhXyText = null;
    target.imageTgPassword = null;
    target.keyBoradView = null;
    target.txDwsy = null;
    target.txTyYhXy = null;
    target.txJzMm = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // callbacks into the activity.
    imageFinishView.setOnClickListener(null);
    imageFinishView = null;
    imgTgUserView.setOnClickListener(null);
    imgTgUserView = null;
    txTyYhXyTextView.setOnClickListener(null);
    txTyYhXyTextView = null;
    imageTgPasswordView.setOnClickListener(null);
    imageTgPasswordView = null;
  }
}
