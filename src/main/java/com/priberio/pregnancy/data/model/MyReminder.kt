/*
 * Describes a reminder with status 1 for on or 0 for off, and type 1000, 2000 or 3000. The
 * dateList may be null, and title is mutable.
 */
package com.priberio.pregnancy.data.model

class MyReminder(val id:Int, val type:Int, val dateTime:String, val dateList:List<Int>?, var title:String, val status:Int) {
    companion object {
        var REMINDER_ON = 1
        val REMINDER_OFF = 0

        var TYPE_WEIGHT = 1000
        var TYPE_CALENDAR = 2000
        var TYPE_TODO = 3000
    }
}
