/*
 * Base for the app's dialogs: the constructor runs initPresenter, setContentView(getLayoutId())
 * and initView, so those overrides run before any property initializers of the subclass.
 * findViewById optionally attaches a click listener and sets a typeface on TextViews, and
 * mCallback is set through setmCallback.
 */
package com.priberio.pregnancy.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView

import com.priberio.pregnancy.App
import com.priberio.pregnancy.StorageCommon
import com.priberio.pregnancy.event.OnActionCallBack

abstract class BaseDialog<T : BasePresenter<*>>(context: Context) : Dialog(context) {
    protected var mPresenter: T? = null

    protected var mCallback: OnActionCallBack? = null


    protected abstract fun initPresenter()

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected var mHandler: Handler = Handler { msg ->
        excuteHandler(msg)
        return@Handler false
    }

    protected val storageCommon: StorageCommon
        get() {
            val app = App.instance
            return app?.storageCommon ?: throw NullPointerException()
        }


    fun setmCallback(mCallback: OnActionCallBack?) {
        this.mCallback = mCallback
    }

    /**
     * mPresenter, mCallback and mHandler are declared above, so they are already initialised here.
     */
    init {
        initPresenter()
        setContentView(getLayoutId())
        initView()
    }

    protected fun <T> findViewById(id: Int, event: View.OnClickListener?): T {
        return findViewById(id, event, null)
    }

    fun <T> findViewById(id: Int, event: View.OnClickListener?, typeface: Typeface?): T {
        val v = findViewById<View>(id)
        if (event != null) {
            v.setOnClickListener(event)
        }
        // The two-argument overload passes null, which is assigned here to any TextView it finds.
        if (v is TextView) {
            v.typeface = typeface
        }
        return v as T
    }

    fun <T : View> findViewById(id: Int, typeface: Typeface?): T {
        return findViewById<T>(id, null, typeface)
    }


    fun setTransparentBG() {
        // Lets the layout's own background show through the dialog window.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    protected fun excuteHandler(msg: Message) {

    }


}
