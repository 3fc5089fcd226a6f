/*
 * Defines the contract between the main screen and its presenter. Presenter takes three load
 * requests, and View receives each result or failure as a separate callback that MainFragment
 * implements.
 */
package com.priberio.pregnancy.ui.fragment.main

import com.priberio.pregnancy.data.model.AdditionInfo

import java.util.Calendar

interface MainImp {
    interface View {
        /**
         * dayAge is in days; MainFragment divides it by 7 to get the week.
         */
        fun onLoadBabyParameterCompleted(dayAge: Int, dueDate: Calendar)

        fun onLoadBabyImageCompleted(imgPath: String)

        fun onLoadBabyBMICompleted(length: Double, weight: Double)

        fun onLoadTextInfoCompleted(
            babyText: String,
            mommyText: String,
            nutrition: String,
            advice: String
        )

        fun onLoadMommyDataCompleted(currentWeight: Double, weightChanged: Double)

        fun onLoadMommyDataFailed()

        fun onLoadAdditionInfoCompleted(additionInfoList: List<AdditionInfo>)

        fun onCurrentWeekDetected(week: Int)

        fun onCheckAfterDueDate(dueDate : Calendar)
    }

    interface Presenter {
        /**
         * MainFragment passes WEEK_NONE (-1) on start, or a tapped strip value minus one.
         */
        fun loadBabyData(loadByWeek: Int)

        fun loadMommyData()

        fun loadOtherParameter(week: Int)
    }
}
