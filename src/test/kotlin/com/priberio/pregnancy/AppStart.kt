package com.priberio.pregnancy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start: runs the app in Robolectric as Android would. App comes from the manifest, the
 * manifest's content provider is set up, the launcher activity starts, the main looper runs its
 * timers, and each activity that the code starts is launched in turn. Each screen reached is saved
 * as target/screens/NAME.png. Run with `mvn -B test -Pstart`; left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val seen = mutableSetOf<String>()
        while (intent != null && seen.add(intent.component!!.className)) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen: " + type.name)
            save(activity, type.simpleName)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        view.measure(1080 or (1 shl 30), 1920 or (1 shl 30))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
