/*
 * Shows a right-aligned status picker for prepared-pick-order details and reports the chosen
 * status value to the caller. The pending choice lives in newStatus: tapping an option or reset
 * only changes that field and repaints the three options through refreshButton. The listener is
 * invoked only by the confirm button, so any other way of closing the dialog reports nothing. The
 * view lookups in initView have to run before the first refreshButton call.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.enums.PrePickOrderDetailStatusEnum

/**
 * 备货单状态值过滤dialog
 */
class PrePickOrderStatusFilterDialog(private val mContext : Context,private val currentStatus :Int, private val listener: (Int) -> Unit) :
    BaseDialog(mContext, false), View.OnClickListener {

    /**
     * Pending selection, seeded with the caller's currentStatus so the dialog opens with that
     * option highlighted.
     */
    private var newStatus : Int = currentStatus
    private var allTv: TextView? = null
    private var notUpdatedTv: TextView? = null
    private var updatedTv: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        // The returned root view is what the lookups below search in. The width is 87.5% of the
        // screen, e.g. 720 px gives 630 px.
        val layoutParams = setContentView(
            R.layout.pre_pick_order_status_filter_dialog_layout,
            (DeviceUtil.getScreenWidth(MainApplication.instance) * 0.875).toInt(), LinearLayout.LayoutParams.MATCH_PARENT,
            false
        )
        setGravity(Gravity.END)
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        this.window?.attributes?.dimAmount = 0.6f
        // These lookups must come before refreshButton. Otherwise the null-safe calls there would
        // skip painting and no option would appear selected.
        allTv = layoutParams.findViewById(R.id.all_tv)
        updatedTv = layoutParams.findViewById(R.id.updated_tv)
        notUpdatedTv = layoutParams.findViewById(R.id.not_updated_tv)
        bindListener(layoutParams)
        refreshButton()
    }

    override fun onClick(v: View?) {
        // A tap that isFastClick flags is dropped entirely, so it neither changes the selection
        // nor confirms.
        if (FastClickUtils.isFastClick())
            return
        when (v?.id) {
            R.id.all_tv -> {
                newStatus = PrePickOrderDetailStatusEnum.ALL.value
                refreshButton()
            }
            R.id.updated_tv ->{
                newStatus = PrePickOrderDetailStatusEnum.UPDATED.value
                refreshButton()
            }
            R.id.not_updated_tv ->{
                newStatus = PrePickOrderDetailStatusEnum.NOT_UPDATE.value
                refreshButton()
            }
            // Reset has the same effect as tapping all_tv. It does not notify the listener or
            // close the dialog.
            R.id.reset_tv ->{
                newStatus = PrePickOrderDetailStatusEnum.ALL.value
                refreshButton()
            }
            R.id.confirm_tv ->{
                // The dialog is dismissed first, then the listener receives the pending value,
                // which may equal currentStatus if nothing changed.
                dismiss()
                listener(newStatus)
            }
        }
    }

    private fun bindListener(rootView: View) {
        rootView.findViewById<View>(R.id.all_tv).setOnClickListener(this)
        rootView.findViewById<View>(R.id.updated_tv).setOnClickListener(this)
        rootView.findViewById<View>(R.id.not_updated_tv).setOnClickListener(this)
        rootView.findViewById<View>(R.id.reset_tv).setOnClickListener(this)
        rootView.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
    }

    /**
     * Paints all three options as unselected, then highlights at most one. If newStatus matches
     * none of the three enum values, no option stays highlighted.
     */
    private fun refreshButton(){
        allTv?.setTextColor(Color.parseColor("#444444"))
        allTv?.setBackgroundResource(R.drawable.bg_f7f7f7_4)
        updatedTv?.setTextColor(Color.parseColor("#444444"))
        updatedTv?.setBackgroundResource(R.drawable.bg_f7f7f7_4)
        notUpdatedTv?.setTextColor(Color.parseColor("#444444"))
        notUpdatedTv?.setBackgroundResource(R.drawable.bg_f7f7f7_4)
        if(newStatus == PrePickOrderDetailStatusEnum.ALL.value){
            allTv?.setTextColor(Color.parseColor("#ffffff"))
            allTv?.setBackgroundResource(R.drawable.bg_ffbd00_4)
        }else if(newStatus == PrePickOrderDetailStatusEnum.UPDATED.value){
            updatedTv?.setTextColor(Color.parseColor("#ffffff"))
            updatedTv?.setBackgroundResource(R.drawable.bg_ffbd00_4)
        }else if(newStatus == PrePickOrderDetailStatusEnum.NOT_UPDATE.value){
            notUpdatedTv?.setTextColor(Color.parseColor("#ffffff"))
            notUpdatedTv?.setBackgroundResource(R.drawable.bg_ffbd00_4)
        }
    }

}
