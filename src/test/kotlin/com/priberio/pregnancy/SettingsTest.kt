package com.priberio.pregnancy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.Fixtures.day
import com.priberio.pregnancy.Fixtures.db
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.Fixtures.storeBaby
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.PolicyActivity
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.activity.splash.SplashActivity
import com.priberio.pregnancy.ui.fragment.main.MainFragment
import com.priberio.pregnancy.ui.fragment.setting.SettingFragment
import com.priberio.pregnancy.utils.SettingUtils
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Settings: the fifth tab (SettingFragment) and PolicyActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var main: MainActivity

    private fun settings(built: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): View {
        main = built
        idle(1)
        return main.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the item with this title in the popup menu now shown (a window of its own). */
    private fun pickMenu(title: String) {
        idle()
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val instance = wmg.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = wmg.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val list = roots.reversed().firstNotNullOf { find(it) }
        val pos = (0 until list.count).single { list.adapter.getItem(it).toString() == title }
        list.performItemClick(list.getChildAt(pos), pos, list.adapter.getItemId(pos))
        idle()
    }

    private fun find(v: View): ListView? = if (v is ListView) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun restartDialog(ok: Boolean) {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.require_restart), dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(if (ok) R.id.tv_pos else R.id.tv_neg).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsEditTheBabyAndChangeLanguage() {
        storeBaby(-70, "Anna")
        val s = settings()
        assertEquals("Anna", s.findViewById<EditText>(R.id.edName).text.toString())
        assertTrue(s.findViewById<RadioButton>(R.id.rbGirl).isChecked)
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -70) }
        assertEquals(SimpleDateFormat("d MMMM, yyyy", Locale.ENGLISH).format(start.time), s.text(R.id.tvConception))
        assertEquals("English", s.text(R.id.tvLanguage))
        assertEquals("kg, cm", s.text(R.id.tvMetric))

        s.findViewById<EditText>(R.id.edName).setText("  Bella ")
        assertEquals("Bella", db().getBaby()!!.name)
        s.findViewById<View>(R.id.rbBoy).performClick()
        assertEquals(1, db().getBaby()!!.gender)
        s.findViewById<View>(R.id.rbGirl).performClick()
        assertEquals(2, db().getBaby()!!.gender)
        assertFalse(s.findViewById<RadioButton>(R.id.rbBoy).isChecked)
        assertFalse(s.findViewById<RadioButton>(R.id.rbUnknow).isChecked)

        s.findViewById<View>(R.id.tvConception).performClick()
        assertEquals(InitActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        s.findViewById<View>(R.id.tvLanguage).performClick()
        pickMenu("Vietnamese")
        restartDialog(ok = false)
        assertEquals("en", SettingUtils.instance.language)
        assertNull(shadowOf(main).nextStartedActivity)

        s.findViewById<View>(R.id.tvLanguage).performClick()
        pickMenu("Vietnamese")
        restartDialog(ok = true)
        assertEquals("vi", SettingUtils.instance.language)
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals(listOf("Ngày dự sinh", "tuần", "Trang chủ, Lịch, Công cụ, Danh sách, Cài đặt", "Tiếng Việt"), labelsAfterRestart())

        settings(main).findViewById<View>(R.id.tvLanguage).performClick()
        pickMenu("Tiếng Anh")
        restartDialog(ok = true)
        assertEquals(listOf("Expected due date", "weeks", "Home, Calendar, Tools, Lists, Settings", "English"), labelsAfterRestart())
    }

    /** Restarts through the splash, as the restart dialog does: the home's due-date label, the week strip's unit, the tab titles, the settings tab's language. */
    private fun labelsAfterRestart(): List<String> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        val s = settings(Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get())
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        val tabs = main.findViewById<ViewGroup>(R.id.tabLayout)
        return listOf(((home.findViewById<View>(R.id.tvDueDate).parent as ViewGroup).getChildAt(0) as TextView).text.toString(),
            home.findViewById<RecyclerView>(R.id.rvWeek).let { it.getChildAt(it.childCount - 1) }.findViewById<TextView>(R.id.tvDate).text.toString(),
            (0 until tabs.childCount).joinToString { ((tabs.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text },
            s.text(R.id.tvLanguage))
    }

    @Test
    fun unitsSwitchToPoundsAndBack() {
        storeBaby(-70)
        db().insertWeightTracker(WeightTracker(60.0, day(-30)))
        db().insertWeightTracker(WeightTracker(62.5, day(0)))
        settings().findViewById<View>(R.id.tvMetric).performClick()
        pickMenu("lb, inches")
        restartDialog(ok = true)
        assertEquals(SettingUtils.METRIC_LB_INCH, SettingUtils.instance.metricSystem)
        assertEquals("lb", SettingUtils.instance.weightUnit)
        assertEquals("inches", SettingUtils.instance.lengthUnit)
        assertTrue(main.isFinishing)

        val s = settings()
        assertEquals("lb, inches", s.text(R.id.tvMetric))
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().requireView()
        assertEquals("137.79", home.text(R.id.tvMomWeight))
        assertEquals("+5.51", home.text(R.id.tvWeightChange))
        assertEquals("lb", home.text(R.id.tvUnit))

        s.findViewById<View>(R.id.tvMetric).performClick()
        pickMenu("kg, cm")
        restartDialog(ok = true)
        assertEquals("kg", SettingUtils.instance.weightUnit)
        assertEquals("cm", SettingUtils.instance.lengthUnit)
    }

    @Test
    fun rateShareSupportAndPages() {
        storeBaby(-70)
        SettingUtils.instance.rating = 2
        val s = settings()
        s.findViewById<View>(R.id.lnRate).performClick()
        idle()
        val rate = ShadowDialog.getLatestDialog()
        val bar = rate.findViewById<BaseRatingBar>(R.id.simpleRatingBar)
        assertEquals(2f, bar.rating)
        val x = bar.width / 5f * 3.5f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        assertEquals(4, SettingUtils.instance.rating)
        rate.findViewById<View>(R.id.tv_not_now).performClick()
        assertFalse(rate.isShowing)

        s.findViewById<View>(R.id.lnShare).performClick()
        var chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        var inner = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, inner.action)
        assertEquals("text/plain", inner.type)
        assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.priberio.pregnancy"))

        s.findViewById<View>(R.id.lnSupport).performClick()
        chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", inner.data!!.scheme)

        for ((row, title, page) in listOf(Triple(R.id.lnPolicy, "Privacy policy", "policy"), Triple(R.id.lnAbout, "About us", "about"))) {
            s.findViewById<View>(row).performClick()
            val policy = Robolectric.buildActivity(PolicyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            assertEquals(title, policy.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("file:///android_asset/$page.html", shadowOf(policy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            policy.findViewById<View>(R.id.iv_back).performClick()
            assertTrue(policy.isFinishing)
        }

        // send with no store app: the store's web page opens
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.priberio.pregnancy"))
        shadowOf(main.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(main.application).checkActivities(true)
        s.findViewById<View>(R.id.lnRate).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_send).performClick()
        assertEquals(web.data, shadowOf(main).nextStartedActivity.data)
    }
}
