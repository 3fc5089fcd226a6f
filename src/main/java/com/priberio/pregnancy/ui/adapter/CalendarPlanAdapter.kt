/*
 * Renders a day-by-day pregnancy plan from a list of MyDate entries, where each entry's type
 * decides through getItemViewType whether it becomes a day row or an empty placeholder row. Day
 * rows show the day of month, the short weekday name in the language from SettingUtils, a pink
 * highlight when the date is today, and the entry's content. A day whose distance from startDate
 * is a whole number of weeks becomes a week heading that puts an ordinal pregnancy-week sentence
 * before the content. Tapping a day row hands the formatted date string to the callback.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyDate
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils
import java.util.Calendar
import java.util.Locale

/**
 * startDate is the fixed origin for week counting; every day row measures its distance from it.
 */
class CalendarPlanAdapter(private val startDate: Calendar, private val callback: CallBack? = null) :
    BaseRecyclerViewAdapter<MyDate>() {

    companion object {
        val TYPE_HEADER = 1
        val TYPE_ITEM = 2
    }

    /**
     * Only TYPE_ITEM gets the day-row layout; TYPE_HEADER and any other type fall through to the
     * empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_plan_week, null)
                ImageHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_empty, null)
                HeaderHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows are left as inflated, with nothing bound to them.
        if (holder is ImageHolder) {
            val itemView = holder.itemView
            val context = itemView.context
            val myDate: MyDate = getMDataList()[position]
            val calendar = myDate.calendar

            // Today is matched by day, month and year against the device clock, ignoring time of
            // day, so only entries dated today are highlighted.
            if (calendar[Calendar.DAY_OF_MONTH] == Calendar.getInstance()
                    .get(Calendar.DAY_OF_MONTH) &&
                calendar[Calendar.MONTH] == Calendar.getInstance()
                    .get(Calendar.MONTH) &&
                calendar[Calendar.YEAR] == Calendar.getInstance()
                    .get(Calendar.YEAR)
            ) {
                itemView.findViewById<LinearLayout>(R.id.lnBackground).background =
                    ResourcesCompat.getDrawable(context.resources, R.color.pink, null)
                itemView.findViewById<TextView>(R.id.tvWeek).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                )
                itemView.findViewById<TextView>(R.id.tvDate).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                )
            } else {
                // Both branches set the background and both text colors, because a recycled row
                // may still carry today's pink styling from an earlier bind.
                itemView.findViewById<LinearLayout>(R.id.lnBackground).background =
                    ResourcesCompat.getDrawable(context.resources, R.color.white, null)
                itemView.findViewById<TextView>(R.id.tvWeek).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.text_2, null)
                )
                itemView.findViewById<TextView>(R.id.tvDate).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.text_2, null)
                )
            }
            itemView.findViewById<TextView>(R.id.tvWeek).text =
                calendar[Calendar.DAY_OF_MONTH].toString()
            itemView.findViewById<TextView>(R.id.tvDate).text =
                calendar.getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.forLanguageTag(SettingUtils.getInstance().language)
                )

            // Whole days since the start date; every seventh day starts a new week
            val dateDiff = CommonUtils.getInstance().daysBetween(startDate, calendar).toInt()
            // For example, 14 days gives 14 % 7 == 0 and i = 2.
            if (dateDiff % 7 == 0) {
                // i counts weeks from zero and the text shows week i + 1: dateDiff 0 gives the
                // first-week string, 7 the second, and 21 gives i = 3 and the number 4 followed by
                // number_postfix.
                val i = dateDiff / 7
                var week: String
                // Only the first week pairs its ordinal with the singular week string; second,
                // third and later weeks use the plural string.
                week = if (i == 0) {
                    context.getString(R.string.first) + " " + context.getString(R.string.week)
                } else if (i == 1) {
                    context.getString(R.string.second) + " " + context.getString(R.string.weeks)
                } else if (i == 2) {
                    context.getString(R.string.third) + " " + context.getString(R.string.weeks)
                } else {
                    (i + 1).toString() + context.getString(R.string.number_postfix) + " " + context.getString(
                        R.string.weeks
                    )
                }
                // The week phrase is placed into the this_is_your_value_weeks_of_pregnancy format,
                // and the entry content follows on a new line.
                val s = context.getString(R.string.this_is_your_value_weeks_of_pregnancy, week)
                itemView.findViewById<TextView>(R.id.tvTitle).text =
                    s + "\n" + myDate.content

                // Week headings get the pink rounded background, a visible horizontal divider and
                // no vertical divider; the else branch resets each of these so recycled rows lose
                // the heading style.
                itemView.findViewById<LinearLayout>(R.id.lnBg).background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.r14_pink_rc, null)
                itemView.findViewById<ImageView>(R.id.ivDividerH).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.pink, null)
                )
                itemView.findViewById<ImageView>(R.id.ivDividerV).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvTitle).text = myDate.content

                itemView.findViewById<LinearLayout>(R.id.lnBg).background =
                    ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null)
                // INVISIBLE rather than GONE keeps the space the horizontal divider takes up in
                // the row.
                itemView.findViewById<ImageView>(R.id.ivDividerH).visibility =
                    View.INVISIBLE
                // Content that exactly equals the localized scheduled_event string is shown in
                // pink; any other text uses text_3.
                if (myDate.content == context.getString(R.string.scheduled_event)) {
                    itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(
                        ResourcesCompat.getColor(context.resources, R.color.pink, null)
                    )
                } else {
                    itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(
                        ResourcesCompat.getColor(context.resources, R.color.text_3, null)
                    )
                }
                // The day after a week-start row hides its vertical divider.
                if (dateDiff % 7 != 1) {
                    itemView.findViewById<ImageView>(R.id.ivDividerV).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivDividerV).visibility = View.GONE
                }
                // The first row never shows a vertical divider.
                if (position == 0) {
                    itemView.findViewById<ImageView>(R.id.ivDividerV).visibility = View.GONE
                }
            }

            // Only the lnBg area is clickable; the closure captures this row's calendar, and with
            // no callback the tap does nothing.
            itemView.findViewById<LinearLayout>(R.id.lnBg).setOnClickListener {
                callback?.onItemClick(CommonUtils.getInstance().formatDate(calendar.time).toString())
            }
        }
    }

    /**
     * The view type is read from the entry itself, so each MyDate must carry TYPE_ITEM to be drawn
     * as a day row.
     */
    override fun getItemViewType(position: Int): Int {
        return getMDataList()[position].type
    }

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface CallBack {
        fun onItemClick(date: String)
    }
}
