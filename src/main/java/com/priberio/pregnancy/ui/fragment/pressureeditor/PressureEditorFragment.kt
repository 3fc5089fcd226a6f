/*
 * Lets the user choose systolic, diastolic and pulse values on three wheels plus a date and time,
 * then builds a MyPressure record and passes it to PressureEditorPresenter for storage.
 * tempCalendar is the shared state: it starts at the current moment, the date and time dialogs
 * write into it and refresh their labels, and the save button formats it into the record's
 * timestamp. pPresenter is lateinit, so initPresenter must have run before save is pressed. When
 * the presenter reports completion, the fragment posts a reload event and goes back.
 */
package com.priberio.pregnancy.ui.fragment.pressureeditor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyPressure
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import kotlinx.android.synthetic.main.fragment_pressure_add.view.*

import java.util.Calendar

class PressureEditorFragment : BaseFragment<BasePresenter<*>>, PressureEditorImp.View {

    /**
     * Defaults to fragment_pressure_add; a layout passed to the second constructor must still
     * contain every view this class looks up.
     */
    private var layoutRes: Int = R.layout.fragment_pressure_add
    private lateinit var pPresenter: PressureEditorPresenter
    /**
     * Starts at creation time; the dialogs only change date, hour and minute, so seconds and
     * milliseconds keep their creation values.
     */
    val tempCalendar: Calendar = Calendar.getInstance()

    constructor() : super()
    constructor(layoutRes: Int) : super() {
        this.layoutRes = layoutRes
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initPresenter() {
        pPresenter = PressureEditorPresenter(this)
    }

    override fun initView() {
        initChildNav()
        // Values 1..300 offered by the systolic, diastolic and pulse wheels
        val dataList: MutableList<Int> = ArrayList()
        // Index i-1 holds value i, so wheel position 0 means 1 and position 299 means 300.
        for (i in 1..300) dataList.add(i)
        // All three wheels share one list, so any wheel's position can index it directly on save.
        requireView().sysWheel.data = dataList
        requireView().diaWheel.data = dataList
        requireView().pulWheel.data = dataList

        requireView().tvDate.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                val dialog = object: DatePickerDialog(
                    requireContext(),
                    object:  DatePicker.OnDateChangedListener, DatePickerDialog.OnDateSetListener {
                        // Left empty; only the final selection matters.
                        override fun onDateChanged(
                            view: DatePicker?,
                            year: Int,
                            monthOfYear: Int,
                            dayOfMonth: Int
                        ) {
                        }

                        // The dialog's month is zero-based like Calendar.MONTH, so it is stored
                        // unchanged.
                        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
                            tempCalendar[Calendar.YEAR] = year
                            tempCalendar[Calendar.MONTH] = month
                            tempCalendar[Calendar.DAY_OF_MONTH] = day
                            requireView().tvDate.text = CommonUtils.getInstance().formatDate(tempCalendar.time)
                        }
                    },
                    tempCalendar.get(Calendar.YEAR),
                    tempCalendar.get(Calendar.MONTH),
                    tempCalendar.get(Calendar.DAY_OF_MONTH)
                ) {

                }
                val datePicker = dialog.datePicker
                val now = Calendar.getInstance()
                // Caps selectable dates at the current moment; only the date is limited here.
                datePicker.setMaxDate(now.timeInMillis)
                dialog.show()
            }
        })

        requireView().tvTime.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The last argument false selects 12-hour mode.
                val dialog = TimePickerDialog(requireContext(),
                    object: TimePickerDialog.OnTimeSetListener {
                        override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                            // Only hour and minute change; the chosen date stays in tempCalendar.
                            tempCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
                            tempCalendar[Calendar.MINUTE] = minute
                            requireView().tvTime.text = CommonUtils.getInstance().formatTime(tempCalendar.timeInMillis, true, false)
                        }
                    },
                    tempCalendar[Calendar.HOUR_OF_DAY],
                    tempCalendar[Calendar.MINUTE],
                    false
                )
                dialog.show()
            }
        })

        requireView().ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().tvSave.setOnClickListener {
            val time = CommonUtils.getInstance().formatDateTime(tempCalendar.timeInMillis).toString()
            // Position maps to value by adding one, e.g. position 119 gives a systolic value of
            // 120.
            val sysInx = requireView().sysWheel.currentItemPosition
            val sysValue = dataList[sysInx]

            val diaInx = requireView().diaWheel.currentItemPosition
            val diaValue = dataList[diaInx]

            val pulInx = requireView().pulWheel.currentItemPosition
            val pulValue = dataList[pulInx]
            val pressure = MyPressure(-1, time, sysValue, diaValue, pulValue)
            pPresenter.savePressure(pressure)
        }
    }

    private fun initChildNav() {
        // Shows tempCalendar's starting values so the labels match what save would store if no
        // dialog is used.
        requireView().tvDate.text = CommonUtils.getInstance().formatDate(tempCalendar.time)
        requireView().tvTime.text = CommonUtils.getInstance().formatTime(tempCalendar.timeInMillis, true , false)
    }

    override fun onSavePressureCompleted() {
        // Posts ReloadPressureData before leaving so listeners can refresh their pressure data.
        postUIEvent(CommonEventBus.ReloadPressureData())
        activity?.onBackPressed()
    }
}
