/*
 * Covers weight entry and weight reminders. WeightActivity's add button opens the editor in the
 * same window, and save writes the initial and the current weight. The list then shows each value
 * with its change from the row before. Weights are stored in kilograms whatever unit is set, so
 * switching to pounds changes only what is shown and typed. The reminder sheet writes times and
 * weekdays to the Reminder table; on close, if days are chosen, it schedules alarms and turns the
 * switch on.
 */
package com.priberio.pregnancy

import android.app.AlarmManager
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.Fixtures.day
import com.priberio.pregnancy.Fixtures.db
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.data.database.DatabaseOpenHelper
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.ui.activity.WeightActivity
import com.priberio.pregnancy.utils.SettingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Weight tracking (WeightActivity, WeightTrackerFragment, WeightEditorFragment) and its reminders. */
@RunWith(RobolectricTestRunner::class)
class WeightTest {
    private fun editor(): View {
        val act = Robolectric.buildActivity(WeightActivity::class.java).setup().get()
        // The editor opened by ivAdd lives in the activity window, so its views are reached
        // through the decor view.
        act.findViewById<View>(R.id.ivAdd).performClick(); idle()
        return act.window.decorView
    }

    private fun save(root: View, init: String, cur: String) {
        root.findViewById<EditText>(R.id.edInitWeight).setText(init)
        root.findViewById<EditText>(R.id.edCurrentWeight).setText(cur)
        root.findViewById<View>(R.id.tvSave).performClick(); idle()
    }

    /**
     * Reads each row as "value|diff". Every row must be laid out, or !! fails.
     */
    private fun rows(root: View): List<String> {
        val rv = root.findViewById<RecyclerView>(R.id.rvWeight)
        return (0 until rv.adapter!!.itemCount).map {
            val v = rv.findViewHolderForAdapterPosition(it)!!.itemView
            text(v, R.id.tvValue) + "|" + text(v, R.id.tvDiff)
        }
    }

    @Test
    fun weightSavedListedConvertedRefusedAndDeleted() {
        val baby = Fixtures.storeBaby()
        var root = editor()
        // An empty current weight shows a toast and saves nothing.
        save(root, "60", "")
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast())
        assertTrue(db().getAllWeightTracker().isEmpty())
        save(root, "60", "62.5")
        assertEquals(listOf(60.0 to baby.pregnancy, 62.5 to day(0)), db().getAllWeightTracker().map { it.weight to it.date })
        // The first row has no row before it and shows "--".
        assertEquals(listOf("60 kg|--", "62.5 kg|+2.5"), rows(root))   // back on the list

        SettingUtils.instance.setWeightUnit(SettingUtils.UNIT_POUND)
        // Rebuilt under pounds: 60 kg shows as 132.28 lb and 62.5 kg as 137.79 lb.
        root = editor()
        assertEquals("lb", root.findViewById<EditText>(R.id.edInitWeight).hint.toString())
        assertEquals("132.28", root.findViewById<EditText>(R.id.edInitWeight).text.toString())
        assertEquals("137.79", root.findViewById<EditText>(R.id.edCurrentWeight).text.toString())
        save(root, "132", "137.5")
        // Pounds are converted back on save: 132 lb is 59.874 kg and 137.5 lb is 62.369 kg,
        // rounded here to three places.
        assertEquals(listOf(59.874, 62.369), db().getAllWeightTracker().map { Math.round(it.weight * 1000) / 1000.0 })
        // The difference is taken in the shown unit: 137.5 - 132 = +5.5.
        assertEquals(listOf("132 lb|--", "137.5 lb|+5.5"), rows(root))

        swipeDelete(root.findViewById(R.id.rvWeight), 1) { it.findViewById(R.id.rowFG) }
        assertEquals(listOf(baby.pregnancy), db().getAllWeightTracker().map { it.date })
        assertEquals(listOf("132 lb|--"), rows(root))

