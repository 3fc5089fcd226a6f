/*
 * Passes the settings screen's reads and edits of the baby record to a DatabasePresenter and hands
 * the loaded record back to the view.
 */
package com.priberio.pregnancy.ui.fragment.setting

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.data.database.DatabasePresenter

class SettingPresenter(val mView: SettingImp.View) : SettingImp.Presenter {

    /**
     * Runs at construction, so the view must already be a Fragment attached to a context, or
     * requireContext throws.
     */
    private val dbPresenter = DatabasePresenter(mContext = (mView as Fragment).requireContext())

    override fun loadBabyInfo() {
        val babyInfo = dbPresenter.getBaby()
        mView.onLoadBabyInfoCompleted(babyInfo!!)
    }

    override fun updateBabyName(name: String) {
        dbPresenter.updateBabyName(name)
    }

    override fun updateBabyGender(gender: Int) {
        dbPresenter.updateBabyGender(gender)
    }

    override fun updateBabyPregnancy(date: String) {
        dbPresenter.updateBabyPregnancy(date)
    }
}
