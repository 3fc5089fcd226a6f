/*
 * Contract between the plan editor screen and its presenter: the presenter saves, deletes and
 * loads reminders, and the view reacts to the results.
 */
package com.priberio.pregnancy.ui.fragment.planeditor

import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.data.model.MyReminder

interface PlanEditorImp {

    interface Presenter {
        fun savePlan(plan: MyPlan)

        fun deletePlan(id: Int)

        fun loadAlarmManager()
    }

    interface View {
        fun onReloadAlarmManager()

        fun onLoadAlarmManagerCompleted(list: MutableList<MyReminder>)
    }
}
