/*
 * Contract for the checklist list screen: load one group's items and save an item's completed
 * state.
 */
package com.priberio.pregnancy.ui.fragment.todolist

import com.priberio.pregnancy.data.model.MyTodo

interface TodoListImp {
    interface Presenter{
        fun loadTodoList(trimester: Int)
        fun updateCheckedItem(id: Int, isChecked: Int)
    }

    interface View{
        fun onLoadTodoListCompleted(myTodoList: MutableList<MyTodo>)
    }
}
