/*
 * Relays health tracker reads, inserts and deletes to DatabasePresenter and reports load and save
 * results to the view, which must also be a Context.
 */
package com.priberio.pregnancy.ui.activity.healthtracker

import android.content.Context

import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.HealthTracker

class HealthTrackerPresenter(val mView: HealthTrackerImp.View) : HealthTrackerImp.Presenter {
    private val dbPresenter = DatabasePresenter(mView as Context)
    override fun loadHealthTrackerList(type: String) {
        // The list is reversed from the database order before the view sees it.
        val list = dbPresenter.getHealthTracker(type).reversed()
        mView.onLoadHealthTrackerCompleted(list)
    }

    override fun saveHealthTracker(item: HealthTracker) {
        dbPresenter.insertHealthTracker(item)
        mView.onSaveHealthTrackerCompleted()
    }

    override fun deleteHealthTracker(id: Int) {
        dbPresenter.deleteHealthTracker(id)
    }

}
