/*
 * Lets the user edit an initial and a current weight and switch reminders on or off. initPresenter
 * builds the presenter and asks it to load pregnancy, weight and reminder data, and the presenter
 * answers through the onLoad callbacks, which fill the date labels, the weight fields and the
 * reminder switch. On save, the typed numbers and the label dates become two WeightTracker entries
 * for weightUpdate. The reminder switch and the ReminderBottomSheet callback together decide
 * whether every reminder is turned on or off.
 */
package com.priberio.pregnancy.ui.fragment.weighteditor

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.bottomreminder.ReminderBottomSheet
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import kotlinx.android.synthetic.main.fragment_weight_editor.*
import java.util.Calendar
import java.util.Date

/**
 * The layout defaults to the weight editor layout, and getLayoutId returns whatever was passed
 * here.
 */
class WeightEditorFragment(private val layoutResId: Int = R.layout.fragment_weight_editor) :
    BaseFragment<BasePresenter<*>>(), WeightEditorImp.View, ReminderBottomSheet.CallBack {
    private lateinit var pPresenter: WeightEditorPresenter
    /**
     * The sheet is created once with this fragment as its callback, so onDismiss lands here.
     * Because it is reused, it is checked with isAdded before showing.
     */
    private val bottomSheet = ReminderBottomSheet(this)
    /**
     * Holds the date last chosen in the picker and starts at the current time. The dialog reads
     * its starting day from this when it is built.
     */
    val pickedDate = Calendar.getInstance()

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initPresenter() {
        // The presenter's constructor calls requireContext on this fragment, so it must be built
        // while the fragment is attached. Each load call reports back synchronously through the
        // View callbacks below.
        pPresenter = WeightEditorPresenter(this)
        pPresenter.loadPregnancy()
        pPresenter.loadWeightInfo()
        pPresenter.loadReminder()
    }

    override fun initView() {
        initChildNav()
        ivBack.setOnClickListener { activity?.onBackPressed() }
        tvSave.setOnClickListener {
            if (edCurrentWeight.text.toString() != "" && edInitWeight.text.toString() != "") {
                try {
                    // The typed value goes through putWeightUnit before storage, while loading
                    // shows stored weights through changeWeightUnit.
                    val iW = CommonUtils.getInstance().putWeightUnit(edInitWeight.text.toString().toDouble())
                    // Dates come from the label text, so the labels must hold dates in the format
                    // that parseDate reads back in the presenter.
                    val iD = tvInitDate.text.toString()
                    val iWT = WeightTracker(iW, iD)
                    val cW = CommonUtils.getInstance().putWeightUnit(edCurrentWeight.text.toString().toDouble())
                    val cD = tvCurrentDate.text.toString()
                    val cWT = WeightTracker(cW, cD)
                    pPresenter.weightUpdate(iWT, cWT)
                    activity?.onBackPressed()
                } catch (ex: Exception) {
                    CommonUtils.getInstance().toast("Please input valid data")
                }
            } else {
                CommonUtils.getInstance().toast("Please fill up all fields")
            }
        }
        // Tapping the row flips the switch, which runs the listener below.
        lnReminder.setOnClickListener { rbReminder.isChecked = !rbReminder.isChecked }
        // Any change to isChecked made in code, such as in onLoadReminderCompleted or onDismiss,
        // also runs this listener. Turning reminders on is left to onDismiss after the sheet
        // closes.
        rbReminder.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!bottomSheet.isAdded)
                    bottomSheet.show(childFragmentManager, "Hihi")
            } else {
                pPresenter.turnOffAllReminder()
            }
        }
    }

    private fun initChildNav() {
        // Today's date is shown first, and onLoadWeightInfoCompleted may replace it.
        tvCurrentDate.text = CommonUtils.getInstance().formatDate(Calendar.getInstance().time)
        // The weight unit setting is shown as the hint in both fields.
        edCurrentWeight.hint = SettingUtils.getInstance().getWeightUnit()
        edInitWeight.hint = SettingUtils.getInstance().getWeightUnit()

    }


    override fun onLoadPregnancyCompleted(initCalendar: Calendar) {
        val currentDialog =
            object : DatePickerDialog(
                requireContext(),
                object : DatePicker.OnDateChangedListener, DatePickerDialog.OnDateSetListener {
                    override fun onDateChanged(
                        view: DatePicker?,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {

                    }

                    // Stores the chosen day in pickedDate and shows it on the current-date label.
                    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                        pickedDate.set(Calendar.YEAR, year)
                        pickedDate.set(Calendar.MONTH, month)
                        pickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        tvCurrentDate.text = CommonUtils.getInstance()
                            .formatDate(pickedDate.time)
                    }

                },
                pickedDate.get(Calendar.YEAR),
                pickedDate.get(Calendar.MONTH),
                pickedDate.get(Calendar.DAY_OF_MONTH)
            ) {}
        // The picker is limited to the range from the pregnancy start to now, plus 10000 ms.
        currentDialog.datePicker.maxDate = Date().time + 10000
        currentDialog.datePicker.minDate = initCalendar.timeInMillis
        tvCurrentDate.setOnClickListener {
            currentDialog.show()
        }
        // The initial date label shows the pregnancy start, so the initial weight is saved under
        // that date.
        tvInitDate.text = CommonUtils.getInstance().formatDate(initCalendar.time)

    }

    override fun onLoadWeightInfoCompleted(initWeight: WeightTracker?, currentWeight: WeightTracker?) {
        initWeight?.let {
            val initValue = CommonUtils.getInstance().changeWeightUnit(initWeight.weight)
            // A converted value whose text ends in ".0" is shown as a whole number, for example
            // 62.0 becomes "62". Other values go through getAfterComma with 2.
            if (initValue.toString().endsWith(".0")) edInitWeight.setText(initValue.toInt().toString())
            else edInitWeight.setText(MyHelper.getAfterComma(initValue, 2).toString())
        }
        currentWeight?.let {
            val currentValue = CommonUtils.getInstance().changeWeightUnit(currentWeight.weight)
            if (currentValue.toString().endsWith(".0")) edCurrentWeight.setText(currentValue.toInt().toString())
            else edCurrentWeight.setText(MyHelper.getAfterComma(currentValue, 2).toString())
            // The stored date of today's entry replaces the label.
            tvCurrentDate.text = currentWeight.date
        } ?: run {
            // When there is no entry for today, the label is reset to getCurrentDate.
            tvCurrentDate.text = CommonUtils.getInstance().getCurrentDate()
        }
    }

    override fun onLoadReminderCompleted(status: Boolean) {
        // Called only when a reminder row exists.
        rbReminder.isChecked = status
    }

    /**
     * A non-empty sheet turns the switch and every reminder on, and an empty sheet turns them off.
     */
    override fun onDismiss(isEmpty: Boolean) {
        rbReminder.isChecked = !isEmpty
        if (!isEmpty) {
            pPresenter.turnOnAllReminder()
        } else {
            pPresenter.turnOffAllReminder()
        }
    }

}
