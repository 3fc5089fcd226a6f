/*
 * Loads stored tummy-growth measurements sorted oldest first, then passes the list and the baby's
 * pregnancy value to the view. It also saves or deletes measurements, using each record's date
 * string as its key. The view must also be a Context, because the constructor casts it to build
 * the database helper.
 */
package com.priberio.pregnancy.ui.activity.tummy

import android.content.Context

import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.TummyGrowth
import com.priberio.pregnancy.utils.CommonUtils

import java.util.Collections

class TummyGrowthPresenter(val mView: TummyGrowthImp.View) : TummyGrowthImp.Presenter {

    /**
     * The cast throws ClassCastException if the view is not a Context.
     */
    private val dbPresenter = DatabasePresenter(mView as Context)

    override fun loadTummyGrowthList() {
        val list = dbPresenter.getAllTummyGrowth()
        // Oldest measurement first
        Collections.sort(list) { record1: TummyGrowth, record2: TummyGrowth ->
            val cal1 = CommonUtils.instance.parseDate(record1.date)!!
            val cal2 = CommonUtils.instance.parseDate(record2.date)!!
            return@sort if (cal1.after(cal2)) 1 else if (cal1.before(cal2)) -1 else 0
        }
        mView.onLoadTummyGrowthCompleted(list)

        val baby = dbPresenter.getBaby()
        // This throws if no baby record exists. The list callback has already run by then.
        mView.onLoadConceptionDateCompleted(baby!!.pregnancy)
    }

    override fun growthUpdate(initLength: TummyGrowth, currentLength: TummyGrowth) {
        // Each record is upserted by date: an existing date is updated, otherwise inserted. If
        // both records share one date, the second write wins.
        if (dbPresenter.getTummyGrowth(initLength.date) == null) {
            dbPresenter.insertTummyGrowth(initLength)
        } else {
            dbPresenter.updateTummyGrowth(initLength)
        }

        if (dbPresenter.getTummyGrowth(currentLength.date) == null) {
            dbPresenter.insertTummyGrowth(currentLength)
        } else {
            dbPresenter.updateTummyGrowth(currentLength)
        }
    }

    override fun deleteTummy(date: String) {
        dbPresenter.deleteTummyGrowth(date)
    }
}
