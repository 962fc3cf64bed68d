// Stand-in for CircleDialog (com.mylhyl:circleDialog), written from this app's calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/**
 * Called once the body layout of a dialog has been inflated, with the inflated view.
 */
public interface OnCreateBodyViewListener {
    void onCreateBodyView(View view);
}
