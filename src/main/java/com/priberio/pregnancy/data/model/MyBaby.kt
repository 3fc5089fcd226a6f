/*
 * Mirrors the BabyInfo columns as mutable fields, with name and pregnancy defaulting to empty.
 * Gender codes are 1 for male, 2 for female and 0 for unknown. The default is GENDER_MALE, and the
 * male and female codes are var, so they can be reassigned.
 */
package com.priberio.pregnancy.data.model

class MyBaby(var name:String = "",
             var gender:Int = GENDER_MALE,
             var cycle:Int,
             var startDate:String,
             var dueDate:String,
             var gestation:String,
             var pregnancy:String = ""
){
    companion object {
        var GENDER_MALE = 1
        var GENDER_FEMALE = 2
        val GENDER_UNKNOW = 0
    }

}
