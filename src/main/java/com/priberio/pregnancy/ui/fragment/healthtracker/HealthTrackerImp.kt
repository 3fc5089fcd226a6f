/*
 * Pairs a presenter that loads weight data with a view that receives either result.
 */
package com.priberio.pregnancy.ui.fragment.healthtracker

interface HealthTrackerImp {
    interface View{
        fun onLoadWeightFailed()
        fun onLoadWeightCompleted(currentWeight: Double, weightChanged: Double)
    }
    interface Presenter{
        fun loadWeightData()
    }
}
