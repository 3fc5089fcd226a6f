/*
 * Exercises the tools tab of MainActivity and the screens it opens: the purchase gate in front of
 * every tile, the weight summary, the kick and contraction counter in HealthTrackerActivity, tummy
 * growth and blood pressure. The top-level helpers are shared with the other test classes of this
 * package. swipeDelete reveals and taps a row's delete option, pickDate and pickTime fill the
 * platform picker dialogs and confirm them, and text reads a TextView's string. Data is seeded and
 * checked through Fixtures.db(), with dates compared as day offsets from today. Unit settings
 * change mid-test, and screens are rebuilt so they read the new unit.
 */
package com.priberio.pregnancy

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.priberio.pregnancy.Fixtures.day
import com.priberio.pregnancy.Fixtures.db
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.data.model.TummyGrowth
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.extensions.isPurchased
import com.priberio.pregnancy.extensions.setPurchased
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.PressureTrackerActivity
import com.priberio.pregnancy.ui.activity.WeightActivity
import com.priberio.pregnancy.ui.activity.healthtracker.HealthTrackerActivity
import com.priberio.pregnancy.ui.activity.tummy.TummyGrowthActivity
import com.priberio.pregnancy.ui.fragment.healthtracker.HealthTrackerFragment
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Long press a row, then tap its revealed delete option (RecyclerTouchListener). */
fun swipeDelete(rv: RecyclerView, pos: Int, longPress: (View) -> View = { it }) {
    // The row must already be laid out; !! fails when the position has no view holder.
    val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
    // The caller's longPress chooses which view gets the long click: the row itself by default, or
    // a child such as rowFG.
    longPress(row).performLongClick()
    idle(1)
    val opt = row.findViewById<View>(R.id.delete_task)
    // The option's screen position minus the list's gives coordinates local to the RecyclerView,
    // since the events go to the list and not to the option.
    val o = IntArray(2).also { opt.getLocationOnScreen(it) }
    val r = IntArray(2).also { rv.getLocationOnScreen(it) }
    for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // A down and an up at the option's centre form a tap that the list's touch listener can
        // match to the revealed option.
        val e = MotionEvent.obtain(0L, 0L, a, o[0] + opt.width / 2f, o[1] + opt.height / 2f, 0)
        e.offsetLocation(-r[0].toFloat(), -r[1].toFloat())
        rv.dispatchTouchEvent(e)
    }
    idle(1)
}

fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

/**
 * DatePickerDialog and TimePickerDialog both extend android.app.AlertDialog, so this cast holds
 * for either picker.
 */
fun positive(d: Dialog) = (d as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

fun pickDate(v: View, cal: Calendar) {
    v.performClick(); idle()
    val d = ShadowDialog.getLatestDialog() as DatePickerDialog
    // Calendar months are zero-based like DatePicker's, so the fields pass through unchanged; the
    // positive button commits the choice.
    d.updateDate(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]); positive(d); idle()
}

fun pickTime(v: View, h: Int, m: Int) {
    v.performClick(); idle()
    val d = ShadowDialog.getLatestDialog() as TimePickerDialog
    // h is on a 24-hour clock, so 8 with 15 later reads as 08:15 AM.
    d.updateTime(h, m); positive(d); idle()
}

