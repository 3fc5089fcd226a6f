/*
 * Reads the day's data from DatabasePresenter and the bundled fetus asset and passes the results
 * to its View. Each load method runs directly and ends with one call back to the view. The
 * exception is loadOtherParameter, which calls nothing when there is no baby record or when its
 * pregnancy and gestation dates do not parse. The context and database helper come from the view
 * itself, so the view must be an attached Fragment when the presenter is built.
 */
package com.priberio.pregnancy.ui.fragment.plandetail

import android.content.Context
import androidx.fragment.app.Fragment
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.AdditionInfo
import com.priberio.pregnancy.data.model.MyFetus
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import java.util.Calendar
import org.json.JSONObject

class PlanDetailPresenter: PlanDetailImp.Presenter{
    val mView:PlanDetailImp.View
    private val context:Context
    private val dbPresenter:DatabasePresenter

    /**
     * The cast fails for a View that is not a Fragment, and requireContext throws if the fragment
     * is not attached yet.
     */
    constructor(view: PlanDetailImp.View): super(){
        mView=view
        context=(mView as Fragment).requireContext()
        dbPresenter= DatabasePresenter(context)
    }

    override fun loadWeightPressure(date: String) {
        val weightTrackers=dbPresenter.getAllWeightTracker()
        val todayStart=Calendar.getInstance()
        todayStart.set(Calendar.HOUR_OF_DAY,0)
        todayStart.set(Calendar.MINUTE,0)
        todayStart.set(Calendar.SECOND,0)
        todayStart.set(Calendar.MILLISECOND,0)
        val selectedWeightTrackers= mutableListOf<WeightTracker>()
        // Keeps entries dated no later than the start of today. This filter is against today, not
        // against the selected date.
        weightTrackers.forEach {
            val d=CommonUtils.instance.parseDate(it.date)!!
            if(d.before(todayStart) || d.compareTo(todayStart)==0){
                selectedWeightTrackers.add(it)
            }
        }

        val pressures=dbPresenter.getPressure(date)

        // Pulse comes from the last pressure record for the date, or 0 when there is none.
        var pulse=0
        if(pressures.isNotEmpty()){
            pulse=pressures.last().pul
        }


        // Walks the entries in list order, keeping each weight until the first entry dated after
        // the selected date. With entries in ascending date order, this is the latest weight on or
        // before that date; 0.0 remains when none qualifies.
        var weight=0.0
        if(selectedWeightTrackers.isNotEmpty()){
            val dateSelected=CommonUtils.instance.parseDate(date)
            for (selectedWeightTracker in selectedWeightTrackers) {
                val d2=CommonUtils.instance.parseDate(selectedWeightTracker.date)!!
                if(d2.after(dateSelected)){
                    break
                }else{
                    weight=selectedWeightTracker.weight
                }
            }
        }
        mView.onLoadWeightPressureCompleted(weight,pulse)
    }

    override fun loadOtherParameter(date: String) {
        val myBaby=dbPresenter.getBaby()
        if (myBaby!=null){
            val pregnancyDate = CommonUtils.instance.parseDate(myBaby.pregnancy)
            val gestationDate = CommonUtils.instance.parseDate(myBaby.gestation)
            if(pregnancyDate!=null && gestationDate!=null){
                val selectDate=CommonUtils.instance.parseDate(date)!!
                // Whole days, then whole weeks: 45 days gives week 6, day 3.
                val daysDifferent=CommonUtils.instance.daysBetween(pregnancyDate, selectDate)
                val weekNo=daysDifferent.toInt()/7

                val additionInfos= mutableListOf<AdditionInfo>()
                val obstetricTerm=context.getString(R.string.obstetric_term)
                val week_num=weekNo.toString()
                // Counts of 0 and 1 both take the singular label, as do the day and growth labels
                // below.
                val week=if(weekNo>1) context.getString(R.string.weeks) else context.getString(R.string.week)
                val day_num=(daysDifferent%7).toString()
                val day=if(daysDifferent%7>1) context.getString(R.string.days) else context.getString(R.string.day)

                additionInfos.add(AdditionInfo(obstetricTerm,week_num,week,day_num,day))
                // Days from the gestation date to the selected date, minus (cycle - 14). A cycle of
                // 28 subtracts 14 days. Negative results clamp to 0.
                var growth = CommonUtils.instance.daysBetween(gestationDate, selectDate) - (myBaby.cycle-14)
                if (growth<0)
                    growth=0

                val gestational=context.getString(R.string.gestational)
                val week_num2=(growth / 7).toString()
                val week2=if(growth / 7 >1) context.getString(R.string.weeks) else context.getString(R.string.week)
                val day_num2=(growth % 7).toString()
                val day2=if(growth % 7 >1) context.getString(R.string.days) else context.getString(R.string.day)
                additionInfos.add(AdditionInfo(gestational,week_num2,week2,day_num2,day2))

                // Read and parsed again from assets on every call.
                val fetus=loadFetusData()

                val hcg=context.getString(R.string.hcg)
                val hcg_unit=context.getString(R.string.mlU_ml)
                // Index 0 holds the entry keyed "1"; a week before the first or past the last entry
                // takes that end's figures.
                val fetusIndex=weekNo.coerceIn(0, fetus.size - 1)
                val hcg_num=fetus[fetusIndex].hcg

                additionInfos.add(AdditionInfo(hcg,hcg_num,hcg_unit,"",""))

                val fhr=context.getString(R.string.fhr)
                val fhr_unit=context.getString(R.string.bpm)
                val fhr_num=fetus[fetusIndex].fhr

                additionInfos.add(AdditionInfo(fhr,fhr_num,fhr_unit,"",""))
                mView.onLoadAdditionInfoCompleted(additionInfos)
            }
        }
    }

    /**
     * Called from the fragment's onResume; the plans for the date go straight to the view.
     */
    override fun loadPlanByDate(date: String) {
        mView.onLoadPlanCompleted(dbPresenter.getPlan(date))
    }

    /**
     * Builds one MyFetus per top-level key of fetus.json, reading keys "1" up to the key count in
     * order, so each list index is its key minus one. getJSONObject throws if a key in that range
     * is absent. Both length values are divided by 10, while hcg and fhr stay strings and are
     * shown as written.
     */
    private fun loadFetusData(): MutableList<MyFetus> {
        val jsFetus = MyHelper.readFileFromAssets("data/fetus.json")
        val fetuses= mutableListOf<MyFetus>()
        val fetusObject = JSONObject(jsFetus)
        val length = fetusObject.length()
        for (i in 1..length) {
            val jsObject = fetusObject.getJSONObject(i.toString())

            val fetus = MyFetus(
                week = jsObject.getInt("week"),
                lengthFrom = jsObject.getDouble("length_from") / 10,
                lengthTo = jsObject.getDouble("length_to") / 10,
                weightFrom = jsObject.getDouble("weight_from"),
                weightTo = jsObject.getDouble("weight_to"),
                hcg = jsObject.getString("hcg"),
                fhr = jsObject.getString("fhr")
            )
            fetuses.add(fetus)
        }
        return fetuses
    }
}
