/*
 * Reads every stored weight entry, keeps those dated no later than today's midnight, sorts them
 * oldest first and hands the list to the view. Deleting just forwards a date to the database.
 */
package com.priberio.pregnancy.ui.fragment.weighttracker

import androidx.fragment.app.Fragment
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.utils.CommonUtils
import java.util.Calendar

class WeightTrackerPresenter(mView: WeightTrackerImp.View) : WeightTrackerImp.Presenter {

    val mView: WeightTrackerImp.View = mView
    /**
     * The view must be a Fragment that is already attached, because the cast or requireContext
     * throws otherwise.
     */
    private val dbPresenter = DatabasePresenter((mView as Fragment).requireContext())

    override fun loadWeightTracker() {
        // Zeroing the time fields gives midnight today, the bound used by the filter below.
        val todayCal = Calendar.getInstance()
        todayCal[Calendar.HOUR_OF_DAY] = 0
        todayCal[Calendar.MINUTE] = 0
        todayCal[Calendar.SECOND] = 0
        todayCal[Calendar.MILLISECOND] = 0
        val listWeight = dbPresenter.getAllWeightTracker()
        val list: MutableList<WeightTracker> = mutableListOf()
        // Keep only entries dated up to today, oldest first
        for (wt in listWeight) {
            val cal: Calendar = CommonUtils.instance.parseDate(wt.date)!!
            if (cal.before(todayCal) || cal.compareTo(todayCal) == 0) list.add(wt)
        }
        // Sorts ascending by parsed date, so an entry from the 3rd of a month comes before one
        // from the 5th; equal dates compare as 0 and keep their order, since sortWith is stable.
        list.sortWith { o1, o2 ->
            val cal1 = CommonUtils.instance.parseDate(o1.date)!!
            val cal2 = CommonUtils.instance.parseDate(o2.date)!!
            when {
                cal1.after(cal2) -> {
                    1
                }
                cal1.before(cal2) -> {
                    -1
                }
                else -> {
                    0
                }
            }
        }
        mView.onLoadWeightTrackerCompleted(list)
    }

    override fun deleteWeightTracker(date: String) {
        dbPresenter.deleteWeightTracker(date)
    }
}
