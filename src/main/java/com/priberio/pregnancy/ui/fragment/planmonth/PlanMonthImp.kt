/*
 * Contract between the month calendar screen and its presenter: loading the pregnancy days, and
 * per-date plan checks.
 */
package com.priberio.pregnancy.ui.fragment.planmonth

import com.priberio.pregnancy.data.model.MyDate

import java.util.Calendar

interface PlanMonthImp {
    interface Presenter {
        fun loadPregnanDay()
        fun hasEvent(date: String): Boolean

    }

    interface View {
        fun onLoadPregnanDayCompleted(pregnanDate: Calendar, eventList: List<MyDate>)

    }
}
