/*
 * Runs the keyboard-driven recount search screen: the user types a code or name, and matching
 * detail rows of the current recount order are loaded, given product unit data, and then either
 * listed or opened straight into an input dialog. A search goes through
 * queryCheckOrderDetailByOrderIdPaged, then queryScItemListWithInfo, which fills the rows and
 * picks a default unit for each. A saved entry goes through saveCheckOrder, which clears the box
 * and the list for the next scan. checkOrderVO comes from the fragment arguments and supplies the
 * orderId and workType that every request and row uses.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SecondCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.CheckSelectModeDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

/**
 * 键盘模式复盘中
 */
class SecondSearchCheckFragment : BaseFragment(), View.OnClickListener {

    /**
     * These views are bound in initView, so they must not be touched before afterViewCreated has
     * run.
     */
    private lateinit var searchEt: EditText
    private lateinit var backIfv: IconFontView
    private lateinit var checkDetailRv: RecyclerView
    private lateinit var menuFl: FrameLayout
    private lateinit var clearIfv: IconFontView

    /**
     * Read from the "CHECK_ORDER_VO" argument in initView. It stays null if that argument is
     * absent, and then orderId is sent as null.
     */
    private var checkOrderVO: CheckOrderVO? = null//复盘单

    /**
     * initView runs first because bindListener attaches listeners to views that initView looks up.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
    }

    private fun initView(view: View) {
        searchEt = view.findViewById(R.id.search_et)
        backIfv = view.findViewById(R.id.back_ifv)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        menuFl = view.findViewById(R.id.menu_fl)
        clearIfv = view.findViewById(R.id.clear_ifv)

        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())
        // The row click guard drops a repeated tap within the fast-click window, so one tap opens
        // only one input dialog.
        checkDetailAdapter.setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            showCheckInputDialog(it)
        }
        checkDetailRv.adapter = checkDetailAdapter

        // The cast is to a nullable type, so a missing argument gives null instead of throwing.
        checkOrderVO = arguments?.getSerializable("CHECK_ORDER_VO") as CheckOrderVO?
        searchEt.setOnEditorActionListener { textView, actionId, event ->
                if (FastClickUtils.isFastClick()) {
                    // Returning true during a fast click consumes the action, so the IME does not
                    // fall back to its default handling.
                    return@setOnEditorActionListener true
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    if (textView.text.isNotEmpty()) {
                        queryCheckOrderDetailByOrderIdPaged(textView.text.toString())
                    }
                }

                true
            }
        // A hardware Enter key is turned into the same search action. It fires only on ACTION_DOWN
        // so that one press gives one search. Both DOWN and UP return true, so the key never
        // reaches the EditText as a newline.
        searchEt.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                }
                return@setOnKeyListener true
            }

            false
        }

        //自动弹出键盘
        AppStatics.runOnMainThreadDelay({
            searchEt.requestFocus()
            showInput(searchEt)
        }, 200)
    }

    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
        clearIfv.setOnClickListener(this)

        searchEt.addTextChangedListener(object : CustomTextWatcher(0, 0) {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is shown only while there is text to clear.
                if (s.isEmpty()) {
                    clearIfv.gone()
                } else {
                    clearIfv.visible()
                }
            }
        })
    }

    override fun getContentView(): Int {
        return R.layout.search_check_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("键盘复盘 点击返回")
                //返回
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }

            R.id.clear_ifv -> {
                // Setting empty text hides the clear icon through the watcher. The search action
                // that follows finds the text empty and sends no query.
                searchEt.setText("")
                searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }

            R.id.menu_fl -> {
                CLog.e("单人键盘初盘 点击切换模式")
                // The current mode is passed so the dialog knows which mode is active. The chosen
                // mode is written into the previous back-stack entry's savedStateHandle before
                // popping, so the screen underneath can read it once it resumes.
                CheckSelectModeDialog(requireContext(), CheckMethodEnum.KEYBOARD.value).setOnItemClickListener {

                    (activity as CheckOrderActivity).naviController.previousBackStackEntry?.savedStateHandle?.set("PAGE_SECOND_CHECK_SWITCH_CHECK_MODE", it)
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }
        }
    }

    /**
     * 根据复盘单,单号号，名称去查询复盘单详情
     */
    private fun queryCheckOrderDetailByOrderIdPaged(search: String) {
        showLoading()
        val paramsMap: MutableMap<String, String?> = HashMap()
        paramsMap["orderId"] = checkOrderVO?.orderId
        // Only page 0 with at most 50 rows is requested, so a broad search shows no more than 50
        // matches. showInventory is sent as "0".
        paramsMap["pageNum"] = "0"
        paramsMap["pageSize"] = "50"
        paramsMap["showInventory"] = "0"
        paramsMap["search"] = search
        NetWork.queryCheckOrderDetailByOrderIdPaged(paramsMap) {
            onSuccess {
                hideLoading()
                val resultDataList = it?.data?.dataList
                // A null response, null data or an empty list all clear the adapter.
                if (resultDataList.isNullOrEmpty()) {
                    // 数据为空 清空适配器
                    checkDetailAdapter.setData(ArrayList())

                } else {
                    //查询详情列表
                    resultDataList.forEach {
                        // Each row gets the order's workType before any unit lookup, so rows carry
                        // it even if the next request fails.
                        it.workType = checkOrderVO?.workType
                    }

                    // hideLoading was called above, and the next request shows loading again.
                    queryScItemListWithInfo(resultDataList)
                }

            }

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

    /**
     * 查询商品详情
     */
    private fun queryScItemListWithInfo(detailVOList: List<CheckOrderDetailVO>) {
        showLoading()
        val queryReq = ScItemReq.QueryReq()

        // forUnitList is set to 1 so the response carries itemUnitRelationVOList, which the unit
        // selection below depends on.
        queryReq.forUnitList = 1

        // The set removes duplicates, so rows that share one scItemId cause a single lookup.
        val scItemIdSet = detailVOList.map { it.scItemId.toString() }.toSet()
        queryReq.scItemIdSet = scItemIdSet

        NetWork.queryScItemListWithInfo(queryReq) {
            onSuccess { entity ->
                hideLoading()
                detailVOList.forEach {

                    it.workType = checkOrderVO?.workType

                    //转换
                    val res =
                        entity?.data?.find { r ->
                            it.scItemId.toString() == r.scItemId
                        }

                    // A row with no product match keeps its pictures, units and selection
                    // unchanged and is still listed.
                    if (res == null) {
                        return@forEach
                    }

                    it.scItemPicUrls = res.scItemPicUrls
                    it.itemUnitRelationVOList = res.itemUnitRelationVOList
                    it.inventoryManageType = res.inventoryManageType // 存货管理方式


                    //默认选中规则

//                    b. 如果没有默认的单位，但是只有一个，则默认选中为：多单位多数量 里的唯一一个单位
//
//                    c. 如果没有默认的单位，且有多个单位，则默认选中为：盘点单传递的单位数量中的第二个单位
//
//                    d. 如果没有默认的单位，也没有单位数量，且有多个单位，则默认选中为：系统的多单位库存优先单位

                    if (it.selectItemUnitRelationVO != null) {
                        // A unit the row already has selected is never overridden.
                        return@forEach
                    }

                    //没有选择单位 的情况下
                    if (it.itemUnitRelationVOList?.size == 1) {
                        //只有一个单位 默认选中
                        it.selectItemUnitRelationVO = it.itemUnitRelationVOList?.get(0)
                    } else if (it.measureUnitId2 != null) {
                        it.selectItemUnitRelationVO = it.itemUnitRelationVOList?.find { measure ->
                            measure.measureUnitId == it.measureUnitId2
                        }
                    } else if (it.measureUnitId1 != null) {
                        it.selectItemUnitRelationVO = it.itemUnitRelationVOList?.find { measure ->
                            measure.measureUnitId == it.measureUnitId1
                        }
                    } else {
                        it.selectItemUnitRelationVO = it.itemUnitRelationVOList?.find { itemUnit ->
                            //预设的主单位
                            itemUnit.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex
                        }
                        // The isDefault lookup runs only when no unit matched the company
                        // preference.
                        if (it.selectItemUnitRelationVO == null) {
                            //查询默认单位
                            it.selectItemUnitRelationVO = it.itemUnitRelationVOList?.find { itemUnit ->
                                itemUnit.isDefault == 1
                            }
                        }
                    }
                }

                //如果查询出来只有一条，直接打开录入框 否则刷新列表
                if (detailVOList.size == 1) {
                    showCheckInputDialog(detailVOList[0])
                    return@onSuccess
                }
                checkDetailAdapter.setData(detailVOList)
            }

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

    /**
     * 点击打开录入框
     */
    private fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {

        // The callback receives null when nothing is to be saved. Either way the keyboard is shown
        // again after 200 ms so the next scan can be typed at once.
        CheckInputDialog(requireContext(), checkOrderDetailVO) {
            it?.let { checkOrderDetailVO ->
                saveCheckOrder(checkOrderDetailVO)
            }

            AppStatics.runOnMainThreadDelay({
                //输入框点击确定后 回到搜索框输入
                showInput(searchEt)
            }, 200)
        }.show()
    }

    /**
     * Created lazily on its first use in initView, then reused for every search result and clear.
     */
    private val checkDetailAdapter: SecondCheckOrderDetailAdapter by lazy {
        SecondCheckOrderDetailAdapter()
    }

    /**
     * 保存盘点单
     */
    private fun saveCheckOrder(checkOrderDetailVO: CheckOrderDetailVO) {
        showLoading()
        val checkOrderReq = CheckOrderReq()
        checkOrderReq.orderId = checkOrderVO?.orderId

        // Exactly one detail is sent per save. The multi fields come from the selected unit and
        // are null when no unit was selected.
        val detailReq = CheckOrderReq.DetailReq()
        detailReq.detailId = checkOrderDetailVO.detailId
        detailReq.measureType = checkOrderDetailVO.measureType
        detailReq.secondNum = checkOrderDetailVO.secondNum
        detailReq.scItemId = checkOrderDetailVO.scItemId
        detailReq.multiMeasureType = checkOrderDetailVO.selectItemUnitRelationVO?.measureType
        detailReq.multiMeasureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
        detailReq.multiTransferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
        // num2 is sent as the multi-unit count, alongside secondNum.
        detailReq.multiNum = checkOrderDetailVO.num2//具体数量
        detailReq.inventoryBatchCode = checkOrderDetailVO.inventoryBatchCode
        detailReq.inventoryBatchId = checkOrderDetailVO.inventoryBatchId
        detailReq.multiCost = checkOrderDetailVO.cost

        checkOrderReq.detailReqList = listOf(detailReq)

        NetWork.saveCheckOrder(checkOrderReq) {
            // On success, the box and the list are cleared so the screen is ready for the next
            // item. On failure, the text and rows stay so the entry can be retried.
            onSuccess {
                hideLoading()
                //清空搜索框
                searchEt.text.clear()
                //请空列表
                checkDetailAdapter.setData(ArrayList())
            }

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
}
