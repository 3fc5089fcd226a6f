/*
 * Hosts two tabs that swap a child fragment inside one container, either a week plan or a month
 * plan. initView adds PlanWeekFragment first. Each tab click then replaces the container's content
 * with a new instance of the matching fragment and calls pageChange to restyle both tabs.
 * pageChange keeps the tabs exclusive: the chosen tab gets the pink background with white text,
 * the other the gray background with text_3.
 */
package com.priberio.pregnancy.ui.fragment

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.priberio.pregnancy.R
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.planmonth.PlanMonthFragment
import com.priberio.pregnancy.ui.fragment.planweek.PlanWeekFragment
import kotlinx.android.synthetic.main.fragment_plan.*

class PlanFragment(private val layoutId: Int = R.layout.fragment_plan) : BaseFragment<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // The container id comes from com.pregnancy.baytracker.R rather than this module's R. The
        // first fragment is added, not replaced, and pageChange is not called here.
        addFragment(com.pregnancy.baytracker.R.id.fr_container, PlanWeekFragment())
        tvWeek.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // A new PlanWeekFragment is built on every click, so tapping the active tab again
                // recreates its content from a fresh instance.
                replaceFragment(com.pregnancy.baytracker.R.id.fr_container, PlanWeekFragment())
                pageChange(0)
            }
        })

        tvMonth.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                replaceFragment(com.pregnancy.baytracker.R.id.fr_container, PlanMonthFragment())
                pageChange(1)
            }
        })
    }
    // Position 0 highlights the week tab and 1 the month tab. Any other value matches no branch
    // and leaves both tabs unchanged.
    private fun pageChange(position: Int) {
        when (position) {
            0 -> {
                tvWeek.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.r10_pink_press,
                    null
                )
                tvWeek.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                tvMonth.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.r10_gray_press,
                    null
                )
                tvMonth.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_3,
                        null
                    )
                )
            }

            1 -> {
                tvMonth.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.r10_pink_press,
                    null
                )
                tvMonth.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                tvWeek.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.r10_gray_press,
                    null
                )
                tvWeek.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_3,
                        null
                    )
                )
            }

        }
    }

    override fun initPresenter() {

    }
}
