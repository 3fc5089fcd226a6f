/*
 * Robolectric tests of the home week view and the week text page, checked against the same JSON
 * assets the app reads. home builds MainActivity, runs the main looper for one simulated second,
 * and returns the single MainFragment's view. cell scrolls the week strip and finds a week's cell
 * by its label, and cards flattens each info card into one string. The baby's start day sets the
 * current week: a start 70 days ago is 10 weeks 0 days, which is week 11.
 */
package com.priberio.pregnancy

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.Fixtures.day
import com.priberio.pregnancy.Fixtures.db
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.Fixtures.storeBaby
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.TextActivity
import com.priberio.pregnancy.ui.fragment.main.MainFragment
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Home week view (MainActivity tab 1, MainFragment) and week text page (TextActivity). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set by home(), so tests that read started intents from main must call home() first.
     */
    private lateinit var main: MainActivity

    private fun home(): View {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        return main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads the content string of a JSON asset, which is the text the app is expected to show.
     */
    private fun content(path: String) = JSONObject(MyHelper.readFileFromAssets(path)).getString("content")

    /** The strip cell showing this week, after scrolling it into view as a user would. */
    private fun cell(home: View, week: Int): View {
        val rv = home.findViewById<RecyclerView>(R.id.rvWeek)
        // Scrolls to position week + 1 to bring the week into view; the cell is then found by its
        // label, not by its position.
        rv.scrollToPosition(week + 1)
        idle(1)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvWeek).text.toString() == week.toString() }
    }

    private fun cards(home: View): List<String> {
        val rv = home.findViewById<RecyclerView>(R.id.rvAdditionInfo)
        rv.measure(0, 0); rv.layout(0, 0, 2000, 400)
        // Each card's title and four text fields are joined with spaces and trimmed, so blank
        // trailing fields leave no trailing spaces, as in "hCG 25700-288000 mIU/ml".
        return (0 until rv.adapter!!.itemCount).map { i ->
            val v = rv.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.tvTitle, R.id.tvText1, R.id.tvText2, R.id.tvText3, R.id.tvText4)
                .joinToString(" ") { v.text(it) }.trim()
        }
    }

    @Test
    fun homeShowsTheCurrentWeekAndTapsReloadIt() {
        storeBaby(-70)
        db().insertWeightTracker(WeightTracker(60.0, day(-30)))
        db().insertWeightTracker(WeightTracker(62.5, day(0)))
        val home = home()
        // The due date is the start plus 280 days, so a start 70 days ago gives 210 days from
        // today.
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 210) }
        assertEquals(SimpleDateFormat("d MMMM, yyyy", Locale.ENGLISH).format(due.time), home.text(R.id.tvDueDate))
        // Week 11 is the current week; the strip shows 1..41.
        val current = cell(home, 11).findViewById<View>(R.id.lnBackground).background
        assertEquals(main.getColor(R.color.pink), (current as ColorDrawable).color)
        // Week 11 values are a length of 4.1 and 7 g; that is under 1000 g, so the unit stays g.
        assertEquals("4.1", home.text(R.id.tvBabyLength))
        assertEquals("7", home.text(R.id.tvBabyWeight))
        assertEquals("g", home.text(R.id.tvWeightUnit))
        assertEquals(content("data/baby/en/baby_11_en.json"), home.text(R.id.tvBabyTip))
        assertEquals(content("data/mom/en/mom_11_en.json"), home.text(R.id.tvMommyTip))
        assertEquals(content("data/food/en/food_11_en.json"), home.text(R.id.tvMommyNutrition))
        val advice = JSONObject(MyHelper.readFileFromAssets("data/advice/en/advice_11_en.json")).getJSONArray("advices")
        assertTrue(home.text(R.id.tvAdvice).startsWith(advice.getJSONObject(0).getString("advice") + "\n\n"))
        assertEquals("62.5", home.text(R.id.tvMomWeight))
        // The newest weight minus the oldest: 62.5 - 60.0 gives +2.5, shown with its sign.
        assertEquals("+2.5", home.text(R.id.tvWeightChange))
        assertEquals("kg", home.text(R.id.tvUnit))
        var c = cards(home)
        // The obstetric term is the elapsed time, 10 weeks 0 day, while the highlighted week is
        // 11.
        assertEquals("Obstetric term 10 weeks 0 day", c[0])
        assertTrue(c[1].startsWith("Gestational age "))
        // today's gestational age reads the same on the day screen
        assertEquals(c[1], cards(PlanSteps.openDay(day(0)).window.decorView)[1])
        assertEquals(listOf("hCG 25700-288000 mIU/ml", "Fetal heart rate 150-170 bpm"), c.drop(2))
        // With null, any picture counts; the first one is kept so the week-20 picture can be shown
        // to differ.
        val picture = waitForPicture(home, null)

        // Tapping week 20 selects it and reloads every section for that week, including a term of
        // 19 weeks 0 day.
        cell(home, 20).performClick()
        idle(1)
        assertEquals(main.getColor(R.color.pink), (cell(home, 20).findViewById<View>(R.id.lnBackground).background as ColorDrawable).color)
        assertEquals(content("data/baby/en/baby_20_en.json"), home.text(R.id.tvBabyTip))
        assertEquals(content("data/food/en/food_20_en.json"), home.text(R.id.tvMommyNutrition))
        assertEquals("25.6", home.text(R.id.tvBabyLength))
        assertEquals("300", home.text(R.id.tvBabyWeight))
        c = cards(home)
        assertEquals("Obstetric term 19 weeks 0 day", c[0])
        assertEquals("hCG 4060-165400 mIU/ml", c[2])
        waitForPicture(home, picture)
    }

    /** Glide decodes off the main thread: wait until a new picture is set. */
    private fun waitForPicture(home: View, old: Drawable?): Drawable {
        val iv = home.findViewById<ImageView>(R.id.ivBaby)
        // Up to 50 rounds of a 100 ms sleep plus a looper drain, about five seconds, waiting for a
        // drawable that is new.
        repeat(50) { if (iv.drawable == null || iv.drawable === old) { Thread.sleep(100); idle() } }
        assertTrue(iv.drawable != null && iv.drawable !== old)
        return iv.drawable
    }

    @Test
    fun babyTipOpensTheWeekTextPage() {
        storeBaby(-70)
        val home = home()
        home.findViewById<View>(R.id.lnBabyTip).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(TextActivity::class.java, intent).setup().get()
        assertEquals("Your baby", page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The page heading uses the current week, 11, from the stored baby.
        assertEquals("In the 11th weeks of pregnancy", page.findViewById<TextView>(R.id.tvWeek).text.toString())
        assertEquals(content("data/baby/en/baby_11_en.json"), page.findViewById<TextView>(R.id.tvContent).text.toString())
        page.findViewById<View>(R.id.ivBack).performClick()
        // Back finishes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun noWeightsDueDatePassedAndVietnamese() {
        // 290 days is 41 weeks 3 days, so week 42, and it is past the 280-day due date, so a
        // dialog shows.
        storeBaby(-290)
        SettingUtils.instance.language = "vi"
        val home = home()
        // With no stored weights, both weight fields show dashes.
        assertEquals("--", home.text(R.id.tvMomWeight))
        assertEquals("--", home.text(R.id.tvWeightChange))
        assertEquals(content("data/baby/vi/baby_42_vi.json"), home.text(R.id.tvBabyTip))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvOK).performClick()
        assertFalse(dialog.isShowing)
        // past the table's last week the home keeps to that week
        storeBaby(-330)
        // 330 days would be week 48; the tip shows week 43, the last week the table holds.
        assertEquals(content("data/baby/vi/baby_43_vi.json"), home().text(R.id.tvBabyTip))
    }

    @Test
    fun weekAndWeightRules() {
        // Day 76 is still week 11 (10 weeks 6 days); the newest and oldest weights go by date, not by
        // insertion, and a weight dated tomorrow does not count.
        storeBaby(-76)
        db().insertWeightTracker(WeightTracker(59.5, day(0)))
        // Dated tomorrow, so it is ignored: the newest weight counted is 59.5 from today.
        db().insertWeightTracker(WeightTracker(70.0, day(1)))
        db().insertWeightTracker(WeightTracker(61.0, day(-40)))
        db().insertWeightTracker(WeightTracker(58.0, day(-10)))
        var home = home()
        assertEquals(content("data/baby/en/baby_11_en.json"), home.text(R.id.tvBabyTip))
        assertEquals("Obstetric term 10 weeks 6 days", cards(home)[0])
        assertEquals("59.5", home.text(R.id.tvMomWeight))
        // The change is measured from the oldest weight by date, 61.0 forty days ago: 59.5 - 61.0
        // gives -1.5, although 58.0 was inserted last.
        assertEquals("-1.5", home.text(R.id.tvWeightChange))
        // Above 1000 g the baby's weight shows in kg (week 41: 3597 g).
        cell(home, 41).performClick()
        // 3597 g is shown as 3.6 kg.
        assertEquals("3.6", home.text(R.id.tvBabyWeight))
        assertEquals("kg", home.text(R.id.tvWeightUnit))
        assertEquals("52.5", home.text(R.id.tvBabyLength))

        // A pregnancy date in the future counts as week 1; the week-1 page reads "first week".
        storeBaby(3)
        home = home()
        assertEquals(content("data/baby/en/baby_1_en.json"), home.text(R.id.tvBabyTip))
        home.findViewById<View>(R.id.lnMommyTip).performClick()
        // The mommy tip page, built from the intent that home recorded.
        val page = Robolectric.buildActivity(TextActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(main.getString(R.string.mom), page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Week 1 reads as the word "first", where week 11 read "11th weeks".
        assertEquals("In the first week of pregnancy", page.findViewById<TextView>(R.id.tvWeek).text.toString())
        assertEquals(content("data/mom/en/mom_1_en.json"), page.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
