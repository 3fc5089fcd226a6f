/*
 * Contract between the pressure editor screen and its presenter.
 */
package com.priberio.pregnancy.ui.fragment.pressureeditor

import com.priberio.pregnancy.data.model.MyPressure

interface PressureEditorImp {
    interface View {
        fun onSavePressureCompleted()
    }

    interface Presenter {
        fun savePressure(item: MyPressure)
    }
}
