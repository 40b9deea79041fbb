/*
 * Shows one historical stock-in order and lets the user reverse it. Once the view exists, the
 * order is read from the activity's intent, the full order is queried by its id, header rows are
 * built from the intent copy, and clicks are wired. The query result fills the line-item adapter
 * and the amount and quantity totals, and adds photo thumbnails that are downloaded on a
 * background pool. Copy icons put their row's text on the clipboard. The reversal button asks for
 * confirmation, sends the order id, and hides its panel on success.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.formatNum
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.pda.adapter.HistoryStockInOrderDetailAdapter
import com.braberia.hdplus.pda.pda.bean.req.BulkReverseStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.GetStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.enums.PriceRuleTagEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderSourceTypeEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderStatusEnum
import com.braberia.hdplus.pda.pda.widget.IconFontView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * The fragment is its own click listener, so one onClick method tells every bound control apart by
 * view id.
 */
class HistoryStockInOrderDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * Built on first use. It only receives line items when the order query succeeds, so the list
     * stays empty until then.
     */
    private val stockInOrderDetailAdapter by lazy { HistoryStockInOrderDetailAdapter() }
    private lateinit var backIfv: IconFontView
    private lateinit var stockInOrderDetailRv: SwipeRecyclerView
    private lateinit var totalAmountTv: TextView
    private lateinit var totalNumTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var cancelCl: ConstraintLayout
    private lateinit var copyStockInOrderCodeIfv: IconFontView
    private lateinit var copyPurchaseOrderCodeIfv: IconFontView
    private lateinit var photoLl: LinearLayout

    /**
     * Starts as the intent copy and is replaced by the server's order in getStockInOrder. The
     * reversal request later takes its orderId from whichever value is current.
     */
    private var stockInOrderVO: StockInOrderVO? = null

    override fun getContentView(): Int = R.layout.history_stock_in_order_detail_fragment

    override fun afterCreateView(bundle: Bundle?) {

    }

    /**
     * initView reads stockInOrderVO, so initData must run first. bindListener touches lateinit
     * views that only initView assigns, and calling it earlier would throw.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        bindListener()
    }

    override fun afterDestroyView() {

    }

    private fun initData() {
        // With no extra under this key the value is null. No query is sent, and every header row
        // shows empty text.
        stockInOrderVO = requireActivity().intent.getSerializableExtra("STOCK_IN_ORDER_VO") as StockInOrderVO?
        if (stockInOrderVO != null) {
            getStockInOrder()
        }
    }

    private fun initView(view: View) {
        backIfv = view.findViewById(R.id.back_ifv)
        stockInOrderDetailRv = view.findViewById(R.id.stock_in_order_detail_rv)
        stockInOrderDetailRv.layoutManager = LinearLayoutManager(requireContext())
        totalAmountTv = view.findViewById(R.id.total_amount_tv)
        totalNumTv = view.findViewById(R.id.total_num_tv)
        cancelTv = view.findViewById(R.id.cancel_tv)
        cancelCl = view.findViewById(R.id.cancel_cl)

        // 入库单号
        val stockInOrderCodeHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_common_header,
            stockInOrderDetailRv,
            false
        )
        stockInOrderCodeHeaderView.findViewById<TextView>(R.id.title_tv).text = "入库单号"
        // The header texts are set once from the intent copy. The later server response does not
        // rewrite them.
        stockInOrderCodeHeaderView.findViewById<TextView>(R.id.content_tv).text =
            stockInOrderVO?.orderCode
        // Every header row inflates the same layout, so both copy icons share the id copy_ifv.
        // onClick finds the right text through the clicked icon's parent row.
        copyStockInOrderCodeIfv = stockInOrderCodeHeaderView.findViewById(R.id.copy_ifv)

        // 采购单号
        val purchaseOrderCodeHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_common_header,
            stockInOrderDetailRv,
            false
        )
        purchaseOrderCodeHeaderView.findViewById<TextView>(R.id.title_tv).text = "关联单号"
        purchaseOrderCodeHeaderView.findViewById<TextView>(R.id.content_tv).text =
            stockInOrderVO?.outerOrderCode
        copyPurchaseOrderCodeIfv = purchaseOrderCodeHeaderView.findViewById(R.id.copy_ifv)

        // 门店
        val shopNameHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_common_header,
            stockInOrderDetailRv,
            false
        )
        shopNameHeaderView.findViewById<TextView>(R.id.title_tv).text = "收货机构"
        shopNameHeaderView.findViewById<TextView>(R.id.content_tv).text = stockInOrderVO?.shopName
        gone(shopNameHeaderView.findViewById(R.id.copy_ifv))

        // 供应商
        val supplierHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_common_header,
            stockInOrderDetailRv,
            false
        )
        supplierHeaderView.findViewById<TextView>(R.id.title_tv).text = "供应商"
        supplierHeaderView.findViewById<TextView>(R.id.content_tv).text =
            stockInOrderVO?.supplierName
        gone(supplierHeaderView.findViewById(R.id.copy_ifv))

        // 收货日期
        val dateHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_common_header,
            stockInOrderDetailRv,
            false
        )
        dateHeaderView.findViewById<TextView>(R.id.title_tv).text = "收货日期"
        dateHeaderView.findViewById<TextView>(R.id.content_tv).text =
            stockInOrderVO?.operatorTime
        gone(dateHeaderView.findViewById(R.id.copy_ifv))

        // 备注
        val memoHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_common_header,
            stockInOrderDetailRv,
            false
        )
        memoHeaderView.findViewById<TextView>(R.id.title_tv).text = "备注"
        memoHeaderView.findViewById<TextView>(R.id.content_tv).text = stockInOrderVO?.memo
        gone(memoHeaderView.findViewById(R.id.copy_ifv))

        // The photo row starts empty. photoLl gets one thumbnail view per image URL after the
        // query succeeds.
        val photoHeaderView = layoutInflater.inflate(
            R.layout.history_stock_in_order_detail_photo_header,
            stockInOrderDetailRv,
            false
        )
        photoLl = photoHeaderView.findViewById(R.id.photo_ll)

        // Reversal is offered only for submitted orders whose order type is not -1
        if (stockInOrderVO?.status == StockInOrderStatusEnum.SUBMITTED.value && stockInOrderVO?.orderType != -1) {
            visible(cancelCl)
        } else {
            gone(cancelCl)
        }

        // Header rows appear in the order they are added. The related-order row is added only when
        // the order's source type is a purchase order.
        stockInOrderDetailRv.addHeaderView(stockInOrderCodeHeaderView)
        if (stockInOrderVO?.sourceType == StockInOrderSourceTypeEnum.PURCHASE_ORDER.value) {
            stockInOrderDetailRv.addHeaderView(purchaseOrderCodeHeaderView)
        }
        stockInOrderDetailRv.addHeaderView(shopNameHeaderView)
        stockInOrderDetailRv.addHeaderView(supplierHeaderView)
        stockInOrderDetailRv.addHeaderView(dateHeaderView)
        stockInOrderDetailRv.addHeaderView(memoHeaderView)
        stockInOrderDetailRv.addHeaderView(photoHeaderView)

        // Draws dividers between list items in a fixed light grey.
        stockInOrderDetailRv.addItemDecoration(DefaultItemDecoration(Color.parseColor("#F5F6F7")))
        stockInOrderDetailRv.adapter = stockInOrderDetailAdapter
    }

    /**
     * The copy listener on the related-order icon is set even when that row was not added as a
     * header.
     */
    private fun bindListener() {
        backIfv.setOnClickListener(this)
        cancelTv.setOnClickListener(this)
        copyStockInOrderCodeIfv.setOnClickListener(this)
        copyPurchaseOrderCodeIfv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 返回
            R.id.back_ifv -> {
                CLog.e("历史入库 点击返回")
                activity?.finish()
            }
            // The reversal request is sent only from the dialog's confirm callback. Cancelling
            // closes the dialog without doing anything.
            R.id.cancel_tv -> {
                // 红冲
                CLog.e("历史入库 点击红冲")
                DoubleConfirmDialog(requireContext(), object : DoubleConfirmDialog.OnConfirmListener {
                    override fun onConfirmOk() {
                        bulkReverseStockInOrder()
                    }

                    override fun onConfirmCancel() {

                    }

                }).setContent("确定红冲吗？").show()
            }
            // Handles both copy icons, because they share this id.
            R.id.copy_ifv -> {
                CLog.e("历史入库 点击复制")

                // This relies on the icon and its content_tv being in the same parent row. The
                // text copied is therefore whatever that row currently shows.
                val view = v.parent as View

                val text = view.findViewById<TextView>(R.id.content_tv).text

                val clipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("text", text)
                )

                AppUtil.showToast("已复制到剪贴板")
            }
        }
    }

    /**
     * 查询入库单
     */
    private fun getStockInOrder() {
        // Each of the three outcomes below calls hideLoading, so the indicator shown here is
        // always dismissed.
        showLoading()
        val req = GetStockInOrderReq()
        req.orderId = stockInOrderVO?.orderId
        NetWork.getStockInOrder(req) {
            onSuccess {
                hideLoading()
                // A response without data sets the field to null. The list then gets an empty
                // list, and a later reversal falls back to an empty id.
                stockInOrderVO = it?.data
                stockInOrderDetailAdapter.setData(stockInOrderVO?.stockInOrderDetailVOList ?: emptyList())

                // When the user's price rule set contains the stock-in price tag, the total amount
                // is replaced by a dash instead of a number.
                totalAmountTv.text =
                    if (AppStatics.sUserVO?.priceRuleSet?.contains(PriceRuleTagEnum.STOCK_IN_PRICE.value) == true) {
                        "-"
                    } else {
                        // Sums every item's actualAmount exactly with BigDecimal, and a null
                        // amount counts as "0". For example, items with "12.50", null and "3" give
                        // 15.50 before formatNum.
                        formatNum(stockInOrderVO?.stockInOrderDetailVOList?.fold(BigDecimal.ZERO) { acc, stockInOrderDetailVO ->
                            acc.add(BigDecimal(stockInOrderDetailVO.actualAmount ?: "0"))
                        }.toString())
                    }

                // Quantity is summed the same way from actualNum. For example, "2", "1.5" and null
                // give 3.5.
                totalNumTv.text =
                    formatNum(stockInOrderVO?.stockInOrderDetailVOList?.fold(BigDecimal.ZERO) { acc, stockInOrderDetailVO ->
                        acc.add(
                            BigDecimal(stockInOrderDetailVO.actualNum ?: "0")
                        )
                    }.toString())

                // One thumbnail view is inflated per URL without attaching it, then added to
                // photoLl in list order.
                it?.data?.imgUrls?.forEach { url ->
                    val emptyPhotoView = layoutInflater.inflate(R.layout.stock_in_order_image_view, photoLl, false)

                    val photoIv = emptyPhotoView.findViewById<ImageView>(R.id.photo_iv)
                    // The photo layout's delete icon is hidden, so this screen only displays
                    // images.
                    gone(emptyPhotoView.findViewById(R.id.delete_ifv))
                    // Glide's submit().get() must not run on the main thread, so the download runs
                    // on the easyThread pool.
                    // Views are added hidden in imgUrls order and shown on the main thread once
                    // loaded. A failed URL is logged and its view stays hidden, so only the
                    // loaded images are visible, in imgUrls order.
                    gone(emptyPhotoView)
                    photoLl.addView(emptyPhotoView)
                    MainApplication.instance.easyThread.submit(Callable {
                        try {
                            val bitmap = Glide.with(requireContext()).asBitmap().load(url).submit().get()
                            // The bitmap is ready on the pool thread, but views may only be
                            // changed on the main thread. post queues the click handler, the image
                            // load and the show step there.
                            photoLl.post {
                                // The click handler captures this iteration's bitmap, so each
                                // thumbnail enlarges its own image.
                                photoIv.setOnClickListener {
                                    showBigImage(bitmap)
                                }
                                Glide.with(requireContext()).load(bitmap).into(photoIv)
                                visible(emptyPhotoView)
                            }
                        } catch (e: Exception) {
                            CLog.e(e.message)
                        }
                    })
                }
                Unit
            }

            // The server's message is shown as a toast when the request returns a failure.
            onFail {
                hideLoading()
                AppUtil.showToast(it?.message)
            }

            // Network errors show a generic toast, and the error details are ignored.
            onError { _, _ ->
                hideLoading()
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    /**
     * 批量冲销入库单
     */
    private fun bulkReverseStockInOrder() {
        val req = BulkReverseStockInOrderReq()
        // The request takes a set of ids, and here it holds just this order's id. A missing id
        // becomes an empty string.
        req.orderIdSet = setOf(stockInOrderVO?.orderId ?: "")
        NetWork.bulkReverseStockInOrder(req) {
            onSuccess {
                // Only a true result counts as success. Hiding the panel then stops a second
                // reversal from this screen. Any other result leaves the panel visible without a
                // message.
                if (it?.data == true) {
                    AppUtil.showToast("红冲成功")
                    gone(cancelCl)
                }
                Unit
            }
        }
    }

    /**
     * Shows the full bitmap in a plain dialog whose window background is transparent. Tapping the
     * image cancels the dialog.
     */
    fun showBigImage(bitmap: Bitmap) {
        val dialog = Dialog(requireContext())
        val view = ImageView(requireContext())
        view.setImageBitmap(bitmap)
        dialog.setContentView(view)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        view.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

}
