/*
 * Base for presenter-typed fragments. onCreateView inflates getLayoutId() without attaching it,
 * and onViewCreated then calls initPresenter before initView, so view setup can rely on the
 * presenter. Events go to the default EventBus, and add and replace requests go through the host
 * activity.
 */
package com.priberio.pregnancy.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.priberio.pregnancy.event.OnActionCallBack

import org.greenrobot.eventbus.EventBus

/**
 * Fragment counterpart of BaseActivity: inflates getLayoutId(), then sets up the presenter and the
 * views once the view exists. Fragment changes go to the host BaseActivity.
 */
abstract class BaseFragment<T : BasePresenter<*>> : Fragment() {
    protected var mCallback: OnActionCallBack? = null

    protected abstract fun getLayoutId(): Int
    protected abstract fun initPresenter()
    protected abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // false leaves attaching to the fragment manager; the container only supplies layout
        // parameters.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initView()
    }

    fun setmCallback(mCallback: OnActionCallBack?) {
        this.mCallback = mCallback
    }

    fun postUIEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails unless the host is a
     * BaseActivity.
     */
    fun addFragment(containerViewId: Int, fragment: Fragment) {
        (requireActivity() as BaseActivity<*>).addFragment(containerViewId, fragment)
    }

    fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        (requireActivity() as BaseActivity<*>).replaceFragment(containerViewId, fragment)
    }
}
