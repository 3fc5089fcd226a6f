/*
 * Runs the settings screen: it asks SettingPresenter for the baby record, shows it in the name
 * field, the gender buttons and the conception date, and sends each edit back through the
 * presenter. Language and unit choices open a popup menu, then a confirm dialog that stores the
 * choice in SettingUtils and restarts the app from SplashActivity so the new values apply.
 * pPresenter is lateinit, so the listeners set up in initView need initPresenter to have run
 * first.
 */
package com.priberio.pregnancy.ui.fragment.setting

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.PopupMenu
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyBaby
import com.priberio.pregnancy.ui.activity.PolicyActivity
import com.priberio.pregnancy.ui.activity.init.InitActivity
import com.priberio.pregnancy.ui.activity.splash.SplashActivity
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import kotlinx.android.synthetic.main.dialog_vertical.*
import kotlinx.android.synthetic.main.fragment_setting.*
import java.util.Calendar
import java.util.Locale

/**
 * The layout defaults to fragment_setting, and getLayoutId returns whatever was passed in.
 */
class SettingFragment(private val layoutId: Int = R.layout.fragment_setting) : BaseFragment<BasePresenter<*>>(), SettingImp.View {

    private lateinit var pPresenter: SettingPresenter

    /**
     * Holds the conception date parsed from the loaded record, replaced on each load.
     */
    private var tempCalendar = Calendar.getInstance()

    /**
     * These codes are passed to showRestartDialog, and each distinct value selects exactly one
     * branch of what the OK button saves.
     */
    private val TYPE_METRIC_KG_CM = 1
    private val TYPE_METRIC_LB_INCH = 2

    private val TYPE_LANGUAGE_EN = 3
    private val TYPE_LANGUAGE_DE = 4
    private val TYPE_LANGUAGE_FR = 5
    private val TYPE_LANGUAGE_CN = 6
    private val TYPE_LANGUAGE_VN = 7

    private val TYPE_CONCEPTION_CHANGE = 8

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initPresenter() {
        pPresenter = SettingPresenter(this)
        // The result comes back asynchronously to onLoadBabyInfoCompleted rather than being
        // returned here.
        pPresenter.loadBabyInfo()
    }

