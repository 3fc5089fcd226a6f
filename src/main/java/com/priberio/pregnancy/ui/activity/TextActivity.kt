/*
 * Shows a title, a body text and a pregnancy-week label taken from intent extras, and the back
 * arrow closes the screen. The views are filled in initPresenter, so the content view must already
 * be set when the base class calls it. Week 1 uses the singular week string, weeks 2 and 3 use
 * ordinal words with the plural, and any other value is written as a number with a suffix. Back
 * requests an interstitial ad after closing.
 */
package com.priberio.pregnancy.ui.activity

import android.widget.ImageView
import android.widget.TextView

import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils

class TextActivity(private val layoutId: Int = R.layout.activity_text) : BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId() = layoutId

    override fun callBack(key: String, vararg obj: Any?) {

    }

    override fun initPresenter() {
        val title=intent.getStringExtra(CommonUtils.INTENT_TITLE)
        // A missing week extra gives 0, which falls to the numeric branch.
        val week=intent.getIntExtra(CommonUtils.INTENT_WEEK,0)
        val content=intent.getStringExtra(CommonUtils.INTENT_CONTENT)
        // A missing string extra is null, which a TextView shows as empty text.
        findViewById<TextView>(R.id.tvContent).text=content
        findViewById<TextView>(R.id.tvTitle).text=title
        // The chosen phrase is inserted into in_the__of_pregnancy. For example, week 12 becomes
        // "12" plus number_postfix, a space, then the plural weeks string.
        findViewById<TextView>(R.id.tvWeek).text= when(week){
            1-> { getString(R.string.in_the__of_pregnancy,getString(R.string.first).plus(" ").plus(getString(R.string.week)))  }
            2-> {
                getString(R.string.in_the__of_pregnancy,getString(R.string.second).plus(" ").plus(getString(R.string.weeks)))
            }
            3->{
                getString(R.string.in_the__of_pregnancy,getString(R.string.third).plus(" ").plus(getString(R.string.weeks)))
            }else ->{
                getString(R.string.in_the__of_pregnancy,week.toString().plus(getString(R.string.number_postfix)).plus(" ").plus(getString(R.string.weeks)))
            }
        }

    }

    override fun initView() {
        // Routed through onBackPressed so the ad request below also runs.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        App.admob.showInterAds()
    }
}
