/*
 * Presents a filter panel for purchase orders, anchored to the end edge of the screen. In it the
 * user picks which time field to query by, a begin and end day, and any mix of three logistics
 * statuses. The constructor inflates the layout, paints the incoming choices through initView and
 * routes every tap to onClick. The time-field and date choices stay in the mutable fields
 * queryEnum, beginTime and endTime until confirm hands them to the listener. Status toggles are
 * written straight into the caller's logisticsStatusSet, which the listener does not carry. Date
 * picking runs the begin picker and then the end picker, and only the end picker's validated
 * callback stores both dates.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.ktExtension.format2String
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.enums.PurchaseOrderLogisticsStatusEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderQueryEnum
import java.util.Calendar
import java.util.Date

/**
 * @Desc 采购单筛选弹窗
 */
class PurchaseOrderFilterDialog(
    private val mContext: Context,
    private var queryEnum: Int,
    private var beginTime: Date,
    private var endTime: Date,
    private val logisticsStatusSet: MutableSet<Int>,
    private val listener: (enum: Int, begin: Date, end: Date) -> Unit
) : BaseDialog(mContext, false), View.OnClickListener {

    /**
     * Each label is looked up once in init from the inflated layout. onClick marks a selected chip
     * with the bg_ffbd00_4 background and white text, and an unselected one with bg_f7f7f7_4 and
     * #444444 text.
     */
    private val startTimeTv: TextView
    private val endTimeTv: TextView
    private val createTimeTv: TextView
    private val auditTimeTv: TextView
    private val resetTv: TextView
    private val confirmTv: TextView
    private val unreceivedTv: TextView
    private val partiallyReceivedTv: TextView
    private val receivedTv: TextView

    /**
     * The views must be found before initView and bindListener run, because both dereference these
     * non-null fields.
     */
    init {
        // The -2 and -1 arguments are the values of Android's WRAP_CONTENT and MATCH_PARENT layout
        // constants.
        val view = setContentView(R.layout.purchase_order_filter_dialog, -2, -1, true)
        setGravity(Gravity.END)
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // Dims the content behind the dialog by a factor of 0.6.
        window?.attributes?.dimAmount = 0.6f
        startTimeTv = view.findViewById(R.id.start_time_tv)
        endTimeTv = view.findViewById(R.id.end_time_tv)
        createTimeTv = view.findViewById(R.id.create_time_tv)
        auditTimeTv = view.findViewById(R.id.audit_time_tv)
        resetTv = view.findViewById(R.id.reset_tv)
        confirmTv = view.findViewById(R.id.confirm_tv)
        unreceivedTv = view.findViewById(R.id.unreceived_tv)
        partiallyReceivedTv = view.findViewById(R.id.partially_received_tv)
        receivedTv = view.findViewById(R.id.received_tv)
        initView()
        bindListener()
    }


    /**
     * Shows the constructor arguments on screen. It only applies the selected style, so a
     * queryEnum other than the two known values leaves both time-field chips as the layout draws
     * them. Dates display as yyyy-MM-dd, so the time of day in beginTime and endTime is never
     * shown.
     */
    private fun initView() {
        if (queryEnum == StockInOrderQueryEnum.CREATE_TIME.value) {
            createTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            createTimeTv.setTextColor(Color.parseColor("#ffffff"))
        } else if (queryEnum == StockInOrderQueryEnum.AUDIT_TIME.value) {
            auditTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            auditTimeTv.setTextColor(Color.parseColor("#ffffff"))
        }
        startTimeTv.text = TimeUtils.date2String(beginTime, "yyyy-MM-dd")
        endTimeTv.text = TimeUtils.date2String(endTime, "yyyy-MM-dd")

        // Each status is checked on its own, so any subset, including an empty set, is drawn as
        // given.
        if (logisticsStatusSet.contains(PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value)) {
            unreceivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            unreceivedTv.setTextColor(Color.parseColor("#ffffff"))
        }
        if (logisticsStatusSet.contains(PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value)) {
            partiallyReceivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            partiallyReceivedTv.setTextColor(Color.parseColor("#ffffff"))
        }
        if (logisticsStatusSet.contains(PurchaseOrderLogisticsStatusEnum.RECEIVED.value)) {
            receivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
            receivedTv.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    private fun bindListener() {
        startTimeTv.setOnClickListener(this)
        endTimeTv.setOnClickListener(this)
        createTimeTv.setOnClickListener(this)
        auditTimeTv.setOnClickListener(this)
        resetTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        partiallyReceivedTv.setOnClickListener(this)
        receivedTv.setOnClickListener(this)
        unreceivedTv.setOnClickListener(this)
    }

    /**
     * Dispatches on the view id. Every branch changes the chip style and the backing state
     * (queryEnum or logisticsStatusSet) together; changing one without the other would make what
     * is shown differ from what is submitted.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Audit time and create time exclude each other: selecting one restyles the other as
            // unselected and overwrites queryEnum.
            R.id.audit_time_tv -> {
                auditTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                auditTimeTv.setTextColor(Color.parseColor("#ffffff"))

                createTimeTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                createTimeTv.setTextColor(Color.parseColor("#444444"))

                queryEnum = StockInOrderQueryEnum.AUDIT_TIME.value
            }
            // Dismisses the dialog first, then gives the listener the current query field and
            // dates. By this point the status choices are already in logisticsStatusSet.
            R.id.confirm_tv -> {
                dismiss()
                listener.invoke(queryEnum, beginTime, endTime)
            }
            R.id.create_time_tv -> {
                createTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                createTimeTv.setTextColor(Color.parseColor("#ffffff"))

                auditTimeTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                auditTimeTv.setTextColor(Color.parseColor("#444444"))
                queryEnum = StockInOrderQueryEnum.CREATE_TIME.value

            }
            R.id.end_time_tv -> {
                // Passes the stored beginTime, so only the end date is chosen here, yet the end
                // picker still checks begin against today.
                showEndTimePickerDialog(beginTime)
            }
            // Status chips toggle: a tap adds the value if it is absent or removes it if present.
            // For example, {UNRECEIVED} becomes {UNRECEIVED, PARTIALLY_RECEIVED} after one tap
            // here and returns to {UNRECEIVED} after a second tap.
            R.id.partially_received_tv -> {
                if (logisticsStatusSet.contains(PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value)) {
                    logisticsStatusSet.remove(PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value)
                    partiallyReceivedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    partiallyReceivedTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    logisticsStatusSet.add(PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value)
                    partiallyReceivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    partiallyReceivedTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }
            R.id.received_tv -> {
                if (logisticsStatusSet.contains(PurchaseOrderLogisticsStatusEnum.RECEIVED.value)) {
                    logisticsStatusSet.remove(PurchaseOrderLogisticsStatusEnum.RECEIVED.value)
                    receivedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    receivedTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    logisticsStatusSet.add(PurchaseOrderLogisticsStatusEnum.RECEIVED.value)
                    receivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    receivedTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }
            // Restores the defaults: create-time query, both dates set to the current moment,
            // UNRECEIVED and PARTIALLY_RECEIVED selected, and RECEIVED cleared.
            R.id.reset_tv -> {
                createTimeTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                createTimeTv.setTextColor(Color.parseColor("#ffffff"))
                auditTimeTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                auditTimeTv.setTextColor(Color.parseColor("#444444"))
                queryEnum = StockInOrderQueryEnum.CREATE_TIME.value

                startTimeTv.text = Calendar.getInstance().time.format2String("yyyy-MM-dd")
                endTimeTv.text = Calendar.getInstance().time.format2String("yyyy-MM-dd")
                // Each Calendar.getInstance call reads the clock separately, so beginTime and
                // endTime may differ by milliseconds. Both still fall on today and pass the end
                // picker's same-day check.
                beginTime = Calendar.getInstance().time
                endTime = Calendar.getInstance().time

                unreceivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                unreceivedTv.setTextColor(Color.parseColor("#ffffff"))
                partiallyReceivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                partiallyReceivedTv.setTextColor(Color.parseColor("#ffffff"))
                receivedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                receivedTv.setTextColor(Color.parseColor("#444444"))

                // The set is cleared and refilled in place rather than replaced, because it is the
                // reference passed in by the caller and shared with it.
                logisticsStatusSet.clear()
                logisticsStatusSet.add(PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value)
                logisticsStatusSet.add(PurchaseOrderLogisticsStatusEnum.PARTIALLY_RECEIVED.value)
            }
            R.id.start_time_tv -> {
                showBeginTimePickerDialog()
            }
            R.id.unreceived_tv -> {
                if (logisticsStatusSet.contains(PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value)) {
                    logisticsStatusSet.remove(PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value)
                    unreceivedTv.setBackgroundResource(R.drawable.bg_f7f7f7_4)
                    unreceivedTv.setTextColor(Color.parseColor("#444444"))
                } else {
                    logisticsStatusSet.add(PurchaseOrderLogisticsStatusEnum.UNRECEIVED.value)
                    unreceivedTv.setBackgroundResource(R.drawable.bg_ffbd00_4)
                    unreceivedTv.setTextColor(Color.parseColor("#ffffff"))
                }
            }
        }
    }

    /**
     * Opens the begin-date picker preset to beginTime. A picked date is not stored here; it opens
     * the end picker at once. The stored dates change only if the end picker's callback accepts
     * them.
     */
    private fun showBeginTimePickerDialog() {
        val pvTime: TimePickerView = TimePickerBuilder(mContext
        ) { date, _ ->
            showEndTimePickerDialog(date)
        }.isDialog(true)
            .setTitleText("开始时间")
            .setTitleSize(DensityUtils.dp2px(context, 10f))
            .setContentTextSize(DensityUtils.dp2px(context, 20f))
            .build()

        // If presetting the date throws, the exception is printed and the picker still opens
        // without the preset.
        try {
            val setDate = Calendar.getInstance()
            setDate.time = beginTime
            pvTime.setDate(setDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The picker window is non-focusable only across show() and is made focusable again right
        // after.
        pvTime.dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        pvTime.show()
        pvTime.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val dialogWindow: Window? = pvTime.dialog.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // Sizes the picker to 90 percent of the screen width and half its height. For example, a
        // 1080 by 1920 screen gives 972 by 960 pixels. Assigning the attributes back applies the
        // change.
        lp?.width = (DeviceUtil.getScreenWidth(mContext) * 0.9).toInt()
        lp?.height = DeviceUtil.getScreenHeight(mContext) / 2
        pvTime.dialog.window?.attributes = lp
    }


    /**
     * Opens the end-date picker preset to the stored endTime. The begin argument is the start
     * already chosen, and it is stored only together with the picked end.
     */
    private fun showEndTimePickerDialog(begin: Date) {
        val pvTime: TimePickerView = TimePickerBuilder(
            mContext
        ) { end, _ ->
            if (TimeUtils.getDayStartTime(begin) > TimeUtils.getDayEndTime(Date())) {
                AppUtil.showToast("开始时间不能大于今天")
                return@TimePickerBuilder
            } else if (TimeUtils.getDayStartTime(end) > TimeUtils.getDayEndTime(Date())) {
                AppUtil.showToast("结束时间不能大于今天")
                return@TimePickerBuilder
            } else if (TimeUtils.getDayStartTime(begin) > TimeUtils.getDayStartTime(end)) {
                AppUtil.showToast("开始时间不能大于结束时间")
                return@TimePickerBuilder
            } else {
                // Both dates and both labels update together, and only when all three checks pass.
                beginTime = begin
                endTime = end
                startTimeTv.text = beginTime.format2String("yyyy-MM-dd")
                endTimeTv.text = endTime.format2String("yyyy-MM-dd")
            }
        }.isDialog(true)
            .setTitleText("结束时间")
            .setTitleSize(DensityUtils.dp2px(context, 10f))
            .setContentTextSize(DensityUtils.dp2px(context, 20f))
            .build()

        try {
            val setDate = Calendar.getInstance()
            setDate.time = endTime
            pvTime.setDate(setDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pvTime.dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        pvTime.show()
        pvTime.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val dialogWindow: Window? = pvTime.dialog.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        lp?.width = (DeviceUtil.getScreenWidth(mContext) * 0.9).toInt()
        lp?.height = DeviceUtil.getScreenHeight(mContext) / 2
        pvTime.dialog.window?.attributes = lp
    }


}
