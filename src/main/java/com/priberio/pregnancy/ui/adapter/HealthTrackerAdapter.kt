/*
 * Shows health-tracker records as list rows, each inflated from item_health_tracker and filled
 * with the record's date, start time, duration and tap count. Long-pressing a row passes the
 * position it was bound at to the optional callback, so the host screen can act on that record.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.HealthTracker
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter

class HealthTrackerAdapter(private val callback: CallBack? = null) : BaseRecyclerViewAdapter<HealthTracker>() {

    /**
     * Implemented by the host to learn which row was long-pressed; the adapter works without one,
     * since the call is null-safe.
     */
    interface CallBack {
        fun onItemLongClick(position: Int)
    }

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_health_tracker, null)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = item.date
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = item.startTime
        holder.itemView.findViewById<TextView>(R.id.tvDuration).text = item.duration
        // tap goes through toString before display, while the other three fields are assigned as
        // they are.
        holder.itemView.findViewById<TextView>(R.id.tvCount).text = item.tap.toString()
        holder.itemView.setOnLongClickListener {
            callback?.onItemLongClick(position)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }
}
