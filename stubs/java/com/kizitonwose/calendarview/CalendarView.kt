// Stand-in for com.kizitonwose.calendarview.CalendarView: a small working replacement written for this project.
// A horizontal RecyclerView paged one month at a time; day cells are inflated from app:cv_dayViewResource.
// Kotlin, since the callers pass named arguments to updateMonthConfiguration.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val dayViewResource: Int
    private var months: List<CalendarMonth> = emptyList()
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var inDateStyle = InDateStyle.ALL_MONTHS
    private var outDateStyle = OutDateStyle.END_OF_ROW
    private var maxRowCount = 6
    private var reported = -1

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        val attr = context.resources.getIdentifier("cv_dayViewResource", "attr", context.packageName)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        dayViewResource = a.getResourceId(0, 0)
        a.recycle()
        // This stub is always a horizontal pager that snaps one month at a time: it reads neither
        // cv_orientation nor cv_scrollMode, whereas the library defaults to a vertical calendar
        // that scrolls continuously.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) post { reportMonth() }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollState == SCROLL_STATE_IDLE) post { reportMonth() }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        buildMonths()
    }

    /** Each month always gets its own page (hasBoundaries); a page has at least maxRowCount rows. */
    fun updateMonthConfiguration(inDateStyle: InDateStyle, outDateStyle: OutDateStyle, maxRowCount: Int, hasBoundaries: Boolean) {
        this.inDateStyle = inDateStyle
        this.outDateStyle = outDateStyle
        this.maxRowCount = maxRowCount
        buildMonths()
    }

    fun scrollToDate(date: LocalDate) {
        val i = months.indexOfFirst { it.yearMonth == YearMonth.from(date) }
        if (i >= 0) scrollToPosition(i)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyDayChanged(day: CalendarDay) {
        months.forEachIndexed { i, m -> if (m.weekDays.any { day in it }) adapter?.notifyItemChanged(i) }
    }

    private fun reportMonth() {
        val pos = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val month = months.getOrNull(pos) ?: return
        if (pos == reported) return
        reported = pos
        monthScrollListener?.invoke(month)
    }

    private fun buildMonths() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val list = ArrayList<CalendarMonth>()
        var ym = start
        while (ym <= end) {
            val first = ym.atDay(1)
            val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val days = ArrayList<CalendarDay>()
            // Only ALL_MONTHS adds in-dates, so FIRST_MONTH acts here like NONE and leaves blank
            // leading cells. In the library, FIRST_MONTH gives the first month its in-dates.
            if (inDateStyle == InDateStyle.ALL_MONTHS)
                for (i in lead downTo 1) days.add(CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH))
            for (d in 1..ym.lengthOfMonth()) days.add(CalendarDay(ym.atDay(d), DayOwner.THIS_MONTH))
            val pad = if (inDateStyle == InDateStyle.ALL_MONTHS) 0 else lead
            val weeks = days.withIndex().groupBy({ (it.index + pad) / 7 }, { it.value }).values.map { it.toMutableList() }
            // Only END_OF_ROW adds out-dates here, so END_OF_GRID adds none. In the library,
            // END_OF_GRID fills the remaining grid rows with next-month dates.
            if (outDateStyle == OutDateStyle.END_OF_ROW) {
                val last = weeks.last()
                while (last.size < 7) last.add(CalendarDay(last.last().date.plusDays(1), DayOwner.NEXT_MONTH))
            }
            list.add(CalendarMonth(ym, weeks))
            ym = ym.plusMonths(1)
        }
        months = list
        reported = -1
        notifyCalendarChanged()
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MonthHolder(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: MonthHolder, position: Int) = holder.bind(months[position])
    }

    private inner class MonthHolder(private val page: LinearLayout) : ViewHolder(page) {
        private var binder: DayBinder<ViewContainer>? = null
        private val containers = HashMap<Int, ViewContainer>()

        fun bind(month: CalendarMonth) {
            @Suppress("UNCHECKED_CAST")
            val b = dayBinder as DayBinder<ViewContainer>?
            if (binder !== b) {
                binder = b
                containers.clear()
            }
            while (page.childCount < maxOf(maxRowCount, month.weekDays.size)) {
                val row = LinearLayout(context)
                repeat(7) {
                    val cell = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    (cell.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f }
                    row.addView(cell)
                }
                page.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            for (r in 0 until page.childCount) {
                val row = page.getChildAt(r) as ViewGroup
                val week = month.weekDays.getOrNull(r)
                row.visibility = if (week == null) INVISIBLE else VISIBLE
                val pad = if (week != null && r == 0) 7 - week.size else 0
                for (c in 0 until 7) {
                    val cell = row.getChildAt(c)
                    val day = week?.getOrNull(c - pad)
                    cell.visibility = if (day == null) INVISIBLE else VISIBLE
                    if (day != null && b != null) b.bind(containers.getOrPut(r * 7 + c) { b.create(cell) }, day)
                }
            }
        }
    }
}
