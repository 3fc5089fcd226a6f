// Stand-in for com.kizitonwose.calendarview CalendarMonth: a small working replacement written for this project.
// weekDays holds the month's rows, each a week of days in display order.
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;
import java.util.List;

public final class CalendarMonth {
    private final YearMonth yearMonth;
    private final List<List<CalendarDay>> weekDays;

    public CalendarMonth(YearMonth yearMonth, List<List<CalendarDay>> weekDays) {
        this.yearMonth = yearMonth;
        this.weekDays = weekDays;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return yearMonth.getYear();
    }

    public List<List<CalendarDay>> getWeekDays() {
        return weekDays;
    }
}
