/*
 * Shows one day of the pregnancy plan: a header with the weekday and date, the weight and pulse
 * for that date, a switchable strip of pregnancy figures, and the list of plans. It builds a
 * PlanDetailPresenter and asks it once for weight, pulse and figures, then asks again for the plan
 * list on every resume. The presenter answers through the View callbacks below, which fill the
 * adapters and text views. Tapping add or a plan opens PlanEditorFragment for the same date in the
 * host PlanActivity's container.
 */
package com.priberio.pregnancy.ui.fragment.plandetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amar.library.ui.interfaces.IScrollViewListener
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.AdditionInfo
import com.priberio.pregnancy.data.model.MyPlan
import com.priberio.pregnancy.ui.activity.PlanActivity
import com.priberio.pregnancy.ui.adapter.AdditionInfoAdapter
import com.priberio.pregnancy.ui.adapter.PlanAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.fragment.planeditor.PlanEditorFragment
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import kotlinx.android.synthetic.main.fragment_plan_detail.*
import java.util.Calendar
import java.util.Locale

class PlanDetailFragment(private val layoutId:Int=R.layout.fragment_plan_detail, currentDate:String=""):
    BaseFragment<BasePresenter<*>>(), PlanDetailImp.View, PlanAdapter.CallBack {
    // Kept in the arguments, which Android hands back to the fragment it recreates through the
    // no-argument constructor.
    val currentDate: String get() = requireArguments().getString(CommonUtils.INTENT_DATE)!!
    /**
     * Created in initPresenter; onResume and every reload depend on it being set first.
     */
    private lateinit var pPresenter:PlanDetailPresenter
    /**
     * Created once with the fragment and kept across reloads; setPlanList only replaces its data.
     */
    private val adapter=PlanAdapter(this)
    private val additionAdapter=AdditionInfoAdapter(type = AdditionInfoAdapter.TYPE_CALENDAR)

    /**
     * Writes the constructor's date into the arguments so the currentDate getter can read it back;
     * that getter throws if the key is missing.
     */
    init {
        arguments = Bundle().apply { putString(CommonUtils.INTENT_DATE, currentDate) }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Weight, pulse and the extra figures load only here. The plan list is left to onResume, so it
     * is read again each time the fragment resumes.
     */
    override fun initPresenter() {
        pPresenter= PlanDetailPresenter(this)
        pPresenter.loadWeightPressure(currentDate)
        pPresenter.loadOtherParameter(currentDate)
    }

    override fun initView() {
        // Reused by every scroll callback rather than allocating a new array per event.
        val location = IntArray(2)
        frHeader.alpha=0f
        stickyScrollView.setScrollViewListener(object : IScrollViewListener{
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

                if(stickyScrollView.isHeaderSticky) {
                    roundedImageView.getLocationOnScreen(location);

                    // The header fades in as the image moves above the top of the screen: an image
                    // top at -225 px gives alpha 0.5, and at -450 px gives alpha 1.
                    frHeader.alpha = (location[1] / -450f);
                }else{
                    frHeader.alpha = 0f;
                }
            }

            override fun onScrollStopped(isStoped: Boolean) {
            }
        })
        initChildNav()
        ivBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view  : View?) {
               activity?.onBackPressed()
                App.admob.showInterAds()
            }
        })

        ivAdd.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view  : View?) {
                (activity as PlanActivity).replaceFragment(
                    com.pregnancy.baytracker.R.id.fr_container,
                    PlanEditorFragment(date = currentDate)
                )
                App.admob.showInterAds()
            }
        })
        // Index of the figure currently scrolled to; the click listener below captures and updates
        // it.
        var pos=0
        ivSwitch.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // rvAdditionInfo gets its adapter only from onLoadAdditionInfoCompleted; until then
                // there is nothing to switch. Past the last item it wraps back to 0.
                if(rvAdditionInfo.adapter==null) return
                if(pos== rvAdditionInfo.adapter!!.itemCount -1){
                    pos=0
                    rvAdditionInfo.smoothScrollToPosition(pos)
                }else{
                    rvAdditionInfo.smoothScrollToPosition(++pos)
                }
            }
        })
    }

    private fun setPlanList(list: MutableList<MyPlan>){

        adapter.set(list)
        // The adapter and a one-column vertical grid are attached only on the first load; later
        // loads just swap the data.
        if(rvPlan.adapter==null){
            rvPlan.adapter=adapter
            rvPlan.layoutManager=GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL,false)
        }
    }

    private fun initChildNav(){

        // currentDate must parse, or the !! throws here. The header shows the weekday name, then
        // the day, month name and year, all in the app's language setting.
        val calendar=CommonUtils.instance.parseDate(currentDate)!!
        tvDateOfWeek.text=calendar.getDisplayName(
            Calendar.DAY_OF_WEEK,Calendar.LONG_FORMAT, Locale.forLanguageTag(SettingUtils.instance.language))
        val dateText="${calendar.get(Calendar.DATE)} ${calendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG_FORMAT,Locale.forLanguageTag(SettingUtils.instance.language))}, ${calendar.get(Calendar.YEAR)}"
        tvDate.text=dateText
    }

    override fun onLoadWeightPressureCompleted(weight: Double, pressure: Int) {
        val weightUnit=CommonUtils.instance.changeWeightUnit(weight)
        // A weight of 0.0 means none was found and shows as --. A whole value such as 60.0 drops
        // its .0, and any other value goes through MyHelper.getAfterComma with 2; both are
        // followed by the chosen unit.
        if(weightUnit==0.0){
            tvValue.text="--"
        }else if (weightUnit.toString().endsWith(".0")){
            tvValue.text="${weightUnit.toInt()} ${SettingUtils.instance.weightUnit}"
        }else{
            tvValue.text="${MyHelper.getAfterComma(weightUnit,2)} ${SettingUtils.instance.weightUnit}"
        }
        // A pulse of 0 means there is no record for the date.
        if(pressure==0){
            tvPressure.text="--"
        }else{
            tvPressure.text="$pressure ${getString(R.string.bpm)}"
        }
    }

    override fun onLoadPlanCompleted(list: MutableList<MyPlan>) {
        setPlanList(list)
        // Jumps back to the top once the list is refreshed.
        stickyScrollView.fullScroll(View.FOCUS_UP)
    }

    override fun onLoadAdditionInfoCompleted(list: MutableList<AdditionInfo>) {
        additionAdapter.set(list)
        if(rvAdditionInfo.adapter==null){
            rvAdditionInfo.adapter=additionAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        pPresenter.loadPlanByDate(currentDate)
    }

    /**
     * Opens the editor on the tapped plan, taken from the adapter by position, for the same date.
     */
    override fun onItemClick(position: Int) {
        (activity as PlanActivity).replaceFragment(
            com.pregnancy.baytracker.R.id.fr_container,
            PlanEditorFragment(myPlan = adapter.getItemAt(position), date = currentDate)
        )
    }
}
