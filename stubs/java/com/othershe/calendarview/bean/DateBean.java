// Stand-in for CalendarView (othershe CalendarView), written from this app's calls.
package com.othershe.calendarview.bean;

/**
 * One calendar day.
 */
public class DateBean {
    private final int[] solar;

    public DateBean(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    /**
     * @return {year, month (1-12), day}
     */
    public int[] getSolar() {
        return solar.clone();
    }
}
