/*
 * Shows four welcome pages in a swipeable pager with a tab strip, plus one button. On earlier
 * pages the button advances one page. On the last page it opens InitActivity, turns off the
 * welcome setting and closes this screen. The page-change callback writes a tag onto the button,
 * and the click listener reads that tag to choose between the two actions. A click while the
 * button carries neither tag does nothing.
 */
package com.priberio.pregnancy.ui.activity.welcome

import android.content.Intent

import com.google.android.material.tabs.TabLayoutMediator
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.adapter.HomeViewPagerAdapter
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.WelcomeFragment
import com.priberio.pregnancy.utils.SettingUtils

import androidx.viewpager2.widget.ViewPager2
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity(private val layoutId: Int = R.layout.activity_welcome) : BaseActivity<BasePresenter<*>>() {

    // These values are stored in tvNext.tag and compared by the click listener, so both places
    // must use the same constants.
    private val TAG_BEGIN = "begin"
    private val TAG_NEXT = "next"

    override fun getLayoutId() = layoutId

    override fun initPresenter() {

    }

    override fun initView() {
        val listFragment = ArrayList<WelcomeFragment>()
        listFragment.add(WelcomeFragment(R.layout.fragment_welcome_1))
        listFragment.add(WelcomeFragment(R.layout.fragment_welcome_2))
        listFragment.add(WelcomeFragment(R.layout.fragment_welcome_3))
        listFragment.add(WelcomeFragment(R.layout.fragment_welcome_4))


        val pagerAdapter = HomeViewPagerAdapter(listFragment, supportFragmentManager, lifecycle)
        preview_pager.adapter = pagerAdapter
        // The limit equals the page count, so every welcome page stays created while the user
        // swipes.
        preview_pager.offscreenPageLimit = listFragment.size

        TabLayoutMediator(tabLayout, preview_pager) { tab, position ->
            preview_pager.setCurrentItem(tab.position, true)
        }.attach()

        // The last page turns the "next" button into "begin"
        preview_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With four pages, position 3 shows "begin" and positions 0 to 2 show "next".
                if (position == listFragment.size - 1) {
                    tvNext.text = getString(R.string.begin)
                    tvNext.tag = TAG_BEGIN
                } else {
                    tvNext.text = getString(R.string.next)
                    tvNext.tag = TAG_NEXT
                }

            }
        })

        tvNext.setOnClickListener {
            val tag = it.tag
            if (tag == TAG_NEXT) {
                // This runs only while the tag is "next", which the callback sets only before the
                // last page.
                preview_pager.currentItem = preview_pager.currentItem + 1
            } else if (tag == TAG_BEGIN) {
                // Starting InitActivity, clearing the welcome setting and then finishing means the
                // Back button cannot return to this screen.
                startActivity(Intent(this, InitActivity::class.java))
                SettingUtils.getInstance().setToWelcome(false)
                finish()
            }
        }
    }

    override fun callBack(key: String, vararg obj: Any?) {

    }
}
