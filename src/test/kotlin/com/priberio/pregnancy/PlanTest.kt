package com.priberio.pregnancy

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.tablayout.CommonTabLayout
import com.kizitonwose.calendarview.CalendarView
import com.priberio.pregnancy.Fixtures.day
import com.priberio.pregnancy.Fixtures.db
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.PlanSteps.addPlan
import com.priberio.pregnancy.PlanSteps.openDay
import com.priberio.pregnancy.PlanSteps.pickTime
import com.priberio.pregnancy.data.model.MyBaby
import com.priberio.pregnancy.data.model.MyDate
import com.priberio.pregnancy.data.model.MyPressure
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.service.AlarmReceiver
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.PlanActivity
import com.priberio.pregnancy.ui.adapter.CalendarPlanAdapter
import com.priberio.pregnancy.ui.fragment.PlanFragment
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils
import org.junit.Assert.assertEquals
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
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar
import java.util.TimeZone

/** Steps through the day screen, shared with ReminderTest. */
object PlanSteps {
    private val app get() = RuntimeEnvironment.getApplication()

    fun openDay(date: String) = Robolectric.buildActivity(PlanActivity::class.java,
        Intent(app, PlanActivity::class.java).putExtra(CommonUtils.INTENT_DATE, date)).setup().get().also { idle() }

    fun pickTime(a: PlanActivity, h: Int, m: Int) {
        a.findViewById<View>(R.id.tvTime).performClick()
        val d = ShadowDialog.getLatestDialog() as TimePickerDialog
        d.updateTime(h, m)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Adds a plan from the open day through its add button and the editor. */
    fun addPlan(a: PlanActivity, name: String, h: Int, m: Int) {
        a.findViewById<View>(R.id.ivAdd).performClick(); idle()
        a.findViewById<EditText>(R.id.edName).setText(name)
        pickTime(a, h, m)
        a.findViewById<CompoundButton>(R.id.sbNoti).isChecked = true
        a.findViewById<View>(R.id.tvSave).performClick(); idle()
    }
}

/** Plan calendar (week and month views) and day plans (PlanActivity, detail, editor). */
@RunWith(RobolectricTestRunner::class)
class PlanTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun planTab(): MainActivity {
        Fixtures.storeBaby(-30)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<CommonTabLayout>(R.id.tabLayout).getChildAt(1).performClick()
        idle()
        return main
    }

