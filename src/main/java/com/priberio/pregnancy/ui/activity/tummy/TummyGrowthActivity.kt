/*
 * Screen for tracking belly length: the user enters a starting length tied to the conception date
 * and a current length at a picked date. Saved entries appear in a list whose rows can be swiped
 * to reveal a delete option. Work goes through TummyGrowthPresenter, which reports back through
 * onLoadTummyGrowthCompleted with the list and onLoadConceptionDateCompleted with the conception
 * date. Each save or delete is followed by a reload, so the screen is redrawn from the presenter's
 * next callback rather than edited in place.
 */
package com.priberio.pregnancy.ui.activity.tummy

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.TummyGrowth
import com.priberio.pregnancy.extensions.hideKeyboard
import com.priberio.pregnancy.ui.adapter.TummyAdapter
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.RecyclerTouchListener
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

import java.util.Calendar
import java.util.Date

class TummyGrowthActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_tummy_growth) :
    BaseActivity<BasePresenter<*>>(), TummyGrowthImp.View, TummyAdapter.CallBack {
    private lateinit var pPresenter: TummyGrowthPresenter
    /**
     * Built only in onLoadConceptionDateCompleted; a tap on the current-date field relies on that
     * callback having run first.
     */
    private lateinit var currentDialog: DatePickerDialog
    /**
     * The activity is the adapter's CallBack, so a long press on a row reaches onItemLongClick.
     */
    private val adapter = TummyAdapter(this)
    private lateinit var recyclerTouch: RecyclerTouchListener

    override fun initPresenter() {
        pPresenter = TummyGrowthPresenter(this)
        pPresenter.loadTummyGrowthList()
    }

    override fun initView() {

        initChildNav()
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            val edCurrentLength: EditText = findViewById(R.id.edCurrentLength)
            // Both length fields must be non-empty; the initial date comes from the conception
            // date and the current date from the picker.
            if (edCurrentLength.text.toString() == "" || findViewById<EditText>(R.id.edInitLength).text.toString() == "") {
                CommonUtils.getInstance().toast("Please fill up all fields")
            } else
                try {
                    val initTummyGrowth = TummyGrowth(
                        CommonUtils.getInstance().putHeightUnit(findViewById<EditText>(R.id.edInitLength).text.toString().toDouble()),
                        findViewById<TextView>(R.id.tvInitDate).text.toString()
                    )
                    val currentTummyGrowth = TummyGrowth(
                        CommonUtils.getInstance().putHeightUnit(findViewById<EditText>(R.id.edCurrentLength).text.toString().toDouble()),
                        findViewById<TextView>(R.id.tvCurrentDate).text.toString()
                    )
                    // Reload right after the update so onLoadTummyGrowthCompleted redraws the list
                    // and clears the current-length field.
                    pPresenter.growthUpdate(initTummyGrowth, currentTummyGrowth)
                    pPresenter.loadTummyGrowthList()
                } catch (e: Exception) {
                    CommonUtils.getInstance().toast("Please input valid data")
                }
        }

        findViewById<TextView>(R.id.tvCurrentDate).setOnClickListener { currentDialog.show() }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    private fun initChildNav() {
        findViewById<TextView>(R.id.tvCurrentDate).text = CommonUtils.getInstance().getCurrentDate()
        findViewById<EditText>(R.id.edInitLength).hint = SettingUtils.getInstance().lengthUnit
        findViewById<EditText>(R.id.edCurrentLength).hint = SettingUtils.getInstance().lengthUnit

        recyclerTouch = RecyclerTouchListener(this, findViewById<RecyclerView>(R.id.rvTracker))
        // Swiping a row's foreground reveals the background holding the delete option; clicks on
        // it arrive in onSwipeOptionClicked with the adapter position.
        recyclerTouch.setSwipeOptionViews(
            R.id.delete_task
        )
            .setSwipeable(com.pregnancy.baytracker.R.id.rowFG, R.id.rowBG, object : RecyclerTouchListener.OnSwipeOptionsClickListener {
                override fun onSwipeOptionClicked(viewID: Int, position: Int) {
                    // Position 0 is never deleted here; for any other row the entry is removed by
                    // its date, so the date serves as the key for deletion.
                    if (viewID == R.id.delete_task && position > 0) {
                        pPresenter.deleteTummy((adapter.mDataList[position] as TummyGrowth).date)
                        pPresenter.loadTummyGrowthList()
                    }
                }
            })

        findViewById<RecyclerView>(R.id.rvTracker).addOnItemTouchListener(recyclerTouch)
    }

    override fun getLayoutId() = layoutId

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun onLoadTummyGrowthCompleted(list: List<TummyGrowth>) {
        adapter.set(list)
        if (findViewById<RecyclerView>(R.id.rvTracker).adapter == null) {
            // Layout manager and adapter are attached only on the first load; later loads just
            // replace the adapter's data. One column with reverseLayout true puts position 0 at
            // the bottom.
            findViewById<RecyclerView>(R.id.rvTracker).layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, true)
            findViewById<RecyclerView>(R.id.rvTracker).adapter = adapter
        }
        if (list.isNotEmpty()) {
            // The first entry's length, converted to the display unit and passed to getAfterComma
            // with 2, prefills the initial-length field.
            findViewById<EditText>(R.id.edInitLength).setText(
                MyHelper.getAfterComma(
                    CommonUtils.getInstance().changeHeightUnit(
                        list[0].length
                    ), 2
                )
            )
            findViewById<LinearLayout>(R.id.lnListItem).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lnEmpty).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lnListItem).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lnEmpty).visibility = View.VISIBLE
        }
        // After every load the current-length input is emptied and the keyboard hidden, ready for
        // the next entry.
        findViewById<EditText>(R.id.edCurrentLength).setText("")
        hideKeyboard(this, findViewById(R.id.edCurrentLength))
        findViewById<EditText>(R.id.edCurrentLength).clearFocus()
    }

    override fun onLoadConceptionDateCompleted(date: String) {
        findViewById<TextView>(R.id.tvInitDate).text = date
        currentDialog = object : DatePickerDialog(this, ConceptionDateListener(),
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {}
        // Upper bound is now plus 10000 ms, so today stays selectable; with the conception date as
        // lower bound, picks run from conception to today.
        currentDialog.datePicker.maxDate = Date().time + 10000
        // If parseDate returns null for the given text, a NullPointerException is thrown here and
        // minDate is left unset.
        val conceptionDate = CommonUtils.getInstance().parseDate(date) ?: throw NullPointerException()
        currentDialog.datePicker.minDate = conceptionDate.timeInMillis
    }

    inner class ConceptionDateListener : DatePickerDialog.OnDateSetListener,
        DatePicker.OnDateChangedListener {
        override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {}

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // DatePicker months are zero-based, as are Calendar months, so month is set directly;
            // the formatted result is what Save reads from tvCurrentDate.
            val currentDate = Calendar.getInstance()
            currentDate.set(Calendar.YEAR, year)
            currentDate.set(Calendar.MONTH, month)
            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            findViewById<TextView>(R.id.tvCurrentDate).text =
                CommonUtils.getInstance().formatDate(currentDate.time)
        }
    }

    override fun onItemLongClick(position: Int) {
        // Long press opens the same swipe options as a swipe, giving a second way to reach delete.
        recyclerTouch.openSwipeOptions(position)
    }

}
