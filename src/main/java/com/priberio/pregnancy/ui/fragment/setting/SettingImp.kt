/*
 * The presenter loads and saves baby data, and the view receives the loaded record through
 * onLoadBabyInfoCompleted.
 */
package com.priberio.pregnancy.ui.fragment.setting

import com.priberio.pregnancy.data.model.MyBaby

interface SettingImp {
    interface Presenter {
        fun loadBabyInfo()
        fun updateBabyGender(gender: Int)
        fun updateBabyName(name: String)
        fun updateBabyPregnancy(date: String)
    }

    interface View {
        fun onLoadBabyInfoCompleted(myBaby: MyBaby)
    }
}
