/*
 * Shows either the privacy policy or the about page in a WebView, loaded from bundled HTML assets.
 * The choice comes from an integer extra, and the title text changes with it. Both the toolbar
 * back arrow and the system back button go through onBackPressed, so each of them closes the
 * screen and then requests an interstitial ad.
 */
package com.priberio.pregnancy.ui.activity

import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils

class PolicyActivity(private val layoutId: Int = R.layout.activity_policy) :
    BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId

    /**
     * These are the accepted values for the CommonUtils.INTENT_TITLE integer extra.
     */
    companion object {
        val TYPE_POLICY = 1
        val TYPE_ABOUT = 2
    }

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun initPresenter() {

    }

    override fun initView() {
        // A missing extra defaults to TYPE_POLICY. Any value other than 1, not just TYPE_ABOUT,
        // shows the about page.
        if (intent.getIntExtra(CommonUtils.INTENT_TITLE, TYPE_POLICY) == TYPE_POLICY) {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.privacy_policy)
            findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/policy.html")
        } else {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.about_us)
            findViewById<WebView>(R.id.webview).loadUrl("file:///android_asset/about.html")
        }
        // The arrow goes through onBackPressed so it gets the same ad behaviour as the system back
        // button.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        App.admob.showInterAds()
    }
}
