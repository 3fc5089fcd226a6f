/*
 * Runs a first-time setup wizard, showing fragments one at a time in one container: Next moves
 * from info to method, then to the obstetric or calendar step, then to the result. The fragments
 * publish the user's choices as InitDataEventBus events, which this activity collects into its
 * fields while it is resumed. On the result step InitPresenter saves the baby, and its callback
 * opens MainActivity and closes this screen.
 */
package com.priberio.pregnancy.ui.activity.init

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyBaby
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.event.InitDataEventBus
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.init.InitCalendarFragment
import com.priberio.pregnancy.ui.fragment.init.InitInfoFragment
import com.priberio.pregnancy.ui.fragment.init.InitMethodFragment
import com.priberio.pregnancy.ui.fragment.init.InitObstetricFragment
import com.priberio.pregnancy.ui.fragment.init.InitResultFragment
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * system needs to create the activity; getLayoutId returns layoutId.
 */
class InitActivity(private val layoutId: Int = R.layout.activity_init) :
    BaseActivity<BasePresenter<*>>(),  InitImp.View {

    private lateinit var pPresenter: InitPresenter

    /**
     * Placeholder record filled in by events; its date strings only hold real values after a
     * SetBabyDate event, and cycle is copied from cycleDuration only on the last step.
     */
    private var baby = MyBaby("", MyBaby.GENDER_MALE, 1, "", "", "", "")
    private var cycleDuration = 28
    /**
     * With no SetPregnancyMethod event this stays the first-day method, so the wizard takes the
     * calendar step.
     */
    private var pregnancyMethod = InitMethodFragment.METHOD_FIRSTDAY

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
        pPresenter = InitPresenter(this)
    }

    override fun initView() {

        // Each step is created once per initView, so moving back and forth reuses the same
        // instances and whatever was set on them.
        val initInfoFragment = InitInfoFragment()
        val initMethodFragment = InitMethodFragment()
        val initCalendarFragment = InitCalendarFragment()
        val initObstetricFragment = InitObstetricFragment()
        val initResultFragment = InitResultFragment()

        addFragment(com.pregnancy.baytracker.R.id.fr_container, initInfoFragment)

        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            val currentFragment = getVisibleFragment()
            // The step is matched by the visible fragment's class name; the !! throws if no
            // fragment is visible.
            when (currentFragment!!.javaClass.name) {
                initInfoFragment.javaClass.name -> {
                    replaceFragment(com.pregnancy.baytracker.R.id.fr_container, initMethodFragment)
                }
                initMethodFragment.javaClass.name -> {
                    // Only the obstetric method gets the obstetric step; any other method value
                    // goes to the calendar step, which receives the method too.
                    if (pregnancyMethod == InitMethodFragment.METHOD_OBSTETRIC) {
                        initObstetricFragment.setCycle(cycleDuration)
                        replaceFragment(com.pregnancy.baytracker.R.id.fr_container, initObstetricFragment)
                    } else {
                        initCalendarFragment.setMethodAndCycle(pregnancyMethod, cycleDuration)
                        replaceFragment(com.pregnancy.baytracker.R.id.fr_container, initCalendarFragment)
                    }
                }
                initCalendarFragment.javaClass.name -> {
                    // The dates stored by SetBabyDate are parsed back here; a null parse result
                    // makes the !! throw, so the date step must post its dates before Next is
                    // pressed.
                    initResultFragment.setTime(
                        CommonUtils.instance.parseDate(baby.pregnancy)!!,
                        CommonUtils.instance.parseDate(baby.dueDate)!!,
                        CommonUtils.instance.parseDate(baby.gestation)!!
                    )
                    replaceFragment(com.pregnancy.baytracker.R.id.fr_container, initResultFragment)
                }
                initObstetricFragment.javaClass.name -> {
                    initResultFragment.setTime(
                        CommonUtils.instance.parseDate(baby.pregnancy)!!,
                        CommonUtils.instance.parseDate(baby.dueDate)!!,
                        CommonUtils.instance.parseDate(baby.gestation)!!
                    )
                    replaceFragment(com.pregnancy.baytracker.R.id.fr_container, initResultFragment)
                }
                initResultFragment.javaClass.name -> {
                    // Saving happens only from the result step; the presenter then calls
                    // onInitDataCompleted.
                    baby.cycle = cycleDuration
                    pPresenter.initBabyData(baby)
                }
            }
        }
        findViewById<TextView>(R.id.tvReset).setOnClickListener {
            replaceFragment(com.pregnancy.baytracker.R.id.fr_container, initInfoFragment)
        }

    }

    override fun onInitDataCompleted() {
        // toInit is read before setToInit(false) clears it below; while it returns false, a
        // FinishActivity event is posted first.
        if(!SettingUtils.instance.toInit()) {
            postUIEvent(CommonEventBus.FinishActivity())
        }

        startActivity(Intent(this, MainActivity::class.java))
        SettingUtils.instance.setToInit(false)
        finish()
    }



    /**
     * MAIN thread mode delivers events on the main thread, the same thread on which the click
     * handlers read these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvenBus(eventBus: InitDataEventBus) {
        when (eventBus) {
            is InitDataEventBus.SetBabyName -> {
                baby.name = eventBus.name
            }

            is InitDataEventBus.SetBabyGender -> {
                baby.gender = eventBus.gender
            }

            is InitDataEventBus.SetCycleDuration -> {
                cycleDuration = eventBus.duration
            }

            is InitDataEventBus.SetPregnancyMethod -> {
                pregnancyMethod = eventBus.method
            }

            is InitDataEventBus.SetBabyDate -> {
                // Each Calendar is stored as a string formatted by CommonUtils; the Next handler
                // parses these strings back.
                baby.run {
                    startDate = "${CommonUtils.instance.formatDate(eventBus.startCalendar.time)}"
                    pregnancy = "${CommonUtils.instance.formatDate(eventBus.pregnancy.time)}"
                    dueDate = "${CommonUtils.instance.formatDate(eventBus.dueDate.time)}"
                    gestation = "${CommonUtils.instance.formatDate(eventBus.gestation.time)}"
                }
            }
        }



    }

    /**
     * Reset is visible only on the result step; the check is posted to the container so it runs on
     * a later main-thread pass, after the replacement or back navigation has begun.
     */
    private fun checkIndicatorButton() {
        findViewById<FrameLayout>(R.id.fr_container).post {
            if (getVisibleFragment() is InitResultFragment) {
                findViewById<TextView>(R.id.tvReset).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvReset).visibility = View.GONE
            }
        }
    }

    override fun replaceFragment(containerId: Int, fragment: Fragment) {
        super.replaceFragment(containerId, fragment)
        checkIndicatorButton()
    }


    override fun onBackPressed() {

        val currentFragment = getVisibleFragment()
        // On the first step, back leaves the wizard; on any other step the default back handling
        // runs.
        if (currentFragment!!.javaClass.name == InitInfoFragment().javaClass.name) {
            finish()
        } else {
            super.onBackPressed()
        }

        checkIndicatorButton()
    }


    override fun onResume() {
        super.onResume()
        // The activity is subscribed only while resumed, so events posted while it is paused never
        // reach it; the isRegistered checks stop it from registering or unregistering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    override fun callBack(key: String, vararg obj: Any?) {
      //NOT USE

    }
}
