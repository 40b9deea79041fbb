/*
 * Lets the user find items by keyword and record counts for them, keeping a working list of
 * already counted rows received in the fragment arguments under "TEMP_CHECK_DETAIL_LIST". A search
 * action sends a paged item query. If no result is batch-enabled, each result becomes one row
 * merged with its earlier count by scItemId. Otherwise a second query expands batch-enabled items
 * into one row per batch detail. A row tap, or a lone non-batch result, opens CheckInputDialog,
 * and a non-null result replaces the matching entry at the front of checkDetailList. The menu
 * hands a chosen check mode back to the previous navigation entry.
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
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.adapter.SingleFirstCheckOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.CheckInputDialog
import com.braberia.hdplus.pda.pda.dialog.CheckSelectModeDialog
import com.braberia.hdplus.pda.pda.enums.CheckMethodEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher

/**
 * 盘点输入单品界面
 */
class TempSearchCheckFragment : BaseFragment(), View.OnClickListener {
    /**
     * Built on first use in initView; a row tap there opens the input dialog for that row.
     */
    private val checkDetailAdapter by lazy { SingleFirstCheckOrderDetailAdapter() }
    /**
     * Used as the page size of both the item query and the batch query.
     */
    private val pageSize: Int = 50
    /**
     * Stays 0 in this class, so every search asks for the same first page.
     */
    private var pageNum = 0
    /**
     * Rows already counted in this session. Searches read earlier counts and units from it, and
     * insertCheckDetail edits it in place. It is assigned in initView, so any access before
     * afterViewCreated throws.
     */
    private lateinit var checkDetailList: ArrayList<CheckOrderDetailVO>

    //以下variable需要在initView中 进行初始化
    private lateinit var searchEt: EditText
    private lateinit var checkDetailRv: RecyclerView
    private lateinit var backIfv: IconFontView
    private lateinit var menuFl: FrameLayout
    private lateinit var clearIfv: IconFontView

