/*
 * Sealed event classes that each carry one setup value: baby name, gender, cycle duration,
 * pregnancy method, or four Calendar dates together.
 */
package com.priberio.pregnancy.event

import java.util.Calendar

sealed class InitDataEventBus {
    class SetBabyName(val name:String):InitDataEventBus()
    class SetBabyGender(val gender:Int):InitDataEventBus()
    class SetCycleDuration(val duration:Int):InitDataEventBus()
    class SetBabyDate(val startCalendar: Calendar, val pregnancy: Calendar, val dueDate:Calendar, val gestation: Calendar):InitDataEventBus()
    class SetPregnancyMethod(val method:Int):InitDataEventBus()
}
