/*
 * Shows TummyGrowth measurements as rows with the date, the length, the change from the previous
 * row and a week number. Each bind converts the stored length through CommonUtils.changeHeightUnit
 * and labels it with the unit from SettingUtils, using an apostrophe for inches. The change column
 * reads mDataList[position - 1]. The week column counts whole weeks between initWeek and the row's
 * parsed date, so both values depend on the list order and on row 0 having been bound. A long
 * press reports the row's position through the optional CallBack.
 */
package com.priberio.pregnancy.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.TummyGrowth
import com.priberio.pregnancy.ui.base.BaseRecyclerViewAdapter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

import java.util.Calendar

class TummyAdapter(private val callback: CallBack? = null) :
    BaseRecyclerViewAdapter<TummyGrowth>() {
    /**
     * initWeek is set when row 0 binds, so the week column counts from the first row.
     */
    private var initWeek = Calendar.getInstance()
    /**
     * Overwritten on every bind with that row's parsed date and used only for that row's week
     * number.
     */
    private var nowWeek = Calendar.getInstance()
    interface CallBack {
        fun onItemLongClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_weight_tracker,
            null
        )
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = mDataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvDate).text = entity.date

        // The raw setting string is used as the suffix unless it is inches, which is shown as an
        // apostrophe.
        var unit=SettingUtils.instance.lengthUnit
        if(SettingUtils.instance.lengthUnit=="inches"){
            unit="'"
        }
        val length=CommonUtils.instance.changeHeightUnit(entity.length)

        // Whole values drop the decimal, so 32.0 shows as 32, while 32.45 goes through
        // getAfterComma with two digits.
        if(length.toString().endsWith(".0")){
            holder.itemView.findViewById<TextView>(R.id.tvValue).text = "${length.toInt()}${unit}"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvValue).text = "${MyHelper.getAfterComma(length,2)}${unit}"
        }

        if(position==0){
            holder.itemView.findViewById<TextView>(R.id.tvDiff).text = "--"
            // The same date string shown in tvDate is parsed here and becomes the week-counting
            // origin for the rows after it.
            initWeek=CommonUtils.instance.parseDate(entity.date)
        }else{
            // change against the previous row's shown value, whatever row was bound last
            val lastLength = MyHelper.getAfterComma(CommonUtils.instance.changeHeightUnit(mDataList[position - 1].length), 2).toDouble()
            // The previous value is cut to two digits, as it is in its own row's text, before
            // subtracting, so the change is worked out from the shown figure.
            var diff = MyHelper.roundAfterComma(length - lastLength)
            // Only positive changes get a plus sign. Negative values already carry their minus,
            // and a zero difference falls to else: 0.0 ends with ".0" and is shown as 0.
            when{
                diff>0->{
                    if(diff.toString().endsWith(".0")) {
                        holder.itemView.findViewById<TextView>(R.id.tvDiff).text = "+${diff.toInt()}"
                    }else{
                        holder.itemView.findViewById<TextView>(R.id.tvDiff).text ="+${ MyHelper.getAfterComma(diff,2)}"
                    }
                }
                else->{
                    if(diff.toString().endsWith(".0")) {
                        holder.itemView.findViewById<TextView>(R.id.tvDiff).text = "${diff.toInt()}"
                    }else{
                        holder.itemView.findViewById<TextView>(R.id.tvDiff).text = "${MyHelper.getAfterComma(diff,2)}"
                    }
                }

            }
        }
        nowWeek=CommonUtils.instance.parseDate(entity.date)
        // Whole weeks since the first row. For example, 10 days apart gives 0, shown as week 1.
        val weeks=CommonUtils.instance.daysBetween(initWeek, nowWeek)/7
        holder.itemView.findViewById<TextView>(R.id.tvWeek).text = "${weeks+1}"

        // Returning true consumes the long press, so the click listener below does not also fire
        // for the same touch.
        holder.itemView.findViewById<LinearLayout>(R.id.rowFG).setOnLongClickListener {
            callback?.onItemLongClick(position)
            true
        }
        // Setting a listener makes the row clickable, so a plain tap is taken here and nothing
        // happens.
        holder.itemView.findViewById<LinearLayout>(R.id.rowFG).setOnClickListener {
        }
    }

    private inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
