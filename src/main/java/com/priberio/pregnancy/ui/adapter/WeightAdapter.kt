/*
 * Binds WeightTracker entries into item_weight_tracker rows, showing each entry's date, its weight
 * converted to the unit from SettingUtils, the change from the entry before it and a week number.
 * Week numbers are counted from the date parsed when row 0 is bound, kept in initWeek and shared
 * by all later binds. A long press on a row's rowFG reports the bound position through the
 * optional CallBack.
 */
package com.priberio.pregnancy.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

import kotlinx.android.synthetic.main.item_weight_tracker.view.*

import java.util.Calendar

class WeightAdapter(callback: CallBack? = null) :
    BaseRecyclerViewAdapter<WeightTracker>() {

    /**
     * Set only when position 0 binds; until then it holds the adapter's creation time, and every
     * other row reads whatever value it has at its own bind.
     */
    private var initWeek = Calendar.getInstance()
    private var nowWeek = Calendar.getInstance()
    private val callback: CallBack?

    init {
        this.callback = callback
    }

    interface CallBack {
        fun onItemLongClick(position: Int)
    }


    private inner class ImageHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_weight_tracker, null)
        return ImageHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getMDataList()?.get(position)
        // The !! throws when the list or item is null or the entry has no weight.
        val convertedWeight = CommonUtils.getInstance().changeWeightUnit(item?.weight!!)
        holder.itemView.tvDate.text = item.date
        // weight as displayed; the difference is taken from it
        val weightShown: Double
        // A whole value drops its decimal, so 60.0 prints as "60" followed by the unit; other
        // values use MyHelper.getAfterComma with 2.
        if (convertedWeight.toString().endsWith(".0")) {
            var weight = convertedWeight.toInt()
            holder.itemView.tvValue.text = "$weight ${SettingUtils.getInstance().weightUnit}"
            weightShown = weight.toDouble()
        } else {
            holder.itemView.tvValue.text = "${MyHelper.getAfterComma(convertedWeight, 2)} ${SettingUtils.getInstance().weightUnit}"
            weightShown = MyHelper.getAfterComma(convertedWeight, 2).toDouble()
        }

        // Row 0 has no earlier entry, so it shows "--" and becomes the week-count origin.
        if (position == 0) {
            holder.itemView.tvDiff.text = "--"
            initWeek = CommonUtils.getInstance().parseDate(item.date)
        } else {

            // lastWeightShown is the shown weight of the previous row, whatever row was bound last.
            val lastWeightShown = MyHelper.getAfterComma(CommonUtils.getInstance().changeWeightUnit(getMDataList()[position - 1].weight), 2).toDouble()
            // The previous weight is read from the list entry at position - 1, converted and
            // passed through getAfterComma with 2, so it does not depend on bind order.
            val diff = weightShown - lastWeightShown
            val roundedDiff = MyHelper.roundAfterComma(diff)
            // Only positive changes get a "+"; zero and negative values print as they are, e.g. a
            // roundedDiff of 2.0 shows "+2" and 0.0 shows "0".
            if (roundedDiff > 0.0) {
                if (roundedDiff.toString().endsWith(".0")) {
                    var roundAll = roundedDiff.toInt()
                    holder.itemView.tvDiff.text = "+$roundAll"
                } else {
                    holder.itemView.tvDiff.text =
                        "+${MyHelper.getAfterComma(roundedDiff, 2)}"
                }
            } else {
                if (roundedDiff.toString().endsWith(".0")) {
                    var roundAll = roundedDiff.toInt()
                    holder.itemView.tvDiff.text = "$roundAll"
                } else {
                    holder.itemView.tvDiff.text =
                        "${MyHelper.getAfterComma(roundedDiff, 2)}"
                }
            }
        }

        nowWeek = CommonUtils.getInstance().parseDate(item.date)

        // whole weeks since the first entry, counted from 1
        var week = CommonUtils.getInstance().daysBetween(initWeek, nowWeek) / 7 + 1

        holder.itemView.tvWeek.text = "$week"
        // The listener keeps the position from bind time; returning true consumes the long press.
        holder.itemView.rowFG.setOnLongClickListener {
            callback?.onItemLongClick(position)
            true
        }


        holder.itemView.rowFG.setOnClickListener {
        }

    }
}
