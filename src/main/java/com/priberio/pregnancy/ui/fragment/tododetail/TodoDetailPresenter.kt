/*
 * Presenter behind the to-do detail screen, holding the fragment's context and a DatabasePresenter
 * built from it. Saves, updates and deletes go straight to the database, and a delete also cancels
 * the item's reminder alarm. The two loaders read from the database and answer through the View
 * callbacks. Before it answers, loadAlarmManager rewrites the title of each system checklist
 * reminder from the checklist JSON in the assets for the current language.
 */
package com.priberio.pregnancy.ui.fragment.tododetail

import android.content.Context
import androidx.fragment.app.Fragment
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.service.AlarmReceiver
import com.priberio.pregnancy.ui.activity.TodoActivity
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import org.json.JSONObject

class TodoDetailPresenter(val mView: TodoDetailImp.View) : TodoDetailImp.Presenter{
    /**
     * The view is cast to Fragment, so the presenter must be built by a Fragment that is already
     * attached; requireContext throws otherwise.
     */
    private val context: Context = (mView as Fragment).requireContext()
    private val dbPresenter: DatabasePresenter = DatabasePresenter(context)

    override fun loadConceptionDate() {
        val myBaby = dbPresenter.getBaby()
        if (myBaby != null) {
            // Nothing is reported when there is no baby record or when its pregnancy string does
            // not parse to a date.
            CommonUtils.getInstance().parseDate(myBaby.pregnancy)?.let { mView.onLoadConceptionCompleted(it) }
        }
    }

    override fun saveTodoList(myTodo: MyTodo) {
        dbPresenter.insertTodoList(myTodo)
    }

    override fun updateTodoList(myTodo: MyTodo) {
        dbPresenter.updateTodoList(myTodo)
    }

    override fun deleteTodoList(id: Int) {
        dbPresenter.deleteTodoItem(id)
        // Its reminder alarm goes too, under the id that getAllTypeReminder gave it.
        AlarmReceiver.cancelReminderAlarm(context, MyReminder.TYPE_TODO + id)
    }

    override fun loadAlarmManager() {
        val reminders: MutableList<MyReminder> = dbPresenter.getAllTypeReminder(context)

        // One try covers the whole loop, so the first failure stops any further title lookups, yet
        // the view still receives the list at the end.
        try {
            // For a system to-do reminder, dateList holds the item type, the checklist group and
            // the note's index. For example, [TYPE_SYSTEM, TYPE_TRIM_2, 4] reads
            // checklist_second_trimester_<language>.json and takes the fifth note as the title.
            for (i in reminders) {
                if (i.type == MyReminder.TYPE_TODO && i.dateList != null) {
                    var jsonFile = ""
                    if (i.dateList[0] == MyTodo.TYPE_SYSTEM) {
                        if (i.dateList[1] == TodoActivity.TYPE_TRIM_1) {
                            jsonFile = "checklist_first_trimester_"+ SettingUtils.getInstance().language+".json"
                        } else if (i.dateList[1] == TodoActivity.TYPE_TRIM_2) {
                            jsonFile = "checklist_second_trimester_"+ SettingUtils.getInstance().language+".json"
                        } else if (i.dateList[1] == TodoActivity.TYPE_TRIM_3) {
                            jsonFile = "checklist_third_trimester_"+ SettingUtils.getInstance().language+".json"
                        } else if (i.dateList[1] == TodoActivity.TYPE_BEFORE) {
                            jsonFile = "checklist_before_delivery_"+ SettingUtils.getInstance().language+".json"
                        } else if (i.dateList[1] == TodoActivity.TYPE_AFTER) {
                            jsonFile = "checklist_after_delivery_"+ SettingUtils.getInstance().language+".json"
                        }

                        i.title = parseTodoFromJson(
                            MyHelper.readFileFromAssets(
                                "data/checklist/"+ SettingUtils.getInstance().language + "/" +jsonFile
                            ), i.dateList[1]
                        )[i.dateList[2]].title
                        CommonUtils.getInstance().log("i.title " + i.title)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mView.onLoadAlarmManagerCompleted(reminders)
    }

    // region todo list data
    private fun parseTodoFromJson(json: String, trimester: Int): List<MyTodo> {
        // Turns the "notes" string array into MyTodo items with id -1 and the given group. Each
        // note's text becomes the title and its position becomes the index, with the reminder off
        // and the item not complete.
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
    // endregion
}
