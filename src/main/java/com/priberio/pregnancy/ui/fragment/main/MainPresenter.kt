/*
 * Loads week-by-week pregnancy data for a fragment view from the local database and from JSON
 * assets, and hands each result to the view through callbacks. The fetus table is read once from
 * data/fetus.json when the presenter is built, and every later call looks weeks up in it.
 * loadBabyData either takes a chosen zero-based week or works out the current one-based week from
 * the stored pregnancy date, then loads the baby, mom, food and advice texts for that week in the
 * current language. loadMommyData sums up weight entries dated up to today. loadOtherParameter
 * builds the obstetric term, gestational age, hCG and FHR rows.
 */
package com.priberio.pregnancy.ui.fragment.main

import android.content.Context
import androidx.fragment.app.Fragment
import com.priberio.pregnancy.R
import com.priberio.pregnancy.data.database.DatabasePresenter
import com.priberio.pregnancy.data.model.AdditionInfo
import com.priberio.pregnancy.data.model.MyFetus
import com.priberio.pregnancy.data.model.WeightTracker
import com.priberio.pregnancy.utils.CommonUtils
import com.priberio.pregnancy.utils.MyHelper
import com.priberio.pregnancy.utils.SettingUtils
import java.util.Calendar
import org.json.JSONObject

class MainPresenter(val mView : MainImp.View) : MainImp.Presenter{
    /**
     * The view must be a Fragment that is already attached, or this cast or requireContext throws
     * while the presenter is being built.
     */
    private val context : Context = (mView as Fragment).requireContext()
    private val dbPresenter = DatabasePresenter(context)
    /**
     * Built during construction, so a missing or malformed fetus asset makes the constructor
     * throw.
     */
    private val fetusList : MutableList<MyFetus> = loadFetusData()

    /**
     * loadByWeek is zero-based unless it is WEEK_NONE; JSON errors from any asset read are not
     * caught here and reach the caller.
     */
    override fun loadBabyData(loadByWeek: Int) {
        if (loadByWeek != MainFragment.WEEK_NONE) {
            for (fetus in fetusList) {
                // Entries are keyed by one-based week, so loadByWeek 11 matches the entry for week
                // 12; if no entry matches, no BMI callback is made.
                if (fetus.week == (loadByWeek + 1)) {
                    mView.onLoadBabyBMICompleted(fetus.lengthTo, fetus.weightTo)
                    break
                }
            }

            val locale = SettingUtils.getInstance().language
            val babyPath = "data/baby/$locale/baby_${loadByWeek + 1}_${locale}.json"
            val babyContent = loadBabyTextData(babyPath)
            val momPath = "data/mom/$locale/mom_${loadByWeek + 1}_${locale}.json"
            val momContent = loadBabyTextData(momPath)
            val foodPath = "data/food/$locale/food_${loadByWeek + 1}_${locale}.json"
            val foodContent = loadBabyTextData(foodPath)

            val sb = StringBuilder()
            val adviceFile = "data/advice/$locale/advice_${loadByWeek + 1}_${locale}.json"
            val advices = loadAdviceData(adviceFile)
            // Each advice is followed by a blank line, so "A" and "B" become "A\n\nB\n\n"; an
            // empty array gives "".
            advices.forEach { sb.append(it.toString()).append("\n\n")  }

            // This branch sends BMI, then texts, then week and image, while the date branch sends
            // week and image first.
            mView.onLoadTextInfoCompleted(babyContent, momContent, foodContent, sb.toString())

            val realWeek = loadByWeek + 1
            mView.onCurrentWeekDetected(realWeek)
            val imagePath = "file:///android_asset/img/baby_${realWeek}.png"
            mView.onLoadBabyImageCompleted(imagePath)

        } else {
            // With no stored baby, the view gets no callbacks at all.
            val baby = dbPresenter.getBaby() ?: return
            //        get current week
            val pregnancyDate = CommonUtils.getInstance().parseDate(baby.pregnancy)
            val deadline = CommonUtils.getInstance().parseDate(baby.dueDate)
            if (pregnancyDate != null && deadline != null) {
                val cal = Calendar.getInstance()
                // A pregnancy date in the future is clamped to zero elapsed time, which gives week
                // 1.
                var diffInDays : Long = (cal.time.time - pregnancyDate.time.time)
                if (diffInDays < 0) {
                    diffInDays = 0
                }
                // Integer division drops partial days, so 20 days and 23 hours counts as 20 days,
                // week index 2, shown week 3.
                diffInDays /= (1000 * 60 * 60 * 24)
                val currentWeek = diffInDays / 7
                //check if this is post due date
                mView.onCheckAfterDueDate(deadline)
                // Passes the whole days elapsed since the pregnancy date, not the week.
                mView.onLoadBabyParameterCompleted(diffInDays.toInt(), deadline)

                // Past the table's last week the home keeps to that week's data.
                val realWeek = minOf(currentWeek.toInt() + 1, fetusList.size)
                mView.onCurrentWeekDetected(realWeek)
                //        return image
                val imagePath = "file:///android_asset/img/baby_${realWeek}.png"
                mView.onLoadBabyImageCompleted(imagePath)

                //        return result
                for (fetus in fetusList) {
                    if (fetus.week == realWeek) {
                        mView.onLoadBabyBMICompleted(fetus.lengthTo, fetus.weightTo)
                        break
                    }
                }

                val locale = SettingUtils.getInstance().language
//                load json file
                val babyPath = "data/baby/$locale/baby_${realWeek}_${locale}.json"
                val babyContent = loadBabyTextData(babyPath)
                val momPath = "data/mom/$locale/mom_${realWeek}_${locale}.json"
                val momContent = loadBabyTextData(momPath)
                val foodPath = "data/food/$locale/food_${realWeek}_${locale}.json"
                val foodContent = loadBabyTextData(foodPath)

                val sb = StringBuilder()
                val path = "data/advice/$locale/advice_${realWeek}_${locale}.json"
                val advices = loadAdviceData(path)
                advices.forEach { sb.append(it.toString()).append("\n\n")  }

                mView.onLoadTextInfoCompleted(babyContent, momContent, foodContent, sb.toString())
            }
        }
    }

