/*
 * Builds one checklist group for the list screen from two sources. The asset JSON for the current
 * language supplies the titles of system items, and the database holds the items and their state.
 * The first load of a group copies the asset items into the database. Every load then reads the
 * rows back and fills in system titles before passing them to the view.
 */
package com.priberio.pregnancy.ui.fragment.todolist

import androidx.fragment.app.Fragment
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.ui.activity.TodoActivity
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import org.json.JSONObject

class TodoListPresenter(val mView: TodoListImp.View) : TodoListImp.Presenter{

    private val dbPresenter: DatabasePresenter = DatabasePresenter((mView as Fragment).requireContext())

    override fun loadTodoList(trimester: Int) {
        // The group code picks the file; for example, TYPE_TRIM_3 gives
        // data/checklist/<language>/checklist_third_trimester_<language>.json.
        var jsonFile = ""
        if(trimester == TodoActivity.TYPE_TRIM_1){
            jsonFile = "checklist_first_trimester_" + SettingUtils.getInstance().language+".json"
        }else if(trimester == TodoActivity.TYPE_TRIM_2){
            jsonFile = "checklist_second_trimester_" + SettingUtils.getInstance().language+".json"
        }else if(trimester == TodoActivity.TYPE_TRIM_3){
            jsonFile = "checklist_third_trimester_" + SettingUtils.getInstance().language+".json"
        }else if(trimester == TodoActivity.TYPE_BEFORE){
            jsonFile = "checklist_before_delivery_" + SettingUtils.getInstance().language+".json"
        }else if(trimester == TodoActivity.TYPE_AFTER){
            jsonFile = "checklist_after_delivery_" + SettingUtils.getInstance().language+".json"
        }

        val systemList = parseTodoFromJson(MyHelper.readFileFromAssets(
            "data/checklist/" + SettingUtils.getInstance().language + "/" +jsonFile
        ), trimester)

        // insert just once time to database
        if(dbPresenter.getTodoListByTrimester(trimester).isEmpty()){
            // Seeding runs only while the group has no rows in the database, so later loads never
            // add the asset items again.
            for(i in systemList){
                if(i.trimester == trimester){
                    dbPresenter.insertTodoList(i)
                }
            }
        }

        // show title system to view
        val loadTodoList = dbPresenter.getTodoListByTrimester(trimester)
        // System rows take their title from the parsed list by titleIndex, so the text follows the
        // current language file rather than what was stored.
        for(i in loadTodoList){
            if(i.type == MyTodo.TYPE_SYSTEM){
                i.title = systemList[i.titleIndex].title
            }
        }
        mView.onLoadTodoListCompleted(loadTodoList)
    }

    override fun updateCheckedItem(id: Int, isChecked: Int) {
        dbPresenter.updateTodoChecked(id, isChecked)
    }

    private fun parseTodoFromJson(json: String, trimester: Int): List<MyTodo> {
        // Each string in "notes" becomes a system item whose index is its position, which
        // loadTodoList later uses to look its title back up.
        val dataList = mutableListOf<MyTodo>()
        val myJson = JSONObject(json)
        val jsonArray = myJson.getJSONArray("notes")
        val size = jsonArray.length()
        for (i in 0 until size) {
            dataList.add(
                MyTodo(
                    -1,
                    MyTodo.TYPE_SYSTEM,
                    trimester,
                    jsonArray.get(i).toString(),
                    i,
                    "",
                    MyTodo.REMINDER_OFF,
                    MyTodo.NOT_COMPLETE
                )
            )
        }

        return dataList
    }
}
