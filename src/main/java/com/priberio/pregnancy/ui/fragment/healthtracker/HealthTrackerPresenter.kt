/*
 * Filters the stored weight entries to those dated today or earlier and sorts them by date. It
 * reports the newest weight and its difference from the oldest to the view, or reports failure
 * when no entry qualifies.
 */
package com.priberio.pregnancy.ui.fragment.healthtracker

import androidx.fragment.app.Fragment
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.utils.CommonUtils
import java.util.Calendar

class HealthTrackerPresenter(val mView: HealthTrackerImp.View) : HealthTrackerImp.Presenter {
    /**
     * The view is cast to Fragment to get a context, so it must be a Fragment that is already
     * attached when this presenter is built.
     */
    private val dbPresenter: DatabasePresenter = DatabasePresenter((mView as Fragment).requireContext())

    override fun loadWeightData() {
        val allWeightTracker = dbPresenter.getAllWeightTracker()
        // Today truncated to midnight, so an entry parsed to exactly midnight today passes the
        // filter and any later moment today does not.
        val currentDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Only entries dated on or before currentDate are counted
        val result = arrayListOf<WeightTracker>()
        allWeightTracker.forEach {
            val date = CommonUtils.instance.parseDate(it.date)!!
            if (date.before(currentDate) || date.compareTo(currentDate)==0) result.add(it)
        }
        // Sorts in ascending date order, so first() is the oldest entry and last() the newest.
        result.sortWith { o1, o2 ->
            val date1 = CommonUtils.instance.parseDate(o1.date)!!
            val date2 = CommonUtils.instance.parseDate(o2.date)!!
            if (date1.after(date2)) 1 else if (date1.before(date2)) -1 else 0
        }

        if (result.isEmpty()){
            mView.onLoadWeightFailed()
        }else {
            val currentWeight = result.last().weight
            // Entries of 60.0 then 63.5 give a currentWeight of 63.5 and a change of 3.5. A single
            // entry gives a change of 0.0.
            val change = currentWeight - result.first().weight
            mView.onLoadWeightCompleted(currentWeight,change)
        }
    }
}
