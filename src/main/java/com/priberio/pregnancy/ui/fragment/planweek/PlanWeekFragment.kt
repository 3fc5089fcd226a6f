/*
 * Shows every day of the pregnancy as a scrolling list with month section headers and opens at
 * today's row. initPresenter creates the presenter, which calls back onLoadPregnancyCompleted with
 * the rows; they are copied into dateList and given to a new adapter, and a section decoration
 * reads the adapter's rows to draw month titles. Tapping a row opens the plan screen for that
 * date. A ReloadWeekCalendar event on the bus relabels the matching row in place, and the bus
 * registration lasts from onCreate to onDestroy.
 */
package com.priberio.pregnancy.ui.fragment.planweek

import android.content.Intent
import android.os.Bundle

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyDate
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.ui.activity.PlanActivity
import com.priberio.pregnancy.ui.adapter.CalendarPlanAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.RecyclerSectionItemDecoration
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_plan_week.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanWeekFragment(private val layoutId: Int = R.layout.fragment_plan_week) : BaseFragment<BasePresenter<*>>(), PlanWeekImp.View, CalendarPlanAdapter.CallBack{
    override fun getLayoutId() = layoutId

    /**
     * Kept so the event handler can find a date's index; that index goes to notifyItemChanged, so
     * it must line up with the adapter's positions.
     */
    private val dateList = mutableListOf<MyDate>()
    private lateinit var pPresenter: PlanWeekPresenter
    private var adapter: CalendarPlanAdapter? = null

    override fun initView() {

    }

    override fun initPresenter() {
        pPresenter = PlanWeekPresenter(this)
        pPresenter.loadDateRange()
    }

    override fun onLoadPregnancyCompleted(startDate: Calendar, list: List<MyDate>, currentWeekPos: Int) {

        dateList.clear()
        dateList.addAll(list)

        adapter = CalendarPlanAdapter(startDate, this)
        adapter?.set(dateList)
        view!!.rvPlan.adapter = adapter
        // Header rows mark the section starts; the title is the long month name in the language
        // from settings, first letter upper-cased, then the year.
        val decoration = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen._50sdp), true, object : RecyclerSectionItemDecoration.SectionCallback{
            override fun isSection(position: Int): Boolean {
                return adapter!!.mDataList[position].type == MyDate.TYPE_HEADER
            }

            override fun getSectionHeader(position: Int): CharSequence {
                var text = adapter!!.mDataList[position].calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.forLanguageTag(SettingUtils.instance.getLanguage()))
                text = "${CommonUtils.instance.toUpperCaseLetter(text)} ${adapter!!.mDataList[position].calendar.get(Calendar.YEAR)}"
                return text
            }
        })

        view!!.rvPlan.addItemDecoration(decoration)

        // Posted so the scroll runs on a later main-thread pass, after the new adapter is
        // attached.
        view!!.rvPlan.post {
            view!!.rvPlan.scrollToPosition(currentWeekPos)
        }

        // Returns to the same today position that was captured at load time.
        view!!.ivCurrent.setOnClickListener {
            view!!.rvPlan.smoothScrollToPosition(currentWeekPos)
        }

    }

    override fun onItemClick(date: String) {
        // The date string from the adapter goes to the plan screen as an extra, and an
        // interstitial ad is then requested.
        startActivity(Intent(requireContext(), PlanActivity::class.java).putExtra(CommonUtils.INTENT_DATE, date))
        App.admob.showInterAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, and the isRegistered check keeps it from registering
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread because it edits rows and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvenBus(eventBus: CommonEventBus){
        if(eventBus is CommonEventBus.ReloadWeekCalendar){
            for(i in 0 until dateList.size){
                // Only the first row whose formatted date equals the event's date is relabelled;
                // the loop then stops.
                if(CommonUtils.instance.formatDate(dateList[i].calendar.time).toString() == eventBus.date){
                    dateList[i].content = context!!.getString(R.string.scheduled_event)
                    adapter?.notifyItemChanged(i)
                    break
                }
            }
        }
    }
}
