/*
 * Holds a reminder time, a mutable status and weekday indexes numbered from MON 0 to SUN 6.
 */
package com.priberio.pregnancy.data.model

class MyCalendarReminder(val id:Int = -1, val time:String, val dateOfWeek:List<Int>, var status:Int) {
    companion object {
        val MON = 0
        var TUE = 1
        var WED = 2
        var THU = 3
        var FRI = 4
        var SAT = 5
        var SUN = 6
    }
}
