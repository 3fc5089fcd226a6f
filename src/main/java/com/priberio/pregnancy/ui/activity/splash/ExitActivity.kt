/*
 * Shows the splash layout with the app's version name, then closes itself after two seconds
 * without opening any other screen. The back key is ignored, so the timer's finish call is the
 * only way out during the wait.
 */
package com.priberio.pregnancy.ui.activity.splash

import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.widget.TextView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter

class ExitActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_splash) :
    BaseActivity<BasePresenter<*>>() {
    private lateinit var tvVersion: TextView

    override fun initPresenter() {}

    override fun initView() {
        tvVersion = findViewById(R.id.tv_version)
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            tvVersion.text = getString(R.string.version) + ' ' + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        object : CountDownTimer(2000, 2000) {
            override fun onFinish() {
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    override fun getLayoutId() = layoutId

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun onBackPressed() {}

}
