/*
 * A singleton of Android helpers: it switches the app locale, shows a rating dialog, and launches
 * store, share, mail and settings screens. It also starts view animations, reads and writes a
 * private preferences file, formats and parses dates, times and file sizes, title-cases text and
 * converts weight and height units. Most methods reach the application context through
 * App.instance instead of a passed Context, so they silently do nothing, or throw, when it is
 * null. State is shared through the "setting.pref" file and through SettingUtils.instance, which
 * holds the language, rating and unit choices that setLocale, the dialog and the converters read
 * and write. The date helpers use matching patterns, so formatDate output parses back with
 * parseDate and formatDateTime output with parseDateTime.
 */
package com.priberio.pregnancy.utils

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.event.OnActionCallBack
import com.priberio.pregnancy.event.OnCommonCallBack
import com.willy.ratingbar.BaseRatingBar
import com.willy.ratingbar.ScaleRatingBar

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Used as one shared object through instance or getInstance(), both of which return the same
 * eagerly created object.
 */
class CommonUtils {

    private val PUBLISH_NAME = "Sample Publisher"
    private val EMAIL = "support@mail.example"
    private val FILE_SETTING = "setting.pref"
    private val SUBJECT = "Pregnancy"

    companion object {
        val ACTION_OPEN = "action_open_app"
        val KEY_LOAD_ANIM = "key_load_anim"
        /**
         * Computed once, when the companion is first touched; if App.instance is null at that
         * moment it stays null for the life of the process.
         */
        val BASE_FILE = App.instance?.getExternalFilesDir(null)?.path

        val TAG = CommonUtils::class.java.name
        @JvmField val instance = CommonUtils()
        fun getInstance() = instance

        val INTENT_TYPE = "intent_type"
        val INTENT_TITLE = "intent_title"
        val INTENT_CONTENT = "intent_content"
        val INTENT_WEEK = "intent_item"
        val INTENT_DATE = "intent_date"
        val INTENT_PUT_ID = "intent_id"
        val INTENT_PUT_TIME = "intent_time"
    }

    /**
     * Powers of 1024 used by formatSize; T is 1024^4 = 1,099,511,627,776, which still fits in a
     * Long.
     */
    private val K: Long = 1024
    private val M = K * K
    private val G = M * K
    private val T = G * K

    /**
     * The language is saved first, so the ...ByLocale date helpers pick it up, and the JVM default
     * Locale is changed for every later Locale.getDefault() call.
     */
    fun setLocale(context: Context, language: String) {
        SettingUtils.instance.setLanguage(language)
        val myLocale = Locale(language)
        Locale.setDefault(myLocale)
        val res: Resources = context.resources
        // apply mutates the resources' current configuration object in place, using setLocale on
        // API 17 and above and the deprecated field below; the lowercase call already runs under
        // the new default locale.
        val conf: Configuration? =
            res.configuration?.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    this.setLocale(Locale(language.lowercase(Locale.getDefault())))
                else @Suppress("DEPRECATION")
                this.locale = Locale(language.lowercase(Locale.getDefault()))
            }
        // A fresh Configuration that carries only the locale is pushed to the resources, together
        // with the current display metrics.
        val config = Configuration()
        config.locale = myLocale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    fun showRateDialog(context: Context) {
        val dialog = Dialog(context, R.style.DialogStyle)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false)
        dialog.setContentView(view)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // The stored rating is an Int, so it is shown as a whole number of stars.
        dialog.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
            .setRating(SettingUtils.instance.rating * 1f)

