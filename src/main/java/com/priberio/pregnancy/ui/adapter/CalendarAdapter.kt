/*
 * Binds a list of week numbers into week cells, each showing the number with a singular or plural
 * label in one of three styles: pink with white text for the selected week, a gray-pink drawable
 * for the current week, and gray otherwise. The selection starts at currentWeek and moves only
 * when a cell is tapped while a callback exists. A tap reports the week, stores it as selectedWeek
 * and rebinds every cell so the old highlight is cleared.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter

class CalendarAdapter(
    private var currentWeek: Int,
    private val callback: CallBack? = null
) : BaseRecyclerViewAdapter<Int>() {

    /**
     * Starts equal to currentWeek, so before any tap the current week is drawn in the selected
     * pink style, not the gray-pink one.
     */
    private var selectedWeek = currentWeek

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_week, null)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val context = itemView.context
        val week = getMDataList()[position]
        itemView.findViewById<TextView>(R.id.tvWeek).text = week.toString()

        // The first two and last two items are padding and stay hidden
        if (position == 0 || position == 1 || position == itemCount - 2 || position == itemCount - 1) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
        }

        // Only values above 1 take the plural label: week 1 shows the singular string, week 2 the
        // plural one.
        if (week > 1) {
            itemView.findViewById<TextView>(R.id.tvDate).text = context.getString(R.string.weeks)
        } else {
            itemView.findViewById<TextView>(R.id.tvDate).text = context.getString(R.string.week)
        }
        // The selected check runs first, so a week that is both selected and current gets the pink
        // style; the current-week style shows only once another week is selected.
        if (week == selectedWeek) {
            itemView.findViewById<LinearLayout>(R.id.lnBackground).background =
                ResourcesCompat.getDrawable(context.resources, R.color.pink, null)
            // Every child of lnBackground is cast to TextView to recolor it, so a child of any
            // other view type would throw ClassCastException.
            for (i in 0 until itemView.findViewById<LinearLayout>(R.id.lnBackground).childCount) {
                (itemView.findViewById<LinearLayout>(R.id.lnBackground).getChildAt(i) as TextView).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.white, null)
                )
            }
        } else if (week == currentWeek) {
            itemView.findViewById<LinearLayout>(R.id.lnBackground).background =
                ResourcesCompat.getDrawable(context.resources, R.drawable.r12_gray_pink, null)
            for (i in 0 until itemView.findViewById<LinearLayout>(R.id.lnBackground).childCount) {
                (itemView.findViewById<LinearLayout>(R.id.lnBackground).getChildAt(i) as TextView).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.text_2, null)
                )
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.lnBackground).background =
                ResourcesCompat.getDrawable(context.resources, R.color.gray, null)
            for (i in 0 until itemView.findViewById<LinearLayout>(R.id.lnBackground).childCount) {
                (itemView.findViewById<LinearLayout>(R.id.lnBackground).getChildAt(i) as TextView).setTextColor(
                    ResourcesCompat.getColor(context.resources, R.color.text_2, null)
                )
            }
        }

        // The listener is replaced on each bind, so a recycled view always reports the week of its
        // latest position.
        itemView.setOnClickListener {
            if (callback != null) {
                callback.onItemClick(week)
                // selectedWeek changes only after the callback has run, and notifyDataSetChanged
                // then rebinds all cells so the previous selection returns to its normal style.
                selectedWeek = week
                notifyDataSetChanged()
            }
        }
    }

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface CallBack {
        fun onItemClick(week: Int)
    }
}
