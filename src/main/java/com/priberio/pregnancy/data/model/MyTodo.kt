/*
 * Serializable to-do record; type, reminder and isCompleted hold the Int codes defined in the
 * companion.
 */
package com.priberio.pregnancy.data.model

import java.io.Serializable

class MyTodo(val id: Int, val type: Int, val trimester: Int, var title: String, val titleIndex: Int, val dateTime: String, val reminder: Int, var isCompleted: Int) : Serializable {
    companion object {
        /**
         * Private setters leave these values readable everywhere but reassignable only inside this
         * class.
         */
        var TYPE_SYSTEM = 1
            private set
        var TYPE_CUSTOM = 2
            private set

        val REMINDER_OFF = 0
        var REMINDER_ON = 1
            private set

        val NOT_COMPLETE = 0
        var COMPLETED = 1
            private set
    }
}
