package com.priberio.pregnancy.ui.activity

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.todolist.TodoListFragment
import com.priberio.pregnancy.utils.CommonUtils

class TodoActivity(private val layoutId: Int = R.layout.activity_frame_holder) :
    BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId

    /**
     * These are the values expected in the CommonUtils.INTENT_TYPE extra and passed on as the
     * fragment's trimester.
     */
    companion object {
        val TYPE_TRIM_1 = 1
        val TYPE_TRIM_2 = 2
        val TYPE_TRIM_3 = 3
        val TYPE_BEFORE = 4
        val TYPE_AFTER = 5
    }

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun initPresenter() {

    }

    override fun initView() {
        // A missing extra defaults to TYPE_TRIM_1. Any other integer is passed on unchecked.
        val type=intent.getIntExtra(CommonUtils.INTENT_TYPE, TYPE_TRIM_1)
        addFragment(com.pregnancy.baytracker.R.id.fr_container, TodoListFragment(trimester = type))

    }

    override fun onBackPressed() {
        val f=getVisibleFragment()
        if (f is TodoListFragment) {
            finish()
        } else
            super.onBackPressed()
        // This runs after both branches, so the ad request follows finish() as well.
        App.admob.showInterAds()
    }
}
