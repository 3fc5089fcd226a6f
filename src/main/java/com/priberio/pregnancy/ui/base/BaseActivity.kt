/*
 * Base for the app's activities: onCreate sets the window to pan for the soft keyboard, drops the
 * title and goes fullscreen, then sets the subclass's layout and calls initPresenter and initView
 * in that order. The other helpers wrap supportFragmentManager transactions for swapping, adding,
 * removing and finding fragments, with showFragment building one by class name into fr_container.
 * Handler messages go to excuteHandler, shared storage comes from App.instance, and postUIEvent
 * hands events to the default EventBus.
 */
package com.priberio.pregnancy.ui.base

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleObserver

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.StorageCommon
import com.priberio.pregnancy.event.OnActionCallBack

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<T : BasePresenter<*>> : AppCompatActivity(), OnActionCallBack, LifecycleObserver {
    /**
     * Uses the constructing thread's looper; returning false lets the Handler's own handleMessage
     * run after excuteHandler.
     */
    protected var mHandler: Handler = Handler { msg ->
        excuteHandler(msg)
        return@Handler false
    }
    protected val storageCommon: StorageCommon
        get() {
            val app = App.instance
            // Throws NullPointerException when App.instance or its storageCommon is null.
            return app?.storageCommon ?: throw NullPointerException()
        }

    val key = "fragment_change"

    protected abstract fun initPresenter()
    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()


    protected fun excuteHandler(msg: Message) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The layout is set before initView so views can be looked up there.
        setContentView(getLayoutId())
        initPresenter()
        initView()
    }
    protected fun <T> findViewById(id: Int, event: View.OnClickListener): T {
        return findViewById(id, event, null)
    }

    fun <T> findViewById(id: Int, event: View.OnClickListener?, typeface: Typeface?): T {
        val v = findViewById<View>(id)
        if (event != null) {
            v.setOnClickListener(event)
        }
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        return v as T
    }

    fun <T : View> findViewById(id: Int, typeface: Typeface?): T {
        return findViewById<T>(id, null, typeface)
    }

    fun callback(key: String?, data: Any?) {
    }

    /**
     * fragmentName must name a class extending BaseFragment with a public no-arg constructor; it is
     * shown in the activity's fr_container. A failure to create it is printed and swallowed.
     */
    protected fun showFragment(fragmentName: String?) {
        try {
            val fragmentClass = Class.forName(fragmentName!!)
            val con = fragmentClass.getConstructor()
            val fr = con.newInstance() as BaseFragment<*>
            // The new fragment reports back to this activity through OnActionCallBack.
            fr.setmCallback(this)
            loadFragmentToContainer(R.id.fr_container, fr)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Replaces without addToBackStack, so Back does not restore the replaced fragment; commit runs
     * asynchronously.
     */
    fun loadFragmentToContainer(containerViewId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerViewId, fragment)
        transaction.commit()
    }

    fun removeFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commit()
    }

    /**
     * add keeps current fragments under the new one, and the back-stack entry is named by its
     * class so Back removes it.
     */
    open fun addFragment(containerViewId: Int, fragment: Fragment) {
        val backStateName = fragment.javaClass.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(containerViewId, fragment)
        transaction.addToBackStack(backStateName)
        transaction.commit()
    }

    fun addFragment(containerViewId: Int, fragment: Fragment, tag: String) {
        val backStateName = fragment.javaClass.name
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(containerViewId, fragment, tag)
        transaction.addToBackStack(backStateName)
        transaction.commit()
    }

    open fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        val backStateName = fragment.javaClass.name
        val manager = supportFragmentManager
        // If an entry with this class name is on the back stack, everything above it is popped and
        // the passed fragment is dropped: with A, B, C stacked, replacing with a new A shows the
        // existing A. A fragment already tagged with that name but not on the stack also blocks
        // the transaction.
        val fragmentPopped = manager.popBackStackImmediate(backStateName, 0)
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) == null) {
            val transaction = manager.beginTransaction()
            // The first two animations run on this transaction, the last two when it is popped.
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            transaction.replace(containerViewId, fragment, backStateName)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.addToBackStack(backStateName)
            transaction.commit()
        }
    }

    open fun getVisibleFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            // Returns the first visible fragment in the manager's order, or null.
            if (fragment != null && fragment.isVisible)
                return fragment
        }
        return null
    }

    open fun getTopFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        // Only the last fragment in the list is checked; null when it is hidden even if another is
        // visible.
        return if (fragments != null && fragments.isNotEmpty() && fragments[fragments.size - 1].isVisible) {
            fragments[fragments.size - 1]
        } else null
    }

    fun postUIEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

}
