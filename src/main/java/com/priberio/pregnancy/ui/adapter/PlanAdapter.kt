/*
 * Renders planned items as rows from item_plan, showing the time, the title and a notification
 * status line whose text and color follow the reminder flag. A tap anywhere on a row hands its
 * bound position to the optional callback, so the host can open that plan.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter

class PlanAdapter(private val callback: CallBack? = null) : BaseRecyclerViewAdapter<MyPlan>() {

    interface CallBack {
        fun onItemClick(position: Int)
    }

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plan, null)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = mDataList[position]
        // Every space becomes a line break, so a time such as "08:30 AM" is shown stacked on two
        // lines.
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = item.time.replace(" ", "\n")
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        // Only a reminder value of exactly 1 counts as on; 0 or any other value takes the off
        // branch.
        if (item.reminder == 1) {
            // The label is the notification string, then a colon and a space, then the on string;
            // the text turns green.
            holder.itemView.findViewById<TextView>(R.id.tvReminder).text =
                context.getString(R.string.notification) + ": " + context.getString(R.string.on)
            holder.itemView.findViewById<TextView>(R.id.tvReminder)
                .setTextColor(ResourcesCompat.getColor(context.resources, R.color.green, null))
        } else {
            // The same label with the off string, shown in red; both branches set text and color
            // because recycled rows keep earlier values.
            holder.itemView.findViewById<TextView>(R.id.tvReminder).text =
                context.getString(R.string.notification) + ": " + context.getString(R.string.off)
            holder.itemView.findViewById<TextView>(R.id.tvReminder)
                .setTextColor(ResourcesCompat.getColor(context.resources, R.color.red, null))
        }
        // With no callback supplied, the click does nothing.
        holder.itemView.setOnClickListener {
            callback?.onItemClick(position)
        }
    }
}
