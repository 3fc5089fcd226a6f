package com.priberio.pregnancy

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kyleduo.switchbutton.SwitchButton
import com.priberio.pregnancy.Fixtures.db
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.data.model.MyTodo
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.TodoActivity
import com.priberio.pregnancy.ui.fragment.tododetail.TodoDetailFragment
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Checklists (ListFragment → TodoActivity, TodoListFragment, TodoDetailFragment). */
@RunWith(RobolectricTestRunner::class)
class ChecklistTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Before
    fun baby() {
        // Runs before each test, so each one starts with a stored baby and the welcome and init
        // flags off.
        Fixtures.storeBaby()
    }

    private fun open(type: Int = TodoActivity.TYPE_TRIM_1): TodoActivity {
        val intent = Intent(app, TodoActivity::class.java).putExtra(CommonUtils.INTENT_TYPE, type)
        return Robolectric.buildActivity(TodoActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun TodoActivity.rows(): List<String> {
        val rv = findViewById<RecyclerView>(R.id.rvTodo)
        // Measure and layout make the RecyclerView bind children in a 1080 by 5000 area; only the
        // rows laid out there are read.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvCheckBox).text.toString() }
    }

    /**
     * rows() is called for its layout side effect, so child i exists before it is fetched.
     */
    private fun TodoActivity.row(i: Int) = findViewById<RecyclerView>(R.id.rvTodo).also { rows() }.getChildAt(i)

    private fun TodoActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick(); idle()
    }

    /** Picks time and date through the app's pickers, then turns the reminder on. */
    private fun TodoActivity.remindAt(cal: Calendar) {
        click(R.id.tvTime)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            // Clicking the positive button runs the dialog's listener as it would for a user.
            updateTime(cal[Calendar.HOUR_OF_DAY], cal[Calendar.MINUTE]); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click(R.id.tvDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Drains the looper before the switch, which is refused while no time has been picked.
        idle()
        click(R.id.sbNoti)
    }

    private fun stored(trimester: Int = TodoActivity.TYPE_TRIM_1) = db().getTodoListByTrimester(trimester)

    @Test
    fun fourthTabOpensListThenItemsAreCheckedAddedEditedAndDeleted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<ViewGroup>(R.id.tabLayout)
        // Child 3 of the tab layout is the fourth tab, which holds the entry to the
        // first-trimester list.
        tabs.getChildAt(3).performClick(); idle()
        main.findViewById<android.view.View>(R.id.lnFirst).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TodoActivity::class.java.name, started.component!!.className)
        var todo = Robolectric.buildActivity(TodoActivity::class.java, started).setup().get().also { idle() }

        assertEquals("First trimester", todo.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertNotNull(todo.findViewById<ImageView>(R.id.ivTrimester).drawable)
        assertEquals("Book the first prenatal visit", todo.rows()[0])
        // A fresh trimester list holds five seeded items.
        assertEquals(5, todo.rows().size)

        // check, survives reopening; uncheck stores 0
        todo.row(0).performClick(); idle()
        assertEquals(MyTodo.COMPLETED, stored()[0].isCompleted)
        // struck through, the title keeps its other paint flags
        val flags = { todo.row(0).findViewById<TextView>(R.id.tvCheckBox).paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG) }
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG, flags())
        // A new activity reads the check back from the database before it is unchecked.
        todo = open()
        todo.row(0).performClick(); idle()
        assertEquals(MyTodo.NOT_COMPLETE, stored()[0].isCompleted)
        assertEquals(Paint.ANTI_ALIAS_FLAG, flags())

        // add with a reminder tomorrow 09:30
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30) }
        todo.click(R.id.ivAdd)
        todo.findViewById<EditText>(R.id.edContent).setText("Buy vitamins")
        todo.remindAt(at)
        todo.click(R.id.tvSave)
        val custom = stored().single { it.type == MyTodo.TYPE_CUSTOM }
        assertEquals("Buy vitamins", custom.title)
        // Stored as hour:minute and the AM/PM marker, then the dd-MM-yyyy day built by
        // Fixtures.day.
        assertEquals("09:30 AM " + Fixtures.day(1), custom.dateTime)
        assertEquals(MyTodo.REMINDER_ON, custom.reminder)
        val alarm = alarms.single()
        // The alarm fires at the stored time parsed back, and its intent carries the title.
        assertEquals(CommonUtils.instance.parseDateTime(custom.dateTime)!!.timeInMillis, alarm.triggerAtTime)
        assertEquals("Buy vitamins", shadowOf(alarm.operation).savedIntent.getStringExtra(CommonUtils.INTENT_TITLE))
        // The custom item is shown after the five seeded ones, as a sixth row.
        assertEquals(listOf(6, "Buy vitamins"), todo.rows().let { listOf(it.size, it.last()) })

        // edit its title through its calendar icon
        todo.row(5).findViewById<android.view.View>(R.id.ivCalendar).performClick(); idle()
        assertEquals("Buy vitamins", todo.findViewById<EditText>(R.id.edContent).text.toString())
        todo.findViewById<EditText>(R.id.edContent).setText("Buy iron")
        todo.click(R.id.tvSave)
        // Editing keeps the same id and changes only the title.
        assertEquals("Buy iron", stored().single { it.id == custom.id }.title)
        assertEquals("Buy iron", todo.rows().last())

        // delete
        todo.row(5).findViewById<android.view.View>(R.id.ivCalendar).performClick(); idle()
        todo.click(R.id.lnDelete)
        // Deleting from the detail screen removes the custom item from storage and from the list.
        assertTrue(stored().none { it.type == MyTodo.TYPE_CUSTOM })
        assertEquals(5, todo.rows().size)
        assertTrue(alarms.isEmpty())   // its reminder goes with it
    }

    @Test
    fun listAndItemComeBackAfterRecreation() {
        // The controller is kept so that the activity can be recreated with its fragments.
        val c = Robolectric.buildActivity(TodoActivity::class.java,
            Intent(app, TodoActivity::class.java).putExtra(CommonUtils.INTENT_TYPE, TodoActivity.TYPE_AFTER)).setup()
        idle()
        c.get().row(0).findViewById<android.view.View>(R.id.ivCalendar).performClick(); idle()
        c.recreate(); idle()
        // After recreation the detail fragment is restored and still shows the first
        // after-delivery item and its trimester label.
        val detail = c.get().supportFragmentManager.fragments.single { it is TodoDetailFragment }.requireView()
        assertEquals(stored(TodoActivity.TYPE_AFTER)[0].title, detail.findViewById<EditText>(R.id.edContent).text.toString())
        assertEquals(app.getString(R.string.after_delivery), detail.findViewById<TextView>(R.id.tvTrimester).text.toString())
    }

    @Test
    fun seedsOnceAndShowsSystemTitlesInTheSetLanguage() {
        open(TodoActivity.TYPE_AFTER)
        // Opening twice must not seed twice: there are five items, and no other trimester gets
        // seeded.
        open(TodoActivity.TYPE_AFTER)
        assertEquals(5, stored(TodoActivity.TYPE_AFTER).size)
        assertTrue(stored(TodoActivity.TYPE_TRIM_1).isEmpty())

        SettingUtils.instance.setLanguage("vi")
        val vi = open(TodoActivity.TYPE_TRIM_1)
        assertEquals("Đặt lịch khám thai lần đầu", vi.rows()[0])
        // a system item's reminder: title fixed, alarm titled from the current language's asset
        vi.row(0).findViewById<android.view.View>(R.id.ivCalendar).performClick(); idle()
        // A seeded item's title field is disabled, but a reminder can still be set.
        assertFalse(vi.findViewById<EditText>(R.id.edContent).isEnabled)
        vi.remindAt(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) })
        vi.click(R.id.tvSave)
        // The alarm title is the Vietnamese text, matching the language in force when saving.
        assertEquals("Đặt lịch khám thai lần đầu", shadowOf(alarms.single().operation).savedIntent.getStringExtra(CommonUtils.INTENT_TITLE))
        assertEquals(MyTodo.REMINDER_ON, stored()[0].reminder)
        SettingUtils.instance.setLanguage("en")
        // Back in English, the first item reads in English again and the count stays five, so
        // nothing was seeded again.
        assertEquals("Book the first prenatal visit", open(TodoActivity.TYPE_TRIM_1).rows()[0])
        assertEquals(5, stored(TodoActivity.TYPE_TRIM_1).size)
    }

    @Test
    fun emptyTitleAndReminderWithoutTimeAreRefused() {
        val todo = open()
        todo.click(R.id.ivAdd)
        // The reminder switch is refused with a toast while no time has been picked.
        todo.click(R.id.sbNoti)
        assertEquals("Please validate Start time", ShadowToast.getTextOfLatestToast())
        assertFalse(todo.findViewById<SwitchButton>(R.id.sbNoti).isChecked)

        todo.click(R.id.tvSave)
        assertEquals("Please fill up Your plan", ShadowToast.getTextOfLatestToast())
        // An empty title is refused: only the five seeded items remain and no alarm exists.
        assertEquals(5, stored().size)
        assertTrue(alarms.isEmpty())

        // saved without a reminder: stored, no alarm
        todo.findViewById<EditText>(R.id.edContent).setText("Pack a bag")
        todo.click(R.id.tvSave)
        // Saved with no reminder, the item keeps an empty date-time and schedules nothing.
        assertEquals("", stored().single { it.type == MyTodo.TYPE_CUSTOM }.dateTime)
        assertTrue(alarms.isEmpty())
    }
}