    override fun initView() {
        initChildNav()

        // Each button clears the other two and saves only when it becomes checked, so the uncheck
        // callbacks from those clears write nothing and a switch saves once.
        rbBoy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rbGirl.isChecked = false
                rbUnknow.isChecked = false
                pPresenter.updateBabyGender(MyBaby.GENDER_MALE)
            }
        }

        rbGirl.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rbUnknow.isChecked = false
                rbBoy.isChecked = false
                pPresenter.updateBabyGender(MyBaby.GENDER_FEMALE)
            }
        }

        rbUnknow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                rbGirl.isChecked = false
                rbBoy.isChecked = false
                pPresenter.updateBabyGender(MyBaby.GENDER_UNKNOW)
            }
        }

        edName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Saves on every change, trimmed, so "Anna " is stored as "Anna"; setText in
                // onLoadBabyInfoCompleted also lands here and writes the loaded name back.
                pPresenter.updateBabyName(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        tvConception.setOnClickListener {
            // The conception date is edited in InitActivity, not on this screen.
            startActivity(Intent(requireContext(), InitActivity::class.java))
        }

        tvLanguage.setOnClickListener { view ->
            val popup = PopupMenu(requireContext(), view, Gravity.TOP, 0, R.style.ThemeOverlay_PopupMenuStyle)
            popup.menuInflater.inflate(R.menu.language_menu, popup.menu)
            // Only the en and vn items lead to a dialog, and any other item closes the menu
            // without action; returning true marks the click as handled.
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.en -> showRestartDialog(TYPE_LANGUAGE_EN)
                    R.id.vn -> showRestartDialog(TYPE_LANGUAGE_VN)
                }
                true
            }
            popup.show()
        }

        tvMetric.setOnClickListener { view ->
            val popup = PopupMenu(requireContext(), view, Gravity.TOP, 0, R.style.ThemeOverlay_PopupMenuStyle)
            popup.menuInflater.inflate(R.menu.metric_menu, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.kg -> showRestartDialog(
                        TYPE_METRIC_KG_CM
                    )
                    R.id.lb -> showRestartDialog(
                        TYPE_METRIC_LB_INCH
                    )
                }
                true
            }
            popup.show()
        }

        lnRate.setOnClickListener {
            CommonUtils.instance.showRateDialog(context!!)
        }

        lnShare.setOnClickListener {
            CommonUtils.instance.shareApp(context!!)
        }

        lnSupport.setOnClickListener {
            CommonUtils.instance.support(context!!)
        }

        lnPolicy.setOnClickListener {
            // Policy and About both open PolicyActivity, and the extra under INTENT_TITLE picks
            // which page it shows.
            startActivity(
                Intent(
                    context,
                    PolicyActivity::class.java
                ).putExtra(CommonUtils.INTENT_TITLE, PolicyActivity.TYPE_POLICY)
            )
        }

        lnAbout.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    PolicyActivity::class.java
                ).putExtra(CommonUtils.INTENT_TITLE, PolicyActivity.TYPE_ABOUT)
            )
        }

    }

    private fun initChildNav() {
        // Maps the stored language code to its label, and an unknown code shows English;
        // Vietnamese is stored as "vi", not "vn".
        val language = when (SettingUtils.instance.language) {
            "en" -> getString(R.string.en)
            "de" -> getString(R.string.de)
            "fr" -> getString(R.string.fr)
            "cn" -> getString(R.string.cn)
            "vi" -> getString(R.string.vn)
            else -> getString(R.string.en)
        }
        tvLanguage.text = language

        // An unset or unknown unit system is shown as kg/cm.
        val metric = when (SettingUtils.instance.metricSystem) {
            "KG_CM" -> getString(R.string.kg_cm)
            "LB_INCH" -> getString(R.string.lb_inches)
            else -> getString(R.string.kg_cm)
        }
        tvMetric.text = metric
    }

    private fun showRestartDialog(type: Int) {
        // The synthetic ids tv_title, tv_content, tv_pos and tv_neg are looked up on this dialog's
        // inflated dialog_vertical view.
        val myDialog = Dialog(requireContext(), R.style.DialogStyle)
        myDialog.setContentView(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_vertical, null, false)
        )
        myDialog.setCancelable(true)
        myDialog.tv_title.text = getString(R.string.save_change)
        myDialog.tv_content.text = getString(R.string.require_restart)
        myDialog.tv_content.gravity = Gravity.CENTER
        myDialog.tv_pos.text = getString(R.string.ok)
        myDialog.tv_neg.text = getString(R.string.cancel)
        // A unit choice writes metricSystem, weightUnit and lengthUnit together so they stay in
        // step, for example LB_INCH gives lb and inches; a type with no branch saves nothing but
        // still restarts.
        myDialog.tv_pos.setOnClickListener {
            // save the change, then restart from the splash screen so it takes effect
            if (type == TYPE_METRIC_KG_CM) {
                SettingUtils.instance.metricSystem = "KG_CM"
                SettingUtils.instance.weightUnit = "kg"
                SettingUtils.instance.lengthUnit = "cm"
            } else if (type == TYPE_METRIC_LB_INCH) {
                SettingUtils.instance.metricSystem = "LB_INCH"
                SettingUtils.instance.weightUnit = "lb"
                SettingUtils.instance.lengthUnit = "inches"
            } else if (type == TYPE_LANGUAGE_EN) {
                SettingUtils.instance.language = "en"
            } else if (type == TYPE_LANGUAGE_DE) {
                SettingUtils.instance.language = "de"
            } else if (type == TYPE_LANGUAGE_FR) {
                SettingUtils.instance.language = "fr"
            } else if (type == TYPE_LANGUAGE_CN) {
                SettingUtils.instance.language = "cn"
            } else if (type == TYPE_LANGUAGE_VN) {
                SettingUtils.instance.language = "vi"
            } else if (type == TYPE_CONCEPTION_CHANGE) {
                pPresenter.updateBabyPregnancy(
                    tvConception.text.toString()
                )
            }

            // The dialog is dismissed before the host activity is finished, so it is not left
            // showing on a closing window.
            myDialog.dismiss()
            startActivity(
                Intent(requireContext(), SplashActivity::class.java)
            )
            // After the fragment detaches, activity is null and only the splash start happens.
            if (activity != null) {
                activity!!.finish()
            }
        }
        // Cancel only closes the dialog and saves nothing.
        myDialog.tv_neg.setOnClickListener {
            myDialog.dismiss()
        }
        myDialog.show()


    }

    override fun onLoadBabyInfoCompleted(myBaby: MyBaby) {
        edName.setText(myBaby.name)

        // All three buttons are cleared first, so a gender matching no constant leaves none
        // checked; checking the match fires its listener, which saves the same gender again.
        rbBoy.isChecked = false
        rbGirl.isChecked = false
        rbUnknow.isChecked = false
        when (myBaby.gender) {
            MyBaby.GENDER_MALE -> rbBoy.isChecked = true
            MyBaby.GENDER_FEMALE -> rbGirl.isChecked = true
            MyBaby.GENDER_UNKNOW -> rbUnknow.isChecked = true
        }

        // The date is formatted as "day month, year" with the month's full name in the stored
        // language, so the 5th of March in English shows "5 March, " followed by the year.
        tempCalendar = CommonUtils.instance.parseDate(myBaby.pregnancy)
        val dateText = "${tempCalendar.get(Calendar.DAY_OF_MONTH)} ${tempCalendar.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG, Locale.forLanguageTag(SettingUtils.instance.language)
        )}, ${tempCalendar.get(Calendar.YEAR)}"
        tvConception.text = dateText
    }

    override fun onResume() {
        super.onResume()
    }

}
