package com.priberio.pregnancy.ui.fragment

import android.content.Intent
import android.view.View
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.activity.TodoActivity
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import kotlinx.android.synthetic.main.fragment_list.*

class ListFragment(private val layoutId: Int = R.layout.fragment_list) : BaseFragment<BasePresenter<*>>(),
    View.OnClickListener {

    override fun initPresenter() {

    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // All five rows share this one listener, so onClick tells them apart by comparing view
        // instances.
        lnFirst.setOnClickListener(this)
        lnSecond.setOnClickListener(this)
        lnThird.setOnClickListener(this)
        lnBefore.setOnClickListener(this)
        lnAfter.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        val type: Int
        when (v) {
            lnFirst -> {
                type = TodoActivity.TYPE_TRIM_1
            }
            lnSecond -> {
                type = TodoActivity.TYPE_TRIM_2
            }
            lnThird -> {
                type = TodoActivity.TYPE_TRIM_3
            }
            lnBefore -> {
                type = TodoActivity.TYPE_BEFORE
            }
            lnAfter -> {
                type = TodoActivity.TYPE_AFTER
            }
            else -> {
                // Any other view falls back to TYPE_TRIM_1, so type is always assigned before the
                // launch.
                type = TodoActivity.TYPE_TRIM_1
            }
        }
        startActivity(
            Intent(requireContext(), TodoActivity::class.java)
                .putExtra(
                    CommonUtils.INTENT_TYPE, type
                )
        )
        // Runs after startActivity, whichever type was picked.
        App.admob.showInterAds()
    }
}
