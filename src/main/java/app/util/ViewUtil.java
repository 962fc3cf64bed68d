/*
 * Builds an empty-list placeholder in code: a vertical LinearLayout that fills its parent and
 * centers an optional image above gray 14sp text. The one-argument form shows no image and the
 * text 暂无数据, and getEmptyView is an alias.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空时显示的视图: 居中的图片和提示文字
 */
public class ViewUtil {

    public static View createEmptyView(Context context) {
        return createEmptyView(context, 0, "暂无数据");
    }

    public static View createEmptyView(Context context, int imageRes, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Match-parent size on the root lets the placeholder fill the list area when it is added
        // without explicit params, so its content centers there.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 0 means no image, since 0 is never a valid resource id.
        if (imageRes != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageRes);
            layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        // Sized in sp so the text follows the system font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public static View getEmptyView(Context context, int imageRes, String text) {
        return createEmptyView(context, imageRes, text);
    }
}
