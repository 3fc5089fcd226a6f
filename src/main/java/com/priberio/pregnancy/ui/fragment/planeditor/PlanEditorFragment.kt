/*
 * Shows a form for one plan on a given date, filled in when a plan is passed and blank otherwise,
 * and writes the result through PlanEditorPresenter. Save and delete call the presenter, post a
 * ReloadWeekCalendar event for the date and go back. After a save the presenter calls
 * onReloadAlarmManager, which calls loadAlarmManager, and its onLoadAlarmManagerCompleted callback
 * resets reminder alarms from the full reminder list. pPresenter is lateinit, so initPresenter has
 * to run before any click handler fires.
 */
package com.priberio.pregnancy.ui.fragment.planeditor

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.service.AlarmReceiver
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import kotlinx.android.synthetic.main.fragment_plan_editor.*

import java.util.Calendar

class PlanEditorFragment constructor(
    private val layoutId: Int = R.layout.fragment_plan_editor,
    date: String = "",
    myPlan: MyPlan? = null
) : BaseFragment<BasePresenter<*>>(), PlanEditorImp.View {
    // Kept in the arguments, which Android hands back to the fragment it recreates through the
    // no-argument constructor.
    private val date get() = requireArguments().getString(CommonUtils.INTENT_DATE)!!
    private val myPlan get() = requireArguments().getSerializable(CommonUtils.INTENT_CONTENT) as MyPlan?
    private lateinit var pPresenter: PlanEditorPresenter

    /**
     * Holds the time the form shows. It is the current moment for a new plan and the stored time,
     * parsed, when editing; the picker changes only its hour and minute.
     */
    private var tempCalendar: Calendar = Calendar.getInstance()

    init {
        arguments = Bundle().apply {
            putString(CommonUtils.INTENT_DATE, date)
            putSerializable(CommonUtils.INTENT_CONTENT, myPlan)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
        pPresenter = PlanEditorPresenter(this)
    }

    override fun initView() {
        // One read for the null checks below.
        val myPlan = this.myPlan
        initValues()
        ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        lnDelete.setOnClickListener {
            // Only an existing plan can be deleted; for a new plan initValues hides this button.
            if (myPlan != null) {
                pPresenter.deletePlan(myPlan.id)
                // Tells the calendars to refresh the day the deleted plan belonged to.
                postUIEvent(CommonEventBus.ReloadWeekCalendar(date))
                activity?.onBackPressed()
            }
        }

        tvTime.setOnClickListener {
            // The picker opens at tempCalendar's hour and minute in 12-hour mode, and the picked
            // values go back into tempCalendar, so reopening it starts from the last pick.
            TimePickerDialog(
                requireContext(),
                { timePicker, hourOfDay, minute ->
                    tempCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    tempCalendar.set(Calendar.MINUTE, minute)
                    tvTime.text =
                        CommonUtils.getInstance().formatTime(tempCalendar.timeInMillis, true, false)
                },
                tempCalendar[Calendar.HOUR_OF_DAY],
                tempCalendar[Calendar.MINUTE],
                false
            ).show()
        }

        tvSave.setOnClickListener {
            // Only an empty name is refused; every other field may be left blank.
            if (edName.text.toString() != "") {
                // The switch is saved as 1 or 0, and initValues turns it back on only for 1.
                val isRemind = if (sbNoti.isChecked) 1 else 0
                val plan = MyPlan(
                    title = edName.text.toString(),
                    spec = edSpec.text.toString(),
                    time = tvTime.text.toString(),
                    date = date,
                    question = edContent.text.toString(),
                    reminder = isRemind
                )

                // An id of -1 marks a new plan to be inserted
                if (myPlan != null) {
                    // Keeping the old id makes the presenter update that row rather than insert a
                    // new one.
                    plan.id = myPlan.id
                } else {
                    plan.id = -1
                }

                pPresenter.savePlan(plan)
                postUIEvent(CommonEventBus.ReloadWeekCalendar(date))
                activity?.onBackPressed()
            } else {
                CommonUtils.getInstance().toast("Plan Name cannot be empty")
            }
        }

        ivClear.setOnClickListener { edName.setText("") }
    }

    private fun initValues() {
        val myPlan = this.myPlan
        if (myPlan != null) {
            edName.setText(myPlan.title)
            edSpec.setText(myPlan.spec)
            tvTime.text = myPlan.time
            edContent.setText(myPlan.question)
            sbNoti.isChecked = myPlan.reminder == 1
            // The stored time text must be in a form parseTime accepts, or the !! throws before
            // the form finishes filling.
            tempCalendar = CommonUtils.getInstance().parseTime(myPlan.time)!!

            lnDelete.visibility = View.VISIBLE

        } else {
            tvTime.text =
                CommonUtils.getInstance().formatTime(tempCalendar.timeInMillis, true, false)

            lnDelete.visibility = View.GONE
        }
    }

    override fun onReloadAlarmManager() {
        pPresenter.loadAlarmManager()
    }

    override fun onLoadAlarmManagerCompleted(list: MutableList<MyReminder>) {
        // Alarms are set from the whole reminder list, not only from this plan.
        AlarmReceiver.setReminderAlarms(requireContext(), list)
    }
}
