/*
 * Robolectric tests that walk the welcome pager to InitActivity, check that back on the home
 * screen opens ExitActivity, which finishes itself only after a second idle(1) step, and track the
 * private numClicked field of App.admob. That field is followed across tab changes, a trip to the
 * background and back, leaving a text page, and a purchase. The ad test records its controllers in
 * started so the @After method can stop and destroy those still alive.
 */
package com.priberio.pregnancy

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.viewpager2.widget.ViewPager2
import com.dueeeke.tablayout.CommonTabLayout
import com.google.android.material.tabs.TabLayout
import com.priberio.pregnancy.Fixtures.idle
import com.priberio.pregnancy.extensions.setPurchased
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.TextActivity
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.activity.splash.ExitActivity
import com.priberio.pregnancy.ui.activity.welcome.WelcomeActivity
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Welcome pages, exit, ads against the ad stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeExitAdsTest {
    @Test
    fun welcomePagesThroughToBegin() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle(1)
        val pager = welcome.findViewById<ViewPager2>(R.id.preview_pager)
        val next = welcome.findViewById<TextView>(R.id.tvNext)
        // There are four tabs, and three Next clicks move currentItem from 0 to 3, one page per
        // click, after which the label reads Begin.
        assertEquals(4, welcome.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        for (page in 1..3) {
            assertEquals("Next", next.text.toString())
            next.performClick(); idle(1)
            assertEquals(page, pager.currentItem)
        }
        assertEquals("Begin", next.text.toString())
        // The welcome flag is still set on the last page, and only the Begin click clears it,
        // along with starting InitActivity and finishing the activity.
        assertTrue(SettingUtils.instance.toWelcome())
        next.performClick()
        assertEquals(InitActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertFalse(SettingUtils.instance.toWelcome())
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun backOnHomeTabOpensExitWhichClosesItself() {
        Fixtures.storeBaby()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        main.onBackPressed()
        val exitIntent = shadowOf(main).nextStartedActivity
        assertEquals(ExitActivity::class.java.name, exitIntent.component!!.className)
        assertTrue(main.isFinishing)
        val exit = Robolectric.buildActivity(ExitActivity::class.java, exitIntent).setup().get()
        assertEquals("version 1.6", exit.findViewById<TextView>(R.id.tv_version).text.toString())
        // Back does not finish the exit screen at once, nor after one idle(1) step; it finishes
        // only after a second step, so its close is deferred.
        exit.onBackPressed(); idle(1)
        assertFalse(exit.isFinishing)
        idle(1)
        assertTrue(exit.isFinishing)
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** ProcessLifecycleOwner outlives the test: leave it stopped, or the next App.onCreate gets ON_START at once. */
    @After
    fun leaveForeground() {
        started.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        idle(1)
    }

    /**
     * Reads the private int numClicked of App.admob by reflection; the ad test compares it before
     * and after each action rather than checking its absolute value.
     */
    private fun clicks(): Int = App.admob.javaClass.getDeclaredField("numClicked").let { it.isAccessible = true; it.getInt(App.admob) }

    @Test
    fun adsOnTabsBackAndForegroundShowNothing() {
        // Sets up the provider that initializes ProcessLifecycleOwner, so the process lifecycle
        // follows this activity and the STARTED and CREATED checks below can be made.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Fixtures.storeBaby()
        val process = ProcessLifecycleOwner.get().lifecycle
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }
        idle(1)
        assertTrue(process.currentState.isAtLeast(Lifecycle.State.STARTED))
        val main = ctl.get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.tabLayout)
        val start = clicks()
        // Child 2 of the tab row is the third tab; its click switches the pager to page 2 and
        // raises the counter by one.
        tabs.getChildAt(2).performClick(); idle(1)
        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(start + 1, clicks())
        // Back on another tab returns to home without leaving.
        main.onBackPressed(); idle(1)
        assertEquals(0, tabs.currentTab)
        assertNull(shadowOf(main).nextStartedActivity)
        // To the background and back to the foreground: the app-open call again.
        ctl.pause().stop(); idle(1)
        assertEquals(Lifecycle.State.CREATED, process.currentState)
        ctl.restart().resume(); idle(1)
        assertNull(shadowOf(main).nextStartedActivity)
        // Back from a text page.
        val text = Robolectric.buildActivity(TextActivity::class.java, Intent().putExtra(CommonUtils.INTENT_WEEK, 5)).setup()
        started.add(text)
        text.get().onBackPressed(); idle(1)
        // Since the tab click, the counter has risen by one in all, across the back to home, the
        // return to the foreground and this back from the text page.
        assertEquals(start + 2, clicks())
        // Paid: the ad calls return at once.
        RuntimeEnvironment.getApplication().setPurchased(true)
        tabs.getChildAt(3).performClick(); idle(1)
        assertEquals(start + 2, clicks())
    }
}
