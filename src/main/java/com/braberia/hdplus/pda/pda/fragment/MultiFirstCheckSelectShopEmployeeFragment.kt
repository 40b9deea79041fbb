/*
 * Lets the user pick a shop employee for the current shop, with local filtering by name. When the
 * view is created, the views, the adapter and the click handlers are all set up before the network
 * query fills the list. Picking an item copies that employee's fields into the ShopEmployeeVO
 * taken from the arguments, then pops the navigation back stack. The full server list is kept
 * apart from what the adapter shows, so each search filters the complete set.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.ShopEmployeeAdapter
import com.braberia.hdplus.pda.pda.bean.req.QueryShopEmployeeListReq
import com.braberia.hdplus.pda.pda.bean.res.ShopEmployeeVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.widget.IconFontView

class MultiFirstCheckSelectShopEmployeeFragment : BaseFragment() {


    private lateinit var backIfv: IconFontView
    private lateinit var searchEt: EditText
    private lateinit var employeeRv: RecyclerView

    /**
     * Holds the full server list. The adapter may show a filtered subset, so searches start from
     * this copy.
     */
    var employeeList: List<ShopEmployeeVO> = mutableListOf()
    val employeeAdapter = ShopEmployeeAdapter()

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
        queryShopEmployeeList()
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        searchEt = view.findViewById(R.id.search_et)
        employeeRv = view.findViewById(R.id.employee_rv)

        employeeRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = employeeAdapter
        }
        // The cast is non-null, so a missing SHOP_EMPLOYEE_VO argument throws here while the view
        // is being set up.
        val args = arguments
        // The selected employee is written back into this argument object
        val vo =
            args?.getSerializable("SHOP_EMPLOYEE_VO") as ShopEmployeeVO

        employeeAdapter.setOnItemClickListener {
            // A tap rejected by FastClickUtils neither rewrites the argument nor pops the back
            // stack a second time.
            if (FastClickUtils.isFastClick()) return@setOnItemClickListener
            CLog.e("选择盘点人：" + it.fullName)
            vo.apply {
                this.userId = it.userId
                this.fullName = it.fullName
                this.tenantId = it.tenantId
                this.userName = it.userName
            }
            Navigation.findNavController(requireActivity(), R.id.check_order_navigation).popBackStack()
        }

        searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query restores the full list. Otherwise an employee is kept only if
                // fullName contains the query, case-sensitively; for example "Li" keeps "Li Ming"
                // but not "li ming", and a null fullName never matches.
                if (searchEt.text.isEmpty()) {
                    employeeAdapter.setData(employeeList)
                } else {
                    val tempList = mutableListOf<ShopEmployeeVO>()
                    employeeList.forEach {
                        if (it.fullName?.contains(searchEt.text) == true) {
                            tempList.add(it)
                        }
                    }
                    employeeAdapter.setData(tempList)
                }
                hideInput()
                // Returning true consumes the search action. Any other IME action returns false,
                // so default handling continues.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun bindListener() {
        backIfv.setOnClickListener {
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            CLog.e("选择盘点人 点击返回")
            Navigation.findNavController(requireActivity(), R.id.check_order_navigation).popBackStack()
        }
    }

    private fun queryShopEmployeeList() {
        showLoading()
        val req = QueryShopEmployeeListReq()
        // Asks for status 2 employees of the selected shop's tenant. A null sShopVO or tenantId
        // throws before the request is sent.
        req.shopTenantIdList = listOf(AppStatics.sShopVO?.tenantId!!)
        req.status = 2
        NetWork.queryShopEmployeeList(req) {
            onSuccess {
                hideLoading()
                // Stores a separate copy for filtering. A null response or data throws here, after
                // the loading indicator is hidden.
                employeeList = it?.data?.toMutableList()!!
                employeeAdapter.setData(it!!.data!!)
            }
            // On failure or error the list stays empty, and either the server message or a generic
            // network toast is shown.
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }
            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }


    override fun getContentView(): Int {
        return R.layout.multi_first_check_select_shop_employee_fragment
    }

    override fun afterDestroyView() {
    }
}
