/*
 * Binds each AdditionInfo in the inherited data list to an item_addition_info row, filling a title
 * and four text lines. The type given at construction picks the text color for every row:
 * TYPE_CALENDAR uses the text color resource, and any other value gives white. Views are reached
 * through synthetic lookups on the holder's itemView, so the holder class has no fields.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.AdditionInfo
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter
import kotlinx.android.synthetic.main.item_addition_info.view.*

class AdditionInfoAdapter(private val callback: CallBack? = null, val type: Int) :
    BaseRecyclerViewAdapter<AdditionInfo>() {

    // These are values for the type parameter. Only TYPE_CALENDAR is tested, so an unknown value
    // behaves like TYPE_MAIN.
    companion object {
        val TYPE_MAIN = 1
        val TYPE_CALENDAR = 2
    }

    // Reports a long click by the row's adapter position.
    interface CallBack {
        fun onItemLongClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_addition_info, parent, false)
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mDataList[position]
        // The background is cleared on every bind, so a recycled row shows no background from the
        // layout or from an earlier use.
        holder.itemView.background = null

        holder.itemView.tvTitle.text = info.title
        holder.itemView.tvText1.text = info.text1
        holder.itemView.tvText2.text = info.text2
        holder.itemView.tvText3.text = info.text3
        holder.itemView.tvText4.text = info.text4

        // Calendar screen uses the regular text color, elsewhere white text
        if (type == TYPE_CALENDAR) {
            val color = ResourcesCompat.getColor(context.resources, R.color.text, null)
            holder.itemView.tvTitle.setTextColor(color)
            holder.itemView.tvText1.setTextColor(color)
            holder.itemView.tvText2.setTextColor(color)
            holder.itemView.tvText3.setTextColor(color)
            holder.itemView.tvText4.setTextColor(color)
        } else {
            val color = ResourcesCompat.getColor(context.resources, R.color.white, null)
            holder.itemView.tvTitle.setTextColor(color)
            holder.itemView.tvText1.setTextColor(color)
            holder.itemView.tvText2.setTextColor(color)
            holder.itemView.tvText3.setTextColor(color)
            holder.itemView.tvText4.setTextColor(color)
        }
    }

    // A plain holder; binding reads the views from itemView directly.
    private class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