    override fun loadMommyData() {
        val list = dbPresenter.getAllWeightTracker()
        val cal = Calendar.getInstance()
        // Midnight today is the cutoff, so an entry parsed to any later moment, such as tomorrow,
        // is left out.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        val todayList = ArrayList<WeightTracker>()
        list.forEach { it ->
            val itCal = CommonUtils.getInstance().parseDate(it.date)!!
            if(itCal.before(cal) || itCal.compareTo(cal) == 0) {
                todayList.add(it)
            }
        }

        // Sorts oldest first, so first() is the earliest entry and last() is the latest.
        todayList.sortWith { o1, o2 ->
                val firstDate = CommonUtils.getInstance().parseDate(o1.date)!!
                val secondDate = CommonUtils.getInstance().parseDate(o2.date)!!
                if (firstDate.after(secondDate))
                    1
                else if (firstDate.before(secondDate))
                    -1
                else 0
        }

        if(todayList.isEmpty()) {
            mView.onLoadMommyDataFailed()
        } else {
            // The change is the latest weight minus the earliest, so 62.5 then 65.0 gives 2.5; a
            // single entry gives 0.
            val newWeight = todayList.last().weight
            val oldWeight = todayList.first().weight
            val weightChanged = newWeight - oldWeight
            mView.onLoadMommyDataCompleted(newWeight, weightChanged)
        }

    }

