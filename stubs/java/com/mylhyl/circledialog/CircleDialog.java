// Stand-in for CircleDialog (com.mylhyl:circleDialog), written from this app's calls.
package com.mylhyl.circledialog;

import android.view.Gravity;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

public final class CircleDialog {

    private CircleDialog() {
    }

    /**
     * Collects the body layout, its listener, gravity and cancelable flag, then shows a
     * BaseCircleDialog with them.
     */
    public static class Builder {
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
        private int bodyLayoutRes;
        private OnCreateBodyViewListener bodyViewListener;

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBodyView(@LayoutRes int bodyLayoutRes, OnCreateBodyViewListener listener) {
            this.bodyLayoutRes = bodyLayoutRes;
            this.bodyViewListener = listener;
            return this;
        }

        /**
         * Adds the dialog fragment to the manager (an ordinary fragment transaction, run on the
         * next pass of the main loop) and returns it at once, so the caller can store it before
         * the body listener runs and reads that field.
         */
        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = BaseCircleDialog.newDialog(bodyLayoutRes, gravity, cancelable, bodyViewListener);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
