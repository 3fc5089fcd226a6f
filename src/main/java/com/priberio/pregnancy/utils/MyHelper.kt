package com.priberio.pregnancy.utils

import android.graphics.Rect
import android.view.View

import com.priberio.pregnancy.App

import java.math.BigDecimal
import java.math.RoundingMode

object MyHelper {
    /**
     * Whole text of a file under assets, e.g. "data/fetus.json".
     */
    fun readFileFromAssets(path: String): String {
        return App.instance!!.assets.open(path).bufferedReader().use { it.readText() }
    }

    /**
     * At most digits decimals, half up, with a dot and no trailing zeros: 62.456 and 2 give "62.46".
     */
    fun getAfterComma(value: Double, digits: Int): String {
        return BigDecimal(value.toString()).setScale(digits, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }

    /**
     * Rounds to two decimals, so 2.4999999 becomes 2.5.
     */
    fun roundAfterComma(value: Double): Double {
        return getAfterComma(value, 2).toDouble()
    }

    /**
     * True while some part of the view shows on screen.
     */
    fun isVisible(view: View): Boolean {
        return view.isShown && view.getLocalVisibleRect(Rect())
    }
}
