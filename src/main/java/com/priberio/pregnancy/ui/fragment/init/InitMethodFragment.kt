/*
 * Lets the user pick one of four ways of dating the pregnancy from four tappable rows. Tapping a
 * row highlights it and posts the matching method code as a SetPregnancyMethod event. initView
 * collects the rows in the same order as the codes, so setSelected indices 0 to 3 line up with
 * METHOD_FIRSTDAY to METHOD_DUE_DATE. The first method is posted as a default as soon as the view
 * is built. A back icon passes control to the activity's back handling.
 */
package com.priberio.pregnancy.ui.fragment.init

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.priberio.pregnancy.R
import com.priberio.pregnancy.event.InitDataEventBus
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter

class InitMethodFragment(private val layoutId: Int = R.layout.fragment_init_2) : BaseFragment<BasePresenter<*>>() {

    /**
     * These method codes can be read from anywhere but assigned only inside this class, and no
     * shown code reassigns them. Listeners can compare posted values against them.
     */
    companion object{
        var METHOD_FIRSTDAY = 1
            private set
        var METHOD_CONCEPTION = 2
            private set
        var METHOD_OBSTETRIC = 3
            private set
        var METHOD_DUE_DATE = 4
            private set
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
    }

    override fun initView() {
        // The list order must match the index each click handler passes to setSelected, or the
        // wrong row would be highlighted.
        val list = mutableListOf<LinearLayout>()
        list.add(requireView().findViewById<LinearLayout>(R.id.ivFirst))
        list.add(requireView().findViewById<LinearLayout>(R.id.ivSec))
        list.add(requireView().findViewById<LinearLayout>(R.id.ivThird))
        list.add(requireView().findViewById<LinearLayout>(R.id.ivFourth))

        // This sends a method before any tap, so receivers have a value even if the user never
        // taps. Row highlighting is left as the layout defines it.
        postUIEvent(InitDataEventBus.SetPregnancyMethod(METHOD_FIRSTDAY))
        requireView().findViewById<LinearLayout>(R.id.ivFirst).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setSelected(list, 0)
                postUIEvent(InitDataEventBus.SetPregnancyMethod(METHOD_FIRSTDAY))
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ivSec).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setSelected(list, 1)
                postUIEvent(InitDataEventBus.SetPregnancyMethod(METHOD_CONCEPTION))
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ivThird).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setSelected(list, 2)
                postUIEvent(InitDataEventBus.SetPregnancyMethod(METHOD_OBSTETRIC))
            }
        })

        requireView().findViewById<LinearLayout>(R.id.ivFourth).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                setSelected(list, 3)
                postUIEvent(InitDataEventBus.SetPregnancyMethod(METHOD_DUE_DATE))
            }
        })

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // When the fragment is detached, activity is null and the tap does nothing.
                activity?.onBackPressed();
            }
        })
    }

    /**
     * Restyles every row so only the row at selectedPos gets the r14_fill background and white
     * text, and all others lose their background and use R.color.text. A selectedPos outside 0
     * until size leaves every row unselected. Each child of each row is cast to TextView, so a row
     * holding any other view type throws ClassCastException.
     */
    private fun setSelected(viewList: List<LinearLayout>, selectedPos: Int) {
        val size = viewList.size
        for (i in 0 until size) {
            if (i == selectedPos) {
                viewList[i].background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.r14_fill,
                    null
                )
                for (j in 0 until viewList[i].childCount) {
                    val child = viewList[i].getChildAt(j)
                    (child as TextView).setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.white,
                            null
                        )
                    )
                }
            } else {
                // Clears the background completely rather than restoring one set in the layout.
                viewList[i].background = null
                for (j in 0 until viewList[i].childCount) {
                    val child = viewList[i].getChildAt(j)
                    (child as TextView).setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.text,
                            null
                        )
                    )
                }
            }
        }
    }
}
