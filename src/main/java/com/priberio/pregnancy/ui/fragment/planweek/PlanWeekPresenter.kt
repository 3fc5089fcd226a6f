/*
 * Builds one row for each day from the stored baby's start date up to its due date, with a header
 * row first and at each first of a month. A day row is labelled scheduled when any stored plan has
 * the same formatted date, and not marked otherwise. Today's list index is worked out with the
 * headers counted in, and everything reaches the view in a single call. If no baby is stored a
 * toast is shown, and if either date fails to parse there is no callback.
 */
package com.priberio.pregnancy.ui.fragment.planweek

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyDate
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils

import java.util.Calendar
import java.util.Locale

class PlanWeekPresenter(val mView: PlanWeekImp.View) : PlanWeekImp.Presenter {

    /**
     * mView must be a Fragment attached to a context, or this cast and requireContext throw.
     */
    private val context = (mView as Fragment).requireContext()
    private val dbPresenter = DatabasePresenter((mView as Fragment).requireContext())

    override fun loadDateRange() {
        val baby = dbPresenter.getBaby()
        if(baby != null){
            val endDate = CommonUtils.instance.parseDate(baby.dueDate)
            val startDate = CommonUtils.instance.parseDate(baby.startDate)
            val listPlan = dbPresenter.getAllPlan()
            val list = mutableListOf<MyDate>()
            val isTodayFound = BooleanArray(1)
            isTodayFound[0] = false
            var monthCount = 0
            if(endDate != null && startDate != null) {
                // Dates 280 days apart give rows for offsets 0 to 279 and none for the due date.
                val dateCount = CommonUtils.instance.daysBetween(startDate, endDate).toInt()
                // Stays 0 when today is outside the range, so the view then receives the total
                // header count as the position.
                var currentPos = 0
                for(i in 0 until dateCount){
                    // A new Calendar for each day, because the header and day rows are built with
                    // this object.
                    val day = Calendar.getInstance()
                    day.timeInMillis = startDate.timeInMillis
                    day.add(Calendar.DAY_OF_MONTH, i)

                    if(day[Calendar.DAY_OF_MONTH] == Calendar.getInstance()[Calendar.DAY_OF_MONTH] &&
                        day[Calendar.MONTH] == Calendar.getInstance()[Calendar.MONTH] && day[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]){
                        isTodayFound[0] = true
                        currentPos = i
                    }

                    var hasPlan = false

                    for(plan in listPlan){
                        if(CommonUtils.instance.formatDate(day.time) == plan.date) hasPlan = true
                    }

                    // Month headers placed before today, its own header included, shift today's
                    // list position
                    if(day[Calendar.DAY_OF_MONTH] == 1 || i == 0){
                        // Example: start Jan 20, today Feb 3. The headers at i=0 and i=12 are
                        // counted and today is i=14, so the position is 16. The currentPos == i
                        // case counts a header added on the same pass that finds today.
                        if(!isTodayFound[0] || currentPos == i) {
                            monthCount++
                        }
                        list.add(MyDate(day, "${day.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.forLanguageTag(SettingUtils.instance.getLanguage()))!!} ${day[Calendar.YEAR]}", MyDate.TYPE_HEADER))
                    }

                    var myDate = MyDate(day, context.getString(R.string.not_marked), MyDate.TYPE_PLAN)

                    if(hasPlan){
                        myDate = MyDate(day, context.getString(R.string.scheduled_event), MyDate.TYPE_PLAN)
                    }

                    list.add(myDate)

                }

                mView.onLoadPregnancyCompleted(startDate, list, currentPos + monthCount)
            }

        }else{
            // Fixed English text, not a string resource.
            CommonUtils.instance.toast("Get Baby Data Failed !!!")
        }
    }

}
