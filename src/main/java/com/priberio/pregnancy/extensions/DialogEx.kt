/*
 * Hides the soft keyboard using the dialog's focused view; with no focused view it does nothing.
 */
package com.priberio.pregnancy.extensions

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Dialog.hideKeyboard() {
    if (currentFocus != null) {
        val inputMethodManager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
}
