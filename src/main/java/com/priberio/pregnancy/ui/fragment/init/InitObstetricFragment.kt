/*
 * Dates a pregnancy from its current obstetric age, entered as whole weeks 0–42 and days 0–6 on
 * two wheels. Each wheel change reads the other wheel's current position and recomputes dates
 * counted from today, posting them together as one SetBabyDate event. The cycle field shifts the
 * due and conception dates. A new value from setCycle only takes effect at the next recalculation.
 */
package com.priberio.pregnancy.ui.fragment.init

import android.view.View
import android.widget.ImageView

import com.aigestudio.wheelpicker.WheelPicker
import com.priberio.pregnancy.R
import com.priberio.pregnancy.event.InitDataEventBus
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter

import java.util.Calendar

class InitObstetricFragment(private val layoutId: Int = R.layout.fragment_init_4) : BaseFragment<BasePresenter<*>>() {
    /**
     * Cycle length in days; at 28 the (28 - cycle) adjustments below are zero.
     */
    private var cycle = 28

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
    }

    override fun initView() {
        val weekList = mutableListOf<Int>()
        for(i in 0..42){
            weekList.add(i)
        }
        requireView().findViewById<WheelPicker>(R.id.weekWheel).setData(weekList)

        val dayList = mutableListOf<Int>()
        for(i in 0..6){
            dayList.add(i)
        }
        requireView().findViewById<WheelPicker>(R.id.dayWheel).setData(dayList)

        // Posts dates for age zero at once, matching wheels that start at position 0, so a
        // SetBabyDate exists before any wheel moves.
        calculateObstetricDay(0, 0)

        requireView().findViewById<WheelPicker>(R.id.weekWheel).setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener{
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                // The day comes from dayWheel's current position, so changing only the week keeps
                // the chosen day.
                calculateObstetricDay(weekList.get(position), dayList.get(requireView().findViewById<WheelPicker>(R.id.dayWheel).currentItemPosition))
            }
        })

        requireView().findViewById<WheelPicker>(R.id.dayWheel).setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener{
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                calculateObstetricDay(weekList.get(requireView().findViewById<WheelPicker>(R.id.weekWheel).currentItemPosition),
                    dayList.get(position)
                )
            }
        })

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activity?.onBackPressed();
            }
        })
    }

    // Derives the pregnancy start, due date and conception date from the elapsed weeks and days
    private fun calculateObstetricDay(week:Int, day:Int){
        val pregnancy = Calendar.getInstance()
        // For example, 10 weeks 3 days gives 73 days, and the pregnancy start is today minus 73
        // days.
        val pastDay = week*7+day
        pregnancy.add(Calendar.DATE, -pastDay)

        val dumpDate = Calendar.getInstance()
        val now = Calendar.getInstance()
        dumpDate.timeInMillis = now.timeInMillis
        // The due date is today + 280 - pastDay - (28 - cycle). With 73 days and cycle 30, that is
        // 280 - 73 + 2 = 209 days from today.
        dumpDate.add(Calendar.DATE, (280-pastDay-(28-cycle)))
        val dueDate = Calendar.getInstance()
        dueDate.timeInMillis = dumpDate.timeInMillis

        dumpDate.timeInMillis = pregnancy.timeInMillis
        // Conception is the start + cycle/2 - (28 - cycle), using integer division. That gives +14
        // for cycle 28, +15 for cycle 29 and +17 for cycle 30.
        dumpDate.add(Calendar.DATE, cycle/2 - (28 -cycle))
        val gestation = Calendar.getInstance()
        gestation.timeInMillis = dumpDate.timeInMillis

        // The same Calendar instance fills the first two arguments, so changing one changes the
        // other.
        postUIEvent(InitDataEventBus.SetBabyDate(pregnancy, pregnancy, dueDate, gestation))
    }

    /**
     * Only stores the value and does not recalculate or post anything.
     */
    fun setCycle(cycle: Int) {
        this.cycle = cycle
    }

}
