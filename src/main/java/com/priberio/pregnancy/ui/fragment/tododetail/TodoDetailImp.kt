/*
 * Contract between the to-do detail screen and its presenter: the presenter saves, updates and
 * deletes items, then reports the conception date and reminders back through View.
 */
package com.priberio.pregnancy.ui.fragment.tododetail

import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.data.model.MyTodo
import java.util.Calendar

interface TodoDetailImp {
    interface Presenter{
        fun loadConceptionDate()
        fun saveTodoList(myTodo: MyTodo)
        fun updateTodoList(myTodo: MyTodo)
        fun deleteTodoList(id:Int)
        fun loadAlarmManager()
    }

    interface View{
        fun onLoadConceptionCompleted(conceptionDate: Calendar)
        fun onLoadAlarmManagerCompleted(list: MutableList<MyReminder>)
    }
}
