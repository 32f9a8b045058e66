/*
 * Shows a bottom dialog with day, hour and minute wheels for picking a date and time between min
 * and max. The init block builds the day labels from min through max's calendar day, and the hour
 * and minute lists from 0 to 23 and 0 to 59. generateDate turns the three selected indices back
 * into a Date. Both the wheel listener and the confirm button compare that Date with min and max,
 * truncated to the minute, and move the wheels back with setWheelTo when it falls outside. Only an
 * in-range choice reaches next and closes the dialog.
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.LayoutDialogTimePickerBinding
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.ranges.step

/**
 * 通用时间选择对话框
 */
class DialogTimePickerFactory(
    context: Context,
    val min: Date, //最小时间，大于该日期
    val max: Date, //最大时间，小于该日期
    val default: Date, //默认时间
) : NiceDialogFactory<LayoutDialogTimePickerBinding, Date, Unit>(context) {

    /**
     * Makes the dialog full width, anchored to the bottom, with a light dim and a slide-up
     * animation.
     */
    override fun config(): (NiceDialogConfig.() -> Unit)? = {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.dimAmount = 0.2f
        this.gravity = Gravity.BOTTOM
        this.animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
    }

    val dayOfWeek = arrayListOf("星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
    val dayFormat = SimpleDateFormat("MM月dd日", Locale.SIMPLIFIED_CHINESE)
    val dayFormatWithYear = SimpleDateFormat("yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE)
    /**
     * Each entry holds a millisecond timestamp, min plus a whole number of days, and its wheel
     * label; index i is the day i days after min's day.
     */
    val days = ArrayList<Pair<Long, String>>()
    val hours = ArrayList<Int>()
    val minutes = ArrayList<Int>()

    init {
        for (i in 0..23) hours.add(i)
        for (i in 0..59) minutes.add(i)
        val today = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        val temp = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        // Each day entry keeps min's time of day; generateDate replaces hour and minute. The list
        // runs to the end of max's day, so that day is there even when its time of day is earlier
        // than min's. If max's day is before min the list stays empty.
        for (time in min.time..(max.getOnlyYMD().time + ONE_DAY_MILLISECOND - 1) step ONE_DAY_MILLISECOND) {
            temp.time = Date(time)
            // The year is added to the label only when it differs from the current year, so a
            // range crossing into next year shows "yyyy年MM月dd日" for those days.
            if (temp[Calendar.YEAR] == today[Calendar.YEAR]) {
                days.add(Pair(
                    first = time,
                    second = dayFormat.format(Date(time)) + " " + dayOfWeek[temp[Calendar.DAY_OF_WEEK] - 1]
                ))
            } else {
                days.add(Pair(
                    first = time,
                    second = dayFormatWithYear.format(Date(time)) + " " + dayOfWeek[temp[Calendar.DAY_OF_WEEK] - 1],
                ))
            }
        }
    }

    override fun binder(): NiceDialogFragment<LayoutDialogTimePickerBinding>.() -> Unit = {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvNext.setOnClickListener {
            val date = generateDate()
            when {
                // Both bounds drop their seconds because generateDate has minute resolution: with
                // min at 10:30:45, picking 10:30 is accepted rather than bounced back.
                date < min.onlyYMDHm() -> setWheelTo(min)
                date > max.onlyYMDHm() -> setWheelTo(max)
                else -> {
                    next(date)
                    dismiss()
                }
            }
        }

        //通用设置
        setWheel(binding.wheelDay)
        setWheel(binding.wheelHour)
        setWheel(binding.wheelMinute)

        //数据设置与监听
        binding.wheelDay.adapter = DayAdapter(days)
        binding.wheelHour.adapter = NumberUnitAdapter(hours, "时")
        binding.wheelMinute.adapter = NumberUnitAdapter(minutes, "分")

        binding.wheelDay.setOnItemSelectedListener(listener)
        binding.wheelHour.setOnItemSelectedListener(listener)
        binding.wheelMinute.setOnItemSelectedListener(listener)

        when {
            // An out-of-range default is clamped, so the wheels never start outside the allowed
            // window.
            default.onlyYMDHm() < min.onlyYMDHm() -> setWheelTo(min)
            default.onlyYMDHm() > max.onlyYMDHm() -> setWheelTo(max)
            else -> setWheelTo(default)
        }

    }

    /**
     * Runs after any wheel stops, so the selection is pulled back into range while scrolling; on
     * min's day, choosing an hour before min's hour puts all three wheels back on min.
     */
    val listener = OnItemSelectedListener {
        val date = generateDate()
        when {
            date < min.onlyYMDHm() -> setWheelTo(min)
            date > max.onlyYMDHm() -> setWheelTo(max)
        }
    }

    fun setWheel(wvOption: WheelView) {
        wvOption.setCyclic(false) //循环
        wvOption.setAlphaGradient(true) //透明渐变
        wvOption.setItemsVisibleCount(5) //可见项目数量 以中心为基准，上下各显示 visibleItem / 2
        wvOption.setLineSpacingMultiplier(3f) //调整行间距
        wvOption.setTextSize(17f) //文字大小
    }

    /**
     * Reads the wheels through dialog.binding, so it is only called from binder and the listener.
     */
    fun setWheelTo(date: Date) {
        val calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        calendar.time = date

        // Whole days between the two midnights give the day index: min on the 3rd at 15:00 and
        // date on the 5th at 09:00 give 2.
        val day = ((date.getOnlyYMD().time - min.getOnlyYMD().time) / ONE_DAY_MILLISECOND).toInt()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        dialog.binding.wheelDay.currentItem = day
        dialog.binding.wheelHour.currentItem = hour
        dialog.binding.wheelMinute.currentItem = minute
    }

    fun Date.getOnlyYMD(): Date {
        val calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        calendar.time = this
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Keeps the hour and minute but drops seconds and milliseconds, matching the values that
     * generateDate builds.
     */
    fun Date.onlyYMDHm(): Date {
        val calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        calendar.time = this
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    fun generateDate(): Date {
        // Hour and minute values equal their indices, and the day entry supplies only the date
        // part, since hour and minute are overwritten below.
        val day = days[dialog.binding.wheelDay.currentItem]
        val hour = hours[dialog.binding.wheelHour.currentItem]
        val minute = minutes[dialog.binding.wheelMinute.currentItem]

        val calendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE)
        calendar.time = Date(day.first)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    /**
     * Shows the number followed by its unit, for example 7 with "时" shows "7时".
     */
    class NumberUnitAdapter(val items: List<Int>, val unit: String) :
        ArrayWheelAdapter<Int>(items) {

        override fun getItem(index: Int): Any {
            return items[index].toString() + unit
        }
    }

    /**
     * Shows only the label, while generateDate reads the timestamp from the same list.
     */
    class DayAdapter(private val items: List<Pair<Long, String>>) :
        ArrayWheelAdapter<Pair<Long, String>>(items) {

        override fun getItem(index: Int): Any {
            return items[index].second
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        val ONE_DAY_MILLISECOND = 86400000L
    }

}
