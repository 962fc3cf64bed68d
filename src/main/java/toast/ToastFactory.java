/*
 * Builds a short-duration Android toast for a message; callers must still call show().
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示框
 */
public class ToastFactory {

    public static Toast makeToast(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
