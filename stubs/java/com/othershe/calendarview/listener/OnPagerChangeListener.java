// Stand-in for CalendarView (othershe CalendarView), written from this app's calls.
package com.othershe.calendarview.listener;

/**
 * Told the month now shown, as {year, month, 1}.
 */
public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
