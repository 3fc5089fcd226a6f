/*
 * Saves the baby gathered by the setup wizard, inserting a new record or overwriting the stored
 * one, then tells the view it is done.
 */
package com.priberio.pregnancy.ui.activity.init

import android.content.Context

import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyBaby

class InitPresenter(val mView: InitImp.View) : InitImp.Presenter {
    private val dbPresenter = DatabasePresenter(mView as Context)
    override fun initBabyData(myBaby: MyBaby) {
        // When a baby is already stored, each field is updated by its own call instead of
        // inserting a second record.
        if(dbPresenter.getBaby() == null) {
            dbPresenter.insertBaby(myBaby)
        }
        else {
            dbPresenter.updateBabyName(myBaby.name)
            dbPresenter.updateBabyGender(myBaby.gender)
            dbPresenter.updateBabyCycle(myBaby.cycle)
            dbPresenter.updateBabyPregnancy(myBaby.pregnancy)
            dbPresenter.updateBabyDueDate(myBaby.dueDate)
            dbPresenter.updateBabyStartDate(myBaby.startDate)
            dbPresenter.updateBabyGestation(myBaby.gestation)
        }
        mView.onInitDataCompleted()
    }
}
