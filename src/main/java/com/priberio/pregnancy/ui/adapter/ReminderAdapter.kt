/*
 * Shows calendar reminders as numbered rows from item_reminder. Only the last row offers the add
 * control, and every other row offers a remove icon. Taps go to the optional callback: add carries
 * no position, while remove and edit carry the row's bound position.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyCalendarReminder
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter

class ReminderAdapter(private val callback: CallBack? = null) : BaseRecyclerViewAdapter<MyCalendarReminder>() {
    interface CallBack {
        fun onItemAdd()
        fun onItemEdit(position: Int)
        fun onItemRemove(position: Int)
    }

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, null)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = mDataList[position]
        // Rows are numbered from 1, so position 0 reads as the reminder string followed by "1".
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.reminder) + " " +
                (position + 1).toString()
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = item.time
        // With three items, positions 0 and 1 show remove and position 2 shows add; a single item
        // shows only add, so it offers no remove icon. Both branches set both views because
        // recycled holders would otherwise keep the previous row's visibility.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<TextView>(R.id.tvAdd).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvAdd).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        }
        // Listeners are attached to both views whatever their visibility; a GONE view takes no
        // touches, so only the visible one can fire.
        holder.itemView.findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            callback?.onItemAdd()
        }
        holder.itemView.findViewById<ImageView>(R.id.ivRemove).setOnClickListener {
            callback?.onItemRemove(position)
        }
        // Tapping the lnBg background asks the host to edit the reminder at this position.
        holder.itemView.findViewById<LinearLayout>(R.id.lnBg).setOnClickListener {
            callback?.onItemEdit(position)
        }
    }
}
