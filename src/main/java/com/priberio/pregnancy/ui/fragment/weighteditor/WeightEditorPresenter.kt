/*
 * Reads and writes weight, pregnancy and reminder data through a DatabasePresenter built from the
 * view's context, and pushes the loaded results straight to the view. The initial weight is the
 * earliest entry dated today or earlier, and the current weight is the entry stored under today's
 * date. Saving inserts or updates each entry by its date, and the reminder toggles rewrite the
 * status of every stored reminder.
 */
package com.priberio.pregnancy.ui.fragment.weighteditor

import android.content.Context
import androidx.fragment.app.Fragment
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.utils.CommonUtils
import java.util.Calendar
import java.util.Comparator

class WeightEditorPresenter(val mView: WeightEditorImp.View) :
    WeightEditorImp.Presenter {
    /**
     * This cast requires the view to be a Fragment that is already attached.
     */
    private val context = (mView as Fragment).requireContext()
    private val dbPresenter = DatabasePresenter(context)

    override fun loadPregnancy() {
        val baby = dbPresenter.getBaby()
        // Both `!!` checks throw if there is no baby row or if the pregnancy date cannot be
        // parsed.
        val calendar = CommonUtils.getInstance()
            .parseDate(baby!!.pregnancy)!!
        mView.onLoadPregnancyCompleted(calendar)

    }

    override fun loadWeightInfo() {
        //collect weights from init until today
        val listWeightTracker = dbPresenter.getAllWeightTracker()
        // Today is set to midnight, so an entry dated today compares equal to it when parseDate
        // yields midnight.
        val today = Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        val finalList = arrayListOf<WeightTracker>()
        for (weightTracker in listWeightTracker) {
            val date = CommonUtils.getInstance().parseDate(weightTracker.date)!!
            //Is from Init to today
            if (date.before(today) || date.compareTo(today) == 0) {
                finalList.add(weightTracker)
            }
        }
        // Sorts entries by date, earliest first. For example, entries on day 10, day 3 and a
        // future day become day 3 and day 10, and day 3 is taken as the initial weight.
        finalList.sortWith(Comparator { first, second ->
            val calendar0 = CommonUtils.getInstance().parseDate(first.date)!!
            val calendar1 = CommonUtils.getInstance().parseDate(second.date)!!
            when {
                calendar0.after(calendar1) -> 1
                calendar0.before(calendar1) -> -1
                else -> 0
            }
        })
        // The current weight is looked up by today's formatted date and may be null.
        val currentWeight = dbPresenter.getWeightTracker(CommonUtils.getInstance().getCurrentDate())
        // With no entries dated today or earlier, the view is never called and its fields keep
        // their defaults.
        if (finalList.isNotEmpty()) {
            mView.onLoadWeightInfoCompleted(finalList.first(), currentWeight)
        }


    }

    override fun loadReminder() {
        val lastReminder = dbPresenter.getLastReminder()
        lastReminder?.let {
            // A status of 1 means the reminder is on.
            mView.onLoadReminderCompleted(lastReminder.status == 1)
        }
    }


    override fun weightUpdate(initWeight: WeightTracker, currentWeight: WeightTracker) {
        // Each entry is inserted or updated by its date. If both entries share a date, the current
        // weight is written last and wins.
        if (dbPresenter.getWeightTracker(initWeight.date) == null) {
            dbPresenter.insertWeightTracker(initWeight)
        } else {
            dbPresenter.updateWeightTracker(initWeight)
        }
        if (dbPresenter.getWeightTracker(currentWeight.date) == null) {
            dbPresenter.insertWeightTracker(currentWeight)
        } else {
            dbPresenter.updateWeightTracker(currentWeight)
        }
    }

    override fun turnOnAllReminder() {
        val list = dbPresenter.getReminder()
        for (reminder in list) {
            // Sets every reminder to on (1), saving each row one at a time.
            reminder.status = 1
            dbPresenter.updateReminder(reminder)
        }
    }

    override fun turnOffAllReminder() {
        val list = dbPresenter.getReminder()
        for (reminder in list) {
            // Sets every reminder to off (0).
            reminder.status = 0
            dbPresenter.updateReminder(reminder)
        }
    }


}
