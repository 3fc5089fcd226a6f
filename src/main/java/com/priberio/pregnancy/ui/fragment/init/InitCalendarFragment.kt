/*
 * Shows a month calendar in which the user picks one date and turns it into four pregnancy dates
 * posted as an InitDataEventBus.SetBabyDate UI event. The method field decides what the date
 * means: first day of the cycle, conception date or expected due date. setMethodAndCycle must run
 * before the view is built, because initView reads method to choose the title, the month range,
 * the pickable days and the formula. A tap goes through DayViewContainer to highLightCalendar,
 * which stores selectedDates and redraws; the day binder then paints the selected cell and posts
 * dates for it. selectedDates, currentMonth and today are the state shared by the binder, the
 * click handler and the scroll listener.
 */
package com.priberio.pregnancy.ui.fragment.init

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.priberio.pregnancy.R
import com.priberio.pregnancy.databinding.ItemCalendarBinding
import com.priberio.pregnancy.event.InitDataEventBus
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils
import kotlinx.android.synthetic.main.fragment_init_3.*
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

/**
 * layoutId defaults to fragment_init_3, and its views (exOneCalendar, tv_month, tv_title,
 * legendLayout, ivBack) are reached through synthetic properties, so any other layout passed here
 * must hold views with those ids.
 */
