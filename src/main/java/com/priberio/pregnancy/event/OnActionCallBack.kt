/*
 * Single callback taking a string key plus any number of nullable values.
 */
package com.priberio.pregnancy.event

interface OnActionCallBack {
    fun callBack(key: String, vararg obj: Any?)
}
