/*
 * Shows the health-tracker screen, where five image buttons open tracker activities and two text
 * fields show the latest weight and its change. Every button first checks isPurchased() and, when
 * that returns false, calls showInAppDialog() on the host activity instead of navigating. Each
 * onResume asks HealthTrackerPresenter to reload, and the presenter answers through one of the two
 * View callbacks, which write either placeholders or formatted values into tvValue and
 * tvWeightChange.
 */
package com.priberio.pregnancy.ui.fragment.healthtracker

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.priberio.pregnancy.R
import com.priberio.pregnancy.extensions.isPurchased
import com.priberio.pregnancy.extensions.showInAppDialog
import com.priberio.pregnancy.ui.activity.PressureTrackerActivity
import com.priberio.pregnancy.ui.activity.WeightActivity
import com.priberio.pregnancy.ui.activity.healthtracker.HealthTrackerActivity
import com.priberio.pregnancy.ui.activity.tummy.TummyGrowthActivity
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.TintableImageView
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils

/**
 * getLayoutId() returns whatever layout is passed in, so any other layout must still contain every
 * view id looked up below.
 */
class HealthTrackerFragment(private val layoutId : Int =R.layout.fragment_health_tracker): BaseFragment<BasePresenter<*>>(), HealthTrackerImp.View {
    private lateinit var pPresenter : HealthTrackerPresenter
    override fun getLayoutId(): Int=layoutId

    override fun initPresenter() {
        pPresenter= HealthTrackerPresenter(this)
    }

    override fun initView() {

        // The hit-counter and contraction buttons both open HealthTrackerActivity and differ only
        // in the INTENT_TYPE value they pass.
        requireView().findViewById<TintableImageView>(R.id.ivHitCounter).setOnClickListener {
            if (requireContext().isPurchased()){
                startActivity(Intent(requireContext(), HealthTrackerActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TYPE, HealthTrackerActivity.HIT_COUNTER))
            }else{
                requireActivity().showInAppDialog()
            }
        }
        requireView().findViewById<TintableImageView>(R.id.ivContraction).setOnClickListener {
            if (requireContext().isPurchased()){
                startActivity(Intent(requireContext(), HealthTrackerActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TYPE, HealthTrackerActivity.CONTRACTION))
            }else{
                requireActivity().showInAppDialog()
            }
        }
        // This button opens TummyGrowthActivity but still takes its INTENT_TYPE value from
        // HealthTrackerActivity.GROWTH.
        requireView().findViewById<TintableImageView>(R.id.ivGrowth).setOnClickListener {
            if (requireContext().isPurchased()){
                startActivity(Intent(requireContext(), TummyGrowthActivity::class.java)
                    .putExtra(CommonUtils.INTENT_TYPE, HealthTrackerActivity.GROWTH))
            }else{
                requireActivity().showInAppDialog()
            }
        }
        requireView().findViewById<TintableImageView>(R.id.ivPressure).setOnClickListener {
            if (requireContext().isPurchased()){
                startActivity(Intent(requireContext(), PressureTrackerActivity::class.java))
            }else{
                requireActivity().showInAppDialog()
            }
        }
        requireView().findViewById<ImageView>(R.id.ivAdd).setOnClickListener { if (requireContext().isPurchased()){
            startActivity(Intent(requireContext(), WeightActivity::class.java))
        }else{
            requireActivity().showInAppDialog()
        }}
    }

    /**
     * Both fields are overwritten with "--", so values left from an earlier successful load do not
     * stay on screen.
     */
    override fun onLoadWeightFailed() {
        requireView().findViewById<TextView>(R.id.tvValue).text = "--"
        requireView().findViewById<TextView>(R.id.tvWeightChange).text = "--"
    }

    @SuppressLint("SetTextI18n")
    override fun onLoadWeightCompleted(currentWeight: Double, weightChanged: Double) {
        // Both numbers go through changeWeightUnit before display, and each string ends with the
        // unit text from SettingUtils.
        var numberWeight = CommonUtils.instance.changeWeightUnit(currentWeight)
        var change = CommonUtils.instance.changeWeightUnit(weightChanged)
        // Double.toString prints whole numbers with a trailing ".0", so 62.0 shows as "62 <unit>"
        // via toInt(), while 62.35 is passed to getAfterComma with 2 digits.
        if(numberWeight.toString().endsWith(".0")) {
            requireView().findViewById<TextView>(R.id.tvValue).text = "${numberWeight.toInt()} ${SettingUtils.instance.getWeightUnit()}"
        }else {
            requireView().findViewById<TextView>(R.id.tvValue).text =
                "${MyHelper.getAfterComma(numberWeight, 2)} ${SettingUtils.instance.getWeightUnit()}"
        }

        // A positive change gets an explicit "+", and a negative one keeps the minus sign from the
        // number itself. Zero goes to the else branch and shows as "0" with no sign, so -2.0
        // becomes "-2" and 1.5 becomes "+" followed by getAfterComma(1.5, 2).
        if(change.toString().endsWith(".0")) {
            if (change > 0) requireView().findViewById<TextView>(R.id.tvWeightChange).text = "+${change.toInt()} ${SettingUtils.instance.getWeightUnit()}"
            else requireView().findViewById<TextView>(R.id.tvWeightChange).text = "${change.toInt()} ${SettingUtils.instance.getWeightUnit()}"
        }else{
            if (change > 0) requireView().findViewById<TextView>(R.id.tvWeightChange).text = "+${MyHelper.getAfterComma(change, 2)} ${SettingUtils.instance.getWeightUnit()}"
            else requireView().findViewById<TextView>(R.id.tvWeightChange).text = "${MyHelper.getAfterComma(change, 2)} ${SettingUtils.instance.getWeightUnit()}"
        }
    }
    /**
     * Reloading here rather than in initView refreshes the figures each time the fragment returns
     * to the foreground, for example after WeightActivity closes. pPresenter is lateinit, so
     * initPresenter must run before the first onResume, or this access throws.
     */
    override fun onResume() {
        super.onResume()
        pPresenter.loadWeightData()
    }

}
