/*
 * View helpers for a purple-tinted snackbar and for hiding or toggling the soft keyboard through a
 * root view's window token.
 */
package com.priberio.pregnancy.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import com.priberio.pregnancy.R

fun View.showSnackBar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, message, duration).setBackgroundTint(this.resources.getColor(R.color.purple_200)).show()
}

fun hideKeyboard(context: Context, rootView: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(rootView.windowToken, 0)
}

fun showKeyboard(context: Context, rootView: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // toggleSoftInputFromWindow flips the keyboard state, so calling this while the keyboard is
    // already shown hides it.
    imm.toggleSoftInputFromWindow(rootView.windowToken, 0, 0)
}
