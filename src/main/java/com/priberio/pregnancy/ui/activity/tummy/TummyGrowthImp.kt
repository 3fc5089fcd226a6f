/*
 * Contract between the tummy-growth presenter and its screen: the presenter saves, lists and
 * deletes entries, and reports results back through View.
 */
package com.priberio.pregnancy.ui.activity.tummy

import com.priberio.pregnancy.data.model.TummyGrowth

interface TummyGrowthImp {
    interface Presenter {
        fun growthUpdate(initLength: TummyGrowth, currentLength: TummyGrowth)
        fun loadTummyGrowthList()
        fun deleteTummy(date: String)
    }

    interface View {

        fun onLoadTummyGrowthCompleted(list: List<TummyGrowth>)
        fun onLoadConceptionDateCompleted(date: String)
    }
}
