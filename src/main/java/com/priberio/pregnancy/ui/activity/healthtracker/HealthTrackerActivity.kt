/*
 * Runs a count-up session timer with a tap counter for one health-tracker type, and lists that
 * type's past sessions in a swipe-to-delete list. The type comes from the launching intent.
 * HealthTrackerPresenter loads, saves and deletes records and answers through the
 * HealthTrackerImp.View callbacks. The start control begins timing, and taps on either hit image
 * raise one shared counter while a session runs. Stopping shows a summary dialog, saves a record
 * and resets the display, after which the save callback reloads the list.
 */
package com.priberio.pregnancy.ui.activity.healthtracker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.bumptech.glide.Glide
import com.priberio.pregnancy.App
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.model.HealthTracker
import com.priberio.pregnancy.ui.adapter.HealthTrackerAdapter
import com.priberio.pregnancy.ui.base.BaseActivity
import com.priberio.pregnancy.ui.base.BasePresenter
import com.priberio.pregnancy.ui.customview.RecyclerTouchListener
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import kotlinx.android.synthetic.main.activity_health_counter.*

import java.util.concurrent.TimeUnit

class HealthTrackerActivity(private val layoutId: Int = R.layout.activity_health_counter) :
        BaseActivity<BasePresenter<*>>(), HealthTrackerAdapter.CallBack, HealthTrackerImp.View {

    private lateinit var recyclerTouch: RecyclerTouchListener

    companion object {
        val CONTRACTION: String = "Contraction"
        val HIT_COUNTER: String = "Hit Counter"
        val PRESSURE: String = "Pressure"
        val GROWTH: String = "Tummy Growth"
    }

    /**
     * Set true only by a timer tick and false by stopCounter or onFinish; it gates tap counting,
     * the start/stop toggle and the compact sub-controller.
     */
    private var isStart = false
    /**
     * Built once with the activity and reused across sessions; cancel followed by start restarts
     * it from Long.MAX_VALUE, so elapsed time begins again at zero.
     */
    private var countDownTimer: CountDownTimer = initCounter()
    private var numberOfTap: Int = 0

    private var type = HIT_COUNTER
    /**
     * Replaced when a session starts and stored as the saved record's start time.
     */
    private var startTime = CommonUtils.getInstance().getCurrentTime(false)
    private val adapter = HealthTrackerAdapter(this)
    private lateinit var pPresenter: HealthTrackerPresenter

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun callBack(key: String, vararg obj: Any?) {}

    override fun initPresenter() {
        // Throws if the intent carries no type extra; the type selects the icons, the title and
        // which records are loaded.
        this.type = intent.getStringExtra(CommonUtils.INTENT_TYPE)!!
        pPresenter = HealthTrackerPresenter(this)
        pPresenter.loadHealthTrackerList(type)
    }

    override fun initView() {
        this.initChildNav()

        recyclerTouch = RecyclerTouchListener(this, rvTracker)
        recyclerTouch.setSwipeOptionViews(R.id.delete_task)
                .setSwipeable(com.pregnancy.baytracker.R.id.rowFG, R.id.rowBG, RecyclerTouchListener.OnSwipeOptionsClickListener { viewID, position ->
                    if (viewID == R.id.delete_task) {
                        // The record id is read before removeAt shifts positions; the stored
                        // delete and the list removal both run with no list reload.
                        pPresenter.deleteHealthTracker(adapter.mDataList[position].id)
                        adapter.removeAt((position))
                    }
                })

        rvTracker.addOnItemTouchListener(recyclerTouch)


        // The compact controller shows only while a session runs and the main controller card is
        // scrolled out of view.
        nestedScrollView.setOnScrollChangeListener { _: androidx.core.widget.NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (MyHelper.isVisible(cvController)) {
                lnSubController.visibility = View.GONE
            } else {
                if (lnSubController.visibility == View.GONE
                        && isStart) lnSubController.visibility = View.VISIBLE
            }
        }

        // The animation plays on press and release, but a tap counts only on release; returning
        // true consumes the event.
        ivHit.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_down))

            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up))
                addTapNumber()
            }
            true
        }
        ivHitChild.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_down))

            } else if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_up))
                addTapNumber()
            }
            true
        }

        // Acts as a start/stop toggle keyed on isStart.
        frStart.setOnClickListener {
            if (!isStart) {
                startTime = CommonUtils.getInstance().getCurrentTime(false)
                countDownTimer.start()
                tvStart.visibility = View.GONE
                ivPause.visibility = View.VISIBLE
                tvTapNumber.text = 0.toString()
                tvTapNumberChild.text = 0.toString()
            } else {
                // The dialog must be built before stopCounter, because its text captures tvTime
                // and numberOfTap, which stopCounter then resets.
                showStopDialog()
                stopCounter()
            }
        }
        ivPauseChild.setOnClickListener {
            if (isStart) {
                showStopDialog()
                stopCounter()
            }
        }

        ivBack.setOnClickListener { onBackPressed() }
    }

    private fun initChildNav() {
        lnSubController.visibility = View.GONE
        when (type) {
            HIT_COUNTER -> {
                Glide.with(this).load(R.drawable.icon_hit).into(ivHit)
                Glide.with(this).load(R.drawable.icon_hit).into(ivHitChild)
                tvTitle.text = getString(R.string.hit_counter)
            }
            CONTRACTION -> {
                Glide.with(this).load(R.drawable.icon_contraction).into(ivHit)
                Glide.with(this).load(R.drawable.icon_contraction).into(ivHitChild)
                tvTitle.text = getString(R.string.contraction_counter)
            }
        }
    }


    private fun initCounter(): CountDownTimer {
        // A Long.MAX_VALUE duration turns the countdown into an open-ended stopwatch that ticks
        // every second.
        return object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onFinish() {
                isStart = false
                onBackPressed()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // elapsed time since the timer was started
                val time = Long.MAX_VALUE - millisUntilFinished
                // Because isStart turns true only here, taps made between pressing start and the
                // first tick are not counted.
                isStart = true
                // Example: time = 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 =
                // 5 seconds, shown as 01:02:05.
                val hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(time),
                        TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
                        TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)))
                tvTime.text = hms
                tvTimeChild.text = hms
            }
        }
    }

    private fun addTapNumber() {
        if (isStart) {
            tvTapNumber.text = (++numberOfTap).toString()

            tvTapNumberChild.text = numberOfTap.toString()
        }
    }

    private fun showStopDialog() {
        val dialog = Dialog(this, R.style.DialogStyle)
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_vertical, null, false))
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.tv_title).text = "Record Completed !!!"
        dialog.findViewById<TextView>(R.id.tv_content).text = "Duration: ${tvTime.text.toString()}" +
                "\nCount: $numberOfTap"

        dialog.findViewById<TextView>(R.id.tv_pos).text = getString(R.string.ok)
        dialog.findViewById<TextView>(R.id.tv_neg).text = getString(R.string.cancel)
        dialog.findViewById<TextView>(R.id.tv_neg).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_pos).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tv_neg).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun stopCounter() {
        countDownTimer.cancel()
        tvTapNumber.text = "--"
        tvTapNumberChild.text = "--"
        tvStart.visibility = View.VISIBLE
        ivPause.visibility = View.GONE
        isStart = false
        // Id 0 and the duration text are taken from tvTime before it is cleared below;
        // onSaveHealthTrackerCompleted then reloads the list.
        val healthTracker = HealthTracker(
                0
                , type
                , CommonUtils.getInstance().getCurrentDate()
                , startTime
                , tvTime.text.toString()
                , numberOfTap)

        pPresenter.saveHealthTracker(healthTracker)

        numberOfTap = 0


        tvTime.text = "00:00:00"
        tvTimeChild.text = "00:00:00"
        lnSubController.visibility = View.GONE
    }

    override fun onItemLongClick(position: Int) {
        recyclerTouch.openSwipeOptions(position)

    }

    override fun onLoadHealthTrackerCompleted(list: List<HealthTracker>) {
        adapter.set(list)

        // The adapter is attached only on the first load; later loads just replace its data.
        if (rvTracker.adapter == null) rvTracker.adapter = adapter

        // An empty result hides the whole history section.
        if (list.isEmpty()) lnListItem.visibility = View.GONE
        else lnListItem.visibility = View.VISIBLE
    }

    override fun onSaveHealthTrackerCompleted() {
        pPresenter.loadHealthTrackerList(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the views after the activity is destroyed.
        countDownTimer.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling on every back press, including the back icon and
        // the timer's onFinish.
        App.admob.showInterAds()
    }
}
