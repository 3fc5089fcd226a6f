/*
 * Lists pressure records as rows from item_pressure_tracker. Each record's dateTime string is
 * parsed once through CommonUtils into a Calendar, and that Calendar then supplies both the date
 * text and the time text. The sys, pul and dia values are shown as plain text. Long-pressing the
 * rowFG container reports the bound position to the optional callback.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyPressure
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter
import com.priberio.pregnancy.utils.CommonUtils

import java.util.Calendar

class PressureAdapter(private val callback: CallBack? = null) : BaseRecyclerViewAdapter<MyPressure>() {
    interface CallBack {
        fun onItemLongClick(position: Int)
    }

    private var initWeek = Calendar.getInstance()
    /**
     * Overwritten on every bind, so it only ever holds the Calendar of the row bound most
     * recently.
     */
    private var nowWeek = Calendar.getInstance()

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pressure_tracker, null)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataList[position]
        // Parsing once and reusing the result keeps the date and time text tied to the same
        // instant.
        nowWeek = CommonUtils.getInstance()
            .parseDateTime(item.dateTime)
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = CommonUtils.getInstance()
            .formatDate(nowWeek.time)
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = CommonUtils.getInstance()
            .formatTime(nowWeek.timeInMillis, true, false)
        holder.itemView.findViewById<TextView>(R.id.tvSys).text = item.sys.toString()
        holder.itemView.findViewById<TextView>(R.id.tvPul).text = item.pul.toString()
        holder.itemView.findViewById<TextView>(R.id.tvDia).text = item.dia.toString()
        // Listeners sit on rowFG rather than on the item root, so presses outside that layout are
        // not caught here.
        holder.itemView.findViewById<LinearLayout>(R.id.rowFG).setOnLongClickListener {
            callback?.onItemLongClick(position)
            true
        }
        // Setting any click listener marks rowFG as clickable, even though the handler is empty.
        holder.itemView.findViewById<LinearLayout>(R.id.rowFG).setOnClickListener {
            // Plain clicks on the row do nothing
        }
    }
}
