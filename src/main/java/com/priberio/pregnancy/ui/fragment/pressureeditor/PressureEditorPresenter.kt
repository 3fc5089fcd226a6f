/*
 * Stores a MyPressure through DatabasePresenter and then tells the view that saving finished.
 */
package com.priberio.pregnancy.ui.fragment.pressureeditor

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyPressure

class PressureEditorPresenter : PressureEditorImp.Presenter {

    val mView: PressureEditorImp.View
    private val dbPresenter: DatabasePresenter

    constructor(mView: PressureEditorImp.View) {
        this.mView = mView
        // The view must be a Fragment already attached to a context; otherwise the cast or
        // requireContext throws.
        this.dbPresenter = DatabasePresenter((mView as Fragment).requireContext())
    }

    override fun savePressure(item: MyPressure) {
        dbPresenter.insertPressure(item)
        // Signalled right after insertPressure returns.
        mView.onSavePressureCompleted()
    }
}
