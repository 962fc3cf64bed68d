// Stand-in for CircleDialog (com.mylhyl:circleDialog), written from this app's calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

/**
 * A dialog fragment whose content is one inflated body layout. The body listener gets the
 * inflated view from onViewCreated; by then getDialog() and its window exist.
 */
public class BaseCircleDialog extends DialogFragment {
    private static final String KEY_LAYOUT = "circle:layout";
    private static final String KEY_GRAVITY = "circle:gravity";

    private OnCreateBodyViewListener bodyViewListener;

    public BaseCircleDialog() {
    }

    static BaseCircleDialog newDialog(int layoutRes, int gravity, boolean cancelable, OnCreateBodyViewListener listener) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT, layoutRes);
        args.putInt(KEY_GRAVITY, gravity);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        dialog.bodyViewListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt(KEY_LAYOUT), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(requireArguments().getInt(KEY_GRAVITY));
        }
        if (bodyViewListener != null) {
            bodyViewListener.onCreateBodyView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Closes the dialog and removes the fragment.
     */
    public void dialogDismiss() {
        dismissAllowingStateLoss();
    }
}
