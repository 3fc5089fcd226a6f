/*
 * Shows a month calendar covering a pregnancy, from the start date to 280 days later, and opens
 * the plan screen for a tapped day inside that span. The presenter loads the stored start date and
 * calls back onLoadPregnanDayCompleted, which derives the due date and runs initCalendar.
 * initCalendar sets up the months, the titles and the day binder. The binder greys out days
 * outside the span, colours days that have stored plans pink and rings today. A ReloadWeekCalendar
 * event on the EventBus redraws the last tapped day, so its colour follows any plan change.
 */
package com.priberio.pregnancy.ui.fragment.planmonth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyDate
import com.priberio.pregnancy.databinding.ItemCalendarBinding
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.ui.activity.PlanActivity
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanMonthFragment(private val layoutId: Int = R.layout.fragment_plan_month) : BaseFragment<BasePresenter<*>>(), PlanMonthImp.View {
    private var selectedDate: LocalDate? = null
    private val today = LocalDate.now()
    /**
     * Tag set on in-range day cells. The click listener opens the plan screen only for cells that
     * carry it, and out-of-range cells get an empty tag.
     */
    val TAG_SELECTABLE = "selectable"
    private lateinit var currentMonth: YearMonth
    private lateinit var pPresenter: PlanMonthPresenter

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // Throws if the calendar has not been set up yet
        currentMonth
    }

    /**
     * Loading runs straight through to onLoadPregnanDayCompleted and initCalendar, which call
     * requireView, so the view must already exist here.
     */
    override fun initPresenter() {
        pPresenter = PlanMonthPresenter(this)
        pPresenter.loadPregnanDay()
    }

    private var pregnanDate: Calendar = Calendar.getInstance()
    private var dueDate = Calendar.getInstance()

    /**
     * Sets up the months from startDate through dueDate, scrolls to today and fills the month
     * title and weekday legend. Each day cell is judged by comparing that day's midnight with the
     * two bounds in milliseconds.
     */
    private fun initCalendar(startDate: Calendar, dueDate: Calendar) {
        if (selectedDate == null) {
            selectedDate = today
        }
        currentMonth = YearMonth.now()
        val daysOfWeek: Array<DayOfWeek> = daysOfWeekFromLocale()
        val calendarView = requireView().findViewById<CalendarView>(R.id.exOneCalendar)
        // Calendar months count from 0 and YearMonth months from 1, so January gives 0 + 1 = 1.
        val startMonth = YearMonth.of(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1)
        val endMonth = YearMonth.of(dueDate.get(Calendar.YEAR), dueDate.get(Calendar.MONTH) + 1)
        calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        // In-dates fill the first week of every month, no out-dates follow, and each month is
        // capped at six rows.
        requireView().findViewById<CalendarView>(R.id.exOneCalendar).updateMonthConfiguration(inDateStyle = InDateStyle.ALL_MONTHS, outDateStyle = OutDateStyle.NONE, maxRowCount = 6, hasBoundaries = true)
        calendarView.scrollToDate(today)
        val dayName = today.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.forLanguageTag(SettingUtils.getInstance().language))
        setSelectedDateTitle(dayName)
        val nameMonth: String = CommonUtils.instance.toUpperCaseLetter(today.month.getDisplayName(TextStyle.FULL, Locale.forLanguageTag(SettingUtils.getInstance().language)))
        requireView().findViewById<TextView>(R.id.tv_month).text = "$nameMonth ${today.year}"
        // One Calendar is shared by all bind calls and every field that matters is reset on each
        // call, so nothing carries over from the previously bound day.
        val calendar = Calendar.getInstance()
        requireView().findViewById<CalendarView>(R.id.exOneCalendar).dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                calendar[Calendar.MILLISECOND] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.DAY_OF_MONTH] = day.day
                calendar[Calendar.MONTH] = day.date.monthValue - 1
                calendar[Calendar.YEAR] = day.date.year
                // Days whose midnight falls outside the span are greyed and get no selectable tag,
                // so tapping them does nothing.
                if (calendar.before(startDate) || calendar.after(dueDate)) {
                    textView.setTextColor(ResourcesCompat.getColor(resources, R.color.text_2, null))
                    textView.background = null
                    textView.tag = ""
                } else {
                    textView.tag = TAG_SELECTABLE
                    // Queries the database on every bind with the same formatted string the
                    // presenter uses, so a day with at least one plan turns pink.
                    if (pPresenter.hasEvent(CommonUtils.instance.formatDate(calendar.time).toString())) {
                        textView.setTextColor(resources.getColor(R.color.pink))
                        textView.background = null
                    } else {
                        textView.setTextColor(resources.getColor(R.color.text))
                        textView.background = null
                    }
                }
                // Runs after the range colouring, so today's ring replaces the null background set
                // above, even when today lies outside the span.
                if (today == day.date) {
                    textView.setBackgroundResource(R.drawable.r25_ring)
                }
            }
        }
        // Keeps the title in step with scrolling, building the same text as the initial title: the
        // full month name in the configured language, then the year, passed through
        // toUpperCaseLetter.
        requireView().findViewById<CalendarView>(R.id.exOneCalendar).monthScrollListener = {
            requireView().findViewById<TextView>(R.id.tv_month).text = it.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.forLanguageTag(SettingUtils.getInstance().language)).toString() + " " + it.year
            requireView().findViewById<TextView>(R.id.tv_month).text = CommonUtils.instance.toUpperCaseLetter(requireView().findViewById<TextView>(R.id.tv_month).text.toString())
        }
    }

    /**
     * Looks up views named legendText1 through legendTextN, where N is the legend layout's child
     * count. The one whose text equals dateName, ignoring case, gets text_3 and every other one
     * gets text_2.
     */
    private fun setSelectedDateTitle(dateName: String) {
        val size: Int = requireView().findViewById<LinearLayout>(R.id.legendLayout).childCount
        for (i in 1..size) {
            val textView: TextView = requireView().findViewById(resources.getIdentifier("legendText$i", "id", requireContext().packageName))
            if (dateName.lowercase(Locale.getDefault()) == textView.text.toString().lowercase(Locale.getDefault())) {
                textView.setTextColor(resources.getColor(R.color.text_3))
            } else {
                textView.setTextColor(resources.getColor(R.color.text_2))
            }
        }
    }

    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        // US week fields start on Sunday, which has ordinal 6, so the slices are [SUNDAY] and
        // MONDAY through SATURDAY, and Sunday ends up first.
        val firstDayOfWeek = WeekFields.of(Locale.US).firstDayOfWeek
        var daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            daysOfWeek = rhs + lhs
        }
        return daysOfWeek
    }

    /**
     * Due date is the start plus 280 days. Only day, month and year are copied, so the time of day
     * comes from the current clock; day 1 of a non-leap year gives day 281.
     */
    override fun onLoadPregnanDayCompleted(pregnanDate: Calendar, eventList: List<MyDate>) {
        val computedDueDate = Calendar.getInstance()
        computedDueDate[Calendar.DAY_OF_MONTH] = pregnanDate.get(Calendar.DAY_OF_MONTH)
        computedDueDate[Calendar.MONTH] = pregnanDate.get(Calendar.MONTH)
        computedDueDate[Calendar.YEAR] = pregnanDate.get(Calendar.YEAR)
        computedDueDate.add(Calendar.DAY_OF_MONTH, 280)
        this.pregnanDate = pregnanDate
        dueDate = computedDueDate
        initCalendar(pregnanDate, computedDueDate)
    }

    /**
     * Holds the day tapped last. The EventBus handler reads it to redraw just that cell.
     */
    lateinit var clickedDay: CalendarDay

    /**
     * Cells are reused, and bind reassigns day, so the click listener always reads the day this
     * cell currently shows.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        val textView: TextView
        lateinit var day: CalendarDay
        init {
            val binding = ItemCalendarBinding.bind(view)
            textView = binding.exOneDayText
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val dateSelected = Calendar.getInstance()
                    dateSelected[Calendar.DAY_OF_MONTH] = day.day
                    dateSelected[Calendar.MONTH] = day.date.monthValue - 1
                    dateSelected[Calendar.YEAR] = day.date.year
                    // Formatted with the same formatDate that the presenter compares against
                    // stored plan dates, so the plan screen receives a matching key.
                    val dateString = CommonUtils.instance.formatDate(dateSelected.time).toString()
                    clickedDay = day
                    if (textView.tag == TAG_SELECTABLE) {
                        startActivity(Intent(requireContext(), PlanActivity::class.java)
                            .putExtra(CommonUtils.INTENT_DATE, dateString))
                        App.admob.showInterAds()
                    }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvenBus(eventBus: CommonEventBus) {
        // Other event types are ignored. notifyDayChanged re-runs bind for the clicked day, so its
        // colour reflects plans edited on the plan screen.
        if (eventBus is CommonEventBus.ReloadWeekCalendar) {
            requireView().findViewById<CalendarView>(R.id.exOneCalendar).notifyDayChanged(clickedDay)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate and is guarded, so a fragment that is already
        // registered is not registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
