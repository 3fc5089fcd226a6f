/*
 * Lists the saved weight entries and lets the user delete one by swiping or long-pressing a row,
 * or open the editor to add one. The presenter loads the entries and pushes them back through
 * onLoadWeightTrackerCompleted, which fills the adapter and shows either the list or the empty
 * view. A delete goes to the presenter and is followed by a fresh load, so the screen is redrawn
 * through that same callback.
 */
package com.priberio.pregnancy.ui.fragment.weighttracker

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.ui.activity.WeightActivity
import com.priberio.pregnancy.ui.adapter.WeightAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.RecyclerTouchListener
import com.priberio.pregnancy.ui.fragment.weighteditor.WeightEditorFragment
import kotlinx.android.synthetic.main.fragment_weight_end.*

class WeightTrackerFragment @JvmOverloads constructor(private val layoutId: Int = R.layout.fragment_weight_end) : BaseFragment<BasePresenter<*>>(), WeightTrackerImp.View, WeightAdapter.CallBack {

    private lateinit var pPresenter: WeightTrackerPresenter
    private val adapter = WeightAdapter(this)

    override fun getLayoutId(): Int = layoutId

    override fun initPresenter() {
        // The presenter takes its Context from this fragment, so it can only be built once the
        // fragment is attached.
        pPresenter = WeightTrackerPresenter(this)
        pPresenter.loadWeightTracker()
    }

    override fun initView() {

        // Reverse layout puts position 0 at the bottom, so the presenter's oldest-first list shows
        // the newest entry on top.
        rvWeight.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, true)
        rvWeight.adapter = adapter

        recyclerTouch = RecyclerTouchListener(requireActivity(), rvWeight)
        recyclerTouch.setSwipeOptionViews(R.id.delete_task)
                .setSwipeable(com.pregnancy.baytracker.R.id.rowFG, R.id.rowBG, object : RecyclerTouchListener.OnSwipeOptionsClickListener {
                    override fun onSwipeOptionClicked(viewID: Int, position: Int) {
                        when (viewID) {
                            R.id.delete_task -> {
                                // Row 0 is never deleted here; for any other row, the entry's date
                                // is the key passed to the database.
                                if (position > 0) {
                                    val wt: WeightTracker = adapter.mDataList[position]
                                    pPresenter.deleteWeightTracker(wt.date)
                                    pPresenter.loadWeightTracker()
                                }
                            }
                        }
                    }
                })

        rvWeight.addOnItemTouchListener(recyclerTouch)

        ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // The host activity must be WeightActivity, otherwise this cast throws.
        ivAdd.setOnClickListener {
            (activity as WeightActivity).replaceFragment(com.pregnancy.baytracker.R.id.fr_container, WeightEditorFragment())
        }

    }

    private lateinit var recyclerTouch: RecyclerTouchListener
    // Relies on initView having run first, since recyclerTouch is assigned there.
    override fun onItemLongClick(position: Int) {
        recyclerTouch.openSwipeOptions(position)
    }

    override fun onLoadWeightTrackerCompleted(list: MutableList<WeightTracker>) {

        adapter.set(list)

        if (list.isNullOrEmpty()) {
            lnListItem.visibility = View.GONE
            lnEmpty.visibility = View.VISIBLE
        } else {
            lnListItem.visibility = View.VISIBLE
            lnEmpty.visibility = View.GONE
        }
    }
}