    /**
     * The week argument is shown as the obstetric week as given, and the day part comes from the
     * days elapsed modulo 7, so 45 days shows 3 days.
     */
    override fun loadOtherParameter(week: Int) {
        val baby = dbPresenter.getBaby() ?: return
        val pregnancyDate = CommonUtils.getInstance().parseDate(baby.pregnancy)
        val gestationDate = CommonUtils.getInstance().parseDate(baby.gestation)
        if (pregnancyDate != null && gestationDate != null) {
            val cal = Calendar.getInstance()
            val diff: Long = cal.time.time - pregnancyDate.time.time
            val diffInDays = diff / (1000 * 60 * 60 * 24)
            val parameter = ArrayList<AdditionInfo>()
            // The singular label is used for both 0 and 1 because the check is greater than 1.
            parameter.add(AdditionInfo(context.getString(R.string.obstetric_term),
                week.toString(), if (week > 1) context.getString(R.string.weeks) else context.getString(R.string.week),
                (diffInDays % 7).toString(), if (diffInDays % 7 > 1) context.getString(R.string.days) else context.getString(R.string.day)))
            val now = Calendar.getInstance()
            // Moves the reference date from today to the shown week before measuring from
            // gestationDate.
            now.add(Calendar.WEEK_OF_MONTH, week - (diffInDays / 7).toInt())
            //            minus by cycle - 2 weeks
            var diffX: Long = now.time.time - gestationDate.time.time
            // Subtracts cycle minus 14 days, so 100 days with a 30-day cycle gives 84 days, shown
            // as 12 weeks 0 days.
            diffX = ((diffX / (1000 * 60 * 60 * 24)) - (baby.cycle - 14))
            // Clamped so a short span or long cycle never shows negative weeks or days.
            if (diffX < 0) diffX = 0
            parameter.add(AdditionInfo(context.getString(R.string.gestational),
                (diffX / 7).toString(), if (diffX / 7 > 1) context.getString(R.string.weeks) else context.getString(R.string.week),
                (diffX % 7).toString(), if (diffX % 7 > 1) context.getString(R.string.days) else context.getString(R.string.day)))
            // Index i holds key i + 1; a week past the list takes its last entry.
            val fetus = fetusList[minOf(week, fetusList.size - 1)]
            parameter.add(AdditionInfo(context.getString(R.string.hcg), fetus.hcg, context.getString(R.string.mlU_ml), "", ""))
            parameter.add(AdditionInfo(context.getString(R.string.fhr), fetus.fhr, context.getString(R.string.bpm), "", ""))
            mView.onLoadAdditionInfoCompleted(parameter)
        }
    }

    /**
     * Keys must run "1" to n with no gaps, because each index asks for key i + 1 and a missing key
     * throws.
     */
    private fun loadFetusData() : MutableList<MyFetus> {
        val fetusData = MyHelper.readFileFromAssets("data/fetus.json")
        val list = ArrayList<MyFetus>()
        val jsonLarge = JSONObject(fetusData)
        val len = jsonLarge.length()
        for (i in 0 until len) {
            val json = jsonLarge.getJSONObject((i + 1).toString())
            val weekNth = json.getInt("week")
            // Both lengths are divided by 10 as they are read, so a stored 45 becomes 4.5; weights
            // are kept as stored.
            val lengthFrom = json.getDouble("length_from") / 10
            val lengthTo = json.getDouble("length_to") / 10
            val weightFrom = json.getDouble("weight_from")
            val weightTo = json.getDouble("weight_to")
            val hcg = json.getString("hcg")
            val fhr = json.getString("fhr")
            val fetusW = MyFetus(weekNth, lengthFrom, lengthTo, weightFrom, weightTo, hcg, fhr)
            list.add(fetusW)
        }
        return list
    }

    /**
     * Returns the "content" string of the asset and throws if the file or the key is missing.
     */
    private fun loadBabyTextData(path : String) : String {
        CommonUtils.getInstance().log("Reading file: $path")
        val fileData = MyHelper.readFileFromAssets(path)
        val jsonSmall = JSONObject(fileData)
        return jsonSmall.getString("content")
    }

    /**
     * Keeps the order of the "advices" array; each element must be an object with an "advice"
     * string.
     */
    private fun loadAdviceData(path: String) : MutableList<String> {
        CommonUtils.getInstance().log("Reading file: $path")
        val fileData = MyHelper.readFileFromAssets(path)
        val jsonSmall = JSONObject(fileData)
        val jsonArray = jsonSmall.getJSONArray("advices")
        val list = ArrayList<String>()
        val len = jsonArray.length()
        for (i in 0 until len){
            val content = jsonArray.getJSONObject(i).getString("advice")
            list.add(content)
        }
        return list
    }
}
