/*
 * Builds a right-edge filter panel for purchase stock-in orders where the user picks which time
 * field to query by (creation or audit), a date range and a set of order statuses. The init block
 * inflates the layout, looks up the views, paints the starting selection from the constructor
 * values and then sends all nine views' clicks to onClick. Dates are picked in two steps: the
 * start picker hands its choice to the end picker, and both dates are stored only after the end
 * choice passes the checks there. Status toggles change the caller's selectedStatusSet in place,
 * while confirm passes only the dates and query type to the listener and closes the dialog.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.ktExtension.format2String
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.enums.StockInOrderQueryEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderStatusEnum
import java.util.Calendar
import java.util.Date

/**
 * 采购入库单筛选弹窗
 */
class PurchaseStockInOrderFilterDialog(
    private val mContext: Context,
    private var queryEnum: Int,
    private var beginTime: Date,
    private var endTime: Date,
    private val selectedStatusSet: MutableSet<Int>,
    private val listener: (Date,Date,Int) -> Unit
):BaseDialog(mContext,false),View.OnClickListener{

    /**
     * These views are assigned in init before initView and bindListener run, which lets them be
     * plain non-null vals.
     */
    private val startTimeTv: TextView
    private val endTimeTv: TextView
    private val createTimeTv: TextView
    private val auditTimeTv: TextView
    private val resetTv: TextView
    private val confirmTv: TextView
    private val notSubmitTv: TextView
    private val submittedTv: TextView
    private val canceledTv: TextView


    init {
        // A wrap-content width and match-parent height, together with Gravity.END below, give a
        // full-height panel that hugs the right edge of the screen.
        val rootView = setContentView(R.layout.purchase_stock_in_order_filter_dialog,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,true)
        setGravity(Gravity.END)
        // The keyboard starts hidden, and the window resizes rather than pans if an input later
        // raises it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.dimAmount = 0.6f
        startTimeTv = rootView.findViewById(R.id.start_time_tv)
        endTimeTv = rootView.findViewById(R.id.end_time_tv)
        createTimeTv = rootView.findViewById(R.id.create_time_tv)
        auditTimeTv = rootView.findViewById(R.id.audit_time_tv)
        resetTv = rootView.findViewById(R.id.reset_tv)
        confirmTv = rootView.findViewById(R.id.confirm_tv)
        notSubmitTv = rootView.findViewById(R.id.not_submit_tv)
        submittedTv = rootView.findViewById(R.id.submitted_tv)
        canceledTv = rootView.findViewById(R.id.canceled_tv)

        // This order matters: initView and bindListener both use the views found above, so they
        // must run after the lookups.
        initView()
        bindListener()
    }

    private fun initView() {
        // Only the matching chip is highlighted here, and the other keeps its layout look; a
        // queryEnum that matches neither value leaves both unhighlighted.
        if (queryEnum == StockInOrderQueryEnum.CREATE_TIME.value) {
            createTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            createTimeTv.setTextColor(Color.parseColor("#ffffff"))
        } else if (queryEnum == StockInOrderQueryEnum.AUDIT_TIME.value) {
            auditTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            auditTimeTv.setTextColor(Color.parseColor("#ffffff"))
        }

        // Only the day is shown, but beginTime and endTime keep their full time of day until a
        // picker replaces them.
        startTimeTv.text = TimeUtils.date2String(beginTime,"yyyy-MM-dd")
        endTimeTv.text = TimeUtils.date2String(endTime,"yyyy-MM-dd")

        // Each status chip is checked on its own, so an empty set leaves all three unhighlighted,
        // and a set holding all three highlights all of them.
        if (selectedStatusSet.contains(StockInOrderStatusEnum.NOT_SUBMIT.value)) {
            notSubmitTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            notSubmitTv.setTextColor(Color.parseColor("#ffffff"))
        }

        if (selectedStatusSet.contains(StockInOrderStatusEnum.SUBMITTED.value)) {
            submittedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            submittedTv.setTextColor(Color.parseColor("#ffffff"))
        }

        if (selectedStatusSet.contains(StockInOrderStatusEnum.CANCELED.value)) {
            canceledTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            canceledTv.setTextColor(Color.parseColor("#ffffff"))
        }

    }

    private fun bindListener() {
        createTimeTv.setOnClickListener(this)
        auditTimeTv.setOnClickListener(this)
        resetTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        startTimeTv.setOnClickListener(this)
        endTimeTv.setOnClickListener(this)
        notSubmitTv.setOnClickListener(this)
        submittedTv.setOnClickListener(this)
        canceledTv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Reset only changes this dialog's state and views and does not call the listener. The
            // new dates and query type take effect only if confirm is pressed later, but the
            // status set is shared with the caller and changes at once.
            R.id.reset_tv -> { // 重置
                createTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                createTimeTv.setTextColor(Color.parseColor("#ffffff"))
                auditTimeTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                auditTimeTv.setTextColor(Color.parseColor("#444444"))
                queryEnum = StockInOrderQueryEnum.CREATE_TIME.value


                // Calendar.getInstance() is called four times, so the shown and stored dates are
                // all "now" at very slightly different instants. This does not matter, because
                // every later check compares day bounds only.
                startTimeTv.text = Calendar.getInstance().time.format2String("yyyy-MM-dd")
                endTimeTv.text = Calendar.getInstance().time.format2String("yyyy-MM-dd")
                beginTime =  Calendar.getInstance().time
                endTime =  Calendar.getInstance().time

                // Like the time type and dates, the statuses go back to the list's start: 未提交 only.
                selectedStatusSet.clear()
                selectedStatusSet.add(StockInOrderStatusEnum.NOT_SUBMIT.value)
                notSubmitTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                notSubmitTv.setTextColor(Color.parseColor("#ffffff"))
                submittedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                submittedTv.setTextColor(Color.parseColor("#444444"))
                canceledTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                canceledTv.setTextColor(Color.parseColor("#444444"))

            }
            R.id.confirm_tv -> { // 确定
                CLog.e("采购入库单筛选 点击确定")
                // The statuses are not passed here; the caller sees them through the same
                // selectedStatusSet it handed in, which the toggles have already changed.
                listener(beginTime,endTime,queryEnum)
                dismiss()
            }
            R.id.create_time_tv -> { // 创建时间
                createTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                createTimeTv.setTextColor(Color.parseColor("#ffffff"))
                auditTimeTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                auditTimeTv.setTextColor(Color.parseColor("#444444"))
                queryEnum = StockInOrderQueryEnum.CREATE_TIME.value
            }
            R.id.audit_time_tv -> { // 审核时间
                auditTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                auditTimeTv.setTextColor(Color.parseColor("#ffffff"))
                createTimeTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                createTimeTv.setTextColor(Color.parseColor("#444444"))
                queryEnum = StockInOrderQueryEnum.AUDIT_TIME.value
            }
            R.id.not_submit_tv -> { // 未提交
                // Each status chip acts as a toggle: the set's current contents decide whether
                // this tap removes and greys it, or adds and highlights it.
                if (selectedStatusSet.contains(StockInOrderStatusEnum.NOT_SUBMIT.value)) {
                    selectedStatusSet.remove(StockInOrderStatusEnum.NOT_SUBMIT.value)
                    notSubmitTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    notSubmitTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    selectedStatusSet.add(StockInOrderStatusEnum.NOT_SUBMIT.value)
                    notSubmitTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    notSubmitTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            R.id.submitted_tv -> { // 已提交
                if (selectedStatusSet.contains(StockInOrderStatusEnum.SUBMITTED.value)) {
                    selectedStatusSet.remove(StockInOrderStatusEnum.SUBMITTED.value)
                    submittedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    submittedTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    selectedStatusSet.add(StockInOrderStatusEnum.SUBMITTED.value)
                    submittedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    submittedTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            R.id.canceled_tv -> { // 已取消
                if (selectedStatusSet.contains(StockInOrderStatusEnum.CANCELED.value)) {
                    selectedStatusSet.remove(StockInOrderStatusEnum.CANCELED.value)
                    canceledTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    canceledTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    selectedStatusSet.add(StockInOrderStatusEnum.CANCELED.value)
                    canceledTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    canceledTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            R.id.start_time_tv -> { // 开始时间

                // Picking a start date does not store it; the chosen date goes on to the end
                // picker, and both dates are saved only there.
                showBeginTimePickerDialog()

            }

            R.id.end_time_tv -> { // 结束时间
                // Passing the current beginTime means this path changes only the end date, yet the
                // start date is still checked again against today and the new end.
                showEndTimePickerDialog(beginTime)
            }
        }
    }

    private fun showBeginTimePickerDialog() {
        // The picked date is not stored here but handed on as the begin date of a fresh end
        // picker. If the user backs out of the end picker, beginTime stays as it was.
        val pvTime = TimePickerBuilder(mContext) { date: Date, v: View? ->  // 选中事件回调
            showEndTimePickerDialog(date)
        }
            .isDialog(true)
            .setTitleText("开始时间")
            .setTitleSize(DensityUtils.dp2px(context,10f))
            .setContentTextSize(DensityUtils.dp2px(context,20f)).build()
        // The picker opens at the current beginTime; if setting it throws, the stack trace is
        // printed and the picker keeps its own default date.
        try {
            val mCal = Calendar.getInstance()
            mCal.time = beginTime
            pvTime.setDate(mCal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The window is made non-focusable only for the show() call and made focusable again right
        // after, so the picker can still take input once it is on screen.
        pvTime.dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        pvTime.show()
        pvTime.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val dialogWindow_mil = pvTime.dialog.window
        val lp = dialogWindow_mil?.attributes
        // The picker is sized to 90% of the screen width and half its height, for example 972 by
        // 1080 pixels on a 1080 by 2160 screen. Assigning the attributes back below applies the
        // new size.
        lp?.width = (DeviceUtil.getScreenWidth(mContext) * 0.9).toInt()
        lp?.height = DeviceUtil.getScreenHeight(mContext) / 2

        pvTime.dialog.window?.attributes = lp
    }

    private fun showEndTimePickerDialog(begin:Date) {
        val pvTime = TimePickerBuilder(mContext) { date: Date, v: View? ->  // 选中事件回调

            // 开始时间不能大于今天
            if (TimeUtils.getDayStartTime(begin).compareTo(TimeUtils.getDayEndTime(Date())) > 0) {
                AppUtil.showToast("开始时间不能大于今天")
                return@TimePickerBuilder
            }
            // 结束时间不能大于今天
            if (TimeUtils.getDayStartTime(date).compareTo(TimeUtils.getDayEndTime(Date())) > 0) {
                AppUtil.showToast("结束时间不能大于今天")
                return@TimePickerBuilder
            }
            // 开始时间不能大于结束时间
            if (TimeUtils.getDayStartTime(begin).compareTo(TimeUtils.getDayStartTime(date)) > 0) {
                AppUtil.showToast("开始时间不能大于结束时间")
                return@TimePickerBuilder
            }
            // Both dates are stored together only after all three checks pass, so a refused pick
            // leaves the last valid range and its labels as they were.
            beginTime = begin
            endTime = date
            startTimeTv.text = beginTime.format2String("yyyy-MM-dd")
            endTimeTv.text = endTime.format2String("yyyy-MM-dd")
        }
            .isDialog(true)
            .setTitleText("结束时间")
            .setTitleSize(DensityUtils.dp2px(context,10f))
            .setContentTextSize(DensityUtils.dp2px(context,20f)).build()

        try {
            val mCal = Calendar.getInstance()
            // The end picker opens at the stored endTime, not at the newly picked begin date
            // passed in.
            mCal.time = endTime
            pvTime.setDate(mCal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pvTime.dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        pvTime.show()

        pvTime.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val dialogWindow_mil = pvTime.dialog.window
        val lp = dialogWindow_mil?.attributes
        lp?.width = (DeviceUtil.getScreenWidth(mContext) * 0.9).toInt()
        lp?.height = DeviceUtil.getScreenHeight(mContext) / 2

        pvTime.dialog.window?.attributes = lp
    }
}
