/*
 * Lets the user pick tenant shops for an inventory query, in a dialog at the bottom of the screen
 * that is 90% of the screen height tall. Selection state is kept in the isSelect flags of the
 * shared AppStatics.sShopVOList, and the dialog clears those flags when it is built. Tapping a
 * group filters that shared list into the shop list. Every selection change goes through
 * refreshUI, which recolours the select-all icon and updates the count. The init block builds the
 * views before queryShopGroup, so the group adapter exists when results arrive; confirm hands the
 * selected shops to selectFinishListener and closes the dialog.
 */
package com.braberia.hdplus.pda.pda.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.dialog.BaseDialog
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.ShopAdapter
import com.braberia.hdplus.pda.pda.adapter.ShopGroupAdapter
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.widget.IconFontView

/**
 * @Description 库存查询 选择租户
 */
class InventoryQueryTenantSelectDialog(
    private val mContext: Context,
    private val selectFinishListener: (List<ShopVO>) -> Unit
): BaseDialog(mContext, false), View.OnClickListener {

    private var shopGroupRv: RecyclerView ?= null
    private var shopGroupAdapter: ShopGroupAdapter ?= null
    private var shopRv: RecyclerView ?= null
    private var shopAdapter: ShopAdapter ?= null
    private var allIfv: IconFontView ?= null
    private var bottomLl: LinearLayout ?= null
    private var clearLl: LinearLayout ?= null
    private var tenantCountTv: TextView ?= null

    init {
        initView()
        queryShopGroup()
    }

    private fun initView() {
        val view = setContentView(R.layout.tenant_select_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT,
            (DeviceUtil.getScreenHeight(MainApplication.instance) * 0.9).toInt(), false)
        this.setGravity(Gravity.BOTTOM)
        val params: WindowManager.LayoutParams? = window?.attributes
        if (null != params) {
            params.dimAmount = 0.6f
        }
        // Clears selections left on the shared list by an earlier dialog, so each opening starts
        // with nothing selected.
        AppStatics.sShopVOList?.forEach {
            it.isSelect = false
        }
        shopGroupRv = view.findViewById(R.id.shop_group_rv)
        shopGroupRv?.layoutManager = LinearLayoutManager(mContext)
        shopGroupAdapter = ShopGroupAdapter().apply {
            shopGroupRv?.adapter = this
        }
        // The callback value holds group ids, and only shops whose groupId is among them are
        // shown; for example, ids [3, 5] keep only shops in groups 3 and 5.
        shopGroupAdapter?.setListener {
            shopAdapter?.apply {
                setData(AppStatics.sShopVOList?.filter { item -> it.contains(item.groupId) })
            }
            refreshUI()
        }
        shopRv = view.findViewById(R.id.shop_rv)
        shopRv?.layoutManager = LinearLayoutManager(mContext)
        shopAdapter = ShopAdapter().apply {
            shopRv?.adapter = this
        }
        shopAdapter?.setListener {
            refreshUI() }

        allIfv = view.findViewById(R.id.all_ifv)
        bottomLl = view.findViewById(R.id.bottom_ll)
        clearLl = view.findViewById(R.id.clear_ll)
        tenantCountTv = view.findViewById(R.id.tenant_count_tv)

        bottomLl?.visible()
        refreshUI()
        bindListener(view)
    }

    /**
     * The icon colour reflects only the shops currently shown, while the count covers every
     * selected shop in the shared list, including shops hidden by the current group filter.
     */
    private fun refreshUI() {
        if (isAllSelect()) {
            allIfv?.setTextColor(Color.parseColor("#0075FF"))
        } else {
            allIfv?.setTextColor(Color.parseColor("#C0C0C0"))
        }

        val size = AppStatics.sShopVOList?.filter {
            it.isSelect
        }?.size

        tenantCountTv?.text = size.toString()
    }

    /**
     * True when no shown shop is unselected, which includes an empty or unset list; with three
     * shown shops and one unselected it returns false.
     */
    private fun isAllSelect(): Boolean {
        return shopAdapter?.getData()?.firstOrNull { it.isSelect == false } == null
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.cancel_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.confirm_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.all_ifv).setOnClickListener(this)
        clearLl?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Drops taps that FastClickUtils reports as coming too quickly after the previous one.
        if (FastClickUtils.isFastClick()) return

        val dataList = AppStatics.sShopVOList
        when (v?.id) {
            R.id.cancel_tv -> {
                dismiss()
            }

            R.id.confirm_tv -> {
                // Reads from the shared list rather than the adapter, so shops selected under
                // other groups are included; a null list yields an empty list.
                selectFinishListener.invoke(dataList?.filter {
                    it.isSelect
                } ?: ArrayList())
                dismiss()
            }

            R.id.all_ifv -> {
                // Acts only on the shown shops: if all of them are selected they are all cleared,
                // otherwise all of them become selected.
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
                refreshUI()
            }

            R.id.clear_ll -> {
                // Unlike select-all, this clears every shop in the shared list, not just the shown
                // ones.
                dataList?.forEach {
                    it.isSelect = false
                }
                refreshUI()
                shopAdapter?.notifyItemRangeChanged(0, shopAdapter?.getItemCount()?: 0)
            }
        }
    }

    private fun queryShopGroup() {
        // Only a success handler is given here, so the group list is filled only when that handler
        // runs.
        NetWork.queryShopGroup {
            onSuccess { res ->
                // only the first top-level group is shown; its children fill the group list
                val itemData = res?.data?.getOrNull(0) ?: return@onSuccess
                shopGroupAdapter?.setData(itemData.children)
            }
        }
    }
}
