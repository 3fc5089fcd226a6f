/*
 * A fragment with no presenter or view setup that only returns the layout id given to its
 * constructor.
 */
package com.priberio.pregnancy.ui.fragment

import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter

class WelcomeFragment(private val layoutId: Int) : BaseFragment<BasePresenter<*>>() {


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
    }

    override fun initView() {

    }
}
