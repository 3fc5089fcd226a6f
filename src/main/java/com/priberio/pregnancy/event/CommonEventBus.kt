/*
 * Sealed set of event classes; only ReloadWeekCalendar carries data, a date string.
 */
package com.priberio.pregnancy.event

sealed class CommonEventBus {
    class ReloadWeekCalendar(val date:String):CommonEventBus()
    class ReloadTodoList : CommonEventBus()
    class ReloadPressureData : CommonEventBus()
    class FinishActivity(): CommonEventBus()
}
