// Stand-in for CalendarView (othershe CalendarView), written from this app's calls.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;

import java.util.Calendar;

/**
 * A month grid (Sunday first) for picking one day. Dates are given as "yyyy.M" (months) and
 * "yyyy.M.d" (days). Tapping a day selects it; the shown month moves by month or year inside the
 * start/end range, and each move is reported to the OnPagerChangeListener. Call init() after
 * setting the dates.
 */
public class CalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF3F8CFF;

    private int startYear = 1900;
    private int startMonth = 1;
    private int endYear = 2049;
    private int endMonth = 12;
    private int shownYear;
    private int shownMonth;
    private int[] singleDate;
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        shownYear = today.get(Calendar.YEAR);
        shownMonth = today.get(Calendar.MONTH) + 1;
    }

    public void setStartEndDate(String startDate, String endDate) {
        int[] start = parse(startDate);
        int[] end = parse(endDate);
        startYear = start[0];
        startMonth = start[1];
        endYear = end[0];
        endMonth = end[1];
    }

    public void setInitDate(String initDate) {
        int[] init = parse(initDate);
        shownYear = init[0];
        shownMonth = init[1];
    }

    public void setSingleDate(String singleDate) {
        int[] date = parse(singleDate);
        this.singleDate = new int[]{date[0], date[1], date.length > 2 ? date[2] : 1};
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    /**
     * @return the selected day, or null when none is selected
     */
    public DateBean getSingleDate() {
        return singleDate == null ? null : new DateBean(singleDate[0], singleDate[1], singleDate[2]);
    }

    public void init() {
        render();
    }

    public void lastMonth() {
        moveTo(shownYear * 12 + shownMonth - 1 - 1);
    }

    public void nextMonth() {
        moveTo(shownYear * 12 + shownMonth - 1 + 1);
    }

    public void lastYear() {
        moveTo(shownYear * 12 + shownMonth - 1 - 12);
    }

    public void nextYear() {
        moveTo(shownYear * 12 + shownMonth - 1 + 12);
    }

    /**
     * Shows the month with this index (year * 12 + month - 1), kept inside the start/end range.
     */
    private void moveTo(int monthIndex) {
        int first = startYear * 12 + startMonth - 1;
        int last = endYear * 12 + endMonth - 1;
        int index = Math.max(first, Math.min(last, monthIndex));
        if (index == shownYear * 12 + shownMonth - 1) {
            return;
        }
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        render();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{shownYear, shownMonth, 1});
        }
    }

    /**
     * Each day cell shows only its day number and months change only through lastMonth, nextMonth,
     * lastYear and nextYear, because this stub is a plain vertical list of rows. The library pages
     * months by swiping and also shows lunar dates and festivals under each day.
     */
    private void render() {
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = (int) Math.ceil((leading + days) / 7.0) * 7;
        LinearLayout row = null;
        for (int cell = 0; cell < cells; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            dayView.setPadding(0, padding, 0, padding);
            int day = cell - leading + 1;
            if (day >= 1 && day <= days) {
                dayView.setText(String.valueOf(day));
                if (isSelected(day)) {
                    dayView.setBackgroundColor(SELECTED_COLOR);
                    dayView.setTextColor(Color.WHITE);
                }
                final int chosen = day;
                dayView.setOnClickListener(v -> {
                    singleDate = new int[]{shownYear, shownMonth, chosen};
                    render();
                });
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private boolean isSelected(int day) {
        return singleDate != null && singleDate[0] == shownYear && singleDate[1] == shownMonth && singleDate[2] == day;
    }

    private static int[] parse(String date) {
        String[] parts = date.trim().split("[^0-9]+");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        return values;
    }
}
