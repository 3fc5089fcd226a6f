/*
 * Shows the result of the pregnancy setup: the time elapsed since the gestation and pregnancy
 * dates, the current week as an ordinal, the due date, and a week strip scrolled to the current
 * week. `setTime` must be called before the view is built, because `initView` reads the three
 * `Calendar` fields. Otherwise they hold the fragment's creation time and every count is zero.
 */
package com.priberio.pregnancy.ui.fragment.init

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.adapter.CalendarAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.SettingUtils
import java.util.Calendar
import java.util.Locale

class InitResultFragment(private val layoutId: Int = R.layout.fragment_init_5) : BaseFragment<BasePresenter<*>>() {
    /**
     * Written as a side effect of `calculateTime`, so it holds the whole weeks of whichever date
     * was measured last.
     */
    private var week = 0
    private var pregnancy = Calendar.getInstance()
    private var dueDate = Calendar.getInstance()
    private var gestation = Calendar.getInstance()

    override fun initPresenter() {

    }

    override fun getLayoutId() = layoutId

    override fun initView() {
        val index = calculatePregnancy()
        // The list runs from -1 to 43, giving 45 entries.
        val adapter = CalendarAdapter(index + 1).also { it.set((-1..43).toList()) }
        requireView().findViewById<RecyclerView>(R.id.rvWeek).adapter = adapter
        // Posting defers the scroll until the `RecyclerView` has been laid out, since it has no
        // children to scroll to yet.
        requireView().findViewById<RecyclerView>(R.id.rvWeek).post {
            if (index > 0)
                requireView().findViewById<RecyclerView>(R.id.rvWeek).smoothScrollToPosition(index + 4)
            else requireView().findViewById<RecyclerView>(R.id.rvWeek).smoothScrollToPosition(index)
        }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun calculatePregnancy(): Int {
        requireView().findViewById<TextView>(R.id.tvGestation).text = calculateTime(gestation)
        // The pregnancy date must be measured after gestation so that `week` ends up counting from
        // the pregnancy date.
        requireView().findViewById<TextView>(R.id.tvPregnancy).text = calculateTime(pregnancy)
        // Adding one turns completed weeks into the ordinal of the current week, so 0 completed
        // weeks gives the first-week string.
        val value = when(week + 1) {
            1 -> requireContext().getString(R.string.first)
            2 -> requireContext().getString(R.string.second)
            3 -> requireContext().getString(R.string.third)
            else -> "${week + 1}${getString(R.string.number_postfix)}"
        }

        // The plural check uses `week`, not `week + 1`, so with 1 completed week the text uses the
        // singular form.
        val valueWeek =
            if (week > 1) "${requireContext().getString(R.string.weeks)}"
            else "${requireContext().getString(R.string.week)}"

        requireView().findViewById<TextView>(R.id.tvContent).text =
            requireContext().getString(R.string.this_is_your_value_weeks_of_pregnancy, "$value $valueWeek")

        // Formats the due date as day, month name in the app's language setting, then year.
        val dueDateText = "${dueDate.get(Calendar.DAY_OF_MONTH)} ${
            dueDate.getDisplayName(
                Calendar.MONTH,
                Calendar.LONG,
                Locale.forLanguageTag(SettingUtils.instance.language)
            )
        }, ${
            dueDate.get(Calendar.YEAR)
        }"
        requireView().findViewById<TextView>(R.id.tvDueDate).text = dueDateText
        return week
    }

    fun setTime(pregnancy: Calendar, dueDate: Calendar, gestation: Calendar) {
        this.pregnancy = pregnancy
        this.dueDate = dueDate
        this.gestation = gestation

    }

    private fun calculateTime(time: Calendar): String {
        val now = Calendar.getInstance()
        var differentTime = now.timeInMillis - time.timeInMillis
        // Dates in the future are clamped to zero rather than producing negative counts.
        if (differentTime < 0) differentTime = 0
        val differentDay = differentTime / (24 * 3600 * 1000)
        // For example, 17 days gives 2 weeks with 3 remaining days, which is "2 weeks and 3 days".
        val differentWeek = (differentTime / (24 * 3600 * 1000) / 7).toInt()
        val remainingDays = differentDay % 7

        val valueWeek =
            if (differentWeek > 1) "${requireContext().getString(R.string.weeks)}"
            else "${requireContext().getString(R.string.week)}"
        val valueDay = if (remainingDays > 1) "${getString(R.string.days)}"
        else "${getString(R.string.day)}"
        week = differentWeek
        return "$differentWeek $valueWeek ${getString(R.string.and)} $remainingDays $valueDay"
    }
}
