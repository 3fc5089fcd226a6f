package com.priberio.pregnancy

import android.os.Looper
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.MyBaby
import com.priberio.pregnancy.utils.SettingUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** Shared set-up for the job tests: dates as the app stores them, a stored baby, setup done. */
object Fixtures {
    fun day(offset: Int): String {
        val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
        return SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.time)
    }

    fun db() = DatabasePresenter(RuntimeEnvironment.getApplication())

    /** A baby whose pregnancy started startOffset days from today, due 280 days later. */
    fun storeBaby(startOffset: Int = -70, name: String = "Anna"): MyBaby {
        val baby = MyBaby(name, MyBaby.GENDER_FEMALE, 28, day(startOffset), day(startOffset + 280),
            day(startOffset + 14), day(startOffset))
        db().insertBaby(baby)
        SettingUtils.instance.setToWelcome(false)
        SettingUtils.instance.setToInit(false)
        return baby
    }

    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }
}
