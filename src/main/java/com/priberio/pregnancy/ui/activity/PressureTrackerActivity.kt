/*
 * Hosts PressureTrackerFragment in a single container. Back finishes the activity while that
 * fragment is showing and lets the default back handling pop any fragment pushed above it.
 */
package com.priberio.pregnancy.ui.activity

import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.pressuretracker.PressureTrackerFragment

class PressureTrackerActivity(private val layoutId: Int = R.layout.activity_frame_holder) :
    BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun initPresenter() {

    }

    override fun initView() {
        addFragment(com.pregnancy.baytracker.R.id.fr_container, PressureTrackerFragment())

    }
    override fun onBackPressed() {
        // Compares class names, so a new fragment instance is built only to read its class.
        // getVisibleFragment() must not return null here, or the !! throws.
        if (getVisibleFragment()!!.javaClass.name == PressureTrackerFragment().javaClass.name) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
