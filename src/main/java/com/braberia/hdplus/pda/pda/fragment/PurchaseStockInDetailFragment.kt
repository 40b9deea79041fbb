/*
 * Runs the screen that creates or edits a purchase stock-in order. With no STOCK_IN_ORDER_VO extra
 * it starts a new order; otherwise it loads the saved order and, if that order has an outer order
 * id, its purchase order too. Rows are kept in two collections: saved lines in
 * alreadySelectStockInOrderDetailList and unsaved ones in newSelectStockInOrderDetailSet. The
 * adapter is fed their concatenation, which the search box can filter. Picking a purchase order, a
 * supplier or goods, and editing a row, happen in other activities; their results come back
 * through LiveDataBus observers that rebuild the collections, the adapter data and the totals.
 * Save and confirm both end in an add or update request that carries the memo, the isComplete flag
 * and the uploaded photo URLs.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.greaterThan
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.sub
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.pda.activity.PurchaseOrderSelectActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInScItemSelectActivity
import com.braberia.hdplus.pda.pda.activity.StockInOrderModifyActivity
import com.braberia.hdplus.pda.pda.activity.SupplierSelectActivity
import com.braberia.hdplus.pda.pda.adapter.PurchaseStockInOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.StockInOrderDetailSelectBean
import com.braberia.hdplus.pda.pda.bean.req.GetPurchaseOrderReq
import com.braberia.hdplus.pda.pda.bean.req.GetStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.req.StockInOrderReq
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO.StockInOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.SupplierVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.dialog.PhotoSelectDialog
import com.braberia.hdplus.pda.pda.dialog.StockInOrderMemoDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderSourceTypeEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.braberia.hdplus.pda.pda.widget.textwatcher.CustomTextWatcher
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal

/**
 * Implements View.OnClickListener so that one onClick handles the back, save and confirm buttons,
 * both header views, the add-goods row and the add-photo view, picking the branch by view id.
 */
class PurchaseStockInDetailFragment : BaseFragment(),View.OnClickListener {

    private lateinit var backIfv: IconFontView
    private lateinit var stockInOrderDetailRv:SwipeRecyclerView
    private lateinit var totalAmountTv:TextView
    private lateinit var totalTaxTv:TextView
    private lateinit var confirmTv:TextView
    private lateinit var saveTv:TextView
    private lateinit var purchaseOrderHeaderView: View
    private lateinit var purchaseOrderCodeTv:TextView
    private lateinit var purchaseOrderRightArrowIfv: IconFontView

    private lateinit var supplierHeaderView: View
    private lateinit var supplierNameTv:TextView
    private lateinit var supplierRightArrowIfv: IconFontView

    private lateinit var searchHeaderView:View
    private lateinit var searchEt:EditText

    private lateinit var photoFooterView: View
    /**
     * Holds one inflated item per uploaded photo, added and removed together with the matching URL
     * in imgUrls.
     */
    lateinit var photoLl:LinearLayout
    lateinit var addPhotoView:View

    private lateinit var addGoodsLl:LinearLayout

    /**
     * Built by the lazy initializer on first access; every later use, including the bus observers
     * and the search watcher, shares this one instance.
     */
    internal val stockInOrderDetailAdapter:PurchaseStockInOrderDetailAdapter by lazy(StockInOrderDetailAdapterFactory)

    /**
     * Non-null once a purchase order is chosen through the bus. While non-null, it locks the
     * supplier, turns on the overcharge check on save and confirm, and lets request lines look up
     * their outerId by scItemId.
     */
    var purchaseOrderVO :PurchaseOrderVO? = null
    /**
     * Its tenantId field carries the supplier's id, which is sent as supplierId in both add and
     * update requests. A null value blocks save, confirm and adding goods.
     */
    private var supplierVO :SupplierVO? = null

    /**
     * Null means a new order is being created. It is read in initView, click guards, the
     * add-or-update choice and gotoModifyActivity.
     */
    var stockInOrderVO :StockInOrderVO? = null
    /**
     * Lines that already belong to the saved order. Update requests send them in
     * updateDetailReqList with their detailId plus both plan and actual fields.
     */
    val alreadySelectStockInOrderDetailList = mutableListOf<StockInOrderDetailVO>()
    /**
     * Only ever appended to here, never cleared, so gotoModifyActivity takes the first ScItemVO
     * whose scItemId matches.
     */
    val scItemVOList = mutableListOf<ScItemVO>()
    /**
     * Lines not yet saved, kept in insertion order. The edit observer removes any entry with the
     * same scItemId before adding, so each scItemId appears at most once after an edit.
     */
    val newSelectStockInOrderDetailSet = mutableSetOf<StockInOrderDetailVO>()
    /**
     * Each entry is sent as the detailId of one DetailReq in deleteDetailReqList when an existing
     * order is updated. addStockInOrder ignores it.
     */
    internal val deleteList by lazy(NewStringListProvider)
    /**
     * URLs returned by uploads, in upload order, with one removed when its photo is deleted. The
     * list is sent as-is in add and update requests.
     */
    val imgUrls = mutableListOf<String>()


