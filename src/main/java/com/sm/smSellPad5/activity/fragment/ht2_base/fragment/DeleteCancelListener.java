/*
 * Cancel button of the delete-confirm dialog. If the fragment's delete dialog is showing, it
 * dismisses it and clears the fragment's reference.
 */
package com.sm.smSellPad5.activity.fragment.ht2_base.fragment;

import android.view.View;

// 取消
public class DeleteCancelListener implements View.OnClickListener {

    public final DeleteConfirmBodyView body;
    public DeleteCancelListener(DeleteConfirmBodyView body) {
        this.body=body;
    }

    @Override
    public void onClick(View v) {
        // After the first tap the reference is null, so a repeated tap skips the dismiss.
        if (Sp1_Gys_Fragment.getDelDialog(body.fragment) != null && Sp1_Gys_Fragment.getDelDialog(body.fragment).isVisible()) {
            Sp1_Gys_Fragment.getDelDialog(body.fragment).dismiss();
            Sp1_Gys_Fragment.setDelDialog(body.fragment, null);
        }
    }
}
