/*
 * Shows one to-do so it can be viewed, edited or created, and turns the form back into a MyTodo.
 * The item (null for a new entry) and the trimester live in the fragment arguments and are read
 * again through getters. initPresenter creates the presenter and asks for the conception date,
 * which later sets the earliest date the date picker allows. initView fills the form through
 * initChildNav and then attaches the click and switch listeners. Saving or deleting goes through
 * the presenter, posts ReloadTodoList and leaves the screen; a save also requests the reminder
 * list that onLoadAlarmManagerCompleted passes to AlarmReceiver.
 */
package com.priberio.pregnancy.ui.fragment.tododetail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import com.kyleduo.switchbutton.SwitchButton
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.service.AlarmReceiver
import com.priberio.pregnancy.ui.activity.TodoActivity
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils

import java.util.Calendar

/**
 * Every constructor parameter has a default, so the class can also be built with no arguments.
 */
class TodoDetailFragment(
    private val layoutId: Int = R.layout.fragment_todo_detail,
    item: MyTodo? = null,
    trimester: Int = TodoActivity.TYPE_TRIM_1
) : BaseFragment<BasePresenter<*>>(), TodoDetailImp.View {
    // Kept in the arguments, which Android hands back to the fragment it recreates through the
    // no-argument constructor.
    private val item get() = requireArguments().getSerializable(CommonUtils.INTENT_CONTENT) as MyTodo?
    private val trimester get() = requireArguments().getInt(CommonUtils.INTENT_TYPE)

    /**
     * Writes the arguments each time the class is constructed; the item and trimester getters read
     * them back on every access.
     */
    init {
        arguments = Bundle().apply {
            putSerializable(CommonUtils.INTENT_CONTENT, item)
            putInt(CommonUtils.INTENT_TYPE, trimester)
        }
    }

    private lateinit var pPresenter: TodoDetailPresenter

    /**
     * Holds the current time until onLoadConceptionCompleted replaces it, so until then the date
     * picker's minimum is the moment this fragment was created.
     */
    internal var conceptionDate = Calendar.getInstance()
    /**
     * Only its hour and minute are used: the time picker's listener sets them and the picker opens
     * from them. Until a time is picked, the picker opens at the time the fragment was created,
     * not at the item's saved time.
     */
    internal var tempCalendar = Calendar.getInstance()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
        pPresenter = TodoDetailPresenter(this)
        pPresenter.loadConceptionDate()
    }

    override fun initView() {
        // One read for the null checks below.
        val item = this.item
        initChildNav()

        view!!.findViewById<TextView>(R.id.tvTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                TimePickerDialog(
                    requireContext(),
                    object : TimePickerDialog.OnTimeSetListener {
                        override fun onTimeSet(
                            timePicker: TimePicker?,
                            hourOfDay: Int,
                            minute: Int
                        ) {
                            tempCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                            tempCalendar.set(Calendar.MINUTE, minute)
                            requireView().findViewById<TextView>(R.id.tvTime).text =
                                (CommonUtils.instance.formatTime(tempCalendar.timeInMillis, true, false))
                        }
                    },
                    tempCalendar.get(Calendar.HOUR_OF_DAY),
                    tempCalendar.get(Calendar.MINUTE),
                    false
                ).show()
            }
        })

        // Shared by every opening of the date picker, so the picker reopens on the last chosen
        // date. Like tempCalendar, it starts at today rather than at the item's saved date.
        val cal = Calendar.getInstance()
        view!!.findViewById<TextView>(R.id.tvDate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val datePickerDialog = DatePickerDialog(
                    requireContext(),
                    object : DatePickerDialog.OnDateSetListener,
                        DatePicker.OnDateChangedListener {
                        override fun onDateSet(
                            view: DatePicker?,
                            year: Int,
                            month: Int,
                            dayOfMonth: Int
                        ) {
                            cal[Calendar.YEAR] = year
                            cal[Calendar.MONTH] = month
                            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                            requireView().findViewById<TextView>(R.id.tvDate).text =
                                (CommonUtils.instance.formatDate(cal.time))
                        }

                        override fun onDateChanged(
                            datePicker: DatePicker,
                            year: Int,
                            monthOfYear: Int,
                            dayOfMonth: Int
                        ) {
                        }
                    }, cal[Calendar.YEAR], cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH]
                )
                val datePicker = datePickerDialog.datePicker
                // Read on each click, so a conception date that arrives later still applies to the
                // next opening. Days before conception cannot be picked.
                datePicker.minDate = (conceptionDate!!.timeInMillis)
                datePickerDialog.show()
            }
        })

        view!!.findViewById<TextView>(R.id.tvSave).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // Only text that is exactly empty is rejected, because the check is made before
                // any trimming.
                if (requireView().findViewById<EditText>(R.id.edContent).text.toString() != "") {

                    if(item != null){

                        val title = if(item.type == MyTodo.TYPE_SYSTEM){
                            item.title
                        }
                        else{
                            requireView().findViewById<EditText>(R.id.edContent).text.toString().trim()
                        }
                        val time = requireView().findViewById<TextView>(R.id.tvTime).text.toString()
                        val date = requireView().findViewById<TextView>(R.id.tvDate).text.toString()
                        
                        // Builds the date and time back from the displayed text as "time date".
                        // Any text that parseDateTime cannot read is stored as an empty dateTime
                        // instead of the raw field text.
                        var dateTime = time+" "+date
                        dateTime =  if (CommonUtils.instance.parseDateTime(dateTime) == null) "" else dateTime

                        val reminder = if(requireView().findViewById<SwitchButton>(R.id.sbNoti).isChecked) MyTodo.REMINDER_ON else MyTodo.REMINDER_OFF

                        // Keeps id, type, trimester, titleIndex and completion from the original
                        // item; only the title, dateTime and reminder come from the form.
                        val todo = MyTodo(
                            item.id,
                            item.type,
                            item.trimester,
                            title,
                            item.titleIndex,
                            dateTime,
                            reminder,
                            item.isCompleted
                        )

                        pPresenter.updateTodoList(todo)
                    }
                    else{
                        val time = requireView().findViewById<TextView>(R.id.tvTime).text.toString()
                        val date = requireView().findViewById<TextView>(R.id.tvDate).text.toString()

                        var dateTime = time+" "+date
                        dateTime =  if (CommonUtils.instance.parseDateTime(dateTime) == null) "" else dateTime

                        val reminder = if(requireView().findViewById<SwitchButton>(R.id.sbNoti).isChecked) MyTodo.REMINDER_ON else MyTodo.REMINDER_OFF

                        // A new entry is always TYPE_CUSTOM and not completed. It takes the
                        // trimester from the arguments, and 0 for both id and titleIndex.
                        val todo = MyTodo(
                            0,
                            MyTodo.TYPE_CUSTOM,
                            trimester,
                            requireView().findViewById<EditText>(R.id.edContent).text.toString(),
                            0,
                            dateTime,
                            reminder,
                            MyTodo.NOT_COMPLETE
                        )

                        pPresenter.saveTodoList(todo)
                    }

                    // The reminder list is requested after the update or insert, so it can include
                    // this change; its result reaches onLoadAlarmManagerCompleted.
                    pPresenter.loadAlarmManager()

                    // Lets the list screen reload before this screen is closed by the back press.
                    postUIEvent(CommonEventBus.ReloadTodoList())
                    activity?.onBackPressed()

                } else {
                    CommonUtils.instance.toast("Please fill up Your plan")
                }
            }
        })

        // This listener is attached after initChildNav has already set the switch from the item,
        // so loading a saved reminder is not checked here. Only a switch the user turns on is
        // checked.
        view!!.findViewById<SwitchButton>(R.id.sbNoti).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    val time = requireView().findViewById<TextView>(R.id.tvTime).text.toString()
                    val date = requireView().findViewById<TextView>(R.id.tvDate).text.toString()
                    // Parses the same "time date" string that a save builds, so a reminder can
                    // only be switched on when saving would keep a real dateTime.
                    val dateTime = CommonUtils.instance.parseDateTime(time+" "+date)

                    if (dateTime == null) {
                        CommonUtils.instance.toast("Please validate Start time")
                        // Here view is the CompoundButton parameter, which hides the fragment's
                        // view. Unchecking it runs this listener again with isChecked false, which
                        // does nothing.
                        view!!.isChecked = false
                    }
                }
            }
        })

        view!!.findViewById<LinearLayout>(R.id.lnDelete).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Only custom items can be deleted; initChildNav also hides lnDelete for system
                // items and for new entries.
                if(item != null && item.type == MyTodo.TYPE_CUSTOM){
                    pPresenter.deleteTodoList(item.id)

                    postUIEvent(CommonEventBus.ReloadTodoList())
                    activity?.onBackPressed()
                }
            }
        })

        view!!.findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity?.onBackPressed()
            }
        })
    }

    /**
     * Sets the trimester header and then fills the form from the item, or puts in "--"
     * placeholders for a new entry. A trimester value that matches none of the five constants
     * leaves the header as the layout defines it.
     */
    private fun initChildNav() {
        val item = this.item
        if(trimester == TodoActivity.TYPE_TRIM_1){
            requireView().findViewById<TextView>(R.id.tvTrimester).text = getString(R.string.trimester_1)
        }
        else if(trimester == TodoActivity.TYPE_TRIM_2){
            requireView().findViewById<TextView>(R.id.tvTrimester).text = getString(R.string.trimester_2)
        }
        else if(trimester == TodoActivity.TYPE_TRIM_3){
            requireView().findViewById<TextView>(R.id.tvTrimester).text = getString(R.string.trimester_3)
        }
        else if(trimester == TodoActivity.TYPE_BEFORE){
            requireView().findViewById<TextView>(R.id.tvTrimester).text = getString(R.string.before_delivery)
        }
        else if(trimester == TodoActivity.TYPE_AFTER){
            requireView().findViewById<TextView>(R.id.tvTrimester).text = getString(R.string.after_delivery)
        }

        if(item != null){
            requireView().findViewById<EditText>(R.id.edContent).setText(item.title)

            // A dateTime stored as an empty string, or any other unreadable value, shows the "--"
            // placeholders instead.
            val c = CommonUtils.instance.parseDateTime(item.dateTime)
            if (c != null) {
                requireView().findViewById<TextView>(R.id.tvTime).text = (CommonUtils.instance.formatTime(c.timeInMillis, true, false))
                requireView().findViewById<TextView>(R.id.tvDate).text = (CommonUtils.instance.formatDate(c.time))
            } else {
                requireView().findViewById<TextView>(R.id.tvTime).text = ("--")
                requireView().findViewById<TextView>(R.id.tvDate).text = ("--")
            }

            view!!.findViewById<SwitchButton>(R.id.sbNoti).isChecked = item.reminder == MyTodo.REMINDER_ON

            // An item that is neither TYPE_SYSTEM nor TYPE_CUSTOM keeps the layout's own enabled
            // state and delete visibility.
            if(item.type == MyTodo.TYPE_SYSTEM){
                requireView().findViewById<EditText>(R.id.edContent).isEnabled = false

                requireView().findViewById<LinearLayout>(R.id.lnDelete).visibility = View.GONE
            }
            else if(item.type == MyTodo.TYPE_CUSTOM){
                requireView().findViewById<EditText>(R.id.edContent).isEnabled = true

                requireView().findViewById<LinearLayout>(R.id.lnDelete).visibility = View.VISIBLE
            }
        }
        else{
            requireView().findViewById<EditText>(R.id.edContent).isEnabled = true

            requireView().findViewById<LinearLayout>(R.id.lnDelete).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.tvTime).text = ("--")
            requireView().findViewById<TextView>(R.id.tvDate).text = ("--")
        }
    }

    /**
     * Only changes the minimum for date pickers opened after this call; it does not change the
     * tvDate text.
     */
    override fun onLoadConceptionCompleted(conceptionDate: Calendar) {
        this.conceptionDate = conceptionDate
    }

    /**
     * Hands the reminder list and the fragment's current context to
     * AlarmReceiver.setReminderAlarms, which needs the fragment to still be attached, or
     * requireContext throws.
     */
    override fun onLoadAlarmManagerCompleted(list: MutableList<MyReminder>) {
        AlarmReceiver.setReminderAlarms(requireContext(), list)
    }
}
