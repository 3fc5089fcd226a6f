/*
 * Declares the contract between a reminder view and its presenter. The Presenter loads, saves,
 * updates and removes reminders, and the View receives results through callbacks for the reminder
 * list, the last reminder and alarm reminders.
 */
package com.priberio.pregnancy.ui.fragment.bottomreminder

import com.priberio.pregnancy.data.model.MyCalendarReminder
import com.priberio.pregnancy.data.model.MyReminder

interface ReminderBottomImp {
    interface Presenter {
        fun loadReminderList()
        fun loadLastReminder()
        fun saveReminder(item: MyCalendarReminder)
        fun removeReminder(id: Int)
        fun updateReminder(item: MyCalendarReminder)
        fun updateDateOfWeekReminder(list:List<Int>)
        fun loadAlarmManager()
    }

    interface View {
        fun onLoadReminderListCompleted(remindList: MutableList<MyCalendarReminder>)
        fun onLoadLastItemCompleted(item: MyCalendarReminder)
        fun onLoadAlarmManagerCompleted(list: MutableList<MyReminder>)
    }
}