    override fun getContentView(): Int {
        return R.layout.purchase_stock_in_detail_fragment
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    /**
     * initData must run first, because initView reads stockInOrderVO to choose headers and labels.
     * bindListener and the bus observers need the lateinit views that initView assigns.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        bindListener()
        initBus()
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        stockInOrderDetailRv = view.findViewById(R.id.stock_in_order_detail_rv)
        stockInOrderDetailRv.layoutManager = LinearLayoutManager(context)
        totalAmountTv = view.findViewById(R.id.total_amount_tv)
        totalTaxTv = view.findViewById(R.id.total_tax_tv)
        saveTv = view.findViewById(R.id.save_tv)
        confirmTv = view.findViewById(R.id.confirm_tv)
        addGoodsLl = view.findViewById(R.id.add_goods_ll)

        // Each header and footer is inflated against the RecyclerView with attachToRoot false, so
        // its layout params are resolved, and is then attached below through addHeaderView or
        // addFooterView.
        purchaseOrderHeaderView = layoutInflater.inflate(R.layout.purchase_stock_in_order_detail_purchase_order_header,stockInOrderDetailRv,false)
        purchaseOrderCodeTv =  purchaseOrderHeaderView.findViewById(R.id.purchase_order_code_tv)
        purchaseOrderRightArrowIfv = purchaseOrderHeaderView.findViewById(R.id.purchase_order_right_arrow_ifv)

        supplierHeaderView = layoutInflater.inflate(R.layout.purchase_stock_in_order_detail_supplier_header,stockInOrderDetailRv,false)
        supplierNameTv =  supplierHeaderView.findViewById(R.id.supplier_name_tv)
        supplierRightArrowIfv = supplierHeaderView.findViewById(R.id.supplier_right_arrow_ifv)

        searchHeaderView = layoutInflater.inflate(R.layout.purchase_stock_in_order_detail_search_header,stockInOrderDetailRv,false)
        searchEt = searchHeaderView.findViewById(R.id.search_et)

        photoFooterView = layoutInflater.inflate(R.layout.purchase_stock_in_order_detail_photo_footer,stockInOrderDetailRv,false)
        photoLl = photoFooterView.findViewById(R.id.photo_ll)
        addPhotoView = photoFooterView.findViewById(R.id.add_photo_view)

        // Modify is added before delete, so menu position 0 is edit and position 1 is delete,
        // which is what the item-menu click listener relies on.
        stockInOrderDetailRv.setSwipeMenuCreator(SwipeMenuCreator { _, swipeRightMenu, _ ->
            val delItem = SwipeMenuItem(context)
                .setBackgroundColor(Color.parseColor("#F55030"))
                .setTextColor(Color.WHITE)
                .setText("删除")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(DensityUtils.dp2px(60f)) //菜单的宽度
            val modifyItem = SwipeMenuItem(context)
                .setBackgroundColor(Color.parseColor("#3C95FF"))
                .setTextColor(Color.WHITE)
                .setText("编辑")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(DensityUtils.dp2px(60f)) //菜单的宽度
            swipeRightMenu.addMenuItem(modifyItem)
            swipeRightMenu.addMenuItem(delItem)
        })

        // The menu is closed first so the row slides back before the edit screen or the delete
        // confirmation appears.
        stockInOrderDetailRv.setOnItemMenuClickListener{ menuBridge, adapterPosition ->

            menuBridge.closeMenu()
            if(menuBridge.position == 0){
                val stockInorderDetailVO = (stockInOrderDetailAdapter.data[adapterPosition] as StockInOrderDetailVO)
                gotoModifyActivity(stockInorderDetailVO)
            }else if(menuBridge.position == 1){
                // The confirmation listener gets this fragment and the tapped row's position, and
                // does its work only when the user confirms.
                DoubleConfirmDialog(requireContext(), DeleteConfirmListener(this, adapterPosition)).setContent("确定清空该商品吗？").show()

            }
        }

        // Tapping a row anywhere opens the same edit screen as the swipe menu's edit item.
        stockInOrderDetailRv.setOnItemClickListener { _, position ->
            val stockInorderDetailVO = (stockInOrderDetailAdapter.data[position] as StockInOrderDetailVO)
            gotoModifyActivity(stockInorderDetailVO)
        }


        stockInOrderDetailRv.addItemDecoration(DefaultItemDecoration(Color.parseColor("#F5F6F7")))
        stockInOrderDetailRv.adapter = stockInOrderDetailAdapter
        // The purchase-order header is added first, above supplier and search. It is shown for a
        // new order, so one can be picked, or for an order that came from a purchase order, so its
        // code is displayed.
        if(stockInOrderVO==null || stockInOrderVO?.sourceType == StockInOrderSourceTypeEnum.PURCHASE_ORDER.value){
            stockInOrderDetailRv.addHeaderView(purchaseOrderHeaderView)
        }
        // Goods can be added by hand only for a new order or for an existing order whose source
        // type is MANUAL.
        if(stockInOrderVO!=null && stockInOrderVO?.sourceType != StockInOrderSourceTypeEnum.MANUAL.value){
            addGoodsLl.gone()
        }else{
            addGoodsLl.visible()
        }

        stockInOrderDetailRv.addHeaderView(supplierHeaderView)
        stockInOrderDetailRv.addHeaderView(searchHeaderView)
        stockInOrderDetailRv.addFooterView(photoFooterView)



        // An existing order's purchase order and supplier are fixed. Hiding the arrows matches the
        // onClick guards that ignore taps on both headers.
        if(stockInOrderVO!=null){
            purchaseOrderRightArrowIfv.gone()
            supplierRightArrowIfv.gone()
        }
        // Null for a new order until a purchase order is chosen; the purchase-order observer then
        // sets it to PURCHASE_ORDER.
        stockInOrderDetailAdapter.sourceType = stockInOrderVO?.sourceType

        // Grey placeholder text for a new order; dark text with the saved value otherwise.
        if(stockInOrderVO==null){
            supplierNameTv.setTextColor(Color.parseColor("#B3B3B3"))
            supplierNameTv.text = "请选择供应商"

        }else{
            supplierNameTv.setTextColor(Color.parseColor("#333333"))
            supplierNameTv.text = stockInOrderVO?.supplierName
        }
        if(stockInOrderVO==null){
            purchaseOrderCodeTv.setTextColor(Color.parseColor("#B3B3B3"))
            purchaseOrderCodeTv.text = "选择采购订单"

        }else{
            purchaseOrderCodeTv.setTextColor(Color.parseColor("#333333"))
            purchaseOrderCodeTv.text = stockInOrderVO?.outerOrderCode
        }
        // Starts the totals at zero and the confirm label at a count of 0 before any rows arrive.
        refreshAmountAndTax(mutableListOf())
    }

    private fun initData(){
        // A missing extra casts to null and puts the screen in create mode. When the extra is
        // present, the saved order is fetched and a minimal SupplierVO is rebuilt from its
        // supplier id and name, so save checks pass without picking a supplier again.
        stockInOrderVO = requireActivity().intent.getSerializableExtra("STOCK_IN_ORDER_VO") as StockInOrderVO?
        if(stockInOrderVO!=null){
            getStockInOrder()
            supplierVO = SupplierVO()
            supplierVO?.tenantId = stockInOrderVO?.supplierId
            supplierVO?.supplierName = stockInOrderVO?.supplierName
        }
        // The purchase order is fetched only when the stock-in order links to one. purchaseOrderVO
        // is still null at this point, so getPurchaseOrder falls back to outerOrderId for the
        // request id. This request and getStockInOrder can both be in flight at once.
        if(stockInOrderVO?.outerOrderId!=null){
            getPurchaseOrder()
        }

    }

    private fun bindListener(){
        backIfv.setOnClickListener(this)
        saveTv.setOnClickListener(this)
        confirmTv.setOnClickListener(this)
        purchaseOrderHeaderView.setOnClickListener(this)
        supplierHeaderView.setOnClickListener(this)
        addPhotoView.setOnClickListener(this)
        addGoodsLl.setOnClickListener(this)
        // The watcher is a property built at construction, so it exists before this call. Typing,
        // or setText from the scan callback below, triggers its filtering.
        searchEt.addTextChangedListener(searchEtTextWatcher)

        // A scanned code is written into the search box, and the resulting text change filters
        // rows by name, PLU code or bar code.
        setOnScanValue {
            searchEt.setText(it)
        }
    }

    private fun initBus(){
        // Choosing a purchase order fixes the supplier to the order's seller and hides supplier
        // selection and manual adding of goods. The rows then come from the order's lines not yet
        // stocked in.
        LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_PURCHASE_ORDER_FINISH", PurchaseOrderVO::class.java).observe(this){ purchaseOrderVO ->
            purchaseOrderCodeTv.setTextColor(Color.parseColor("#333333"))
            this.purchaseOrderVO = purchaseOrderVO
            purchaseOrderCodeTv.text = purchaseOrderVO?.orderCode

            supplierVO = SupplierVO()
            supplierVO?.tenantId = purchaseOrderVO?.sellerId
            supplierVO?.supplierName = purchaseOrderVO?.supplierName
            supplierNameTv.text = purchaseOrderVO?.supplierName

            supplierRightArrowIfv.gone()
            addGoodsLl.gone()
            // Only the unsaved rows are dropped here. alreadySelectStockInOrderDetailList and the
            // adapter data are left as they are.
            newSelectStockInOrderDetailSet.clear()
            stockInOrderDetailAdapter.sourceType = StockInOrderSourceTypeEnum.PURCHASE_ORDER.value
            getPurchaseOrder()
        }
        // Whether a supplier is picked or cleared, the unsaved rows, the adapter data and the
        // totals are all reset, because goods picked for one supplier are discarded.
        LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_SUPPLIER_FINISH", SupplierVO::class.java).observe(this){ supplierVO->
            if(supplierVO==null){
                supplierNameTv.text = "请选择供应商"
                supplierNameTv.setTextColor(Color.parseColor("#B3B3B3"))
                this.supplierVO = null
            }else{
                supplierNameTv.text = supplierVO.supplierName
                supplierNameTv.setTextColor(Color.parseColor("#333333"))

                this.supplierVO = supplierVO
            }
            newSelectStockInOrderDetailSet.clear()
            stockInOrderDetailAdapter.setData(emptyList())
            refreshAmountAndTax(emptyList())
        }

        // The selection screen returns the full picture, so both collections are cleared and
        // refilled from the bean, then concatenated saved-first for the adapter and the totals.
        LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_SELECT_SC_ITEM_FINISH", StockInOrderDetailSelectBean::class.java).observe(this){ stockInOrderDetailSelectBean ->
            alreadySelectStockInOrderDetailList.clear()
            newSelectStockInOrderDetailSet.clear()

            // ScItemVOs are appended, not replaced, so earlier entries for the same item stay in
            // front of the new ones.
            stockInOrderDetailSelectBean?.scItemVOList?.let {
                scItemVOList += it
            }

            stockInOrderDetailSelectBean.alreadySelectStockInOrderDetailSet?.let {
                alreadySelectStockInOrderDetailList += it
            }

            stockInOrderDetailSelectBean.newSelectStockInOrderDetailSet?.let {
                newSelectStockInOrderDetailSet += it
            }
            val stockInOrderList = mutableListOf<StockInOrderDetailVO>()
            stockInOrderList += alreadySelectStockInOrderDetailList
            stockInOrderList += newSelectStockInOrderDetailSet
            stockInOrderDetailAdapter.setData(stockInOrderList)
            refreshAmountAndTax(stockInOrderList)
        }

        // Swaps the edited line in by scItemId. A saved line is replaced in the saved list;
        // otherwise the old unsaved entry, if any, is removed and the edited one added.
        LiveDataBus.get().with("PAGE_PURCHASE_STOCK_IN_ORDER_DETAIL_ACTION_EDIT_SC_ITEM_FINISH", StockInOrderDetailVO::class.java).observe(this){ stockInOrderDetailVO->
            val stockInOrderDetailVOInAlreadySelectStockInOrderDetailSet =   alreadySelectStockInOrderDetailList.firstOrNull { it.scItemId == stockInOrderDetailVO.scItemId  }
            if(stockInOrderDetailVOInAlreadySelectStockInOrderDetailSet==null){
                newSelectStockInOrderDetailSet.firstOrNull { it.scItemId == stockInOrderDetailVO.scItemId  }?.let {
                    newSelectStockInOrderDetailSet.remove(it)
                }
                newSelectStockInOrderDetailSet.add(stockInOrderDetailVO)
            }else{
                alreadySelectStockInOrderDetailList.remove(stockInOrderDetailVOInAlreadySelectStockInOrderDetailSet)
                alreadySelectStockInOrderDetailList.add(stockInOrderDetailVO)
            }
            // The adapter row is replaced at the same index and only that row is redrawn. The
            // totals are then recomputed over both collections.
            with(stockInOrderDetailAdapter){
                val index = data.indexOfFirst { it.scItemId == stockInOrderDetailVO.scItemId }
                data.removeAt(index)
                data.add(index,stockInOrderDetailVO)
                notifyItemChanged(index)
            }
            refreshAmountAndTax(alreadySelectStockInOrderDetailList + newSelectStockInOrderDetailSet)

        }
    }

    /**
     * Fetches the full saved order by its orderId. The success, fail and error callbacks each
     * receive this fragment, and the loading indicator stays up until one of them runs.
     */
    private fun getStockInOrder(){
        showLoading()
        val req = GetStockInOrderReq()
        req.orderId = this@PurchaseStockInDetailFragment.stockInOrderVO?.orderId
        NetWork.getStockInOrder(req){
            onSuccess(StockInOrderLoadedHandler(this@PurchaseStockInDetailFragment))
            onFail(StockInOrderFailHandler(this@PurchaseStockInDetailFragment))
            onError(StockInOrderErrorHandler(this@PurchaseStockInDetailFragment))
        }
    }

    private fun getPurchaseOrder(){
        showLoading()
        val req = GetPurchaseOrderReq()
        // A purchase order chosen on this screen takes precedence over the one the saved stock-in
        // order links to.
        req.orderId= purchaseOrderVO?.orderId ?: stockInOrderVO?.outerOrderId
        NetWork.getPurchaseOrder(req){
            onSuccess(PurchaseOrderLoadedHandler(this@PurchaseStockInDetailFragment))
            onFail(PurchaseOrderFailHandler(this@PurchaseStockInDetailFragment))
            onError(PurchaseOrderErrorHandler(this@PurchaseStockInDetailFragment))
        }
    }

    /**
     * Every line must carry a scItemId; a null one throws a NullPointerException from !! before
     * any request is sent. The ids are deduplicated, so lines with ids 5, 5 and 7 send {5, 7}. The
     * callback still gets the full original list.
     */
    fun queryScItemListWithInfoForStockInOrder(stockInOrderDetailVOList:List<StockInOrderDetailVO>){
        showLoading()
        val req = ScItemReq.QueryReq()
        req.forPurchaseStockIn = 1
        req.tenantId = AppStatics.sShopVO?.tenantId
        req.scItemIdSet = (stockInOrderDetailVOList.map { it.scItemId!! }).toSet()
        NetWork.queryScItemListWithInfo(req){
            onSuccess(StockInOrderScItemLoadedCallback(this@PurchaseStockInDetailFragment, stockInOrderDetailVOList))
            onFail(StockInOrderScItemFailCallback(this@PurchaseStockInDetailFragment))
            onError(StockInOrderScItemErrorCallback(this@PurchaseStockInDetailFragment))
        }
    }

    /**
     * Same query as the stock-in variant, but keyed on purchase-order lines, and the success
     * callback gets those lines instead.
     */
    fun queryScItemListWithInfoForPurchaseOrder(purchaseOrderDetailVOList:List<PurchaseOrderVO.PurchaseOrderDetailVO>){
        showLoading()
        val req = ScItemReq.QueryReq()
        req.forPurchaseStockIn = 1
        req.tenantId = AppStatics.sShopVO?.tenantId
        req.scItemIdSet = (purchaseOrderDetailVOList.map { it.scItemId!! }).toSet()
        NetWork.queryScItemListWithInfo(req){
            onSuccess(PurchaseOrderScItemLoadedCallback(this@PurchaseStockInDetailFragment, purchaseOrderDetailVOList))
            onFail(PurchaseOrderScItemFailCallback(this@PurchaseStockInDetailFragment))
            onError(PurchaseOrderScItemErrorCallback(this@PurchaseStockInDetailFragment))
        }
    }


    /**
     * Creates a new order, so only the unsaved set exists. Each line's actual quantities and
     * amount are sent as its plan values.
     */
    private fun addStockInOrder(memo:String,isComplete:Boolean){
        showLoading()
        val req = StockInOrderReq.AddReq()
        req.tenantId = AppStatics.sShopVO?.tenantId
        req.supplierId = supplierVO?.tenantId
        // Sums the amounts as BigDecimal with null counting as zero: "12.50" and "3" give "15.50".
        // A string that isn't numeric makes toBigDecimal throw.
        req.planAmount = newSelectStockInOrderDetailSet.sumOf { it.actualAmount?.toBigDecimal() ?: BigDecimal.ZERO }.toString()
        req.memo = memo
        req.imgUrls = imgUrls
        if(purchaseOrderVO !=null){
            req.outerOrderCode = purchaseOrderVO?.orderCode
            req.outerOrderId = purchaseOrderVO?.orderId
        }
        val reqList = mutableListOf<StockInOrderReq.DetailReq>()
        newSelectStockInOrderDetailSet.forEach {
            val detailReq = StockInOrderReq.DetailReq()
            // The outerId is the detailId of the first purchase-order line with the same scItemId,
            // or null if none matches.
            if(purchaseOrderVO!=null){
                detailReq.outerId = purchaseOrderVO?.purchaseOrderDetailVOList?.firstOrNull { item ->
                    it.scItemId == item.scItemId
                }?.detailId
            }

            detailReq.scItemId = it.scItemId
            detailReq.scItemName = it.scItemName
            detailReq.scItemCode = it.scItemCode
            detailReq.measureUnitId = it.measureUnitId
            detailReq.measureType = it.measureType
            detailReq.multiMeasureUnitName = it.measureUnitName2
            detailReq.multiTransferVal = it.transferVal2
            detailReq.multiMeasureUnitId = it.measureUnitId2
            detailReq.multiMeasureType = it.measureType2
            detailReq.multiNum = it.num2

            detailReq.planNum = it.actualNum
            detailReq.planGiftNum = it.actualGiftNum
            detailReq.planAmount = it.actualAmount

            detailReq.cost = it.cost
            detailReq.taxRatio = it.taxRatio
            detailReq.grossNum = it.grossNum
            detailReq.tareNum = it.tareNum
            detailReq.inventoryBatchCode = it.inventoryBatchCode
            detailReq.produceTime = it.produceTime
            detailReq.validTime = it.validTime
            reqList.add(detailReq)
        }
        req.addDetailReqList = reqList
        NetWork.addStockInOrder(req){
            onSuccess(SaveStockInOrderHandler(this@PurchaseStockInDetailFragment, isComplete))
            onFail(SaveStockInOrderFailHandler(this@PurchaseStockInDetailFragment))
            onError(SaveStockInOrderErrorHandler(this@PurchaseStockInDetailFragment))
        }
    }

    /**
     * Sends one request with three detail lists: unsaved lines to add, saved lines to update (by
     * detailId), and ids from deleteList to delete. The order header keeps the saved outer order
     * and plan amount.
     */
    private fun updateStockInOrder(memo:String,isComplete:Boolean){
        showLoading()
        val req = StockInOrderReq.UpdateReq()
        req.orderId = stockInOrderVO?.orderId
        req.tenantId = AppStatics.sShopVO?.tenantId
        req.supplierId = supplierVO?.tenantId
        req.outerOrderCode = stockInOrderVO?.outerOrderCode
        req.outerOrderId = stockInOrderVO?.outerOrderId
        req.memo = memo
        req.imgUrls = imgUrls
        // The actual total covers saved and unsaved lines: 10 from saved lines and 2.5 from new
        // ones give "12.5".
        req.actualAmount = (alreadySelectStockInOrderDetailList.sumOf { it.actualAmount?.toBigDecimal() ?: BigDecimal.ZERO } + newSelectStockInOrderDetailSet.sumOf { it.actualAmount?.toBigDecimal() ?: BigDecimal.ZERO }).toString()
        req.planAmount = stockInOrderVO?.planAmount
        val addReqList = mutableListOf<StockInOrderReq.DetailReq>()
        newSelectStockInOrderDetailSet.forEach {
            val detailReq =  StockInOrderReq.DetailReq()
            detailReq.orderId = stockInOrderVO?.orderId
            detailReq.scItemId = it.scItemId
            detailReq.scItemName = it.scItemName
            detailReq.scItemCode = it.scItemCode
            detailReq.measureUnitId = it.measureUnitId
            detailReq.measureType = it.measureType
            detailReq.multiMeasureUnitName = it.measureUnitName2
            detailReq.multiTransferVal = it.transferVal2
            detailReq.multiMeasureUnitId = it.measureUnitId2
            detailReq.multiMeasureType = it.measureType2
            detailReq.multiNum = it.num2

            detailReq.actualNum = it.actualNum
            detailReq.actualGiftNum = it.actualGiftNum
            detailReq.actualAmount = it.actualAmount

            detailReq.cost = it.cost
            detailReq.taxRatio = it.taxRatio
            detailReq.grossNum = it.grossNum
            detailReq.tareNum = it.tareNum
            detailReq.inventoryBatchCode = it.inventoryBatchCode
            detailReq.produceTime = it.produceTime
            detailReq.validTime = it.validTime
            addReqList.add(detailReq)
        }
        req.addDetailReqList =  addReqList
        val updateReqList = mutableListOf<StockInOrderReq.DetailReq>()
        // Saved lines keep their own plan values next to the edited actual values, and carry their
        // detailId and orderId so the server can match them.
        alreadySelectStockInOrderDetailList.forEach {
            val detailReq =  StockInOrderReq.DetailReq()
            if(purchaseOrderVO!=null){
                detailReq.outerId = purchaseOrderVO?.purchaseOrderDetailVOList?.firstOrNull { item ->
                    it.scItemId == item.scItemId
                }?.detailId
            }
            detailReq.detailId = it.detailId
            detailReq.scItemId = it.scItemId
            detailReq.scItemName = it.scItemName
            detailReq.scItemCode = it.scItemCode
            detailReq.measureUnitId = it.measureUnitId
            detailReq.measureType = it.measureType
            detailReq.multiMeasureUnitName = it.measureUnitName2
            detailReq.multiTransferVal = it.transferVal2
            detailReq.multiMeasureUnitId = it.measureUnitId2
            detailReq.multiMeasureType = it.measureType2
            detailReq.multiNum = it.num2

            detailReq.planNum = it.planNum
            detailReq.planGiftNum = it.planGiftNum
            detailReq.planAmount = it.planAmount
            detailReq.actualNum = it.actualNum
            detailReq.actualGiftNum = it.actualGiftNum
            detailReq.actualAmount = it.actualAmount
            detailReq.orderId = it.orderId

            detailReq.cost = it.cost
            detailReq.taxRatio = it.taxRatio
            detailReq.grossNum = it.grossNum
            detailReq.tareNum = it.tareNum
            detailReq.inventoryBatchCode = it.inventoryBatchCode
            detailReq.produceTime = it.produceTime
            detailReq.validTime = it.validTime
            updateReqList.add(detailReq)
        }
        req.updateDetailReqList = updateReqList


        val deleteReqList = mutableListOf<StockInOrderReq.DetailReq>()
        deleteList.forEach {
            val detailReq =  StockInOrderReq.DetailReq()
            detailReq.detailId = it
            deleteReqList.add(detailReq)
        }
        req.deleteDetailReqList =  deleteReqList
        NetWork.updateStockInOrder(req){
            onSuccess(UpdateStockInOrderCallback(this@PurchaseStockInDetailFragment, isComplete))
            onFail(UpdateStockInOrderFailCallback(this@PurchaseStockInDetailFragment))
            // Unlike the other requests, the error path uses an inner class that also hides the
            // loading indicator.
            onError(UpdateStockInOrderFailure())
        }

    }

    /**
     * Compresses at JPEG quality 100 into memory and uploads the bytes. The success handler keeps
     * the bitmap so the same image can be previewed without downloading it. No loading indicator
     * is shown.
     */
    private fun uploadBitmap(bitmap: Bitmap) {

        val byteStream = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream)

        val bytes = byteStream.toByteArray()

        NetWork.uploadImage(bytes){
            onSuccess(UploadBitmapSuccess(bitmap))
            onFail(UploadBitmapMessage)
            onError(UploadBitmapFailure)
        }

    }



