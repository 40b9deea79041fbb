/*
 * Shows a bottom dialog, 60% of the screen high, with the item's unit relations laid out in a
 * two-column grid. The unit whose id is selectUnitId starts out preselected. The adapter's
 * selectUnitId holds the user's current choice, and confirm reads it back to look up the matching
 * unit and hand it to selectFinishListener. Cancel closes the dialog without calling back.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.UnitSelectAdapter
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO

class UnitSelectDialog(private val mContext: Context, private val selectUnitId: String, private val unitList: List<ScItemVO.ItemUnitRelationVO>, private val selectFinishListener: ((ScItemVO.ItemUnitRelationVO) -> Unit)) : BaseDialog(mContext, false), View.OnClickListener {

    private var unitRv: RecyclerView? = null
    private var unitSelectAdapter: UnitSelectAdapter? = null

    init {
        initView()
    }

    private fun initView() {
        val view = setContentView(R.layout.unit_select_dialog_layout, WindowManager.LayoutParams.MATCH_PARENT, (DeviceUtil.getScreenHeight(MainApplication.instance) * 0.6).toInt(), false)
        setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.dimAmount = 0.6f

        unitRv = view.findViewById(R.id.unit_rv)
        unitRv?.layoutManager = GridLayoutManager(mContext, 2)
        unitSelectAdapter = UnitSelectAdapter()
        unitRv?.adapter = unitSelectAdapter
        // The adapter field holds the live selection for the whole life of the dialog, and confirm
        // reads it back from there.
        unitSelectAdapter?.selectUnitId = selectUnitId
        unitSelectAdapter?.setData(unitList)

        bindListener(view)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.cancel_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Taps that come too close together are dropped, so the callback cannot fire twice for one
        // confirm.
        if (FastClickUtils.isFastClick()) {
            return
        }

        when (view?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.confirm_tv -> {
                // The first unit whose measureUnitId matches wins. If nothing matches, the
                // listener is skipped but the dialog still closes.
                unitList.find { it.measureUnitId == unitSelectAdapter?.selectUnitId }?.let { selectFinishListener.invoke(it) }
                dismiss()
            }
        }
    }

}
