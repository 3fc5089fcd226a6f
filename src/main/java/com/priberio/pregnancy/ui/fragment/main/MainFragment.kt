/*
 * Fills the main pregnancy screen for one week with the due date, a scrollable week strip, the
 * baby's picture and size, four text tips, the mother's weight, and a cycling list of extra info.
 * initPresenter creates MainPresenter with this fragment as its view and asks for baby data with
 * WEEK_NONE. Results come back through the MainImp.View callbacks below, which fill views and
 * cache the tip texts and current week for the click handlers. Tapping a strip item reloads data
 * for that item's value minus one, and every onResume reloads the mother's weight.
 */
package com.priberio.pregnancy.ui.fragment.main

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.AdditionInfo
import com.priberio.pregnancy.ui.activity.TextActivity
import com.priberio.pregnancy.ui.activity.WeightActivity
import com.priberio.pregnancy.ui.adapter.AdditionInfoAdapter
import com.priberio.pregnancy.ui.adapter.CalendarAdapter
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

import kotlinx.android.synthetic.main.fragment_main.*

import java.util.Calendar
import java.util.Locale

class MainFragment(private val layoutId: Int = R.layout.fragment_main) : BaseFragment<BasePresenter<*>>(),
    MainImp.View, CalendarAdapter.CallBack {


    companion object {
        /**
         * Has a private setter and is only read here, as the week argument for the first baby-data
         * load.
         */
        var WEEK_NONE = -1
            private set
    }


    private lateinit var pPresenter: MainPresenter
    /**
     * Set only by onCurrentWeekDetected and sent as the week extra to TextActivity.
     */
    private var week = 0

    /**
     * The four tip texts are cached by onLoadTextInfoCompleted so the click handlers send the
     * latest content. They stay empty until that callback runs.
     */
    private var babyText = ""
    private var mommyText = ""
    private var nutritionText = ""
    private var adviceText = ""
    /**
     * Created once with the fragment and attached to rvAdditionInfo on the first completed load;
     * later loads only replace its items.
     */
    private val additionAdapter =
        AdditionInfoAdapter(type = AdditionInfoAdapter.TYPE_MAIN)

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
        pPresenter = MainPresenter(this)
        pPresenter.loadBabyData(WEEK_NONE)
    }

    override fun initView() {
        tvUnit.text = SettingUtils.getInstance().weightUnit
        tvUnit2.text = SettingUtils.getInstance().weightUnit
        // pos lives in the listener's closure, so it persists across clicks and cycles through the
        // items; with 3 items it goes 0, 1, 2, 0. The listener relies on
        // onLoadAdditionInfoCompleted having attached the adapter first.
        var pos = 0
        ivSwitch.setOnClickListener {
            if (pos == rvAdditionInfo.adapter!!.itemCount - 1) {
                pos = 0
                rvAdditionInfo.smoothScrollToPosition(pos)
            } else {
                pos++
                rvAdditionInfo.smoothScrollToPosition(pos)
            }
        }
        // The four tip rows share one pattern: open TextActivity with a title, the stored week and
        // the cached text, then request an interstitial ad.
        lnBabyTip.setOnClickListener {
            startActivity(
                Intent(requireContext(), TextActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TITLE, getString(R.string.embryo))
                    .putExtra(CommonUtils.INTENT_WEEK, week)
                    .putExtra(
                        CommonUtils.INTENT_CONTENT,
                        babyText
                    )
            )
            App.admob.showInterAds()
        }
        lnMommyTip.setOnClickListener {
            startActivity(
                Intent(requireContext(), TextActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TITLE, getString(R.string.mom))
                    .putExtra(CommonUtils.INTENT_WEEK, week)
                    .putExtra(
                        CommonUtils.INTENT_CONTENT,
                        mommyText
                    )
            )
            App.admob.showInterAds()
        }

        lnNutrition.setOnClickListener {
            startActivity(
                Intent(requireContext(), TextActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TITLE, getString(R.string.pregnancy_diet))
                    .putExtra(CommonUtils.INTENT_WEEK, week)
                    .putExtra(
                        CommonUtils.INTENT_CONTENT,
                        nutritionText
                    )
            )
            App.admob.showInterAds()
        }

        lnAdvice.setOnClickListener {
            startActivity(
                Intent(requireContext(), TextActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TITLE, getString(R.string.advice))
                    .putExtra(CommonUtils.INTENT_WEEK, week)
                    .putExtra(
                        CommonUtils.INTENT_CONTENT,
                        adviceText
                    )
            )
            App.admob.showInterAds()
        }

        lnAddMeasure.setOnClickListener {
            startActivity(
                Intent(requireContext(), WeightActivity::class.java)
            )
            App.admob.showInterAds()
        }
    }

    override fun onLoadBabyParameterCompleted(dayAge: Int, dueDate: Calendar) {
        // Builds "day Month, year", with the month's full name in the language from SettingUtils.
        val dueDateString = "${dueDate.get(Calendar.DAY_OF_MONTH)} " +
            "${
                dueDate.getDisplayName(
                    Calendar.MONTH, Calendar.LONG,
                    Locale.forLanguageTag(
                        SettingUtils.getInstance().language
                    )
                )
            }, " +
            "${dueDate.get(Calendar.YEAR)}"
        tvDueDate.text = dueDateString
        // Integer division drops partial weeks, so dayAge 20 gives week 2 and the adapter receives
        // 3.
        val week = dayAge / 7
        val adapter = CalendarAdapter(week + 1, this)

        // Weeks -1 through 43 shown in the calendar strip
        val calendars = ArrayList<Int>()
        // This yields 45 items, and the item at position p holds the value p - 1.
        for (i in -1..43) {
            calendars.add(i)
        }
        adapter.set(calendars)
        rvWeek.adapter = adapter

        // The scroll is posted so it runs after the new adapter is laid out. For week 10 it
        // targets position 14 (value 13), which also brings the weeks after the current one into
        // view.
        rvWeek.post {
            if (week > 0) {
                rvWeek.smoothScrollToPosition(week + 4)
            } else {
                rvWeek.smoothScrollToPosition(week)
            }
        }
        // Further data is requested for the week computed here, not for the stored week field.
        pPresenter.loadOtherParameter(week)
        // Weeks 0 to 2 use the bounce animation; later weeks use move.
        if (week < 3) ivBaby.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bounce
            )
        ) else ivBaby.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.move
            )
        )
    }

    override fun onLoadBabyImageCompleted(imgPath: String) {
        Glide.with(requireContext()).load(imgPath)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(ivBaby)
    }

    override fun onLoadBabyBMICompleted(length: Double, weight: Double) {
        tvBabyLength.text = MyHelper.getAfterComma(length, 2)
        // Weight arrives in grams and is shown in kg above 1000, while exactly 1000 stays "1000
        // g". For example, 2000 becomes 2.0, which ends in ".0" and is shown as "2". A value like
        // 1.5 goes through getAfterComma with 2.
        if (weight > 1000) {
            tvWeightUnit.text = "kg"
            val kgWeight = weight / 1000
            if (kgWeight.toString().endsWith(".0")) {
                tvBabyWeight.text = (kgWeight.toInt()).toString()
            } else {
                tvBabyWeight.text = MyHelper.getAfterComma(kgWeight, 2)
            }
        } else {
            tvWeightUnit.text = "g"
            if (weight.toString().endsWith(".0")) {
                tvBabyWeight.text = (weight.toInt()).toString()
            } else {
                tvBabyWeight.text = MyHelper.getAfterComma(weight, 2)
            }
        }
    }

    override fun onLoadTextInfoCompleted(
        babyText: String,
        mommyText: String,
        nutrition: String,
        advice: String
    ) {
        tvBabyTip.text = babyText
        tvMommyTip.text = mommyText
        tvMommyNutrition.text = nutrition
        tvAdvice.text = advice

        // Cached for the tip click handlers in initView.
        this.babyText = babyText
        this.mommyText = mommyText
        this.nutritionText = nutrition
        this.adviceText = advice
    }

    override fun onLoadMommyDataCompleted(currentWeight: Double, weightChanged: Double) {
        // Both values are converted to the user's unit first, so the ".0" checks apply to the
        // converted numbers.
        val neededCurrentWeight = CommonUtils.getInstance().changeWeightUnit(currentWeight)
        val neededWeightChangeWeight = CommonUtils.getInstance().changeWeightUnit(weightChanged)
        if (neededCurrentWeight.toString().endsWith(".0")) {
            tvMomWeight.text = neededCurrentWeight.toInt().toString()
        } else {
            tvMomWeight.text = MyHelper.getAfterComma(neededCurrentWeight, 2)
        }
        if (neededWeightChangeWeight.toString().endsWith(".0")) {
            // Only positive changes get a "+" prefix: 3.0 shows "+3", -1.0 shows "-1", and 0.0
            // shows "0".
            if (neededWeightChangeWeight > 0) {
                tvWeightChange.text = "+${neededWeightChangeWeight.toInt().toString()}"
            } else {
                tvWeightChange.text = neededWeightChangeWeight.toInt().toString()
            }
        } else {
            if (neededWeightChangeWeight > 0) {
                tvWeightChange.text =
                    "+${MyHelper.getAfterComma(neededWeightChangeWeight, 2)}"
            } else {
                tvWeightChange.text =
                    MyHelper.getAfterComma(neededWeightChangeWeight, 2)
            }
        }
    }

    override fun onLoadMommyDataFailed() {
        // "--" is the placeholder when the mother's data cannot be loaded.
        tvMomWeight.text = "--"
        tvWeightChange.text = "--"
    }

    override fun onLoadAdditionInfoCompleted(additionInfoList: List<AdditionInfo>) {
        additionAdapter.set(additionInfoList)
        // The adapter is attached only on the first load.
        if (rvAdditionInfo.adapter == null) {
            rvAdditionInfo.adapter = additionAdapter
        }
    }

    override fun onCurrentWeekDetected(week: Int) {
        this.week = week
    }

    override fun onCheckAfterDueDate(dueDate: Calendar) {
        val now = Calendar.getInstance()
        // The dialog appears when the due date is now or past. compareTo equal to 0 means the
        // exact same millisecond.
        if (dueDate.before(now) || dueDate.compareTo(now) == 0) {
            val dialog = Dialog(requireContext(), R.style.DialogStyle)
            dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_finish, null, false))
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.findViewById<TextView>(R.id.tvOK).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onItemClick(week: Int) {
        // The strip passes an item value w, and data is loaded for w - 1. So w <= 3 means loaded
        // week 2 or less, the same animation threshold as in onLoadBabyParameterCompleted.
        pPresenter.loadBabyData(week - 1)
        pPresenter.loadOtherParameter(week - 1)
        if (week <= 3) ivBaby.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bounce
            )
        ) else ivBaby.startAnimation(
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.move
            )
        )
    }


    override fun onResume() {
        super.onResume()
        // The weight is re-requested on every resume, including the return from WeightActivity
        // opened by lnAddMeasure.
        pPresenter.loadMommyData()
    }
}
