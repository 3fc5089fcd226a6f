/*
 * The presenter loads and deletes pressure records; the view receives each loaded list.
 */
package com.priberio.pregnancy.ui.fragment.pressuretracker

import com.priberio.pregnancy.data.model.MyPressure

interface PressureTrackerImp {
    interface Presenter {
        fun loadPressureData()
        fun deletePressure(id: Int)
    }

    interface View{
        fun onLoadPressureCompleted(list: MutableList<MyPressure>)
    }
}