class InitCalendarFragment(private val layoutId: Int = R.layout.fragment_init_3) :
    BaseFragment<BasePresenter<*>>() {

    internal var method = 0
    /**
     * Cycle length in days, used by every formula in calculateBabyConception; it stays 0 until
     * setMethodAndCycle sets it.
     */
    private var cycle = 0
    private lateinit var currentMonth : YearMonth
    private val today = LocalDate.now()
    /**
     * Null only until initCalendar first runs and sets it to today; onDestroyView resets it to
     * today, so a rebuilt view starts with today selected.
     */
    private var selectedDates: LocalDate? = null

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        initTitle()
        initCalendar()
        // If the fragment is detached, activity is null and the tap does nothing.
        ivBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun initPresenter() {}

    /**
     * The title stays empty when method matches none of the three constants.
     */
    private fun initTitle() {
        val title =
            when (method) {
                InitMethodFragment.METHOD_FIRSTDAY -> getString(R.string.first_day_of_cycle)
                InitMethodFragment.METHOD_CONCEPTION -> getString(R.string.conception_date)
                InitMethodFragment.METHOD_DUE_DATE -> getString(R.string.expected_due_date)
                else -> ""
            }
        tv_title.text = title
    }
    /**
     * The order matters: the range and month configuration come first, then the scroll to today,
     * then the binder and scroll listener, which read currentMonth and selectedDates on every
     * redraw.
     */
    private fun initCalendar() {
        if (selectedDates == null) {
            selectedDates = today
        }
        currentMonth = YearMonth.now()
        val daysOfWeek = daysOfWeekFromLocale()
        // initiate calendar
        if (method == InitMethodFragment.METHOD_DUE_DATE) {
            // Due-date mode looks forward, from January of this year to the same month next year,
            // so a due date up to about a year ahead can be reached.
            exOneCalendar.setup(YearMonth.of(currentMonth.year, 1),
                YearMonth.of(currentMonth.year + 1, currentMonth.month), daysOfWeek.first())
        } else {
            // The other modes look back, from the same month last year to the current month, since
            // first-day and conception dates lie in the past.
            exOneCalendar.setup(YearMonth.of(currentMonth.year - 1, currentMonth.month),
                YearMonth.of(currentMonth.year, currentMonth.month), daysOfWeek.first())
        }

        // Leading cells from the previous month appear in every month and no trailing cells are
        // added; the binder dims those neighbouring cells.
        exOneCalendar.updateMonthConfiguration(
                inDateStyle = InDateStyle.ALL_MONTHS,
                outDateStyle = OutDateStyle.NONE,
                maxRowCount = 6,
                hasBoundaries = true
        )
        exOneCalendar.scrollToDate(today)
        // title
        val shortDayName = today.dayOfWeek.getDisplayName(
            TextStyle.SHORT, Locale.forLanguageTag(SettingUtils.instance.language))
        setSelectedDateTitle(shortDayName)
        var title = today.month.getDisplayName(TextStyle.FULL, Locale.US)
        // FULL is only the fallback: tv_month keeps the full month name only if asking for the
        // short name throws, otherwise it shows the short name and the year.
        try{
            title = today.month.getDisplayName(TextStyle.SHORT, Locale.US)
        }catch (e: Exception){
            e.printStackTrace()
        }
        tv_month.text = "$title ${today.year}"
        // bind runs for every visible cell on each scroll or notifyCalendarChanged, so the
        // selected cell's branch, which posts dates, runs again on every redraw.
        exOneCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {

                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                // Only cells in currentMonth's month can show the selection or the today colour;
                // leading cells from another month get only text_5 or text_2.
                if (container.day.date.month == currentMonth.month) {
                    when {
                        // Selection wins over today: before any tap selectedDates equals today, so
                        // today's cell is drawn pink rather than blue.
                        selectedDates == day.date -> {
                            textView.setTextColor(resources.getColor(R.color.white))
                            textView.setBackgroundResource(R.drawable.r25_pink_press)
                            val shortName = day.date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
                            setSelectedDateTitle(shortName)
                            // Calendar.getInstance starts at the current moment and set replaces
                            // only year, month and day, so the time of day stays; Calendar months
                            // are zero-based, hence monthValue - 1.
                            val calSelected = Calendar.getInstance()
                            calSelected.set(
                                day.date.year,
                                day.date.monthValue - 1,
                                day.date.dayOfMonth
                            )
                            // This is the only path that posts dates in due-date mode, since the
                            // click handler does nothing for that method; it runs when
                            // highLightCalendar's notifyCalendarChanged redraws the chosen cell.
                            calculateBabyConception(calSelected)
                        }
                        today == day.date -> {
                            textView.setTextColor(resources.getColor(R.color.blue))
                            textView.background = null
                        }
                        // text_5 marks the days highLightCalendar refuses: days before today in
                        // due-date mode and days after today otherwise.
                        method == InitMethodFragment.METHOD_DUE_DATE -> {
                            if (today.isAfter(day.date)) {
                                textView.setTextColor(resources.getColor(R.color.text_5))
                                textView.background = null
                            } else {
                                textView.setTextColor(resources.getColor(R.color.text_4))
                                textView.background = null
                            }
                        }
                        else -> {
                            if (today.isBefore(day.date)) {
                                textView.setTextColor(resources.getColor(R.color.text_5))
                                textView.background = null
                            } else {
                                textView.setTextColor(resources.getColor(R.color.text_4))
                                textView.background = null
                            }
                        }
                    }
                } else {
                    if (method == InitMethodFragment.METHOD_DUE_DATE) {
                        if (today.isAfter(day.date)) {
                            textView.setTextColor(resources.getColor(R.color.text_5))
                            textView.background = null
                        } else {
                            textView.setTextColor(resources.getColor(R.color.text_2))
                            textView.background = null
                        }
                    } else {
                        if (today.isBefore(day.date)) {
                            textView.setTextColor(resources.getColor(R.color.text_5))
                            textView.background = null
                        } else {
                            textView.setTextColor(resources.getColor(R.color.text_2))
                            textView.background = null
                        }
                    }
                }
            }
        }
        // Runs when scrolling changes the visible month; it moves the header and currentMonth,
        // then redraws so the in-month styling follows the new month.
        exOneCalendar.monthScrollListener = {
            // The month's own first day: with in-dates the first cell can belong to the month before.
            val firstDay = it.yearMonth.atDay(1)
            val lastDay = it.weekDays.last().last().date
            if (firstDay.yearMonth == lastDay.yearMonth) {
                var title = firstDay.month.getDisplayName(TextStyle.FULL, Locale.US)
                try{
                    title = firstDay.month.getDisplayName(TextStyle.SHORT, Locale.US)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                tv_month.text = "$title ${firstDay.year}"
                currentMonth = firstDay.yearMonth
                exOneCalendar.notifyCalendarChanged()
            }
        }
    }

    /**
     * Colours the legend label whose text equals dateName, ignoring case, in text_3 and the rest
     * in text_2. Labels are looked up by the id name legendText plus an index from 1 to
     * legendLayout's child count, so seven children mean legendText1 through legendText7 must
     * exist.
     */
    private fun setSelectedDateTitle(dateName: String) {
        val layout = legendLayout
        for (i in 1..layout.childCount) {
            val id = "legendText${i}"
            val title = requireView().findViewById<TextView>(
                resources.getIdentifier(
                    id,
                    "id",
                    context!!.packageName
                )
            )
            if (dateName.toLowerCase(Locale.getDefault()) == title.text.toString()
                    .toLowerCase(Locale.getDefault())
            ) {
                title.setTextColor(resources.getColor(R.color.text_3))
            } else {
                title.setTextColor(resources.getColor(R.color.text_2))
            }
        }
    }

    /**
     * Derives four dates from the picked one with Calendar.add, which carries over into month and
     * year, and posts them in one SetBabyDate event; a method matching none of the three constants
     * posts nothing. calDue is reused as scratch, so each result is copied into its own Calendar
     * before calDue moves again.
     */
    internal fun calculateBabyConception(pickedCalendar: Calendar) {
        // Get baby birthday
        val calDue: Calendar
        val calBirth: Calendar
        val calOneWeek: Calendar
        val calSecondTrimester: Calendar
        if (method == InitMethodFragment.METHOD_FIRSTDAY) {
            // base on days
            calDue = Calendar.getInstance()
            // First day with cycle 28: the third argument is picked + 252 + cycle = picked + 280,
            // the fourth is picked + cycle / 2 = picked + 14, and the second equals picked.
            calDue.timeInMillis = pickedCalendar.timeInMillis
            calDue.add(Calendar.DATE, 280 - (28 - cycle))
            val calTrimester = Calendar.getInstance()
            calTrimester.timeInMillis = calDue.timeInMillis
            calBirth = Calendar.getInstance()
            calBirth.timeInMillis = pickedCalendar.timeInMillis
            calDue.timeInMillis = calBirth.timeInMillis
            calDue.add(Calendar.DATE, cycle / 2)
            calSecondTrimester = Calendar.getInstance()
            calSecondTrimester.timeInMillis = calDue.timeInMillis
            postUIEvent(InitDataEventBus.SetBabyDate(pickedCalendar, calBirth, calTrimester, calSecondTrimester))
        } else if (method == InitMethodFragment.METHOD_CONCEPTION) {
            calDue = Calendar.getInstance()
            calDue.timeInMillis = pickedCalendar.timeInMillis
            // Conception with cycle 28: calOneWeek is picked + 294 - cycle = picked + 266, while
            // calSecondTrimester and calConception are both picked - (cycle - 14) = picked - 14; a
            // 14-day cycle leaves them on the picked day.
            calDue.add(Calendar.DATE, 280 - (cycle - 14))
            calOneWeek = Calendar.getInstance()
            calOneWeek.timeInMillis = calDue.timeInMillis
            calBirth = Calendar.getInstance()
            calBirth.timeInMillis = pickedCalendar.timeInMillis
            calDue.timeInMillis = calBirth.timeInMillis
            calDue.add(Calendar.DATE, -(cycle - 14))
            calSecondTrimester = Calendar.getInstance()
            calSecondTrimester.timeInMillis = calDue.timeInMillis
            calDue.timeInMillis = pickedCalendar.timeInMillis
            calDue.add(Calendar.DATE, -(cycle - 14))
            val calConception = Calendar.getInstance()
            calConception.timeInMillis = calDue.timeInMillis
            postUIEvent(InitDataEventBus.SetBabyDate(calConception, calSecondTrimester, calOneWeek, calBirth))
        } else if (method == InitMethodFragment.METHOD_DUE_DATE) {
            // base on due day
            calDue = Calendar.getInstance()
            calDue.timeInMillis = pickedCalendar.timeInMillis
            calBirth = Calendar.getInstance()
            calBirth.timeInMillis = pickedCalendar.timeInMillis
            calSecondTrimester = Calendar.getInstance()
            calSecondTrimester.timeInMillis = calBirth.timeInMillis
            // Due date with cycle 28: calSecondTrimester is picked - 266, calOneWeekMinus is
            // picked - 280 and calDue stays on the picked day. The integer division truncates, so
            // a 29-day cycle subtracts 266 here as well.
            calSecondTrimester.add(Calendar.DATE, -(280 - cycle / 2))
            calBirth.add(Calendar.DATE, -280)
            val calOneWeekMinus = Calendar.getInstance()
            calOneWeekMinus.timeInMillis = calBirth.timeInMillis
            calBirth.timeInMillis = pickedCalendar.timeInMillis
            // picked - (280 + (cycle - 28)) days, the first-day formula run backwards. A 28-day
            // cycle gives 280 days earlier and a 30-day cycle gives 282 days earlier.
            calBirth.add(Calendar.DATE, -(280 + (cycle - 28)))
            val calConception = Calendar.getInstance()
            calConception.timeInMillis = calBirth.timeInMillis
            postUIEvent(InitDataEventBus.SetBabyDate(calConception, calOneWeekMinus, calDue, calSecondTrimester))
        }
    }

    /**
     * In due-date mode this accepts a day only if it is today or later; in the other modes, only
     * today or earlier. An accepted day becomes selectedDates and sets currentMonth, then the
     * calendar is redrawn. A refused day changes nothing, which the click handler detects by
     * comparing selectedDates afterwards.
     */
    internal fun highLightCalendar(day: CalendarDay) {
        if (method == InitMethodFragment.METHOD_DUE_DATE) {
            if (!today.isAfter(day.date)) {
                var title = day.date.month.getDisplayName(TextStyle.FULL, Locale.US)
                try{
                    title = day.date.month.getDisplayName(TextStyle.SHORT, Locale.US)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                tv_month.text = "$title ${day.date.year}"
                // Moving currentMonth to the tapped day's month lets a tapped leading cell from
                // the previous month get the full in-month styling on redraw.
                currentMonth = day.date.yearMonth
                if (selectedDates != day.date) {
                    selectedDates = day.date
                }
                exOneCalendar.notifyCalendarChanged()
            }
        } else if (!today.isBefore(day.date)) {
            var title = day.date.month.getDisplayName(TextStyle.FULL, Locale.US)
            try{
                title = day.date.month.getDisplayName(TextStyle.SHORT, Locale.US)
            }catch (e: Exception){
                e.printStackTrace()
            }
            tv_month.text = "$title ${day.date.year}"
            currentMonth = day.date.yearMonth
            if (selectedDates != day.date) {
                selectedDates = day.date
            }
            exOneCalendar.notifyCalendarChanged()
        }
    }

    /**
     * day is set by the binder's bind before the cell is shown, so the click listener reads
     * whichever day the cell currently displays.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView = ItemCalendarBinding.bind(view).exOneDayText

        init {
            view.setOnClickListener {
                // Builds a day-month-year string without zero padding for parseDate; its result is
                // asserted non-null only in the two branches that use it.
                val c = CommonUtils.instance.parseDate("${day.day}-${day.date.monthValue}-${day.date.year}")
                highLightCalendar(day)
                // A day that highLightCalendar refused posts no dates either.
                if (selectedDates != day.date) return@setOnClickListener
                // Due-date mode posts nothing here and relies on the binder's post for the redrawn
                // selected cell.
                if (method == InitMethodFragment.METHOD_FIRSTDAY) {
                    calculateBabyConception(c!!)
                } else if (method == InitMethodFragment.METHOD_CONCEPTION) {
                    calculateBabyConception(c!!)
                } else if (method == InitMethodFragment.METHOD_DUE_DATE) {
                }
            }
        }
    }

    /**
     * Takes the week start from Locale.US whatever the device locale. Sunday has ordinal 6, so rhs
     * is [SUNDAY] and lhs is MONDAY through SATURDAY, giving Sunday through Saturday.
     */
    private fun daysOfWeekFromLocale(): Array<DayOfWeek> {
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
     * Only stores the values; a title or month range already built is not redone until initView
     * runs again.
     */
    fun setMethodAndCycle(method: Int, cycle: Int) {
        this.method = method
        this.cycle = cycle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the selection is reset; method and cycle keep their values for the next view.
        selectedDates = today
    }


}
