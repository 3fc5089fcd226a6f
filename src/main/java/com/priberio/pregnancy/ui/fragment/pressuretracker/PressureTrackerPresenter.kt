/*
 * Forwards loads and deletes to the database layer, handing loaded records straight back to the
 * view's callback.
 */
package com.priberio.pregnancy.ui.fragment.pressuretracker

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.data.database.DatabasePresenter

class PressureTrackerPresenter(val mView: PressureTrackerImp.View): PressureTrackerImp.Presenter {
    /**
     * The view must be a Fragment attached to a context, or construction fails.
     */
    private val dbPresenter = DatabasePresenter((mView as Fragment).requireContext())

    override fun loadPressureData() {
        mView.onLoadPressureCompleted(dbPresenter.getPressure())
    }

    override fun deletePressure(id: Int) {
        dbPresenter.deletePressure(id)
    }
}
