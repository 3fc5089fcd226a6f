/*
 * Shows the plan detail for one date, read from a string extra, in a single fragment container.
 * When the date extra is missing, no fragment is added and the container stays empty. Back closes
 * the activity while the detail fragment is visible and otherwise pops normally. An interstitial
 * ad follows every back press.
 */
package com.priberio.pregnancy.ui.activity

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.plandetail.PlanDetailFragment
import com.priberio.pregnancy.utils.CommonUtils

class PlanActivity(private val layoutId: Int = R.layout.activity_frame_holder) :
    BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId

    private var planDetailFragment: PlanDetailFragment? = null

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun initPresenter() {

    }

    override fun initView() {
        val date=intent.getStringExtra(CommonUtils.INTENT_DATE)
        // With no date, planDetailFragment stays null.
        if (date != null) {
            planDetailFragment= PlanDetailFragment(currentDate = date)
            // The reference is kept so onBackPressed can tell whether the detail fragment is the
            // one on screen.
            addFragment(com.pregnancy.baytracker.R.id.fr_container, planDetailFragment!!)
        }

    }

    override fun onBackPressed() {
        if (getVisibleFragment() == planDetailFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
        // This runs after both branches, including right after finish().
        App.admob.showInterAds()
    }
}