    /**
     * Totals are hidden as "-" when the user's price rule set contains STOCK_IN_PRICE. A null user
     * or null set makes the check false, so the sums are shown. Each sum treats a null amount as
     * zero.
     */
    fun refreshAmountAndTax(stockInOrderDetailVOList:List<StockInOrderDetailVO>){
        if(!(AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true)){
            totalAmountTv.text = stockInOrderDetailVOList.sumOf { it.actualAmount?.toBigDecimal() ?: BigDecimal.ZERO }.toString()
            totalTaxTv.text = stockInOrderDetailVOList.sumOf { it.actualTaxAmount?.toBigDecimal() ?: BigDecimal.ZERO }.toString()
        }else{
            totalAmountTv.text = "-"
            totalTaxTv.text = "-"
        }
        // The count is the size of the list passed in. The search watcher never calls this method,
        // so filtering leaves both the count and the totals on the full list.
        confirmTv.text = buildString {
            append("确认收货")
            append("（")
            append(stockInOrderDetailVOList.size)
            append("）")
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.back_ifv->{
                CLog.e("采购入库单 点击返回")
                activity?.finish()
            }
            // Save and confirm run the same checks: a supplier is required, at least one row in
            // either collection is required, and the overcharge check runs only with a purchase
            // order when the company setting stockInOvercharge is 1.
            R.id.save_tv->{
                CLog.e("采购入库单 点击保存")
                if(supplierVO==null){
                    AppUtil.showToast("请选择供应商")
                    return
                }
                if(alreadySelectStockInOrderDetailList.isEmpty() && newSelectStockInOrderDetailSet.isEmpty()){
                    AppUtil.showToast("请选择商品")
                    return
                }
                if(purchaseOrderVO!=null && AppStatics.sCompanySettingsVO?.stockInOvercharge == 1){
                    if(!checkStockInOrderDetail())return
                }

                // The memo typed in the dialog becomes the request memo. A null stockInOrderVO
                // picks add, otherwise update, with isComplete false.
                StockInOrderMemoDialog(requireContext()).setTitle("确认保存").setContent("是否确认保存").setOnConfirmClickListener {
                    if(stockInOrderVO==null){
                        addStockInOrder(it,false)
                    }else{
                        updateStockInOrder(it,false)
                    }
                }.show()
            }
            // Same flow as save, except the request passes isComplete true.
            R.id.confirm_tv->{
                CLog.e("采购入库单 点击确认收货")
                if(supplierVO==null){
                    AppUtil.showToast("请选择供应商")
                    return
                }
                if(alreadySelectStockInOrderDetailList.isEmpty() && newSelectStockInOrderDetailSet.isEmpty()){
                    AppUtil.showToast("请选择商品")
                    return
                }
                if(purchaseOrderVO!=null && AppStatics.sCompanySettingsVO?.stockInOvercharge == 1){
                    if(!checkStockInOrderDetail())return
                }

                StockInOrderMemoDialog(requireContext()).setTitle("确认收货").setContent("是否确认收货？收货完成不可撤回").setOnConfirmClickListener {
                    if(stockInOrderVO==null){
                        addStockInOrder(it,true)
                    }else{
                        updateStockInOrder(it,true)
                    }
                }.show()
            }
            // Only a new order can choose a purchase order.
            R.id.purchase_order_header->{
                CLog.e("采购入库单 点击采购订单")
                if(stockInOrderVO!=null)return
                gotoPurchaseSelectActivity()
            }
            // The supplier can be picked only for a new order with no purchase order; otherwise it
            // comes from the order.
            R.id.supplier_header->{
                CLog.e("采购入库单 点击供应商")
                if(stockInOrderVO!=null || purchaseOrderVO!=null)return
                gotoSupplierSelectActivity()
            }
            // Goods are picked per supplier, so the selection screen is opened only after a
            // supplier is set.
            R.id.add_goods_ll->{
                CLog.e("采购入库单 点击添加商品")
                if(supplierVO ==null){
                    AppUtil.showToast("请选择供应商")
                    return
                }
                gotoScItemSelectActivity()
            }
            R.id.add_photo_view->{
                CLog.e("采购入库单 点击添加照片")
                showPhotoSelectDialog()
            }
        }
    }

