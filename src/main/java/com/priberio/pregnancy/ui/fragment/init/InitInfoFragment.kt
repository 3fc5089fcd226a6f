/*
 * Collects the baby's gender, name and cycle length, posting each change as an InitDataEventBus
 * event through postUIEvent. All wiring happens in initView, which reads views through
 * requireView, so it only works once the fragment's view exists. The three gender radio buttons
 * are kept mutually exclusive by hand, with each checked listener clearing the other two. The
 * cycle wheel and its selection listener share cycleData, so a picked position maps back to a day
 * count.
 */
package com.priberio.pregnancy.ui.fragment.init

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton

import com.aigestudio.wheelpicker.WheelPicker
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.MyBaby
import com.priberio.pregnancy.event.InitDataEventBus
import com.priberio.pregnancy.ui.base.BaseFragment
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.TintableImageView

/**
 * initView looks up fixed view ids, so any layout passed in must contain all of them; a missing id
 * yields null and the first call on it throws.
 */
class InitInfoFragment(private val layoutId: Int = R.layout.fragment_init_1) : BaseFragment<BasePresenter<*>>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * No presenter is created here; all output goes out as posted UI events.
     */
    override fun initPresenter() {
    }

    override fun initView() {
        // Holds cycle lengths 15 through 56 inclusive, 42 entries, so wheel position p stands for
        // 15 + p days.
        val cycleData = mutableListOf<Int>()
        for (i in 15..56)
            cycleData.add(i)

        requireView().findViewById<WheelPicker>(R.id.timeWheel).setData(cycleData)

        // The default is checked before any listener is attached, so no SetBabyGender event is
        // posted for it.
        requireView().findViewById<RadioButton>(R.id.rbBoy).isChecked = true
        requireView().findViewById<RadioButton>(R.id.rbBoy).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    postUIEvent(InitDataEventBus.SetBabyGender(MyBaby.GENDER_MALE))
                    // Unchecking the other buttons fires their listeners with isChecked false,
                    // which do nothing, so the listeners cannot trigger each other in a loop.
                    requireView().findViewById<RadioButton>(R.id.rbGirl).isChecked = false
                    requireView().findViewById<RadioButton>(R.id.rbUnknow).isChecked = false
                }
            }

        })
        requireView().findViewById<RadioButton>(R.id.rbGirl).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    postUIEvent(InitDataEventBus.SetBabyGender(MyBaby.GENDER_FEMALE))
                    requireView().findViewById<RadioButton>(R.id.rbUnknow).isChecked = false
                    requireView().findViewById<RadioButton>(R.id.rbBoy).isChecked = false
                }
            }
        })
        requireView().findViewById<RadioButton>(R.id.rbUnknow).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if(isChecked){
                    postUIEvent(InitDataEventBus.SetBabyGender(MyBaby.GENDER_UNKNOW))
                    requireView().findViewById<RadioButton>(R.id.rbGirl).isChecked = false
                    requireView().findViewById<RadioButton>(R.id.rbBoy).isChecked = false
                }
            }

        })

        requireView().findViewById<TintableImageView>(R.id.ivClear).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Setting the text already fires the watcher below, which posts the trimmed empty
                // name, so a clear posts SetBabyName twice, both times with an empty string.
                requireView().findViewById<EditText>(R.id.edName).setText("")
                postUIEvent(InitDataEventBus.SetBabyName(requireView().findViewById<EditText>(R.id.edName).text.toString()))
            }

        })

        requireView().findViewById<EditText>(R.id.edName).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only leading and trailing blanks are dropped, e.g. "  ab " is posted as "ab",
                // and a name of only spaces is posted as an empty string.
                postUIEvent(InitDataEventBus.SetBabyName(requireView().findViewById<EditText>(R.id.edName).text.toString()
                    .trim()))
            }

        })

        // The selection is deferred with post until the wheel has been laid out; position 13 is
        // cycleData[13], which is 28 days.
        requireView().findViewById<WheelPicker>(R.id.timeWheel).post(object :Runnable{
            override fun run() {
                requireView().findViewById<WheelPicker>(R.id.timeWheel).selectedItemPosition = 13
            }

        })
        requireView().findViewById<WheelPicker>(R.id.timeWheel).setOnItemSelectedListener(object : WheelPicker.OnItemSelectedListener{
            override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                // Maps the position back to days, e.g. position 13 gives 28 and position 0 gives
                // 15.
                postUIEvent(InitDataEventBus.SetCycleDuration(cycleData.get(position)))
            }

        })
    }
}
