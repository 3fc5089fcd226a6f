/*
 * Shows the weight tracker fragment in one container and handles the back button: it closes the
 * screen when the tracker itself is visible and otherwise uses the default back behaviour, showing
 * an interstitial ad in both cases.
 */
package com.priberio.pregnancy.ui.activity

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.weighttracker.WeightTrackerFragment

class WeightActivity(private val layoutId :Int = R.layout.activity_frame_holder) : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId
    override fun initView() {
        addFragment(com.pregnancy.baytracker.R.id.fr_container, WeightTrackerFragment())
    }
    override fun initPresenter() {
    }

    override fun onBackPressed() {
        val currentFragment = getVisibleFragment()
        // Compares class names, so any visible WeightTrackerFragment instance counts as the root
        // screen.
        if (currentFragment!!::class.java.name == WeightTrackerFragment()::class.java.name){
            finish()
            App.admob.showInterAds()
        }
        else {
            super.onBackPressed()
            App.admob.showInterAds()
        }
    }
    override fun callBack(key: String, vararg obj: Any?) {

    }
}