        // a row bound again on its own still differs from the row before it
        SettingUtils.instance.setWeightUnit(SettingUtils.UNIT_KG)
        // Inserted in kilograms after the remaining 59.874 kg row.
        db().insertWeightTracker(WeightTracker(61.0, day(-10)))
        db().insertWeightTracker(WeightTracker(64.0, day(0)))
        root = Robolectric.buildActivity(WeightActivity::class.java).setup().get().window.decorView
        // Rebinding only row 1 still compares it with row 0: 61 - 59.874 = 1.126, shown as +1.13.
        // Row 2 shows 64 - 61 = +3.
        root.findViewById<RecyclerView>(R.id.rvWeight).adapter!!.notifyItemChanged(1); idle(1)
        assertEquals(listOf("59.87 kg|--", "61 kg|+1.13", "64 kg|+3"), rows(root))
    }

    private fun days(): List<String> {
        // Reads the Date column of every Reminder row.
        val c = DatabaseOpenHelper(RuntimeEnvironment.getApplication()).readableDatabase.rawQuery("SELECT Date FROM Reminder", null)
        // The sequence ends at the first false moveToNext, and the cursor is closed only after
        // every value is copied.
        return generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList().also { c.close() }
    }

    @Test
    fun reminderSheetSavesTimesAndDaysSchedulesAndTurnsOff() {
        Fixtures.storeBaby()
        val root = editor()
        val sw = root.findViewById<CompoundButton>(R.id.rbReminder)
        assertFalse(sw.isChecked)
        root.findViewById<View>(R.id.lnReminder).performClick(); idle()
        val sheet = ShadowDialog.getLatestDialog()
        val rv = sheet.findViewById<RecyclerView>(R.id.rvReminder)
        // The add button sits on the last item, and each added time grows the list, so the last
        // position is looked up anew each time.
        fun add(h: Int, m: Int) {
            idle()
            pickTime(rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.findViewById(R.id.tvAdd), h, m)
        }
        add(8, 0); add(19, 30); add(8, 0)
        // The repeated 8:00 is refused with a toast.
        assertEquals("Reminder time is existed", ShadowToast.getTextOfLatestToast())
        // A 10:00 AM reminder exists before any is added. The new times follow in save order,
        // without the duplicate.
        assertEquals(listOf("10:00 AM", "08:00 AM", "07:30 PM"), db().getReminder().map { it.time })
        assertEquals("07:30 PM", text(rv.findViewHolderForAdapterPosition(2)!!.itemView, R.id.tvTime))

        // Monday is marked selected by its tag before any tap.
        assertEquals("selected", sheet.findViewById<View>(R.id.tvMon).tag)   // the stored default day
        sheet.findViewById<View>(R.id.tvWed).performClick()
        // The day choice is shared: after tapping Wednesday, every row holds the same day string.
        assertEquals(listOf("0 2 ", "0 2 ", "0 2 "), days())
        sheet.findViewById<View>(R.id.ivClose).performClick(); idle()
        // Closing with days chosen turns the switch on and marks every reminder active.
        assertTrue(sw.isChecked)
        assertEquals(listOf(1, 1, 1), db().getReminder().map { it.status })
        val am = RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(am).scheduledAlarms.map { Calendar.getInstance().apply { timeInMillis = it.triggerAtMs } }
        assertEquals(setOf(10, 8, 19), alarms.map { it[Calendar.HOUR_OF_DAY] }.toSet())
        assertEquals(setOf(Calendar.MONDAY, Calendar.WEDNESDAY), alarms.map { it[Calendar.DAY_OF_WEEK] }.toSet())
        // Three times on two days give 3 x 2 = 6 alarms.
        assertEquals(6, alarms.size)

        root.findViewById<View>(R.id.lnReminder).performClick(); idle()   // off
        assertEquals(listOf(0, 0, 0), db().getReminder().map { it.status })
        root.findViewById<View>(R.id.lnReminder).performClick(); idle()   // on: the sheet again
        val again = ShadowDialog.getLatestDialog()
        // Turning reminders on again opens a new sheet rather than reusing the first.
        assertTrue(again !== sheet && again.isShowing)
        // Tapping both selected days clears them.
        again.findViewById<View>(R.id.tvMon).performClick()
        again.findViewById<View>(R.id.tvWed).performClick()
        again.findViewById<View>(R.id.ivClose).performClick(); idle()
        // Closing with no day chosen leaves the switch off, the reminders inactive and every day
        // string empty.
        assertFalse(sw.isChecked)
        assertEquals(listOf(0, 0, 0), db().getReminder().map { it.status })
        assertEquals(listOf("", "", ""), days())
    }
}
