/*
 * Shows a bottom dialog, 90% of the screen high, in which the user picks shops from the shared
 * AppStatics.sShopVOList. Building it clears every shop's isSelect flag, wires a group list and a
 * shop list, then asks the network for shop groups and fills the group list with the children of
 * the first group returned. Changing the chosen groups refills the shop list, and each change to
 * either list recolours the select-all icon. Shops whose tenantId is in currentTenantIdSet count
 * as already chosen, so they never block the all-selected state and are never part of the
 * confirmed result.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.ShopAdapter
import com.braberia.hdplus.pda.pda.adapter.ShopGroupAdapter
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.ShopTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView

class TenantSelectDialog(private val mContext: Context, private val currentTenantIdSet: Set<String>, private val selectFinishListener: ((List<ShopVO>) -> Unit)) : BaseDialog(mContext, false), View.OnClickListener {

    private var shopGroupRv: RecyclerView? = null
    var shopGroupAdapter: ShopGroupAdapter? = null
    private var shopRv: RecyclerView? = null
    private var shopAdapter: ShopAdapter? = null
    private var allIfv: IconFontView? = null

    init {
        initView()
        queryShopGroup()
    }

    private fun initView() {
        val view = setContentView(R.layout.tenant_select_dialog_layout, WindowManager.LayoutParams.MATCH_PARENT, (DeviceUtil.getScreenHeight(MainApplication.instance) * 0.9).toInt(), false)
        setGravity(Gravity.BOTTOM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        window?.attributes?.dimAmount = 0.6f

        // The selection lives on shared shop objects and confirm scans the whole list, so without
        // this reset any flags left by an earlier dialog would be returned as choices.
        AppStatics.sShopVOList?.forEach {
            it.isSelect = false
        }

        shopGroupRv = view.findViewById(R.id.shop_group_rv)
        shopGroupRv?.layoutManager = LinearLayoutManager(mContext)
        shopGroupAdapter = ShopGroupAdapter()
        shopGroupRv?.adapter = shopGroupAdapter
        // The listener gets a collection of group ids; a shop with a null shopType passes the
        // filter.
        shopGroupAdapter?.setListener {
            // Show the shops of the selected groups, leaving out distribution centres
            this@TenantSelectDialog.shopAdapter?.setData(AppStatics.sShopVOList?.filter { shopVO -> it.contains(shopVO.groupId) && (shopVO.shopType == null || shopVO.shopType != ShopTypeEnum.DISTRIBUTION_CENTRE.value) })
            // The visible list has just been swapped, so the all-selected state must be worked out
            // again.
            refreshAllUI()
        }

        shopRv = view.findViewById(R.id.shop_rv)
        shopRv?.layoutManager = LinearLayoutManager(mContext)
        shopAdapter = ShopAdapter()
        shopRv?.adapter = shopAdapter
        shopAdapter?.setCurrentTenantIdSet(currentTenantIdSet)
        shopAdapter?.setListener {
            refreshAllUI()
        }

        allIfv = view.findViewById(R.id.all_ifv)

        refreshAllUI()

        bindListener(view)
    }

    /**
     * The icon turns blue when every visible shop is selected or already current, and grey
     * otherwise.
     */
    private fun refreshAllUI() {
        if (isAllSelect()) {
            allIfv?.setTextColor(Color.parseColor("#0075FF"))
        } else {
            allIfv?.setTextColor(Color.parseColor("#C0C0C0"))
        }
    }

    /**
     * Counts the visible shops that are neither selected nor already current and returns true when
     * none are left, which includes an empty list or a missing adapter. For example, with A
     * selected, B already current and C unselected, C is left over, so the result is false.
     */
    private fun isAllSelect(): Boolean {
        val list = shopAdapter?.getData()?.filter {
            !it.isSelect && !currentTenantIdSet.contains(it.tenantId)
        }
        if (list.isNullOrEmpty()) {
            return true
        }
        return false
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.cancel_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.all_ifv).setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Taps that come too close together are ignored so that confirm cannot fire the callback
        // twice.
        if (FastClickUtils.isFastClick()) {
            return
        }

        when (view?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }
            R.id.confirm_tv -> {
                // Scans the full shop list rather than only the visible shops, so choices made
                // under groups that are no longer shown are still returned; a null list gives an
                // empty result.
                selectFinishListener.invoke(AppStatics.sShopVOList?.filter { it.isSelect && !currentTenantIdSet.contains(it.tenantId) } ?: mutableListOf())
                dismiss()
            }
            // Works only on the visible shops: if all of them already count as chosen, they are
            // cleared, and otherwise every one of them is selected, including shops that are
            // already current.
            R.id.all_ifv -> {
                if (isAllSelect()) {
                    shopAdapter?.getData()?.forEach {
                        it.isSelect = false
                    }
                } else {
                    shopAdapter?.getData()?.forEach {
                        it.isSelect = true
                    }
                }

                shopAdapter?.notifyDataSetChanged()
                refreshAllUI()
            }
        }
    }

    private fun queryShopGroup() {
        NetWork.queryShopGroup {
            onSuccess {
                // Only the first group is used; if the response, its data or the list is empty,
                // the group list is left as it is.
                val shopGroupVO = it?.data?.getOrNull(0) ?: return@onSuccess

                shopGroupAdapter?.setData(shopGroupVO.children)
            }
        }
    }

}
