/*
 * Pairs the health-tracker screen with its presenter: the presenter loads, saves and deletes
 * records by type, and the view receives loaded lists and save completion.
 */
package com.priberio.pregnancy.ui.activity.healthtracker

import com.priberio.pregnancy.data.model.HealthTracker

interface HealthTrackerImp {
    interface View {
        fun onLoadHealthTrackerCompleted(list: List<HealthTracker>)
        fun onSaveHealthTrackerCompleted()
    }

    interface Presenter {
        fun loadHealthTrackerList(type: String)
        fun saveHealthTracker(item: HealthTracker)
        fun deleteHealthTracker(id: Int)
    }
}
