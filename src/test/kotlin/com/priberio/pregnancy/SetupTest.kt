/*
 * Drives the first-run setup of InitActivity through each of the four ways of dating a pregnancy:
 * first day of the last period, conception day, obstetric weeks and days, and due date. Each test
 * builds the activity and moves between steps by tapping tvNext. It fills wheels or taps calendar
 * cells, then checks the summary texts before the final save. The saved baby row is read back with
 * stored(), whose fixed list order decides what drop(2) and drop(3) skip. Expected dates are day
 * offsets from today, so the checks hold on whatever day the tests run.
 */
package com.priberio.pregnancy

import android.database.DatabaseUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.kizitonwose.calendarview.CalendarView
import com.priberio.pregnancy.Fixtures.day
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.data.database.DatabaseOpenHelper
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.fragment.init.InitInfoFragment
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
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/** First-run setup through every method. */
@RunWith(RobolectricTestRunner::class)
class SetupTest {
    /**
     * Set by each test or by toMethod before any helper below looks up views.
     */
    private lateinit var act: InitActivity
    private fun <T : View> v(id: Int): T = act.findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * The idle(1) after every tap lets the next lookup see the step that the tap led to.
     */
    private fun next() { v<TextView>(R.id.tvNext).performClick(); idle(1) }
    /**
     * Builds the expected tvDueDate text for a day offset from today; Locale.US keeps month names
     * the same on any machine.
     */
    private fun dueText(offset: Long) =
        LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("d MMMM, yyyy", Locale.US))

    /** Starts setup, leaves step 1 as it is, and chooses the method row. */
    private fun toMethod(row: Int) {
        // Step 1 keeps its defaults. The first next reaches the method choice, and the second
        // opens the chosen method's input.
        act = Robolectric.buildActivity(InitActivity::class.java).setup().get(); idle(1)
        next(); v<View>(row).performClick(); next()
    }

    /** Turns the calendar to the day's month and taps that day's cell. */
    private fun pick(offset: Long) {
        val date = LocalDate.now().plusDays(offset)
        v<CalendarView>(R.id.exOneCalendar).scrollToDate(date); idle(1)
        val cells = ArrayList<TextView>()
        // Collects every TextView under the calendar depth first in child order, which puts the
        // shown month's grid cells in reading order.
        fun walk(g: View) { if (g is TextView) cells.add(g) else if (g is ViewGroup) for (i in 0 until g.childCount) walk(g.getChildAt(i)) }
        walk(v<CalendarView>(R.id.exOneCalendar))
        // Cells before the first "1" are trailing days of the previous month, so they are dropped
        // before matching the day number. first throws when the day is not among the cells.
        cells.drop(cells.indexOfFirst { it.text == "1" }).first { it.text == "${date.dayOfMonth}" }.performClick(); idle(1)
    }

    /**
     * The !! fails the test when setup saved no baby. Of this list, drop(2) starts at cycle and
     * drop(3) starts at startDate.
     */
    private fun stored() = Fixtures.db().getBaby()!!.run { listOf(name, gender, cycle, startDate, pregnancy, dueDate, gestation) }

    @Test
    fun firstDayOfCycleStoresBabyAndOpensHome() {
        act = Robolectric.buildActivity(InitActivity::class.java).setup().get(); idle(1)
        v<EditText>(R.id.edName).setText("Anna")
        v<RadioButton>(R.id.rbGirl).performClick()
        // Position 15 gives the 30-day cycle, as the stored cycle of 30 below confirms.
        v<WheelPicker>(R.id.timeWheel).selectedItemPosition = 15
        next()
        v<View>(R.id.ivFirst).performClick()
        next()
        assertEquals("First day of last period", text(R.id.tv_title))
        // Forty days ago is 5 weeks and 5 days. The due date is -40 + 280 + (30 - 28) = 242, and
        // gestation, at -25, lies half the 30-day cycle after the start.
        pick(-40)
        next()
        assertEquals("5 weeks and 5 days", text(R.id.tvPregnancy))
        assertEquals(dueText(242), text(R.id.tvDueDate))
        next()
        // rbGirl is stored as gender 2. For this method, startDate and pregnancy both equal the
        // picked day.
        assertEquals(listOf("Anna", 2, 30, day(-40), day(-40), day(242), day(-25)), stored())
        val db = DatabaseOpenHelper(RuntimeEnvironment.getApplication()).readableDatabase
        // Exactly one BabyInfo row exists after the first save.
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "BabyInfo"))
        assertFalse(SettingUtils.instance.toInit())
        assertEquals(MainActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun obstetricWeeksWithDefaultCycleThenResetAndBackCloses() {
        // The obstetric method keeps the cycle left at its default on step 1.
        toMethod(R.id.ivThird)
        v<WheelPicker>(R.id.weekWheel).selectedItemPosition = 10
        v<WheelPicker>(R.id.dayWheel).selectedItemPosition = 3
        next()
        // 10 weeks and 3 days is 73 days along, so the due date lies 280 - 73 = 207 days ahead.
        assertEquals("10 weeks and 3 days", text(R.id.tvPregnancy))
        assertEquals(dueText(207), text(R.id.tvDueDate))
        assertEquals(View.VISIBLE, v<View>(R.id.tvReset).visibility)
        // Reset returns to the first step, hides itself and puts the cycle wheel back on position
        // 13.
        v<TextView>(R.id.tvReset).performClick(); idle(1)
        assertTrue(act.getVisibleFragment() is InitInfoFragment)
        assertEquals(View.GONE, v<View>(R.id.tvReset).visibility)
        assertEquals(13, v<WheelPicker>(R.id.timeWheel).currentItemPosition)
        // Back from the first step finishes the activity without writing a baby row.
        act.onBackPressed()
        assertTrue(act.isFinishing)
        assertNull(Fixtures.db().getBaby())
    }

    @Test
    fun conceptionPastYearOnlyAndReopeningUpdatesTheRow() {
        // A baby already exists, so this pass must update that row rather than add a second one.
        Fixtures.storeBaby()
        toMethod(R.id.ivSec)
        // 13 months is the current month plus the twelve before it, so conception can only lie in
        // the past year.
        assertEquals(13, v<CalendarView>(R.id.exOneCalendar).adapter!!.itemCount)
        // a month whose grid opens with days of the month before still gets its own title
        val ym = (1L..12L).map { YearMonth.now().minusMonths(it) }.first { it.atDay(1).dayOfWeek != DayOfWeek.SUNDAY }
        v<CalendarView>(R.id.exOneCalendar).scrollToDate(ym.atDay(1)); idle(1)
        assertEquals("${ym.month.getDisplayName(TextStyle.SHORT, Locale.US)} ${ym.year}", text(R.id.tv_month))
        // Conception 20 days ago with the 28-day cycle puts pregnancy half a cycle earlier, at
        // -34, and the due date at -34 + 280 = 246.
        pick(-20)
        pick(3) // a future day is refused
        next(); next()
        // drop(2) skips name and gender, which come from the existing row.
        assertEquals(listOf(28, day(-34), day(-34), day(246), day(-20)), stored().drop(2))
        val db = DatabaseOpenHelper(RuntimeEnvironment.getApplication()).readableDatabase
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "BabyInfo"))
    }

    @Test
    fun dueDateFromJanuaryToNextYearFutureOnly() {
        act = Robolectric.buildActivity(InitActivity::class.java).setup().get(); idle(1)
        v<WheelPicker>(R.id.timeWheel).selectedItemPosition = 15   // a 30-day cycle
        next(); v<View>(R.id.ivFourth).performClick(); next()
        // The month count depends on today: in March it is 3 + 12 = 15.
        assertEquals(LocalDate.now().monthValue + 12, v<CalendarView>(R.id.exOneCalendar).adapter!!.itemCount)
        // A due date 100 days ahead gives pregnancy at 100 - 280 = -180 and gestation at -180 +
        // 15, half the 30-day cycle.
        pick(100)
        pick(-3) // a past day is refused
        next(); next()
        // the start lies 280 + (30 - 28) days before the due date, as the first-day method gives
        assertEquals(listOf(day(-182), day(-180), day(100), day(-165)), stored().drop(3))
    }
}
