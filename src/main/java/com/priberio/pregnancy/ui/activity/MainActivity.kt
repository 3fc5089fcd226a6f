/*
 * Hosts the app's five main screens in a ViewPager2 with swiping turned off, so the page changes
 * only through the CommonTabLayout below it. Selecting a tab moves the pager to the same index and
 * shows an interstitial ad. The activity registers with the default EventBus before super.onCreate
 * and unregisters after super.onDestroy, and a FinishActivity event closes it. Back on the first
 * page opens the exit screen; on any other page it returns to the first page. Activity results go
 * to billing first.
 */
package com.priberio.pregnancy.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.dueeeke.tablayout.CommonTabLayout
import com.dueeeke.tablayout.listener.CustomTabEntity
import com.dueeeke.tablayout.listener.OnTabSelectListener
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.TabEntity
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.ui.activity.splash.ExitActivity
import com.priberio.pregnancy.ui.adapter.HomeViewPagerAdapter
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.ListFragment
import com.priberio.pregnancy.ui.fragment.PlanFragment
import com.priberio.pregnancy.ui.fragment.healthtracker.HealthTrackerFragment
import com.priberio.pregnancy.ui.fragment.main.MainFragment
import com.priberio.pregnancy.ui.fragment.setting.SettingFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity(private val layoutId: Int = R.layout.activity_main) :
    BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId

    private val mTabEntities = ArrayList<CustomTabEntity>()

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun initPresenter() {

    }

    override fun initView() {
        // A limit of 5 with only five pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 5

        // The fragment order must match the tab order below, because the tab position is used
        // directly as the page index.
        val list: MutableList<Fragment> = mutableListOf()
        list.add(MainFragment())
        list.add(PlanFragment())
        list.add(HealthTrackerFragment())
        list.add(ListFragment())
        list.add(SettingFragment())
        val adapter = HomeViewPagerAdapter(list, supportFragmentManager, lifecycle)
        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        // Turning off swiping stops the pager from drifting away from the highlighted tab, since
        // only the tab listener moves it.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false

        mTabEntities.add(TabEntity(getString(R.string.home), R.drawable.ic_home_fill, R.drawable.ic_home))
        mTabEntities.add(TabEntity(getString(R.string.calendar), R.drawable.ic_calendar_fill, R.drawable.ic_calendar))
        mTabEntities.add(TabEntity(getString(R.string.tool), R.drawable.ic_tool_fill, R.drawable.ic_tool))
        mTabEntities.add(TabEntity(getString(R.string.list), R.drawable.ic_list_fill, R.drawable.ic_list))
        mTabEntities.add(TabEntity(getString(R.string.setting), R.drawable.ic_settings_fill, R.drawable.ic_settings))

        findViewById<CommonTabLayout>(R.id.tabLayout).setTabData(mTabEntities)
        findViewById<CommonTabLayout>(R.id.tabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The position maps one to one, for example tab 2 shows HealthTrackerFragment at
                // page 2.
                findViewById<ViewPager2>(R.id.viewPager).currentItem = position
                // An ad is requested on every tab selection; reselecting the current tab does
                // nothing.
                App.admob.showInterAds()
            }

            override fun onTabReselect(position: Int) {

            }
        })


    }

    /**
     * Runs on the main thread. It acts only on FinishActivity and ignores every other
     * CommonEventBus subtype.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvenBus(eventBus: CommonEventBus) {
        when (eventBus) {
            is CommonEventBus.FinishActivity -> finish()
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // On the first tab, back opens the exit screen; elsewhere it returns to the first tab
    override fun onBackPressed() {
        // Both the tab and the pager must be at index 0 for back to leave the app through
        // ExitActivity.
        if (findViewById<CommonTabLayout>(R.id.tabLayout).currentTab==0 && findViewById<ViewPager2>(R.id.viewPager).currentItem==0) {
            startActivity(Intent(this, ExitActivity::class.java))
            finish()
        } else {
            // Both are reset so the highlighted tab and the visible page stay in step.
            findViewById<CommonTabLayout>(R.id.tabLayout).currentTab=0
            findViewById<ViewPager2>(R.id.viewPager).currentItem=0
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Billing gets the result first. If it reports the result as handled, super is skipped.
        // The !! throws if App.instance is null.
        if (!App.instance!!.billing.handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        ) super.onActivityResult(requestCode, resultCode, data)
    }


}
