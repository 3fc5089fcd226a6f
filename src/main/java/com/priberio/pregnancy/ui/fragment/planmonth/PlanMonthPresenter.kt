/*
 * Reads the stored baby record and all plans, then builds one item per pregnancy day, each marked
 * scheduled or not, with header items at month starts. It hands the start date and the list to the
 * view. hasEvent answers the fragment's per-day colouring query.
 */
package com.priberio.pregnancy.ui.fragment.planmonth

import android.content.Context

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyDate
import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.utils.CommonUtils

import java.util.Calendar

class PlanMonthPresenter(val mView: PlanMonthImp.View) : PlanMonthImp.Presenter {

    /**
     * Both fields cast the view to Fragment, so mView must be a Fragment attached to a context
     * when the presenter is built.
     */
    private val context: Context = (mView as Fragment).requireContext()
    private val dbPresenter: DatabasePresenter = DatabasePresenter((mView as Fragment).requireContext())

    override fun loadPregnanDay() {
        val baby = dbPresenter.getBaby()
        if (baby != null) {
            val dueDate = CommonUtils.instance.parseDate(baby.dueDate)
            val startDate = CommonUtils.instance.parseDate(baby.startDate)
            val planList: List<MyPlan> = dbPresenter.getAllPlan()
            val eventList: MutableList<MyDate> = mutableListOf()
            if (dueDate != null && startDate != null) {
                // A span one hour short of 280 days, as a DST shift can cause, still gives 280.
                val daysDifference = CommonUtils.instance.daysBetween(startDate, dueDate).toInt()
                // Covers the start day up to the day before the due date, so a 280-day span yields
                // indices 0 to 279.
                for (i in 0 until daysDifference) {
                    val pregnanDay = Calendar.getInstance()
                    pregnanDay.timeInMillis = startDate.timeInMillis
                    pregnanDay.add(Calendar.DAY_OF_MONTH, i)
                    var hasPlan = false
                    for (plan in planList) {
                        if (CommonUtils.instance.formatDate(pregnanDay.time) == plan.date) {
                            hasPlan = true
                        }
                    }
                    // A header is added only before a first-of-month day, so a span that starts
                    // mid-month has no header for its first month.
                    if (pregnanDay.get(Calendar.DAY_OF_MONTH) == 1) {
                        val dateItem = MyDate(pregnanDay, "", MyDate.TYPE_HEADER)
                        eventList.add(dateItem)
                    }
                    val pregnanDayItem: MyDate = if (!hasPlan) {
                        MyDate(pregnanDay, context.getString(R.string.not_marked), MyDate.TYPE_PLAN)
                    } else {
                        MyDate(pregnanDay, context.getString(R.string.scheduled_event), MyDate.TYPE_PLAN)
                    }
                    eventList.add(pregnanDayItem)
                }
                // Only the start date is passed, and the fragment recomputes the due date itself.
                // If either date fails to parse, nothing is sent and no toast is shown.
                mView.onLoadPregnanDayCompleted(startDate, eventList)
            }
        } else {
            CommonUtils.instance.toast("Get Baby Data Failed !!!")
        }
    }

    /**
     * True when the database holds at least one plan for that exact date string.
     */
    override fun hasEvent(date: String) = dbPresenter.getPlan(date).isNotEmpty()
}
