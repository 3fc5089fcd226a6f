/*
 * Defines the contract between the weight editor view and its presenter. The load methods answer
 * through the View callbacks, while weightUpdate and the reminder toggles write data without a
 * callback.
 */
package com.priberio.pregnancy.ui.fragment.weighteditor

import com.priberio.pregnancy.data.model.WeightTracker
import java.util.Calendar

interface WeightEditorImp {
    interface View {
        fun onLoadPregnancyCompleted(initCalendar: Calendar)
        fun onLoadWeightInfoCompleted(initWeight: WeightTracker?, currentWeight: WeightTracker?)
        fun onLoadReminderCompleted(status: Boolean)

    }

    interface Presenter {
        fun loadPregnancy()
        fun loadWeightInfo()
        fun loadReminder()
        fun weightUpdate(initWeight: WeightTracker, currentWeight: WeightTracker)
        fun turnOnAllReminder()
        fun turnOffAllReminder()
    }


}
