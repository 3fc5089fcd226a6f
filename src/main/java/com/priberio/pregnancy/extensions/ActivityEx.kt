/*
 * Activity helpers: showDialog shows a DialogFragment only when no fragment holds its tag, and
 * showInAppDialog builds a fullscreen purchase dialog. That dialog's buttons close it, start a
 * billing purchase through App.instance, or dismiss it and leave for the store page.
 */
package com.priberio.pregnancy.extensions

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R

fun AppCompatActivity.showDialog(dialogFragment: DialogFragment, tag: String) {
    val prev = supportFragmentManager.findFragmentByTag(tag)
    // Finding an existing fragment with this tag skips the show, so repeated calls do not stack
    // duplicate dialogs.
    if (prev == null) {
        dialogFragment.show(supportFragmentManager.beginTransaction(), tag)
    }
}


fun Activity.showInAppDialog() {
    val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    dialog.setContentView(R.layout.dialog_inapp)

    dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }
    dialog.findViewById<TextView>(R.id.tv_continue).setOnClickListener {
        val app = App.instance
        // If App.instance or its billing is null the purchase call is skipped and the dialog stays
        // open.
        app?.billing?.purchase(this, app.productId)
    }

    // Opens the Play Store subscription page for this product
    dialog.findViewById<TextView>(R.id.tv_restore).setOnClickListener {
        val productId = App.instance?.productId
        try {
            dialog.dismiss()
            val url = "https://play.google.com/store/account/subscriptions?sku=$productId&package=${packageName}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
        }
    }

    dialog.show()
}
