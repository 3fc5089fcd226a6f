/*
 * Renders each MyTodo in the base adapter's mDataList as a checklist row and reports taps back
 * through the optional CallBack. On bind, the completion flag picks the checkbox drawable, the
 * strike-through and the text color. The reminder flag picks the filled or outline calendar icon,
 * and both images are loaded with Glide. The adapter never writes to the entity, so a row only
 * changes after the caller updates the list and the row is bound again.
 */
package com.priberio.pregnancy.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter
import com.priberio.pregnancy.ui.customview.TintableImageView

class TodoAdapter(private val callback: CallBack? = null) :
    BaseRecyclerViewAdapter<MyTodo>() {

    /**
     * Receives row events with the position the holder was bound at; checked carries the requested
     * new completion value.
     */
    interface CallBack {
        fun onItemCheckedChange(position: Int, checked: Int)
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_todo,
            null
        )
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val entity = mDataList[position]
        // Both branches set the drawable, paint flags and color, because a recycled holder still
        // shows whatever the previous row left there.
        if (entity.isCompleted == MyTodo.COMPLETED) {
            Glide.with(context).load(R.drawable.checkbox_checked)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivCheckBox))
            // OR-ing adds the strike-through while keeping the TextView's other paint flags.
            holder.itemView.findViewById<TextView>(R.id.tvCheckBox).paintFlags =
                holder.itemView.findViewById<TextView>(R.id.tvCheckBox).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.itemView.findViewById<TextView>(R.id.tvCheckBox).setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.text_2,
                    null
                )
            )
        } else {
            Glide.with(context).load(R.drawable.checkbox_unchecked)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivCheckBox))
            // Clears only the strike-through left by a completed row; the other paint flags stay.
            holder.itemView.findViewById<TextView>(R.id.tvCheckBox).paintFlags =
                holder.itemView.findViewById<TextView>(R.id.tvCheckBox).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.itemView.findViewById<TextView>(R.id.tvCheckBox).setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.text,
                    null
                )
            )
        }
        if (entity.reminder == MyTodo.REMINDER_ON) {
            Glide.with(context).load(R.drawable.ic_date_fill)
                .into(holder.itemView.findViewById<TintableImageView>(R.id.ivCalendar))
        } else {
            Glide.with(context).load(R.drawable.ic_date)
                .into(holder.itemView.findViewById<TintableImageView>(R.id.ivCalendar))
        }
        // Trimmed so leading or trailing whitespace in a title does not pad the row text.
        holder.itemView.findViewById<TextView>(R.id.tvCheckBox).text = entity.title.trim()

        holder.itemView.setOnClickListener {
            // 1 - isCompleted flips a 0/1 value, so 0 requests 1 and 1 requests 0; the callback is
            // left to apply the change.
            callback?.onItemCheckedChange(position, 1-entity.isCompleted)
        }
        holder.itemView.findViewById<TintableImageView>(R.id.ivCalendar).setOnClickListener {
            callback?.onItemClick(position)
        }
    }

    /**
     * Bare holder with no cached views, so every bind looks views up again with findViewById.
     */
    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
