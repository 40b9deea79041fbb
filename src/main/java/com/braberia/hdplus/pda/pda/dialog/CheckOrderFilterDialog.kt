/*
 * Side-panel filter dialog for check orders that lets the user toggle two order statuses and pick
 * a begin/end date range, then hands the dates back through listener on confirm. The status choice
 * is not passed to listener. The toggles and reset change the caller's own MutableSet in place, so
 * the caller reads it after the callback. Dates come from two chained pickers: choosing a begin
 * date at once opens the end picker, and only the end picker's callback checks the pair and writes
 * beginTime and endTime.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.ktExtension.format2String
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import java.util.Calendar
import java.util.Date

class CheckOrderFilterDialog(
    private val mContext: Context,
    private var selectedStatusSet: MutableSet<Int>,
    private var beginTime: Date,
    private var endTime: Date,
    private val listener: (Date, Date) -> Unit
) :
    BaseDialog(mContext, false), View.OnClickListener {

    private val startTimeTv: TextView
    private val endTimeTv: TextView
    private val initTv: TextView
    private val startedTv: TextView
    private val resetTv: TextView
    private val confirmTv: TextView

    init {
        val rootView = setContentView(R.layout.check_order_filter_dialog,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true)
        // Anchors the panel to the end edge of the screen.
        setGravity(Gravity.END)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.apply {
            dimAmount = 0.6f
        }
        startTimeTv = rootView.findViewById(R.id.start_time_tv)
        endTimeTv = rootView.findViewById(R.id.end_time_tv)
        initTv = rootView.findViewById(R.id.init_tv)
        startedTv = rootView.findViewById(R.id.started_tv)
        resetTv = rootView.findViewById(R.id.reset_tv)
        confirmTv = rootView.findViewById(R.id.confirm_tv)
        initView()
        bindListener()
    }

    private fun initView() {
        // Only the two statuses that have chips are shown as selected; any other values in the set
        // stay in it but get no highlight.
        if (selectedStatusSet.contains(CheckOrderStatusEnum.INIT.value)) initTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
        if (selectedStatusSet.contains(CheckOrderStatusEnum.FIRST.value)) startedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
        // The stored dates are shown as yyyy-MM-dd, so the time of day is not visible in the
        // panel.
        startTimeTv.text = TimeUtils.date2String(beginTime,"yyyy-MM-dd")
        endTimeTv.text = TimeUtils.date2String(endTime,"yyyy-MM-dd")

    }
    private fun bindListener() {
        initTv.setOnClickListener(this)
        startedTv.setOnClickListener(this)
        resetTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)

        startTimeTv.setOnClickListener(this)
        endTimeTv.setOnClickListener(this)

    }

    override
    fun onClick(v: View) {
        when (v.id) {
            R.id.start_time_tv -> {
                showBeginTimePickerDialog()
            }
            R.id.end_time_tv -> {
                // The end field reuses the stored beginTime as the begin to check against, so only
                // the end date changes from this path.
                showEndTimePickerDialog(beginTime)
            }
            R.id.confirm_tv -> {
                //确定
                listener.invoke(beginTime,endTime)
                dismiss()
            }
            R.id.reset_tv -> {
                // 重置
                initTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                startedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                // Reset leaves beginTime and endTime as they are and does not call listener; the
                // cleared set only takes effect when the caller reads it.
                selectedStatusSet.clear()
            }
            R.id.init_tv -> {
                if (selectedStatusSet.contains(CheckOrderStatusEnum.INIT.value)) {
                    selectedStatusSet.remove(CheckOrderStatusEnum.INIT.value)
                    initTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    initTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    initTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    selectedStatusSet.add(CheckOrderStatusEnum.INIT.value)
                }
            }
            R.id.started_tv -> {
                if (selectedStatusSet.contains(CheckOrderStatusEnum.FIRST.value)) {
                    selectedStatusSet.remove(CheckOrderStatusEnum.FIRST.value)
                    startedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                } else {
                    startedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    selectedStatusSet.add(CheckOrderStatusEnum.FIRST.value)
                }
            }
        }
    }
    // 开始时间
    private fun showBeginTimePickerDialog() {
        // The picked begin date is not stored here but forwarded to the end picker, so it is
        // dropped if that picker is closed or its checks fail.
        val timePickerView = TimePickerBuilder(mContext) { date, _ ->
            showEndTimePickerDialog(date)
        }.isDialog(true)
            .setTitleText("开始时间")
            .setTitleSize(DensityUtils.dp2px(context, 10f))
            .setContentTextSize(DensityUtils.dp2px(context, 20f))
            .build()
        // If presetting the date throws, the error is printed and the picker opens at its own
        // default date.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = beginTime
            timePickerView.setDate(calendar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The picker window is non-focusable only while show() runs and is made focusable again
        // right after.
        timePickerView.dialog.window?.addFlags(FLAG_NOT_FOCUSABLE)
        timePickerView.show()
        timePickerView.dialog.window?.clearFlags(FLAG_NOT_FOCUSABLE)

        val attributes = timePickerView.dialog.window?.attributes
        // Sized to 90% of the screen width and half its height, e.g. a 1080x1920 screen gives
        // 972x960; assigning attributes back to the window applies the new size.
        attributes?.width = (DeviceUtil.getScreenWidth(mContext) * 0.9).toInt()
        attributes?.height = DeviceUtil.getScreenHeight(mContext) / 2
        timePickerView.dialog.window?.attributes = attributes
    }

    // 结束时间
    private fun showEndTimePickerDialog(begin: Date) {
        val timePickerView = TimePickerBuilder(mContext) { date, _ ->
            // 需要选择的开始时间 和 结束时间都不能超过今天
            val beginStartTime = TimeUtils.getDayStartTime(begin)
            val endTime1 = TimeUtils.getDayEndTime(Date())
            if (beginStartTime.compareTo(endTime1) > 0) {
                AppUtil.showToast("开始时间不能大于今天")
                return@TimePickerBuilder
            }
            val endStartTime = TimeUtils.getDayStartTime(date)
            val endTime2 = TimeUtils.getDayEndTime(Date())
            if (endStartTime.compareTo(endTime2) > 0) {
                AppUtil.showToast("结束时间不能大于今天")
                return@TimePickerBuilder
            }


            // Both sides go through getDayStartTime and the test is strictly greater, so only a
            // begin that comes after the end is rejected and equal values pass.
            val day01 = TimeUtils.getDayStartTime(begin)
            val day02 = TimeUtils.getDayStartTime(date)
            // 选择的结束时间不能小于开始时间
            if (day01.compareTo(day02) > 0) {
                AppUtil.showToast("开始时间不能大于结束时间")
                return@TimePickerBuilder
            }
            // Both dates are committed together, and only after every check has passed.
            beginTime = begin
            endTime = date
            startTimeTv.text = StringBuilder(beginTime.format2String("yyyy-MM-dd"))
            endTimeTv.text = StringBuilder(endTime.format2String("yyyy-MM-dd"))
        }.isDialog(true)
            .setTitleText("结束时间")
            .setTitleSize(DensityUtils.dp2px(context, 10f))
            .setContentTextSize(DensityUtils.dp2px(context, 20f))
            .build()
        try {
            val calendar = Calendar.getInstance()
            // The end picker opens at the stored endTime, not at the begin date just chosen.
            calendar.time = endTime
            timePickerView.setDate(calendar)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        timePickerView.dialog.window?.addFlags(FLAG_NOT_FOCUSABLE)
        timePickerView.show()
        timePickerView.dialog.window?.clearFlags(FLAG_NOT_FOCUSABLE)

        val attributes = timePickerView.dialog.window?.attributes
        attributes?.width = (DeviceUtil.getScreenWidth(mContext) * 0.9).toInt()
        attributes?.height = DeviceUtil.getScreenHeight(mContext) / 2
        timePickerView.dialog.window?.attributes = attributes
    }
}
