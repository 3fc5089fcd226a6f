/*
 * Carries one blood pressure row: an id, a dateTime and the sys, dia and pul integers.
 */
package com.priberio.pregnancy.data.model

class MyPressure(val id:Int, val dateTime:String, val sys:Int, val dia:Int, val pul:Int)
