/*
 * Entry screen that applies the saved language, shows the version name, picks the next screen from
 * saved settings and opens it after a two-second delay. The target is chosen once in initView,
 * before the timer starts, so settings changed during the wait are not seen. Back is ignored, so
 * the delay cannot be skipped.
 */
package com.priberio.pregnancy.ui.activity.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView

import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.activity.MainActivity
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.activity.welcome.WelcomeActivity
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.SettingUtils

class SplashActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_splash) :
    BaseActivity<BasePresenter<*>>() {
    private lateinit var tvVersion: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied before super.onCreate so that whatever the base class sets up
        // reads strings in the chosen language.
        CommonUtils.getInstance().setLocale(this, SettingUtils.getInstance().language)
        super.onCreate(savedInstanceState)
    }

    override fun initPresenter() {}

    override fun initView() {
        tvVersion = findViewById(R.id.tv_version)
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            tvVersion.text = getString(R.string.version) + ' ' + packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Welcome takes priority over init; if neither flag is set, MainActivity opens.
        var intent = Intent(this, MainActivity::class.java)
        if (SettingUtils.getInstance().toWelcome()) {
            intent = Intent(this, WelcomeActivity::class.java)
        } else if (SettingUtils.getInstance().toInit()) {
            intent = Intent(this, InitActivity::class.java)
        }

        // Copied into a val so the timer captures one fixed intent rather than the mutable var.
        val targetIntent = intent
        object : CountDownTimer(2000, 2000) {
            override fun onFinish() {
                startActivity(targetIntent)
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