    private fun started(a: android.app.Activity): Intent = shadowOf(a).nextStartedActivity

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun cells(cal: CalendarView, page: Int): List<TextView> {
        cal.scrollToPosition(page); idle()
        val p = cal.findViewHolderForAdapterPosition(page)!!.itemView as ViewGroup
        return (0 until p.childCount).flatMap { r -> (p.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } } }
            .filter { it.visibility == View.VISIBLE && (it.parent as View).visibility == View.VISIBLE }
    }

    private fun page(d: LocalDate): Int {
        val start = LocalDate.now().minusDays(30)
        return (d.year - start.year) * 12 + d.monthValue - start.monthValue
    }

    @Test
    fun weekViewListsSpanWithMonthHeadersAndOpensToday() {
        val main = planTab()
        val rv = main.findViewById<RecyclerView>(R.id.rvPlan)
        val list = (rv.adapter as CalendarPlanAdapter).getMDataList()
        val days = list.filter { it.type == MyDate.TYPE_PLAN }
        // start .. due-1: 280 days, the first on the start date
        assertEquals(280, days.size)
        assertEquals(day(-30), CommonUtils.instance.formatDate(days[0].calendar.time))
        // a header before the first day and before each 1st of a month, nowhere else
        list.forEachIndexed { i, d ->
            if (d.type == MyDate.TYPE_HEADER) assertTrue(i == 0 || list[i + 1].calendar[Calendar.DAY_OF_MONTH] == 1)
            else if (d.calendar[Calendar.DAY_OF_MONTH] == 1) assertEquals(MyDate.TYPE_HEADER, list[i - 1].type)
        }
        assertEquals(1, rv.itemDecorationCount)
        val todayPos = list.indexOfFirst { it.type == MyDate.TYPE_PLAN && CommonUtils.instance.formatDate(it.calendar.time) == day(0) }
        val lm = rv.layoutManager as LinearLayoutManager
        assertEquals(todayPos, lm.findLastVisibleItemPosition())
        // scrolled away, the today button brings today back into view
        rv.scrollToPosition(250); idle()
        main.findViewById<View>(R.id.ivCurrent).performClick(); idle(5)
        assertTrue(todayPos in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition())
        val row = rv.findViewHolderForAdapterPosition(todayPos)!!.itemView
        assertEquals(app.getString(R.string.not_marked), row.findViewById<TextView>(R.id.tvTitle).text.toString())
        row.findViewById<View>(R.id.lnBg).performClick()
        val i = started(main)
        assertEquals(PlanActivity::class.java.name, i.component!!.className)
        assertEquals(day(0), i.getStringExtra(CommonUtils.INTENT_DATE))
    }

    @Test
    fun weekListCountsWholeDaysAcrossADaylightSavingChange() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))   // clocks go forward on 14 March 2027
        try {
            db().insertBaby(MyBaby("Anna", MyBaby.GENDER_FEMALE, 28, "05-01-2027", "12-10-2027", "19-01-2027", "05-01-2027"))
            SettingUtils.instance.setToWelcome(false)
            SettingUtils.instance.setToInit(false)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<CommonTabLayout>(R.id.tabLayout).getChildAt(1).performClick(); idle()
            val rv = main.findViewById<RecyclerView>(R.id.rvPlan)
            val list = (rv.adapter as CalendarPlanAdapter).getMDataList()
            assertEquals(280, list.count { it.type == MyDate.TYPE_PLAN })
            // day 70, after the change, opens the 11th week
            val pos = list.indexOfFirst { it.type == MyDate.TYPE_PLAN && CommonUtils.instance.formatDate(it.calendar.time) == "16-03-2027" }
            rv.scrollToPosition(pos); idle()
            assertTrue(text(rv.findViewHolderForAdapterPosition(pos)!!.itemView, R.id.tvTitle).startsWith("This is your 11th weeks of pregnancy"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun monthViewShowsCurrentMonthPagesAndOpensOnlyDaysInSpan() {
        val main = planTab()
        main.findViewById<View>(R.id.tvMonth).performClick(); idle()
        val cal = main.findViewById<CalendarView>(R.id.exOneCalendar)
        val start = LocalDate.now().minusDays(30)
        val now = YearMonth.now()
        val page = page(LocalDate.now())
        assertEquals(page, (cal.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("${now.month.name.lowercase().replaceFirstChar { it.uppercase() }} ${now.year}", text(main, R.id.tv_month))
        // today's cell carries the ring and opens today
        val today = cells(cal, page).single { it.background != null }
        assertEquals(LocalDate.now().dayOfMonth.toString(), today.text.toString())
        today.performClick()
        assertEquals(day(0), started(main).getStringExtra(CommonUtils.INTENT_DATE))
        // the first page: days before the start date don't open, the start date does
        val first = cells(cal, 0)
        assertEquals(start.month.name.lowercase().replaceFirstChar { it.uppercase() } + " " + start.year, text(main, R.id.tv_month))
        val inMonth = first.dropWhile { it.text != "1" }
        inMonth[start.dayOfMonth - 2].performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        inMonth[start.dayOfMonth - 1].performClick()
        assertEquals(day(-30), started(main).getStringExtra(CommonUtils.INTENT_DATE))
        // the last page: start + 280 still opens, the day after does not
        val end = start.plusDays(280)
        val last = cells(cal, cal.adapter!!.itemCount - 1).dropWhile { it.text != "1" }
        last[end.dayOfMonth].performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        last[end.dayOfMonth - 1].performClick()
        assertEquals(day(250), started(main).getStringExtra(CommonUtils.INTENT_DATE))
        // back to the week list
        main.supportFragmentManager.fragments.first { it is PlanFragment }.requireView().findViewById<View>(R.id.tvWeek).performClick(); idle()
        assertTrue(main.findViewById<RecyclerView>(R.id.rvPlan).isShown)
    }

    @Test
    fun addEditDeletePlanWithReminderAndMarks() {
        val main = planTab()
        val a = openDay(day(0))
        a.findViewById<View>(R.id.ivAdd).performClick(); idle()
        // an empty name is refused
        a.findViewById<View>(R.id.tvSave).performClick(); idle()
        assertEquals("Plan Name cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(db().getPlan(day(0)).isEmpty())
        a.findViewById<EditText>(R.id.edName).setText("Checkup")
        a.findViewById<EditText>(R.id.edSpec).setText("Obstetrics")
        a.findViewById<EditText>(R.id.edContent).setText("Is all well?")
        pickTime(a, 10, 30)
        a.findViewById<CompoundButton>(R.id.sbNoti).isChecked = true
        a.findViewById<View>(R.id.tvSave).performClick(); idle()
        val plan = db().getPlan(day(0)).single()
        assertEquals(listOf("Checkup", "Obstetrics", "10:30 AM", "Is all well?", 1), listOf(plan.title, plan.spec, plan.time, plan.question, plan.reminder))
        // back on the day, listed
        val rv = a.findViewById<RecyclerView>(R.id.rvPlan)
        assertEquals("Checkup", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        // an alarm for AlarmReceiver at that date and time
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(CommonUtils.instance.parseDateTime("10:30 AM ${day(0)}")!!.timeInMillis, alarm.triggerAtMs)
        val sent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, sent.component!!.className)
        assertEquals("Checkup", sent.getStringExtra(CommonUtils.INTENT_TITLE))
        // the week view shows the day as scheduled; the month view marks it
        val week = main.findViewById<RecyclerView>(R.id.rvPlan)
        val pos = (week.adapter as CalendarPlanAdapter).getMDataList().indexOfFirst { it.type == MyDate.TYPE_PLAN && CommonUtils.instance.formatDate(it.calendar.time) == day(0) }
        idle()
        assertEquals(app.getString(R.string.scheduled_event), week.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())
        main.findViewById<View>(R.id.tvMonth).performClick(); idle()
        val cal = main.findViewById<CalendarView>(R.id.exOneCalendar)
        val today = cells(cal, (cal.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()).single { it.background != null }
        assertEquals(app.getColor(R.color.pink), today.currentTextColor)
        val next = LocalDate.now().plusDays(1)
        val nextCell = { cells(cal, page(next)).dropWhile { it.text != "1" }[next.dayOfMonth - 1] }
        nextCell().performClick()
        val nextDay = Robolectric.buildActivity(PlanActivity::class.java, started(main)).setup().get().also { idle() }
        addPlan(nextDay, "Scan", 9, 0)
        assertEquals(app.getColor(R.color.pink), nextCell().currentTextColor)
        nextDay.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(nextDay.isFinishing)
        // opened again: fields shown; a new time is saved
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        assertEquals("Checkup", text(a, R.id.edName))
        assertEquals("Obstetrics", text(a, R.id.edSpec))
        assertEquals("10:30 AM", text(a, R.id.tvTime))
        assertTrue(a.findViewById<CompoundButton>(R.id.sbNoti).isChecked)
        pickTime(a, 11, 45)
        a.findViewById<View>(R.id.tvSave).performClick(); idle()
        assertEquals("11:45 AM", db().getPlan(day(0)).single().time)
        // delete
        a.findViewById<RecyclerView>(R.id.rvPlan).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        a.findViewById<View>(R.id.lnDelete).performClick(); idle()
        assertTrue(db().getPlan(day(0)).isEmpty())
        assertEquals(0, a.findViewById<RecyclerView>(R.id.rvPlan).adapter!!.itemCount)
        // its reminder goes with it
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(listOf("Scan"), alarms.map { shadowOf(it.operation).savedIntent.getStringExtra(CommonUtils.INTENT_TITLE) })
    }

    @Test
    fun dayWithoutDateOrBabyOrBeforePregnancyDateDoesNotCrash() {
        val none = Robolectric.buildActivity(PlanActivity::class.java).setup().get()
        none.onBackPressed()
        assertTrue(none.isFinishing)
        // no baby: no cards, and the switch has nothing to turn
        val noBaby = openDay(day(0))
        noBaby.findViewById<View>(R.id.ivSwitch).performClick()
        assertNull(noBaby.findViewById<RecyclerView>(R.id.rvAdditionInfo).adapter)
        // a start four weeks before the pregnancy date, as the due-date method gives for a 56-day cycle
        db().insertBaby(MyBaby("Anna", MyBaby.GENDER_FEMALE, 56, day(-100), day(208), day(-44), day(-72)))
        assertEquals(4, openDay(day(-100)).findViewById<RecyclerView>(R.id.rvAdditionInfo).adapter!!.itemCount)
    }

    @Test
    fun dayAndEditorComeBackAfterRecreation() {
        Fixtures.storeBaby(-30)
        val c = Robolectric.buildActivity(PlanActivity::class.java,
            Intent(app, PlanActivity::class.java).putExtra(CommonUtils.INTENT_DATE, day(-2))).setup()
        idle()
        c.get().findViewById<View>(R.id.ivAdd).performClick(); idle()
        c.recreate(); idle()
        c.get().findViewById<EditText>(R.id.edName).setText("Scan")
        c.get().findViewById<View>(R.id.tvSave).performClick(); idle()
        assertEquals("Scan", db().getPlan(day(-2)).single().title)
    }

    @Test
    fun dayShowsWeightUpToItInUnitAndItsPulse() {
        Fixtures.storeBaby(-30)
        SettingUtils.instance.setWeightUnit("lb")
        db().insertWeightTracker(WeightTracker(60.0, day(-5)))
        db().insertWeightTracker(WeightTracker(62.0, day(-2)))
        db().insertPressure(MyPressure(0, "09:00 AM ${day(-1)}", 120, 80, 90))
        db().insertPressure(MyPressure(0, "09:00 AM ${day(0)}", 118, 76, 72))
        val d = openDay(day(0))
        assertEquals("136.69 lb", text(d, R.id.tvValue))
        assertEquals("72 bpm", text(d, R.id.tvPressure))
        // obstetric, gestational, hCG and FHR cards
        val cards = d.findViewById<RecyclerView>(R.id.rvAdditionInfo)
        assertEquals(4, cards.adapter!!.itemCount)
        // obstetric term 30 days after conception: 4 weeks 2 days
        val ob = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("4", "2"), listOf(ob.findViewById<TextView>(R.id.tvText1).text.toString(), ob.findViewById<TextView>(R.id.tvText3).text.toString()))
        // the gestational card counts to the chosen day: a day earlier reads a day less
        val gestational = { a: PlanActivity -> a.findViewById<RecyclerView>(R.id.rvAdditionInfo).findViewHolderForAdapterPosition(1)!!.itemView.let { listOf(text(it, R.id.tvText1), text(it, R.id.tvText3)) } }
        assertEquals(listOf(listOf("0", "2"), listOf("0", "1")), listOf(d, openDay(day(-1))).map(gestational))
        // a day between the two weights gets the earlier one; a day before any weight and pulse shows "--"
        assertEquals("132.28 lb", text(openDay(day(-3)), R.id.tvValue))
        val early = openDay(day(-6))
        assertEquals(listOf("--", "--"), listOf(text(early, R.id.tvValue), text(early, R.id.tvPressure)))
    }
}