/** The tools tab with its purchase gate, kick counter, contraction timer, tummy growth, blood pressure. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun toolsTabGatesEveryTileAndShowsWeightSummary() {
        Fixtures.storeBaby()
        db().insertWeightTracker(WeightTracker(60.0, day(-20)))
        db().insertWeightTracker(WeightTracker(62.5, day(0)))
        db().insertWeightTracker(WeightTracker(70.0, day(3)))   // future: not counted
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 2 of the tab strip opens the tools tab.
        main.findViewById<ViewGroup>(R.id.tabLayout).getChildAt(2).performClick()
        idle()
        val root = main.supportFragmentManager.fragments.first { it is HealthTrackerFragment }.requireView()
        // The summary shows 62.5, today's entry, and its change from the first entry: 62.5 - 60 =
        // +2.5.
        assertEquals("62.5 kg", text(root, R.id.tvValue))
        assertEquals("+2.5 kg", text(root, R.id.tvWeightChange))

        val tiles = mapOf(R.id.ivHitCounter to HealthTrackerActivity::class.java, R.id.ivContraction to HealthTrackerActivity::class.java,
            R.id.ivGrowth to TummyGrowthActivity::class.java, R.id.ivPressure to PressureTrackerActivity::class.java,
            R.id.ivAdd to WeightActivity::class.java)
        // While unpaid, each tile shows the purchase dialog instead of starting its screen.
        // Continue buys nothing in this setup, and close dismisses the dialog.
        for (id in tiles.keys) {
            root.findViewById<View>(id).performClick(); idle()
            val d = ShadowDialog.getLatestDialog()
            assertTrue(d.isShowing)
            assertNull(shadowOf(main).nextStartedActivity)
            d.findViewById<View>(R.id.tv_continue).performClick(); idle()
            assertFalse(app.isPurchased())
            d.findViewById<View>(R.id.iv_close).performClick()
            assertFalse(d.isShowing)
        }
        root.findViewById<View>(R.id.ivPressure).performClick()
        // Restore opens the store's subscriptions page through an ACTION_VIEW intent instead of a
        // dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_restore).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/account/subscriptions?sku="))

        app.setPurchased(true)   // paid only by the test
        // Once paid, each tile starts its own activity directly. An unchanged count of shown
        // dialogs proves no gate appeared.
        val dialogs = ShadowDialog.getShownDialogs().size
        for ((id, cls) in tiles) {
            root.findViewById<View>(id).performClick()
            assertEquals(cls.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    /**
     * INTENT_TYPE selects which counter the same activity runs, HIT_COUNTER or CONTRACTION.
     */
    private fun counter(type: String) = Robolectric.buildActivity(HealthTrackerActivity::class.java,
        Intent(app, HealthTrackerActivity::class.java).putExtra(CommonUtils.INTENT_TYPE, type)).setup().get()

    /**
     * Sends a raw down and up pair through the view's touch dispatch rather than calling
     * performClick.
     */
    private fun tap(v: View) {
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, a, 1f, 1f, 0))
    }

    /**
     * Only taps after start are counted. idle(seconds) lets the stopped run's duration equal
     * seconds. The second press of frStart stops and saves the run, and the dialog it shows is
     * returned.
     */
    private fun run(act: HealthTrackerActivity, taps: Int, seconds: Long): Dialog {
        val hit = act.findViewById<View>(R.id.ivHit)
        tap(hit)                       // before start: not counted
        act.findViewById<View>(R.id.frStart).performClick(); idle()
        repeat(taps) { tap(hit) }
        assertEquals("$taps", text(act.window.decorView, R.id.tvTapNumber))
        idle(seconds)
        act.findViewById<View>(R.id.frStart).performClick(); idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun kickCounterCountsTapsSavesListsAndDeletes() {
        val act = counter(HealthTrackerActivity.HIT_COUNTER)
        assertEquals(act.getString(R.string.hit_counter), text(act.window.decorView, R.id.tvTitle))
        val d = run(act, 3, 3)
        assertEquals("Duration: 00:00:03\nCount: 3", text(d.window!!.decorView, R.id.tv_content))
        run(act, 1, 2)
        val rows = db().getHealthTracker("Hit Counter")
        // Records come back in save order, 3 then 1, while the list shows the newest first.
        assertEquals(listOf(3, 1), rows.map { it.tap })
        assertEquals(day(0), rows[0].date)
        assertEquals("00:00:03", rows[0].duration)
        // startTime uses a 12-hour clock with AM or PM.
        assertTrue(rows[0].startTime.matches(Regex("\\d\\d:\\d\\d [AP]M")))
        val rv = act.findViewById<RecyclerView>(R.id.rvTracker)
        idle()
        assertEquals("1", text(rv.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tvCount))   // newest first
        assertEquals("00:00:02", text(rv.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tvDuration))

        // Deleting position 0 removes the newest record, the one with a single tap.
        swipeDelete(rv, 0)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(listOf(3), db().getHealthTracker("Hit Counter").map { it.tap })

        val con = counter(HealthTrackerActivity.CONTRACTION)
        assertEquals(con.getString(R.string.contraction_counter), text(con.window.decorView, R.id.tvTitle))
        assertEquals(View.GONE, con.findViewById<View>(R.id.lnListItem).visibility)
        run(con, 2, 1)
        // Contraction records are kept under their own type name, so the kick counter still holds
        // its one record.
        assertEquals(listOf(2), db().getHealthTracker("Contraction").map { it.tap })
        assertEquals(1, db().getHealthTracker("Hit Counter").size)
    }

    private fun tummy() = Robolectric.buildActivity(TummyGrowthActivity::class.java).setup().get()

    private fun saveTummy(act: TummyGrowthActivity, init: String, cur: String) {
        act.findViewById<EditText>(R.id.edInitLength).setText(init)
        act.findViewById<EditText>(R.id.edCurrentLength).setText(cur)
        act.findViewById<View>(R.id.tvSave).performClick(); idle()
    }

    @Test
    fun tummyGrowthSavesListsConvertsRefusesAndDeletes() {
        val baby = Fixtures.storeBaby()
        var act = tummy()
        // An empty initial length shows a toast and saves nothing.
        saveTummy(act, "", "85")
        assertEquals("Please fill up all fields", ShadowToast.getTextOfLatestToast())
        assertTrue(db().getAllTummyGrowth().isEmpty())
        saveTummy(act, "80", "85")
        // The initial length is dated at the baby's pregnancy date and the current length at
        // today.
        assertEquals(listOf(80.0 to baby.pregnancy, 85.0 to day(0)), db().getAllTummyGrowth().map { it.length to it.date })
        val rv = act.findViewById<RecyclerView>(R.id.rvTracker)
        // Row 1 is the current entry and shows its growth over row 0: 85 - 80 = +5.
        assertEquals("85cm", text(rv.findViewHolderForAdapterPosition(1)!!.itemView, R.id.tvValue))
        assertEquals("+5", text(rv.findViewHolderForAdapterPosition(1)!!.itemView, R.id.tvDiff))
        assertEquals("", act.findViewById<EditText>(R.id.edCurrentLength).text.toString())

        SettingUtils.instance.setLengthUnit(SettingUtils.UNIT_INCHES)
        // Rebuilt so it reads the inch unit: the stored 80 cm is 80 / 2.54 = 31.496, shown as
        // 31.5.
        act = tummy()
        assertEquals("31.5", act.findViewById<EditText>(R.id.edInitLength).text.toString())   // 80 cm
        saveTummy(act, "40", "42")
        // Inches are stored in centimetres: 40 x 2.54 = 101.6 and 42 x 2.54 = 106.68. Both rows
        // are rewritten, so the table still holds two.
        assertEquals(listOf(101.6, 106.68), db().getAllTummyGrowth().map { MyRound(it.length) })
        val rv2 = act.findViewById<RecyclerView>(R.id.rvTracker)
        // In inches the value carries a ' suffix, and the difference is 42 - 40 = +2.
        assertEquals("42'", text(rv2.findViewHolderForAdapterPosition(1)!!.itemView, R.id.tvValue))
        assertEquals("+2", text(rv2.findViewHolderForAdapterPosition(1)!!.itemView, R.id.tvDiff))

        // Deleting row 1 leaves only the initial length, dated at the pregnancy date.
        swipeDelete(rv2, 1) { it.findViewById(R.id.rowFG) }
        assertEquals(listOf(baby.pregnancy), db().getAllTummyGrowth().map { it.date })
        assertEquals(1, rv2.adapter!!.itemCount)

        // a row bound again on its own still differs from the row before it
        db().insertTummyGrowth(TummyGrowth(41 * 2.54, day(-10)))
        // Lengths are inserted in centimetres, here 41 and 43 inches.
        db().insertTummyGrowth(TummyGrowth(43 * 2.54, day(0)))
        val rv3 = tummy().findViewById<RecyclerView>(R.id.rvTracker)
        // Rebinding only row 1 must still give its difference from row 0: 41 - 40 = +1. Row 2
        // keeps 43 - 41 = +2.
        rv3.adapter!!.notifyItemChanged(1); idle(1)
        assertEquals(listOf("+1", "+2"), (1..2).map { text(rv3.findViewHolderForAdapterPosition(it)!!.itemView, R.id.tvDiff) })
    }

    /**
     * Rounds to two decimals, so products such as 42 x 2.54 compare exactly with 106.68.
     */
    private fun MyRound(v: Double) = Math.round(v * 100) / 100.0

    @Test
    fun bloodPressureAddedOnWheelsListedDeletedAndBackCloses() {
        Fixtures.storeBaby()
        val act = Robolectric.buildActivity(PressureTrackerActivity::class.java).setup().get()
        act.findViewById<View>(R.id.ivAdd).performClick(); idle()
        val root = act.window.decorView
        // Each wheel position is one below the value it saves, so 119, 79 and 69 store 120, 80 and
        // 70.
        root.findViewById<WheelPicker>(R.id.sysWheel).selectedItemPosition = 119
        root.findViewById<WheelPicker>(R.id.diaWheel).selectedItemPosition = 79
        root.findViewById<WheelPicker>(R.id.pulWheel).selectedItemPosition = 69
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }
        pickDate(root.findViewById(R.id.tvDate), date)
        pickTime(root.findViewById(R.id.tvTime), 8, 15)
        assertEquals(day(-3), text(root, R.id.tvDate))
        assertEquals("08:15 AM", text(root, R.id.tvTime))
        root.findViewById<View>(R.id.tvSave).performClick(); idle()

        val p = db().getPressure().single()
        // dateTime joins the time and the date with one space.
        assertEquals("08:15 AM ${day(-3)}", p.dateTime)
        assertEquals(listOf(120, 80, 70), listOf(p.sys, p.dia, p.pul))
        val rv = root.findViewById<RecyclerView>(R.id.rvPressure)
        idle()
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf(day(-3), "08:15 AM", "120", "80", "70"),
            listOf(R.id.tvDate, R.id.tvTime, R.id.tvSys, R.id.tvDia, R.id.tvPul).map { text(row, it) })

        swipeDelete(rv, 0) { it.findViewById(R.id.rowFG) }
        assertTrue(db().getPressure().isEmpty())
        // With no rows left, lnEmpty is shown.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.lnEmpty).visibility)

        root.findViewById<View>(R.id.ivBack).performClick(); idle()
        assertTrue(act.isFinishing)
    }
}