        dialog.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
            .setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(
                ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean
            ) {
                // Only touches by the user are saved; toInt truncates, so 3.5 stars is stored as
                // 3.
                if (fromUser) {
                    SettingUtils.instance.rating = rating.toInt()
                }
            }
        })
        dialog.findViewById<TextView>(R.id.tv_send).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                    callPlayStore(context, context.packageName)
                }
            })

        dialog.findViewById<TextView>(R.id.tv_not_now)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog.dismiss()
                }
            })
        dialog.show()
    }

    /**
     * Mở app setting
     */
    fun openAppSetting(context: Context) {
        // No try/catch here, so an ActivityNotFoundException reaches the caller; NEW_TASK lets a
        // non-activity context start the screen.
        val packageName = context.packageName
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun loadAnim(view: View, animFile: Int) {
        // Loads through the application context, so the resource must not depend on activity theme
        // attributes.
        val anim = AnimationUtils.loadAnimation(App.instance, animFile)
        view.startAnimation(anim)
    }


    /**
     * The callback fires once, after the animation ends, with KEY_LOAD_ANIM and a null payload;
     * only onAnimationEnd is overridden here.
     */
    fun loadAnim(view: View, animFile: Int, callBack: OnActionCallBack) {
        AnimationUtils.loadAnimation(App.instance, animFile).apply {
            setAnimationListener(object : OnCommonCallBack() {
                override fun onAnimationEnd(anim: Animation?) {
                    callBack.callBack(KEY_LOAD_ANIM, null)
                }
            })
            view.startAnimation(this)
        }
    }

    /**
     * Shown through the application context; the length defaults to Toast.LENGTH_SHORT.
     */
    fun toast(text: String, length: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(App.instance, text, length).show()
    }

    fun log(text: String) {
        // Logs at the assert (wtf) level, tagged with this class's fully qualified name.
        Log.wtf(TAG, text)
    }

    /**
     * Shares a plain-text store link for this package through a system chooser; any failure is
     * printed and swallowed.
     */
    fun shareApp(context: Context) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val shareBodyText =
                "https://play.google.com/store/apps/details?id=" + context.packageName.trim()

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
            context.startActivity(Intent.createChooser(shareIntent, "Share to"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openLinkByApp(context: Context, url: String, appPackage: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // setPackage limits the intent to that one app; if it is not installed, startActivity
            // throws, the error is printed and nothing opens, with no fallback.
            intent.setPackage(appPackage)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun support(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Subject and recipient travel as mailto query parameters; the call is not wrapped, so a
        // failure reaches the caller.
        val data = Uri.parse("mailto:?SUBJECT=$SUBJECT&body=&to=$EMAIL")
        intent.data = data
        context.startActivity(Intent.createChooser(intent, "Send mail..."))
    }

    fun rateApp(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }

    fun moreApp(context: Context) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:$PUBLISH_NAME")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=$PUBLISH_NAME")
                )
            )
        }
    }

    fun savePref(key: String, value: String) {
        val sharedPreferences =
            App.instance?.getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
        // apply() writes asynchronously; when App.instance is null, nothing is saved and no error
        // is raised.
        val editor = sharedPreferences?.edit()
        editor?.putString(key, value)?.apply()
    }

    fun savePref(key: String, value: String, isOverride: Boolean) {
        // Both branches open the same file name and differ only in the mode flag passed.
        val sharePreferences: SharedPreferences? = if (!isOverride) {
            App.instance?.getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
        } else
            App.instance?.getSharedPreferences(FILE_SETTING, Context.MODE_APPEND)

        // Unlike the other preference helpers, !! throws NullPointerException when App.instance is
        // null.
        sharePreferences!!.edit().putString(key, value).apply()
    }

    fun getValuePref(key: String): String? {
        val sharedPreferences =
            App.instance?.getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
        // Returns "" for a missing key and null only when App.instance is null.
        return sharedPreferences?.getString(key, "")
    }

    fun getValuePref(key: String, defaultValue: String): String? {
        val sharedPreferences =
            App.instance?.getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
        return sharedPreferences?.getString(key, defaultValue)
    }

    fun clearPref() {
        val sharedPreferences =
            App.instance?.getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
        // Removes every key in setting.pref in one asynchronous commit.
        sharedPreferences?.edit()?.clear()?.apply()
    }

    fun getCurrentDate(): String {
        val calendar: Calendar = Calendar.getInstance()
        val date: Date = calendar.time
        // Locale.US keeps Western digits whatever the app language is; day 5 of month 3 gives
        // "05-03-" followed by the year.
        return SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
    }

    fun getCurrentDateByLocale(): String {
        val calendar: Calendar = Calendar.getInstance()
        val date: Date = calendar.time
        // The formatter locale comes from the saved language tag, so digits may follow that
        // language.
        return SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.forLanguageTag(SettingUtils.instance.getLanguage())
        ).format(date)
    }

    fun getCurrentDateTime(): String {
        val calendar: Calendar = Calendar.getInstance()
        val date: Date = calendar.time
        // hh is a 12-hour field with no AM/PM marker here, so 13:05:09 and 01:05:09 both print
        // "01:05:09".
        return SimpleDateFormat("hh:mm:ss dd-MM-yyyy", Locale.US).format(date)
    }

    fun getCurrentTime(isSec: Boolean): String {
        val calendar: Calendar = Calendar.getInstance()
        val date: Date = calendar.time
        // The minute-precision form is always built; when isSec is true it is replaced by a form
        // with seconds but no AM/PM marker, so 13:05:09 gives "01:05:09" rather than "01:05 PM".
        var time: String =
            SimpleDateFormat("hh:mm aa", Locale.US).format(date)
        if (isSec)
            time = SimpleDateFormat("hh:mm:ss", Locale.US).format(date)
        return time
    }

    fun formatTime(duration: Long): CharSequence {
        // The duration is read as epoch milliseconds in the default time zone, so in UTC 90,000 ms
        // prints "12:01:30", because hour 0 is shown as 12.
        return SimpleDateFormat("hh:mm:ss", Locale.US).format(Date(duration))
    }

    fun formatTime(duration: Long, isHour: Boolean, isSecond: Boolean): CharSequence {
        var sdf = SimpleDateFormat("hh:mm:ss aa", Locale.US)

        // The checks run in order, and a false isSecond wins: (false,false) gives "hh:mm aa",
        // (false,true) gives "mm:ss aa" and (true,true) gives "hh:mm:ss aa".
        if (!isHour) {
            sdf = SimpleDateFormat("mm:ss aa", Locale.US)
        }

        if (!isSecond) {
            sdf = SimpleDateFormat("hh:mm aa", Locale.US)
        }

        return sdf.format(Date(duration))
    }

    fun formatDateTime(duration: Long): CharSequence {
       // The same pattern is used by parseDateTime, so this output parses back to the minute.
       return SimpleDateFormat("hh:mm aa dd-MM-yyyy", Locale.US).format(Date(duration))
    }

    fun formatDate(date: Date): CharSequence {
        return SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)
    }

    fun formatDateByLocale(date: Date): CharSequence {
        return SimpleDateFormat(
            "dd-MM-yyyy",
            Locale.forLanguageTag(SettingUtils.instance.getLanguage())
        ).format(date)
    }

    fun parseTime(string: String): Calendar? {
        try {
            // Fields missing from the pattern take the Unix epoch date in the default zone; text
            // left over after a match is ignored, and input that does not match yields null after
            // the stack trace.
            val simpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(simpleDateFormat.parse(string))
            return cal
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun parseDateTime(string: String): Calendar? {
        try {
            // Parses formatDateTime's output; seconds and milliseconds come back as zero.
            val simpleDateFormat = SimpleDateFormat("hh:mm aa dd-MM-yyyy", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(simpleDateFormat.parse(string))
            return cal
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun parseDate(string: String): Calendar? {
        try {
            // Parses formatDate and getCurrentDate output; the time of day is midnight in the
            // default zone.
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(simpleDateFormat.parse(string))
            return cal
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Whole days from one date to another, rounded, so a day made 23 or 25 hours long by a
     * daylight-saving change still counts as one.
     */
    fun daysBetween(from: Calendar, to: Calendar): Long =
        Math.round((to.timeInMillis - from.timeInMillis) / (1000 * 60 * 60 * 24.0))

    fun formatSize(value: Long): String? {
        var value = value

        // sorted from the largest unit down
        val dividers = longArrayOf(T, G, M, K, 1)
        val units = arrayOf("TB", "GB", "MB", "KB", "B")

        // Zero and negative sizes are rejected with IllegalArgumentException; for any value of at
        // least 1 the final divider 1 always matches, so the result is never null.
        if (value < 1) throw java.lang.IllegalArgumentException("Invalid file size: $value")

        var result: String? = null
        // The first divider not larger than the value wins; 1536 skips T, G and M and stops at K,
        // giving "1.5 KB".
        for (i in dividers.indices) {
            val divider = dividers[i]
            if (value >= divider) {
                result = format(value, divider, units[i])
                break
            }
        }

        return result
    }

    private fun format(value: Long, divider: Long, unit: String): String {
        val result =
            if (divider > 1) value.toDouble() / divider.toDouble() else value.toDouble()
        // Keeps at most one decimal, with grouping, using the default locale's separators and
        // half-even rounding: 1.25 MB prints as "1.2 MB".
        return DecimalFormat("#,##0.#").format(result) + " " + unit
    }

    fun toUpperCaseLetter(input: String): String {
        var input = input
        // Lowercases first, then uppercases the first character and each one after a space, "(" or
        // ")": "hello (WORLD)x" becomes "Hello (World)X"; empty input returns "".
        input = input.lowercase(Locale.getDefault())

        var result = ""
        for (i in 0 until input.length) {
            try {
                var temp = ""
                temp = if (i == 0) {
                    input[i].toString().uppercase(Locale.getDefault())
                } else if (input[i - 1].toString() == " " || input[i - 1].toString() == "(" || input[i - 1].toString() == ")") {
                    input[i].toString().uppercase(Locale.getDefault())
                } else {
                    input[i].toString()
                }
                result += temp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (result == "") {
            result = input
        }
        return result
    }

    private fun callPlayStore(context: Context, packageAppCheck: String) {
        try {
            val uri: Uri = if (packageAppCheck.contains("https://"))
                Uri.parse(packageAppCheck)
            else
                Uri.parse("market://details?id=$packageAppCheck")

            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(goToMarket)
            } catch (anfe: ActivityNotFoundException) {
                // No store app: the store's web page instead.
                goToMarket.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageAppCheck")
                context.startActivity(goToMarket)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Treats the input as kilograms and shows pounds when the unit setting is exactly "lb"
     * (case-sensitive); 70 kg gives about 154.32. Any other setting returns the value unchanged.
     */
    fun changeWeightUnit(weight: Double): Double {
        if (SettingUtils.instance.weightUnit.equals("lb")) {
            return (weight / 0.45359237)
        } else return weight
    }

    /**
     * Treats the input as centimetres and shows inches when the setting is exactly "inches"; 160
     * cm gives about 62.99.
     */
    fun changeHeightUnit(height: Double): Double {
        if (SettingUtils.instance.lengthUnit.equals("inches")) {
            return (height / 2.54)
        } else return height
    }

    /**
     * Inverse of changeWeightUnit: pounds entered by the user go back to kilograms, so about
     * 154.32 gives 70.
     */
    fun putWeightUnit(weight: Double): Double {
        if (SettingUtils.instance.weightUnit.equals("lb")) {
            return (weight * 0.45359237)
        } else return weight
    }

    /**
     * Inverse of changeHeightUnit: 62.99 inches gives about 160 centimetres; any other setting
     * passes the value through.
     */
    fun putHeightUnit(height: Double): Double {
        if (SettingUtils.instance.lengthUnit.equals("inches")) {
            return (height * 2.54)
        } else return height
    }
}
