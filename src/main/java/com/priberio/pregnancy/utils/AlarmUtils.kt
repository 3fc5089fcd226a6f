/*
 * Keeps a process-wide list of alarm ids marked active, and turns a 12-hour time string into the
 * next moment that time occurs.
 */
package com.priberio.pregnancy.utils

import java.util.Calendar

class AlarmUtils {
    companion object {
        /**
         * Shared by every caller through the companion object; setAlarmActive does not check for
         * duplicates, and removeAlarm drops only the first match.
         */
        var idList: MutableList<Int> = mutableListOf()

        fun isAlarmActive(id: Int): Boolean {
            var isActive = false
            for (value in idList) {
                if (value == id) {
                    isActive = true
                    break
                }
            }
            return isActive
        }

        fun setAlarmActive(id: Int) {
            idList.add(id)
        }

        fun removeAlarm(id: Int) {
            if (idList.contains(id)) {
                idList.remove(id)
            }
        }

        /**
         * Expects "hh:mm AM" or "hh:mm PM" at fixed positions; for example, "07:30 PM" gives 19:30
         * today, or 19:30 tomorrow if that time has passed. If parsing fails, the stack trace is
         * printed and the calendar comes back with only the fields set so far.
         */
        fun convertTimeToCalendar(time: String): Calendar {
            val calendar: Calendar = Calendar.getInstance()
            try {
                var h = time.substring(0, 2).toInt()
                // HOUR takes 0 to 11, so twelve o'clock is 0 in its half of the day.
                calendar.set(Calendar.HOUR, h % 12)
                var m = time.substring(3, 5).toInt()
                calendar.set(Calendar.MINUTE, m)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val a = time.substring(6, 8)
                calendar.set(Calendar.AM_PM, if (a == "PM") Calendar.PM else Calendar.AM)
                if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DAY_OF_YEAR, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return calendar
        }
    }
}
