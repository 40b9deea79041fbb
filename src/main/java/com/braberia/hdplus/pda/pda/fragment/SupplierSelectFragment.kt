/*
 * Lists suppliers fetched from the server and returns the tapped one to the page that opened this
 * screen. After the view is created, initView wires the list, back button and search box. initData
 * then reads the current selection from the activity intent, and querySupplierList loads suppliers
 * into supplierList. Search filters that full list by name without refetching. A tap posts the
 * result on a LiveDataBus channel chosen by enterPage, then finishes the activity.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.adapter.SupplierAdapter
import com.braberia.hdplus.pda.pda.bean.req.QuerySupplierListReq
import com.braberia.hdplus.pda.pda.bean.res.SupplierVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

class SupplierSelectFragment : BaseFragment() {

    override fun getContentView(): Int {
        return R.layout.supplier_select_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first, because the lateinit views it assigns are used by the listeners
        // and the RecyclerView setup.
        initView(view)
        initData()
        querySupplierList()
    }

    override fun afterDestroyView() {

    }

    private lateinit var backIfv: IconFontView
    private lateinit var searchEt: EditText
    private lateinit var supplierRv: RecyclerView

    private val supplierAdapter: SupplierAdapter by lazy {
        SupplierAdapter()
    }
    /**
     * Holds the unfiltered result of the last query. The search watcher filters from it, so it
     * must stay complete.
     */
    private val supplierList: MutableList<SupplierVO> = ArrayList()

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        searchEt = view.findViewById(R.id.search_et)
        supplierRv = view.findViewById(R.id.supplier_rv)

        supplierRv.layoutManager = LinearLayoutManager(context)
        supplierRv.adapter = supplierAdapter

        backIfv.setOnClickListener {
            activity?.finish()
        }
        // Selecting the already selected supplier posts null to clear the selection
        supplierAdapter.setOnClickListener {
            // For any enterPage other than these two values, nothing is posted, but the activity
            // still finishes.
            if (enterPage == PageEnum.PURCHASE_STOCK_IN_ACTIVITY.value) {
                if (supplierAdapter.selectedSupplierVO?.supplierId == it.supplierId) {
                    LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_LIST_ACTION_SELECT_SUPPLIER_FINISH")
                            .postValue(null)
                } else {
                    LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_LIST_ACTION_SELECT_SUPPLIER_FINISH")
                            .postValue(it)
                }
            }else if (enterPage == PageEnum.PURCHASE_STOCK_IN_ORDER_DETAIL.value) {
                if (supplierAdapter.selectedSupplierVO?.supplierId == it.supplierId) {
                    LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_SUPPLIER_FINISH")
                            .postValue(null)
                } else {
                    LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_SUPPLIER_FINISH")
                            .postValue(it)
                }
            }
            activity?.finish()
        }

        searchEt.addTextChangedListener(searchEtTextWatcher)
    }

    private fun initData() {
        // A missing extra or a null activity yields null through the nullable cast, so no supplier
        // starts selected.
        supplierAdapter.selectedSupplierVO = activity?.intent?.getSerializableExtra(
                "SUPPLIER_VO") as SupplierVO?
    }

    private val searchEtTextWatcher = object : CustomTextWatcher(-1, -1) {

        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            // Matching is a case-sensitive substring test on supplierName, and a null name never
            // matches. For example, typing "Fr" keeps "Fresh Co" but not "fresh co".
            if (s.isNotEmpty()) {
                supplierAdapter.setData(supplierList.filter { it.supplierName?.contains(s) == true })
            } else {
                // Clearing the box restores the full list.
                supplierAdapter.setData(supplierList)
            }
        }
    }

    private fun querySupplierList() {
        // The loading indicator shown here is hidden in each of the three outcome callbacks.
        showLoading()
        val req = QuerySupplierListReq()
        req.status = 1
        req.retailSupplierPurpose = 2
        NetWork.querySupplierList(req) {

            onSuccess {
                hideLoading()
                // Clearing before adding means a repeated query replaces the list rather than
                // appending to it.
                supplierList.clear()
                // With supply relation 1, keep suppliers without stall tenants or those listing the current shop's tenant
                supplierList.addAll(if (AppStatics.sCompanySettingsVO?.supplyRelation == 1) {
                    // Example with shop tenantId 7: a supplier whose stallTenantIds isNotValid is
                    // kept, one listing 3 and 7 is kept, and one listing only 3 is dropped. This
                    // requires AppStatics.sShopVO and its tenantId to be non-null once any
                    // supplier has stall tenants. A null response or null data gives an empty
                    // list.
                    it?.data?.filter { s -> if (s.stallTenantIds.isNotValid()) true else s.stallTenantIds!!.contains(AppStatics.sShopVO?.tenantId!!) } ?: emptyList()
                } else {
                    it?.data ?: emptyList()
                })
                supplierAdapter.setData(supplierList)
            }

            // On failure or network error, only a toast is shown and supplierList keeps whatever
            // it held before.
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            onError { e, isNetWorkError ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }
}
