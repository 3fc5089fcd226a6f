/*
 * Pairs the plan-detail presenter with its view: each Presenter load takes a date string and
 * finishes by calling the matching View callback with the weight and pulse, the plans or the extra
 * figures.
 */
package com.priberio.pregnancy.ui.fragment.plandetail

import com.priberio.pregnancy.data.model.AdditionInfo
import com.priberio.pregnancy.data.model.MyPlan

interface PlanDetailImp {
    interface Presenter {
        fun loadWeightPressure(date: String)
        fun loadOtherParameter(date:String)
        fun loadPlanByDate(date: String)
    }

    interface View {
        fun onLoadWeightPressureCompleted(weight:Double, pressure:Int)
        fun onLoadPlanCompleted(list: MutableList<MyPlan>)
        fun onLoadAdditionInfoCompleted(list: MutableList<AdditionInfo>)
    }
}
