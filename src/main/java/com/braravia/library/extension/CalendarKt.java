/*
 * Static helpers that read and set the year and month fields of a Calendar and return the current
 * wall-clock time in milliseconds since the epoch.
 */
package com.braravia.library.extension;

import java.util.Calendar;

public final class CalendarKt {

    /**
     * Calendar.MONTH is zero-based, so January returns 0.
     */
    public static final int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static final long now() {
        return System.currentTimeMillis();
    }

    public static final void setYear(Calendar calendar, int year) {
        calendar.set(Calendar.YEAR, year);
    }

    public static final int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

}