    override fun getContentView(): Int {
        return R.layout.search_check_fragment
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {

    }

    /**
     * initView must run first, because bindListener uses the lateinit views it assigns.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener()
    }

    /**
     * 初始化view
     */
    private fun initView(view: View) {
        searchEt = view.findViewById(R.id.search_et)
        backIfv = view.findViewById(R.id.back_ifv)
        checkDetailRv = view.findViewById(R.id.check_detail_rv)
        menuFl = view.findViewById(R.id.menu_fl)
        clearIfv = view.findViewById(R.id.clear_ifv)
        //初始化扫描商品列表
        checkDetailRv.layoutManager = LinearLayoutManager(requireContext())
        checkDetailAdapter.setOnClickListener { checkOrderDetailVO ->
            showCheckInputDialog(checkOrderDetailVO)
        }
        checkDetailRv.adapter = checkDetailAdapter
        // 接收传递过来的checkDetailList
        val data = arguments?.getSerializable("TEMP_CHECK_DETAIL_LIST")
        // Casting a missing argument (null) to the non-null list type throws, so callers must
        // always pass the list.
        checkDetailList = data as ArrayList<CheckOrderDetailVO>
        // Only the search action with non-empty text sends a query. The listener returns true for
        // every action, so no IME action falls through to default handling.
        searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With empty text nothing is queried, so the action sent by the clear button
                // leaves the shown list unchanged.
                if (v.text.isNotEmpty()) {
                    // 检索
                    queryScItemPagedByItem(v.text.toString())
                }
            }
            true
        }
        //回车键按下时触发检索
        searchEt.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only key-down forwards to the search action, giving one search per press. Both
                // down and up return true, so Enter never inserts text or moves focus.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                }
                true
            } else {
                false
            }
        }
        // Focus and the keyboard are requested 200 ms after the views are set up.
        AppStatics.runOnMainThreadDelay({
            searchEt.requestFocus()
            showInput(searchEt)
        }, 200)
    }

    /**
     * 事件监听
     */
    private fun bindListener() {
        backIfv.setOnClickListener(this)
        menuFl.setOnClickListener(this)
        clearIfv.setOnClickListener(this)
        // The clear icon is visible exactly when the field holds text.
        searchEt.addTextChangedListener(object : CustomTextWatcher(0, 0) {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    clearIfv.gone()
                } else {
                    clearIfv.visible()
                }
            }
        })
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_ifv -> {
                CLog.e("临时键盘盘点 点击返回")
                (requireActivity() as CheckOrderActivity).naviController.popBackStack()
            }

            // The dialog receives the keyboard mode value. The picked item is stored in the
            // previous entry's SavedStateHandle under "PAGE_TEMP_CHECK_SWITCH_CHECK_MODE" before
            // popping, so that page can read it on return. With no previous entry the store is
            // skipped but the pop still happens.
            R.id.menu_fl -> {
                CLog.e("临时键盘盘点 点击切换模式")
                // 切换到其他方式盘点
                CheckSelectModeDialog(
                    requireContext(), CheckMethodEnum.KEYBOARD.value
                ).setOnItemClickListener {
                    // 获取前一个 BackStackEntry
                    val previousEntry =
                        (activity as CheckOrderActivity).naviController.previousBackStackEntry
                    // 向前一个页面的 SavedStateHandle 设置返回数据
                    previousEntry?.savedStateHandle?.set(
                        "PAGE_TEMP_CHECK_SWITCH_CHECK_MODE", it
                    )
                    (requireActivity() as CheckOrderActivity).naviController.popBackStack()
                }.show()
            }

            R.id.clear_ifv -> {
                searchEt.setText("")
                searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
        }
    }

    /**
     * 录入盘点商品信息
     */
    private fun showCheckInputDialog(checkOrderDetailVO: CheckOrderDetailVO) {
        // A null result means nothing was entered, and only a non-null one is inserted. In both
        // cases the keyboard is shown again after 200 ms.
        CheckInputDialog(requireContext(), checkOrderDetailVO, {
            if (it != null) {
                insertCheckDetail(it)
            }
            AppStatics.runOnMainThreadDelay({
                // 键盘弹出
                showInput(searchEt)
            }, 200)
        }).show()
    }

    /**
     * 检索商品信息
     *
     * @param search 检索关键字
     */
    private fun queryScItemPagedByItem(search: String) {
        // Each of the three callbacks below hides this loading view.
        showLoading()
        val req = ScItemReq.QueryReq().apply {
            this.tenantId = AppStatics.sShopVO?.tenantId
            // Exactly one of checkTag or stock is set to 1, chosen by the company's noStockCheck
            // setting.
            if (AppStatics.sCompanySettingsVO?.noStockCheck == 1) {
                this.checkTag = 1
            } else {
                this.stock = 1
            }
            this.goodsStatus = 1
            this.forUnitList = 1
            this.pageNum = this@TempSearchCheckFragment.pageNum
            this.pageSize = this@TempSearchCheckFragment.pageSize
            this.search = search
        }
        NetWork.queryScItemPagedByItem(req) {
            onSuccess { entity ->
                hideLoading()
                // This list only picks the branch. If any result is batch-enabled, all results,
                // including non-batch ones, go to queryInventoryDetailPaged.
                val batchEnabledList = entity?.data?.dataList?.filter { vo ->
                    AppUtil.isBatchEnabled(vo.inventoryManageType)
                }
                // When the response has no data list, the filter yields null and this branch runs,
                // building an empty list, which the adapter then shows.
                if (batchEnabledList.isNullOrEmpty()) {
                    val checkOrderDetailList = arrayListOf<CheckOrderDetailVO>()
                    entity?.data?.dataList?.forEach { e ->
                        checkOrderDetailList.add(
                            AppUtil.convertScItemVO2CheckOrderDetailVO(e).apply {
                                // Earlier values are matched by scItemId. num1, firstNum and
                                // measureUnitId1Name become null when no earlier row exists, while
                                // selectItemUnitRelationVO keeps the converted value. Example:
                                // item "A" counted earlier with num1 3 reappears here with num1 3.
                                this.num1 = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.scItemId == e.scItemId
                                }?.num1
                                this.firstNum = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.scItemId == e.scItemId
                                }?.firstNum
                                this.selectItemUnitRelationVO = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.scItemId == e.scItemId
                                }?.selectItemUnitRelationVO ?: this.selectItemUnitRelationVO
                                this.measureUnitId1Name = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.scItemId == e.scItemId
                                }?.measureUnitId1Name
                            })
                    }
                    // 如果检索出来的结果只有一个则跳转到输入界面
                    if (checkOrderDetailList.size == 1) {
                        // A single match opens the input dialog directly and leaves the adapter's
                        // current rows untouched.
                        showCheckInputDialog(checkOrderDetailList[0])
                    } else {
                        checkDetailAdapter.setData(checkOrderDetailList)
                    }
                } else {
                    // 启用批号商品 查询库存批号
                    queryInventoryDetailPaged(entity?.data?.dataList!!)
                }
            }

            // Server-side failure: the server's message is shown as a toast.
            onFail { entity ->
                hideLoading()
                AppUtil.showToast(entity?.message)
            }

            // Transport or parse error: a generic network toast is shown, whatever isNetWorkError
            // is.
            onError { e, isNetWorkError ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 查询库存批号
     * @param scItemVOList 商品
     */
    private fun queryInventoryDetailPaged(scItemVOList: List<ScItemVO>) {
        showLoading()
        val req = InventoryDetailReq.QueryReq().apply {
            // Throws when no shop is loaded, because tenantId is forced non-null.
            this.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId!!)
            this.statusSet = setOf(1)
            // Only batch-enabled item ids are sent, so the page size of 50 limits batch detail
            // rows, not items.
            this.scItemIdSet = scItemVOList.filter { vo ->
                AppUtil.isBatchEnabled(vo.inventoryManageType)
            }.map { vo ->
                vo.scItemId!!
            }.toSet()
            this.pageNum = this@TempSearchCheckFragment.pageNum
            this.pageSize = this@TempSearchCheckFragment.pageSize
        }

        NetWork.queryInventoryDetailPaged(req) {
            onSuccess { entity ->
                hideLoading()
                val detailList = arrayListOf<CheckOrderDetailVO>()
                // Walking scItemVOList keeps the order of the first query. A batch-enabled item
                // with no matching detail produces no row.
                for (vo in scItemVOList) {
                    if (AppUtil.isBatchEnabled(vo.inventoryManageType)) {
                        // Detail scItemId is compared as a string against the item's scItemId.
                        entity?.data?.dataList?.filter {
                            it.scItemId.toString() == vo.scItemId
                        }?.forEach {
                            detailList.add(AppUtil.convertScItemVO2CheckOrderDetailVO(vo).apply {
                                // Batch rows take prior counts and unit by inventoryBatchId, but the unit
                                // name by scItemId, which any earlier batch of the same item
                                // supplies.
                                this.num1 = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.inventoryBatchId == it.detailId
                                }?.num1
                                this.firstNum = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.inventoryBatchId == it.detailId
                                }?.firstNum
                                this.selectItemUnitRelationVO = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.inventoryBatchId == it.detailId
                                }?.selectItemUnitRelationVO ?: this.selectItemUnitRelationVO
                                this.measureUnitId1Name = checkDetailList.firstOrNull { detailVO ->
                                    detailVO.scItemId == vo.scItemId
                                }?.measureUnitId1Name
                                // Each row is tied to one batch through its detail id and code,
                                // and num comes from that detail.
                                this.inventoryBatchId = it.detailId
                                this.inventoryBatchCode = it.batchCode
                                this.num = it.num
                            })
                        }
                    } else {
                        // Non-batch items give one row merged by scItemId. Unlike the first
                        // query's rows, measureUnitId1Name is left as converted.
                        detailList.add(AppUtil.convertScItemVO2CheckOrderDetailVO(vo).apply {
                            this.num1 = checkDetailList.firstOrNull { detailVO ->
                                detailVO.scItemId == vo.scItemId
                            }?.num1
                            this.firstNum = checkDetailList.firstOrNull { detailVO ->
                                detailVO.scItemId == vo.scItemId
                            }?.firstNum
                            this.selectItemUnitRelationVO = checkDetailList.firstOrNull { detailVO ->
                                detailVO.scItemId == vo.scItemId
                            }?.selectItemUnitRelationVO ?: this.selectItemUnitRelationVO
                        })
                    }
                }
                // Rows are always listed here, even when only one exists, so no dialog opens
                // automatically.
                checkDetailAdapter.setData(detailList)
            }

            // Server-side failure: the server's message is shown as a toast.
            onFail { entity ->
                hideLoading()
                AppUtil.showToast(entity?.message)
            }

            // Transport or parse error: a generic network toast is shown, whatever isNetWorkError
            // is.
            onError { e, isNetWorkError ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 插入检索结果
     */
    private fun insertCheckDetail(checkOrderDetailVO: CheckOrderDetailVO) {
        // The dedupe key is inventoryBatchId for batch items and scItemId otherwise. The first
        // match is removed and the new row put at index 0, so the newest count comes first.
        // Example: [A, B] with B recounted becomes [B', A].
        if (AppUtil.isBatchEnabled(checkOrderDetailVO.inventoryManageType)) {
            checkDetailList.firstOrNull { detailVO ->
                detailVO.inventoryBatchId == checkOrderDetailVO.inventoryBatchId
            }?.let {
                checkDetailList.remove(it)
            }
            checkDetailList.add(0, checkOrderDetailVO)
        } else {
            checkDetailList.firstOrNull { detailVO ->
                detailVO.scItemId == checkOrderDetailVO.scItemId
            }?.let {
                checkDetailList.remove(it)
            }
            checkDetailList.add(0, checkOrderDetailVO)
        }
        // Clearing the text also hides the clear icon through the watcher. The shown results are
        // emptied until the next search.
        searchEt.text.clear()
        checkDetailAdapter.setData(arrayListOf<CheckOrderDetailVO>())
    }

    override fun afterDestroyView() {
    }

}
