// Stand-in for com.kizitonwose.calendarview utils (LocalDate.yearMonth): a small working replacement written for this project
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
