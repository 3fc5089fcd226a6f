/*
 * Pairs the weight list screen with its presenter: load and delete requests go out, and loaded
 * lists come back.
 */
package com.priberio.pregnancy.ui.fragment.weighttracker

import com.priberio.pregnancy.data.model.WeightTracker

interface WeightTrackerImp {
    interface Presenter {
        fun loadWeightTracker()
        fun deleteWeightTracker(date: String)
    }

    interface View {
        fun onLoadWeightTrackerCompleted(list: MutableList<WeightTracker>)
    }
}
