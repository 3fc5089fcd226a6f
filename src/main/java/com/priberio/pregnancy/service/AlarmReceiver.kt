/*
 * Schedules reminder broadcasts with AlarmManager and, when one fires, shows a notification.
 * setReminderAlarm turns a reminder into one or more timed broadcasts to this receiver, each
 * carrying time, id and title extras, and ScheduleAlarm picks the AlarmManager call by API level.
 * onReceive reads those extras and posts a notification under one fixed id, so a newer
 * notification replaces an older one. Dismissing the notification sends SwipeReceiver that fixed
 * id, which passes it to cancelReminderAlarm.
 */
package com.priberio.pregnancy.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyCalendarReminder
import com.priberio.pregnancy.data.model.MyReminder
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.utils.AlarmUtils
import com.priberio.pregnancy.utils.CommonUtils

import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Overwritten from the app name in onReceive before the builder or channel reads it, as is
     * channelName.
     */
    private var channelId = "channel_id"
    private var channelName = "channel_name"
    /**
     * Every notification is posted under this id, and it is also the swipe intent's request code
     * and "id" extra.
     */
    private val notificationId = 197

    /**
     * The private constructor means instances come only from with(), which fetches the
     * AlarmManager from the given context.
     */
    private class ScheduleAlarm private constructor(private val am: AlarmManager, private val ctx: Context) {

        companion object {
            /**
             * Build the Scheduler
             * @param context A context
             */
            fun with(context: Context): ScheduleAlarm
                    = ScheduleAlarm(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    ?: throw IllegalStateException("AlarmManager is null"), context)

        }

        /**
         * Schedules the Alarm
         * @param alarm A calendar object. It should not be in the past
         * @param pi A description of the action that is to be run when the time arrives
         */
        fun schedule(alarm: Calendar, pi: PendingIntent?, id: Int) {
            // Each branch sets a one-shot RTC_WAKEUP alarm at wall-clock time that wakes the
            // device: API 23+ uses setAndAllowWhileIdle so it can fire in Doze, and API 21–22 uses
            // setAlarmClock.
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M -> am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.timeInMillis, pi)
                // setAlarmClock needs a show intent, which opens MainActivity under request code
                // id.
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP -> am.setAlarmClock(AlarmManager.AlarmClockInfo(alarm.timeInMillis, launchAlarmLandingPage(ctx, id)), pi)
                else -> am.set(AlarmManager.RTC_WAKEUP, alarm.timeInMillis, pi)
            }
        }

        private fun launchAlarmLandingPage(ctx: Context, id: Int): PendingIntent {
            val i = Intent(ctx, MainActivity::class.java)
            // CLEAR_TOP closes any activities above an existing MainActivity in the task instead
            // of stacking a new one on top.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // FLAG_CANCEL_CURRENT drops any existing PendingIntent with the same request code and
            // makes a fresh one.
            return PendingIntent.getActivity(ctx, id, i, PendingIntent.FLAG_CANCEL_CURRENT)
        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        // Missing extras default to 0 and null; the time is only used for the log line, where 0
        // shows as the epoch.
        val timeInMillis = intent.getLongExtra(CommonUtils.INTENT_PUT_TIME, 0)
        val id = intent.getIntExtra(CommonUtils.INTENT_PUT_ID, 0)
        val title = intent.getStringExtra(CommonUtils.INTENT_TITLE)

        val alarmCal = Calendar.getInstance()
        alarmCal.timeInMillis = timeInMillis
        
        CommonUtils.instance.log("Received $alarmCal $id")

        // The channel id is the app name
        channelId = context.getString(R.string.app_name) + ""
        // The user-visible name of the channel.
        channelName = context.getString(R.string.app_name) + " Channel"

        // Open activity when click notification
        val openIntent = Intent(context, MainActivity::class.java).apply {
            action = CommonUtils.ACTION_OPEN
        }
        // Fixed request code 101 with FLAG_UPDATE_CURRENT means every notification shares one open
        // intent, refreshed each time.
        val openPendingIntent = PendingIntent.getActivity(context, 101, openIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Get a Uri for the default Alarm Sound
        var alarmSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // Fallback order is alarm, then ringtone, then notification sound, and the result can
        // still be null.
        if (alarmSound == null) {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            if (alarmSound == null) {
                alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            }
        }

        val swipeIntent = Intent(context, SwipeReceiver::class.java)
        // The extra is notificationId (197), not the reminder id, so SwipeReceiver cancels request
        // code 197.
        swipeIntent.putExtra("id", notificationId)
        val pendingSwipeIntent = PendingIntent.getBroadcast(context, notificationId , swipeIntent, 0)

        // The vibration pattern reads off 0 ms, on 1000, off 500, on 1000. On API 26+ the
        // channel's importance replaces this priority.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setContentText(title)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.icon_app)
                .setSound(alarmSound)
                .setVibrate(longArrayOf(0, 1000, 500, 1000))
                .setContentIntent(openPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setDeleteIntent(pendingSwipeIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // API 26+ needs a channel before notify. Creating one whose id already exists leaves its
        // importance and sound unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.description = "Description"
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder.setChannelId(channelId)
        }

        val notification = notificationBuilder.build()
        // Assigning flags replaces whatever flags build() produced, so only FLAG_AUTO_CANCEL
        // remains.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        // Reusing notificationId replaces any notification still showing.
        notificationManager.notify(notificationId, notification)
    }

    companion object {
        fun setReminderAlarm(context: Context, alarm: MyReminder) {

            // Current time, used as today's date and as the cutoff for weekday times already past.
            val calendar = Calendar.getInstance()
            if (AlarmUtils.isAlarmActive(alarm.id)) {
                cancelReminderAlarm(context, alarm.id)
            } else {

                // Broadcast delivered to this receiver when the alarm fires.
                val intent = Intent(context, AlarmReceiver::class.java)

                // A calendar reminder is one alarm at the parsed date-time under request code
                // alarm.id, and a parse result of null schedules nothing.
                if (alarm.type == MyReminder.TYPE_CALENDAR) {
                    val alarmCal = CommonUtils.instance.parseDateTime(alarm.dateTime)
                    alarmCal?.let {
                        intent.putExtra(CommonUtils.INTENT_PUT_TIME, alarmCal.timeInMillis)
                        intent.putExtra(CommonUtils.INTENT_PUT_ID, alarm.id)
                        intent.putExtra(CommonUtils.INTENT_TITLE, alarm.title)
                        // FLAG_UPDATE_CURRENT reuses the PendingIntent for this request code and
                        // replaces its extras, so rescheduling the same id replaces the earlier
                        // alarm.
                        val pendingIntent = PendingIntent.getBroadcast(context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        ScheduleAlarm.with(context).schedule(CommonUtils.instance.parseDateTime(alarm.dateTime)!!, pendingIntent, alarm.id)
                    }

                } else if (alarm.type == MyReminder.TYPE_WEIGHT) {
                    // parseTime supplies only the hour and minute; the following lines move it
                    // onto today's date.
                    var hourAndMinute = CommonUtils.instance.parseTime(alarm.dateTime)
                    hourAndMinute?.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
                    hourAndMinute?.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                    hourAndMinute?.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
                    // Today's week too, else DAY_OF_WEEK below resolves in the parsed 1970 date's week of the month.
                    hourAndMinute?.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH))
                    if (alarm.status == MyReminder.REMINDER_ON && alarm.dateList != null && !alarm.dateList.isEmpty() && hourAndMinute != null) {
                        for (dayOfWeek in alarm.dateList) {
                            // A value not in the list falls back to Monday.
                            val value = when (dayOfWeek) {
                                MyCalendarReminder.MON -> Calendar.MONDAY
                                MyCalendarReminder.TUE -> Calendar.TUESDAY
                                MyCalendarReminder.WED -> Calendar.WEDNESDAY
                                MyCalendarReminder.THU -> Calendar.THURSDAY
                                MyCalendarReminder.FRI -> Calendar.FRIDAY
                                MyCalendarReminder.SAT -> Calendar.SATURDAY
                                MyCalendarReminder.SUN -> Calendar.SUNDAY
                                else -> Calendar.MONDAY
                            }
                            // This moves within the current week, on a copy so each weekday starts
                            // from this week. A time already past goes to next week: on a
                            // Wednesday, MONDAY gives next Monday.
                            val alarmTime = hourAndMinute.clone() as Calendar
                            alarmTime.set(Calendar.DAY_OF_WEEK, value)
                            // A time later today stays today: on Wednesday at 07:00, a Wednesday
                            // 08:00 entry fires today, while 06:00 moves to next Wednesday. Each
                            // weekday gets a single one-shot alarm.
                            if (alarmTime.before(calendar)) alarmTime.add(Calendar.WEEK_OF_YEAR, 1)
                            intent.putExtra(CommonUtils.INTENT_PUT_TIME, alarmTime.timeInMillis)
                            intent.putExtra(CommonUtils.INTENT_PUT_ID, alarm.id)
                            intent.putExtra(CommonUtils.INTENT_TITLE, alarm.title)
                            // One request code per weekday (alarm.id * 10 + weekday), so each weekday
                            // keeps its own alarm instead of replacing the previous one.
                            val pendingIntent = PendingIntent.getBroadcast(context, alarm.id * 10 + value, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                            CommonUtils.instance.log("Schedule at: " + alarmTime.time.toString())
                            // alarm.id, not the weekday code, is the request code of the API 21–22
                            // show intent.
                            ScheduleAlarm.with(context).schedule(alarmTime, pendingIntent, alarm.id)
                        }
                    }
                } else if (alarm.type == MyReminder.TYPE_TODO && alarm.status == MyReminder.REMINDER_ON) {
                    val alarmCal = CommonUtils.instance.parseDateTime(alarm.dateTime)
                    alarmCal?.let {
                        intent.putExtra(CommonUtils.INTENT_PUT_TIME, alarmCal.timeInMillis)
                        intent.putExtra(CommonUtils.INTENT_PUT_ID, alarm.id)
                        intent.putExtra(CommonUtils.INTENT_TITLE, alarm.title)
                        val pendingIntent = PendingIntent.getBroadcast(context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        ScheduleAlarm.with(context).schedule(alarmCal, pendingIntent, alarm.id)
                    }
                }
            }

        }

        /**
         * Skips reminders that are not REMINDER_ON; the rest go through setReminderAlarm's toggle,
         * so one already active is cancelled.
         */
        fun setReminderAlarms(context: Context, alarms: List<MyReminder>) {
            for (item in alarms) {
                if (item.status == MyReminder.REMINDER_ON) {
                    setReminderAlarm(context, item)
                }
            }
        }

        fun cancelReminderAlarm(context: Context, id: Int) {
            val intent = Intent(context, AlarmReceiver::class.java)
            // FLAG_UPDATE_CURRENT creates a PendingIntent if none matches, and cancelling that one
            // has no effect.
            val pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }
}
