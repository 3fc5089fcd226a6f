/*
 * Checks where SplashActivity sends the user. A fresh install goes to WelcomeActivity, clearing
 * the welcome flag leads to InitActivity, and clearing the setup flag as well leads to
 * MainActivity. Each check builds a new splash and advances the main looper past its delay before
 * reading the started intent.
 */
package com.priberio.pregnancy

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.priberio.pregnancy.extensions.isPurchased
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.activity.splash.SplashActivity
import com.priberio.pregnancy.ui.activity.welcome.WelcomeActivity
import com.priberio.pregnancy.utils.SettingUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** App start and the splash routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun routeFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("version 1.6", splash.findViewById<TextView>(R.id.tv_version).text.toString())
        // Two seconds of looper time let the splash's delayed routing run before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunIsUnpaidAndOpensWelcome() {
        val app = RuntimeEnvironment.getApplication() as App
        assertFalse(app.isPurchased)
        assertEquals(WelcomeActivity::class.java.name, routeFromSplash().component!!.className)
    }

    @Test
    fun routesToSetupUntilItIsDoneThenHome() {
        // Clearing only the welcome flag leaves setup pending.
        SettingUtils.instance.setToWelcome(false)
        assertEquals(InitActivity::class.java.name, routeFromSplash().component!!.className)
        SettingUtils.instance.setToInit(false)
        assertEquals(MainActivity::class.java.name, routeFromSplash().component!!.className)
    }
}
