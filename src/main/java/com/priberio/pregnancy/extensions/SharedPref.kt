/*
 * Stores the purchase flag in the private PregnancyPref preferences file; reads default to false
 * when it was never written.
 */
package com.priberio.pregnancy.extensions

import android.content.Context

private const val mySharedPref = "PregnancyPref"
private const val isUserPurchased = "IsPurchased"

fun Context.isPurchased(): Boolean {
    val sharedPreferences = getSharedPreferences(mySharedPref, Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean(isUserPurchased, false)
}

fun Context.setPurchased(value: Boolean) {
    val sharedPreferences = getSharedPreferences(mySharedPref, Context.MODE_PRIVATE)
    // apply() writes to disk asynchronously, but an immediate isPurchased() read already sees the
    // new value.
    sharedPreferences.edit().putBoolean(isUserPurchased, value).apply()
}

// Property form of the two functions above, which App and Admob use.
var Context.isPurchased: Boolean
    /**
     * JvmName keeps these accessors from clashing with the JVM signatures of isPurchased() and
     * setPurchased().
     */
    @JvmName("isPurchasedValue") get() = isPurchased()
    @JvmName("setPurchasedValue") set(value) = setPurchased(value)
