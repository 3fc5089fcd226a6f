/*
 * Carries one health entry; id defaults to -1, and tap is held as an Int.
 */
package com.priberio.pregnancy.data.model

class HealthTracker(val id:Int = -1, val type:String, val date:String, val startTime:String, val duration:String, val tap:Int)
