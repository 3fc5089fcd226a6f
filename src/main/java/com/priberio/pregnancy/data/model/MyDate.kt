/*
 * Pairs a Calendar with mutable display text and a type, either TYPE_HEADER 1 or TYPE_PLAN 2.
 */
package com.priberio.pregnancy.data.model

import java.util.Calendar

class MyDate(val calendar: Calendar, var content: String, val type: Int) {
    companion object {
        var TYPE_HEADER = 1
        var TYPE_PLAN = 2
    }
}