    /**
     * Rebuilds the adapter data from both collections, saved lines first. Empty text restores
     * every row; otherwise a row is kept if its name, PLU code or bar code contains the text,
     * matched case-sensitively.
     */
    private val searchEtTextWatcher: TextWatcher = object:   CustomTextWatcher(-1,-1){
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)
            val stockInOrderDetailVOList = mutableListOf<StockInOrderDetailVO>()
            if(s.isEmpty()){
                stockInOrderDetailVOList += alreadySelectStockInOrderDetailList
                stockInOrderDetailVOList += newSelectStockInOrderDetailSet
                stockInOrderDetailAdapter.setData(stockInOrderDetailVOList)
            }else{
                stockInOrderDetailVOList += alreadySelectStockInOrderDetailList.filter {
                    it.scItemName?.contains(s) == true || it.pluCode?.contains(s) == true || it.barCode?.contains(s) == true
                }
                stockInOrderDetailVOList += newSelectStockInOrderDetailSet.filter {
                    it.scItemName?.contains(s) == true || it.pluCode?.contains(s) == true || it.barCode?.contains(s) == true
                }
                stockInOrderDetailAdapter.setData(stockInOrderDetailVOList)
            }
        }
    }


    /**
     * ENTER_PAGE tells the selection screen which page to report back to, which matches the bus
     * keys observed in initBus.
     */
    private fun gotoPurchaseSelectActivity(){
        val intent = Intent(activity, PurchaseOrderSelectActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("ENTER_PAGE", PageEnum.PURCHASE_STOCK_IN_ORDER_DETAIL.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun gotoSupplierSelectActivity(){
        val intent = Intent(activity, SupplierSelectActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("ENTER_PAGE", PageEnum.PURCHASE_STOCK_IN_ORDER_DETAIL.value)
        bundle.putSerializable("SUPPLIER_VO", supplierVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * The current saved lines go as a set copy and the unsaved set goes as this fragment's own
     * set, with the supplier, so the selection screen can show what is already chosen.
     */
    private fun gotoScItemSelectActivity(){
        val intent = Intent(activity, PurchaseStockInScItemSelectActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("STOCK_IN_ORDER_DETAIL_SELECT_BEAN", StockInOrderDetailSelectBean().apply {
            alreadySelectStockInOrderDetailSet = alreadySelectStockInOrderDetailList.toSet()
            newSelectStockInOrderDetailSet = this@PurchaseStockInDetailFragment.newSelectStockInOrderDetailSet
        })
        bundle.putSerializable("SUPPLIER_VO", supplierVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * For an existing order, the row's sourceType is overwritten with the order's before it is
     * sent; for a new order the row keeps its own. The matching ScItemVO may be null when none was
     * collected.
     */
    private fun gotoModifyActivity(stockInorderDetailVO:StockInOrderDetailVO){
        val intent = Intent(activity, StockInOrderModifyActivity::class.java)
        val bundle = Bundle()
        stockInorderDetailVO.sourceType = stockInOrderVO?.sourceType ?: stockInorderDetailVO.sourceType
        bundle.putSerializable("STOCK_IN_ORDER_DETAIL_VO", stockInorderDetailVO)
        bundle.putSerializable("SC_ITEM_VO", scItemVOList.firstOrNull { it.scItemId == stockInorderDetailVO.scItemId })
        bundle.putInt("ENTER_PAGE", PageEnum.PURCHASE_STOCK_IN_ORDER_DETAIL.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set just before the camera is launched and read back in the camera result callback; the
     * camera app writes the photo into this file.
     */
    private var imageUri: Uri? = null

    /**
     * Both launchers are registered in onCreate because registerForActivityResult must be called
     * before the fragment reaches the STARTED state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化从相册中选择图片的ActivityResultLauncher
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.data?.let { uri ->
                    val inputStream = context?.contentResolver?.openInputStream(uri)
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    if (bitmap != null) uploadBitmap(bitmap)
                }
            }
        }
        // 初始化使用相机拍摄照片的ActivityResultLauncher
        cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The camera returns no data Intent here, so the image is read back from the file
                // URI that was passed as EXTRA_OUTPUT.
                imageUri?.let { uri ->
                    val inputStream = context?.contentResolver?.openInputStream(uri)
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                    uploadBitmap(bitmap)
                }
            }
        }
    }
    private fun showPhotoSelectDialog() {
        PhotoSelectDialog(requireContext()).setOnCameraClickListener {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Each photo gets its own millisecond-named file under images/ in the external cache.
            // The folder is created on first use so the camera app can write to it.
            val imageFile = File(activity?.externalCacheDir, "images/${System.currentTimeMillis()}.jpg")
            if (!imageFile.exists()) {
                imageFile.parentFile?.mkdirs()
            }
            // The authority must match a FileProvider declared for this package that covers the
            // external cache path; otherwise getUriForFile throws.
            imageUri = FileProvider.getUriForFile(requireContext(), "${activity?.packageName}.fileProvider", imageFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            cameraLauncher?.launch(takePictureIntent)
        }.setOnGalleryClickListener {
            val pickPhotoIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            galleryLauncher?.launch(pickPhotoIntent)
        }.show()
    }

    /**
     * Shows the full bitmap in a plain dialog with a transparent background; tapping the image
     * dismisses it.
     */
    fun showBigImage(bitmap: Bitmap){
        val dialog = Dialog(requireContext())
        val imageView = ImageView(requireContext())
        imageView.setImageBitmap(bitmap)
        dialog.setContentView(imageView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        imageView.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * 超收校验
     */
    private fun checkStockInOrderDetail():Boolean{
        // Each line in both collections is checked against the first purchase-order line with the
        // same scItemId. The first line that breaks a limit shows a toast and stops the save.
        alreadySelectStockInOrderDetailList.forEach {
            val purchaseOrderDetailVO = purchaseOrderVO?.purchaseOrderDetailVOList?.firstOrNull { purchaseOrderDetailVO ->
                it.scItemId == purchaseOrderDetailVO.scItemId
            }
            // Received quantity may not exceed what is left on the order: ordered 10 with 4
            // already stocked in leaves 6, so entering 7 is rejected. Gift quantities are checked
            // the same way against the order's gift figures.
            if(greaterThan(it.actualNum,sub(purchaseOrderDetailVO?.actualNum,purchaseOrderDetailVO?.stockInNum))){
                AppUtil.showToast("${it.scItemName}实收数量不允许大于订单数量")
                return false
            }
            if(greaterThan(it.actualGiftNum,sub(purchaseOrderDetailVO?.actualGiftNum,purchaseOrderDetailVO?.stockInGiftNum))){
                AppUtil.showToast("${it.scItemName}实收赠品数量不允许大于订单赠品数量")
                return false
            }

        }
        newSelectStockInOrderDetailSet.forEach {
            val purchaseOrderDetailVO = purchaseOrderVO?.purchaseOrderDetailVOList?.firstOrNull { purchaseOrderDetailVO ->
                it.scItemId == purchaseOrderDetailVO.scItemId
            }
            if(greaterThan(it.actualNum,sub(purchaseOrderDetailVO?.actualNum,purchaseOrderDetailVO?.stockInNum))){
                AppUtil.showToast("${it.scItemName}实收数量不允许大于订单数量")
                return false
            }
            if(greaterThan(it.actualGiftNum,sub(purchaseOrderDetailVO?.actualGiftNum,purchaseOrderDetailVO?.stockInGiftNum))){
                AppUtil.showToast("${it.scItemName}实收赠品数量不允许大于订单赠品数量")
                return false
            }
        }
        return true
    }

    override fun afterDestroyView() {
    }

    /**
     * Runs only when the response carries a URL. It records the URL, then adds a thumbnail whose
     * tap previews the local bitmap and whose delete icon removes both the view and the URL.
     */
    private inner class UploadBitmapSuccess(private val bitmap: Bitmap) : (NewBaseEntity<String>?) -> Unit {

        override fun invoke(it: NewBaseEntity<String>?) {
            it?.data?.let { httpImgUrl ->
                imgUrls.add(httpImgUrl)
                val imgView: View = layoutInflater.inflate(
                    R.layout.stock_in_order_image_view,
                    photoLl,
                    false
                ).apply {
                    val imageView = findViewById<ImageView>(R.id.photo_iv)
                    val deleteIfv = findViewById<IconFontView>(R.id.delete_ifv)
                    imageView.setOnClickListener { showBigImage(bitmap) }
                    deleteIfv.setOnClickListener { view ->
                        photoLl.removeView(view.parent as View)
                        imgUrls.remove(httpImgUrl)
                        // Show the add button again once there is room for another photo
                        if (imgUrls.size < 3) {
                            addPhotoView.visible()
                        }
                    }
                    Glide.with(requireContext()).load(bitmap).into(imageView)
                }
                photoLl.addView(imgView)
                // At most three photos can be attached
                if (imgUrls.size >= 3) {
                    addPhotoView.gone()
                }
            }
        }
    }

    /**
     * Runs on a network exception during the update and clears the loading indicator so the screen
     * is usable again.
     */
    private inner class UpdateStockInOrderFailure : (Throwable?, Boolean) -> Unit {

        override fun invoke(t: Throwable?, netExp: Boolean) {
            hideLoading()
            AppUtil.showNetWorkErrorToast()
        }
    }

    /**
     * Upload errors show a generic network toast; no loading indicator was shown, so none is
     * hidden.
     */
    object UploadBitmapFailure : (Throwable?, Boolean) -> Unit {
        override fun invoke(t: Throwable?, netExp: Boolean) {
            AppUtil.showNetWorkErrorToast()
        }
    }

    /**
     * Shows the server's message when an upload is rejected; no URL is recorded and no thumbnail
     * is added.
     */
    object UploadBitmapMessage : (NewBaseEntity<String>?) -> Unit {
        override fun invoke(it: NewBaseEntity<String>?) {
            AppUtil.showToast(it?.message)
        }
    }
}
