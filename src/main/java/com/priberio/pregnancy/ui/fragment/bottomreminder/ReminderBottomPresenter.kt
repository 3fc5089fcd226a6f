/*
 * Connects a reminder view to DatabasePresenter. Each Presenter call runs a database operation,
 * and load calls hand their result to the view. Saving or updating reloads the full list
 * afterwards, while removal and weekday updates send nothing back to the view.
 */
package com.priberio.pregnancy.ui.fragment.bottomreminder

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyCalendarReminder

class ReminderBottomPresenter(val mView: ReminderBottomImp.View) : ReminderBottomImp.Presenter {
    /**
     * This runs at construction, so the view must be a BottomSheetDialogFragment already attached
     * to a context, or the cast or requireContext throws.
     */
    private val context: Context = (mView as BottomSheetDialogFragment).requireContext()

    private val dbPresenter = DatabasePresenter(context)

    override fun loadReminderList() {
        val list = dbPresenter.getReminder()
        if (list.isNotEmpty()){
            var days = "presenter: "
            list.first().dateOfWeek.forEach { days += "$it " }
        }
        mView.onLoadReminderListCompleted(dbPresenter.getReminder())
    }

    override fun loadLastReminder() {
        val item = dbPresenter.getLastReminder()
        // When the database returns null, no callback is made and the view keeps its previous
        // state.
        item?.let { mView.onLoadLastItemCompleted(it) }
    }

    override fun saveReminder(item: MyCalendarReminder) {
        dbPresenter.insertReminder(item)
        loadReminderList()
    }

    override fun removeReminder(id: Int) {
        dbPresenter.deleteReminder(id)
    }

    override fun updateReminder(item: MyCalendarReminder) {
        dbPresenter.updateReminder(item)
        loadReminderList()
    }

    override fun updateDateOfWeekReminder(list: List<Int>) {
        dbPresenter.updateDateOfWeekReminder(list)
    }


    override fun loadAlarmManager() {
        mView.onLoadAlarmManagerCompleted(dbPresenter.getAllTypeReminder(context))
    }
}
