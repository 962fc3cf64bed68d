// Stand-in for CalendarView (othershe CalendarView), written from this app's calls.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above a CalendarView, Sunday first like the calendar grid.
 */
public class WeekView extends LinearLayout {
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String name : NAMES) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(name);
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
