/*
 * Implements Serializable, so each field must be serializable. The id is var and defaults to -1,
 * and event defaults to "Not marked".
 */
package com.priberio.pregnancy.data.model

import java.io.Serializable

class MyPlan(var id:Int = -1, val title:String, val spec:String, val time:String, val date:String, val question:String, val reminder:Int, val event:String = "Not marked") : Serializable {
}
