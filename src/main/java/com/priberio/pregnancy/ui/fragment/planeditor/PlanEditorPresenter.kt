/*
 * Writes plan changes to the database through DatabasePresenter and drives the reminder alarm
 * refresh. After a save it asks the view to reload, and the view's reload call comes back through
 * loadAlarmManager, which hands the reminders of every type to the view.
 */
package com.priberio.pregnancy.ui.fragment.planeditor

import android.content.Context

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.service.AlarmReceiver

class PlanEditorPresenter constructor(val mView: PlanEditorImp.View) : PlanEditorImp.Presenter {
    /**
     * The cast throws unless the view is a Fragment, and requireContext throws unless that
     * fragment is attached.
     */
    private val context: Context = (mView as Fragment).requireContext()
    private val dbPresenter = DatabasePresenter(context)
    override fun savePlan(plan: MyPlan) {
        if (plan.id == -1) {
            dbPresenter.insertPlan(plan)
        } else {
            dbPresenter.updatePlan(plan)
        }

        mView.onReloadAlarmManager()
    }

    override fun deletePlan(id: Int) {
        dbPresenter.deletePlan(id)
        // Its reminder alarm goes too, under the id that getAllTypeReminder gave it.
        AlarmReceiver.cancelReminderAlarm(context, MyReminder.TYPE_CALENDAR + id)
    }

    override fun loadAlarmManager() {
        mView.onLoadAlarmManagerCompleted(dbPresenter.getAllTypeReminder(context))
    }

}
