/*
 * Holds a title plus four immutable, non-null text strings.
 */
package com.priberio.pregnancy.data.model

class AdditionInfo(val title:String, val text1:String, val text2:String, val text3:String, val text4:String)
