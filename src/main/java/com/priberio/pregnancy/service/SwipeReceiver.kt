/*
 * Handles the notification's delete intent by reading the "id" extra and cancelling the alarm
 * whose request code equals it.
 */
package com.priberio.pregnancy.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SwipeReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            val id = intent.getIntExtra("id", -1)
            // -1 marks a missing extra.
            if (id != -1) {
                AlarmReceiver.cancelReminderAlarm(context, id)
            }
        }
    }
}
