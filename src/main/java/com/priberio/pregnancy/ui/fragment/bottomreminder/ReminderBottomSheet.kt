/*
 * Shows a bottom-sheet dialog for a list of reminder times and the weekdays they repeat on, with a
 * presenter that loads, saves, updates and removes reminders and reports back through the View
 * callbacks. Once the activity is created, the presenter loads the list; the result fills the
 * adapter and highlights the weekday buttons taken from the first reminder. Tapping a weekday
 * toggles its look and tag and sends the whole shared day list to the presenter, and adding or
 * editing a time builds a MyCalendarReminder that carries that same list. On dismiss the host
 * learns whether any day is selected, and the presenter loads alarms, which are passed to
 * AlarmReceiver.
 */
package com.priberio.pregnancy.ui.fragment.bottomreminder

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyCalendarReminder
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.service.AlarmReceiver
import com.priberio.pregnancy.ui.adapter.ReminderAdapter
import com.priberio.pregnancy.utils.CommonUtils

import java.util.Calendar

/**
 * Acts as the adapter's callback for row add, remove and edit, and as the presenter's view;
 * callBack is optional and is only told about dismissal.
 */
class ReminderBottomSheet(val callBack: CallBack? = null) : BottomSheetDialogFragment(), ReminderAdapter.CallBack,
    ReminderBottomImp.View {

    interface CallBack {
        fun onDismiss(isEmpty: Boolean)
    }

    private var thisView: View? = null
    /**
     * Weekday TextViews carry one of these tags; any tag other than SELECTED, including the
     * initial null, counts as unselected.
     */
    private val SELECTED = "selected"
    private val UNSELECTED = "unselected"
    /**
     * Created in onActivityCreated, so it must exist before any weekday click or dismissal reaches
     * it.
     */
    private lateinit var pPresenter: ReminderBottomPresenter
    private val reminderAdapter = ReminderAdapter(this)
    /**
     * Selected weekday constants shared by every reminder; this list object is passed to each
     * MyCalendarReminder built here.
     */
    private val dateOfWeekList = mutableListOf<Int>()
    /**
     * Reused across adds, so each new picker opens at the last time chosen.
     */
    private var tempCalendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this point, so its animation can be set here.
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimation
        pPresenter = ReminderBottomPresenter(this)
        pPresenter.loadReminderList()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        thisView = LayoutInflater.from(context).inflate(R.layout.bottom_reminder, null)
        dialog.setContentView(thisView!!)

        dialog.findViewById<TextView>(R.id.tvMon).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.MON)
        }
        dialog.findViewById<TextView>(R.id.tvTue).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.TUE)
        }
        dialog.findViewById<TextView>(R.id.tvWed).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.WED)
        }
        dialog.findViewById<TextView>(R.id.tvThu).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.THU)
        }
        dialog.findViewById<TextView>(R.id.tvFri).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.FRI)
        }
        dialog.findViewById<TextView>(R.id.tvSat).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.SAT)
        }
        dialog.findViewById<TextView>(R.id.tvSun).setOnClickListener {
            onWeekItemClick(it as TextView, MyCalendarReminder.SUN)
        }
        dialog.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }

    }

    /**
     * isEmpty is true when no weekday is selected; loadAlarmManager then leads to
     * onLoadAlarmManagerCompleted, which schedules the alarms.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        CommonUtils.getInstance().log("onDismiss")
        callBack?.onDismiss(dateOfWeekList.isEmpty())
        pPresenter.loadAlarmManager()
    }

    /**
     * Example: tapping Mon while unselected turns it pink and adds MON; tapping it again turns it
     * gray and removes MON by value, not by index.
     */
    private fun onWeekItemClick(v: TextView, dateOfWeek: Int) {
        if (v.tag == SELECTED) {
            v.background = ResourcesCompat.getDrawable(resources, R.drawable.r8_gray, null)
            v.setTextColor(ResourcesCompat.getColor(resources, R.color.text_2, null))
            v.tag = UNSELECTED
            dateOfWeekList.remove(dateOfWeek)
        } else {
            v.background = ResourcesCompat.getDrawable(resources, R.drawable.r8_pink, null)
            v.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            v.tag = SELECTED
            dateOfWeekList.add(dateOfWeek)
        }
        // The full list is sent after every toggle, not just the changed day.
        pPresenter.updateDateOfWeekReminder(dateOfWeekList)
    }

    override fun onItemAdd() {

        // At most 10 reminders; with 10 already listed, the tap does nothing.
        if (reminderAdapter.mDataList.size < 10) {
            TimePickerDialog(
                requireContext(),
                { _, hourOfDay, minute ->
                    //save reminder time on db
                    tempCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    tempCalendar.set(Calendar.MINUTE, minute)
                    val timeFormat =
                        CommonUtils.getInstance().formatTime(tempCalendar.timeInMillis, true, false).toString()
                    // Times are compared as formatted strings, so a picked time equal to an
                    // existing one shows a toast and returns without saving.
                    reminderAdapter.mDataList.forEach {
                        val reminder = it
                        if (reminder.time == timeFormat) {
                            CommonUtils.getInstance().toast("Reminder time is existed")
                            return@TimePickerDialog
                        }
                    }
                    // Id 0 marks a new reminder; the adapter is not changed here, and
                    // onLoadLastItemCompleted is what appends items.
                    val reminderModel = MyCalendarReminder(0, timeFormat, dateOfWeekList, 1)
                    pPresenter.saveReminder(reminderModel)

                },
                tempCalendar.get(Calendar.HOUR_OF_DAY),
                tempCalendar.get(Calendar.MINUTE), false
            ).show()
        }

    }


    /**
     * The database row is removed by id before the adapter row at the same position.
     */
    override fun onItemRemove(position: Int) {
        val reminderModel = reminderAdapter.mDataList[position]
        pPresenter.removeReminder(reminderModel.id)
        reminderAdapter.removeAt(position)
    }

    /**
     * Keeps the existing id and the current day list; unlike onItemAdd, there is no duplicate-time
     * check, and the parsed time is asserted non-null.
     */
    override fun onItemEdit(position: Int) {
        val reminderModel = reminderAdapter.mDataList[position]
        val thisCalendar = CommonUtils.getInstance().parseTime(reminderModel.time)
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                thisCalendar!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
                thisCalendar.set(Calendar.MINUTE, minute)
                val timeFormat = CommonUtils.getInstance().formatTime(thisCalendar.timeInMillis, true, false).toString()
                val reminder = MyCalendarReminder(
                    reminderAdapter.mDataList[position].id, timeFormat, dateOfWeekList, 1
                )
                pPresenter.updateReminder(reminder)
            },
            thisCalendar!!.get(Calendar.HOUR_OF_DAY),
            thisCalendar.get(Calendar.MINUTE), false
        ).show()
    }

    override fun onLoadReminderListCompleted(remindList: MutableList<MyCalendarReminder>) {
        // Cleared first so that reloading does not add days twice.
        dateOfWeekList.clear()
        reminderAdapter.set(remindList)
        // The adapter is attached only on the first load; later loads just replace its data.
        if (dialog?.findViewById<RecyclerView>(R.id.rvReminder)?.adapter == null)
            dialog?.findViewById<RecyclerView>(R.id.rvReminder)?.adapter = reminderAdapter

        if (remindList.isNotEmpty()) {
            // Weekdays come only from the first reminder, and each constant is used as a child
            // index in lnDate, so the constants must follow the order of the child views.
            remindList.first().dateOfWeek.forEach {
                val dateOfWeek = it
                val v = dialog?.findViewById<LinearLayout>(R.id.lnDate)?.getChildAt(dateOfWeek) as TextView
                v.background = ResourcesCompat.getDrawable(resources, R.drawable.r8_pink, null)
                v.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                v.tag = SELECTED
                dateOfWeekList.add(dateOfWeek)
            }
        }
    }

    override fun onLoadLastItemCompleted(item: MyCalendarReminder) {
        // Wraps the single item in a list and appends it to the adapter.
        reminderAdapter.add(mutableListOf(item))
    }

    override fun onLoadAlarmManagerCompleted(list: MutableList<MyReminder>) {
        // Hands the loaded reminders to AlarmReceiver to schedule.
        AlarmReceiver.setReminderAlarms(requireContext(), list)
    }


}
