/*
 * Shows the saved pressure records as a swipeable list with an empty-state layout and a header
 * background that fades in on scroll. initPresenter creates the presenter and loads at once, and
 * the presenter answers synchronously through onLoadPressureCompleted. That callback fills the
 * single shared adapter and switches between the list and empty layouts. A swipe or long press
 * reveals a delete option that removes the record from the database, then from the adapter.
 * EventBus registration spans onCreate to onDestroy, so a ReloadPressureData event reruns the
 * load.
 */
package com.priberio.pregnancy.ui.fragment.pressuretracker

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amar.library.ui.interfaces.IScrollViewListener
import com.rishabhharit.roundedimageview.RoundedImageView
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyPressure
import com.priberio.pregnancy.event.CommonEventBus
import com.priberio.pregnancy.ui.activity.PressureTrackerActivity
import com.priberio.pregnancy.ui.adapter.PressureAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.MyStickyScrollView
import com.priberio.pregnancy.ui.customview.RecyclerTouchListener
import com.priberio.pregnancy.ui.customview.TintableImageView
import com.priberio.pregnancy.ui.fragment.pressureeditor.PressureEditorFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PressureTrackerFragment(private val layoutResId: Int = R.layout.fragment_pressure_tracker)
    : BaseFragment<BasePresenter<*>>(), PressureTrackerImp.View, PressureAdapter.CallBack {

    /**
     * Set in initPresenter; deletes and reload events go through it, so neither may arrive before
     * that call.
     */
    private lateinit var pPresenter: PressureTrackerPresenter
    /**
     * One adapter instance for the fragment's life; reloads replace its contents rather than
     * creating a new adapter.
     */
    private val adapter = PressureAdapter(this)
    private lateinit var recyclerTouch: RecyclerTouchListener

    override fun getLayoutId(): Int = layoutResId

    override fun initPresenter() {
        // The load runs synchronously and its callback calls requireView, so the view must already
        // exist here.
        pPresenter = PressureTrackerPresenter(this)
        pPresenter.loadPressureData()
    }

    override fun initView() {
        requireView().findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity?.onBackPressed()
                }
            })

        requireView().findViewById<TintableImageView>(R.id.ivAdd)
            .setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    (activity as PressureTrackerActivity).replaceFragment(com.pregnancy.baytracker.R.id.fr_container,
                        PressureEditorFragment()
                    )
                }
            })

        val location = IntArray(2)
        val headerBg = requireView().findViewById<ImageView>(R.id.ivHeaderBg)
        headerBg.setAlpha(0f)

        requireView().findViewById<MyStickyScrollView>(R.id.stickyScrollView)
            .setScrollViewListener(object : IScrollViewListener {
                override fun onScrollChanged(scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
                    // Fade the header background in as the image scrolls up off the screen
                    if (requireView().findViewById<MyStickyScrollView>(R.id.stickyScrollView).isHeaderSticky()){
                        requireView().findViewById<RoundedImageView>(R.id.roundedImageView).getLocationOnScreen(location)
                        // location[1] is the image's top on screen: at -225 the alpha is 0.5 and
                        // at -450 it is 1, while a top still below the screen's top gives a
                        // negative value.
                        requireView().findViewById<ImageView>(R.id.ivHeaderBg).alpha = location[1]/-450f
                    }else{
                        requireView().findViewById<ImageView>(R.id.ivHeaderBg).alpha = 0f
                    }
                }

                override fun onScrollStopped(isStoped: Boolean) {

                }

            })

        recyclerTouch = RecyclerTouchListener(requireActivity(),
            requireView().findViewById<RecyclerView>(R.id.rvPressure))
        // The delete_task view is the swipe option; rowFG is the part that slides and rowBG the
        // layer it uncovers.
        recyclerTouch.setSwipeOptionViews(R.id.delete_task)
            .setSwipeable(com.pregnancy.baytracker.R.id.rowFG, R.id.rowBG,
                object: RecyclerTouchListener.OnSwipeOptionsClickListener {
                    override fun onSwipeOptionClicked(viewID: Int, position: Int) {
                        when(viewID){
                            R.id.delete_task -> {
                                // The record is looked up by position before removeAt, since
                                // afterwards that position would point to the next item or past
                                // the end.
                                pPresenter.deletePressure((adapter.getMDataList()[position] as MyPressure).id)
                                adapter.removeAt(position)

                                // Same list/empty switch as after a load, so deleting the last
                                // record shows the empty layout.
                                if (adapter.getMDataList().isEmpty()){
                                    requireView().findViewById<LinearLayout>(R.id.lnListItem).visibility = View.GONE
                                    requireView().findViewById<LinearLayout>(R.id.lnEmpty).visibility = View.VISIBLE
                                }else{
                                    requireView().findViewById<LinearLayout>(R.id.lnListItem).visibility = View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.lnEmpty).visibility = View.GONE
                                }
                            }
                        }
                    }

                });
        requireView().findViewById<RecyclerView>(R.id.rvPressure).addOnItemTouchListener(recyclerTouch)
    }

    override fun onLoadPressureCompleted(list: MutableList<MyPressure>) {
        adapter.set(list)
        // The adapter and a one-column vertical grid are attached only on the first load; later
        // reloads just refresh the data through set.
        if (requireView().findViewById<RecyclerView>(R.id.rvPressure).adapter == null){
            requireView().findViewById<RecyclerView>(R.id.rvPressure).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.rvPressure).layoutManager =  GridLayoutManager(requireContext(), 1,
                GridLayoutManager.VERTICAL, false)
        }

        if (list.isEmpty()){
            requireView().findViewById<LinearLayout>(R.id.lnListItem).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnEmpty).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.lnListItem).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lnEmpty).visibility = View.GONE
        }
    }

    override fun onItemLongClick(position: Int) {
        // A long press opens the same swipe options that a swipe would, giving a second way to
        // reach delete.
        recyclerTouch.openSwipeOptions(position)
    }

    /**
     * Delivered on the main thread because the reload updates views; event types other than
     * ReloadPressureData are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEvenBus(eventBus: CommonEventBus) {
        when(eventBus){
            is CommonEventBus.ReloadPressureData -> pPresenter.loadPressureData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check prevents registering twice, which EventBus rejects; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}
