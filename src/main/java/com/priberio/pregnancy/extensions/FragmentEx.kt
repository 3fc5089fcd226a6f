/*
 * Fragment helpers that show a dialog once per tag on a caller-supplied FragmentManager, and post
 * any object to the default EventBus.
 */
package com.priberio.pregnancy.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus

fun Fragment.showDialog(dialogFragment: DialogFragment, tag: String, fm: FragmentManager) {
    val prev = fm.findFragmentByTag(tag)
    if (prev == null) {
        dialogFragment.show(fm.beginTransaction(), tag)
    }
}

fun Fragment.postUIEvent(event: Any) {
    EventBus.getDefault().post(event)
}
