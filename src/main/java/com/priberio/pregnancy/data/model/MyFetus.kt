/*
 * Holds one week's length and weight ranges as from/to pairs, plus hcg and fhr strings.
 */
package com.priberio.pregnancy.data.model

class MyFetus(val week: Int, val lengthFrom: Double, val lengthTo: Double, val weightFrom: Double,
              val weightTo: Double, val hcg:String, val fhr:String)
