/*
 * Links the week-plan view, which gets the built rows and today's position, to the presenter that
 * loads them.
 */
package com.priberio.pregnancy.ui.fragment.planweek

import com.priberio.pregnancy.data.model.MyDate

import java.util.Calendar

interface PlanWeekImp {

    interface View {
        fun onLoadPregnancyCompleted(startDate: Calendar, list: List<MyDate>, currentWeekPos: Int)
    }

    interface Presenter{
        fun loadDateRange()
    }

}
