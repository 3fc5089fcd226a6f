/*
 * Contract between the setup screen and its presenter: save the baby, then signal completion.
 */
package com.priberio.pregnancy.ui.activity.init

import com.priberio.pregnancy.data.model.MyBaby

interface InitImp {
    interface View{
        fun onInitDataCompleted()
    }
    interface Presenter{
        fun initBabyData(myBaby: MyBaby)
    }
}
