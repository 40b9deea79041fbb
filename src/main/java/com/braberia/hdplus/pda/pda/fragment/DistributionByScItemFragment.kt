/*
 * Loads audited pre-pick order details summed per item for a chosen date range, optionally limited
 * to the pick batch passed in by the host activity, and shows them in a list filtered on the
 * device. afterViewCreated reads the batch, builds the views and starting dates, binds clicks and
 * scanner input, fetches, then subscribes to two LiveDataBus events. refreshData replaces the
 * shared `data` list, and getFilteredData derives the visible rows from `data`, categoryIdSet and
 * the search text. The visible rows are rebuilt after every fetch, search edit, scan or category
 * result. A date change or a refresh event runs a new fetch.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.github.promeg.pinyinhelper.Pinyin
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.format2String
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.rxbus.LiveDataBus
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DensityUtils
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.common.util.NumUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.activity.CategorySelectActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByScItemDetailListActivity
import com.braberia.hdplus.pda.pda.adapter.DistributionByScItemAdapter
import com.braberia.hdplus.pda.pda.bean.CategorySelectBean
import com.braberia.hdplus.pda.pda.bean.req.PrePickOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.res.PickBatchVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.PageEnum
import com.braberia.hdplus.pda.pda.enums.PrePickStatusEnum
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @desc：按商品分拨
 */
class DistributionByScItemFragment : BaseFragment(), View.OnClickListener {

    private var categoryTv: TextView? = null

    private var timeTv: TextView? = null

    /**
     * Created in initView, so it is null before views exist; every caller goes through ?. and does
     * nothing in that case.
     */
    var distributionByScItemAdapter: DistributionByScItemAdapter? = null

    private var searchEt: EditText? = null

    private var scItemRv: RecyclerView? = null

    /**
     * 分类集合
     */
    private val categoryIdSet = ArrayList<String>()

    /**
     * Holds the full, unfiltered result of the last successful fetch and is empty until then;
     * refreshData refills it in place and getFilteredData only reads it.
     */
    val data: ArrayList<PrePickOrderDetailForScItemVO> =
        ArrayList()

    /**
     * 拣货批次
     */
    private var pickBatchVO: PickBatchVO? = null

    /**
     * 时间筛选的开始时间
     */
    private lateinit var beginDate: Date

    /**
     * Both dates are lateinit and are first set in initView, which afterViewCreated runs before
     * refreshData reads them; reading either earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var endDate: Date

    override fun getContentView(): Int = R.layout.distribution_by_sc_item_fragment_layout

    override fun afterCreateView(bundle: Bundle?) {}

    /**
     * The order matters: initData must run before refreshData so the batch id reaches the query,
     * and initView must run before it so the dates and adapter exist.
     */
    override fun afterViewCreated(view: View, bundle: Bundle?) {
        initData()
        initView(view)
        bindListener(view)
        refreshData()
        initBus()
    }

    override fun afterDestroyView() {}

    private fun initData() {
        // The nullable cast gives null when the extra is missing, and the query then has no batch
        // limit; a value of another type would throw ClassCastException.
        pickBatchVO = activity?.intent?.extras?.getSerializable("PICK_BATCH_VO") as PickBatchVO?
    }

    private fun initBus() {
        LiveDataBus.get()
            .with("PAGE_DISTRIBUTION_BY_SC_ITEM_ACTION_CATEGORY_SELECT_FINISH", CategorySelectBean::class.java)
            .observe(this) {
                // The set is replaced rather than merged, and a null id set in the result leaves
                // it empty, which means all categories.
                categoryIdSet.clear()
                it.categoryIdSet?.let { ids ->
                    categoryIdSet.addAll(ids)
                }
                refreshCategoryCount()
                // A category change only refilters the rows already loaded; it does not fetch
                // again.
                distributionByScItemAdapter?.setData(getFilteredData())
            }
        LiveDataBus.get()
            .with("PAGE_DISTRIBUTION_BY_SC_ITEM_ACTION_REFRESH", Any::class.java)
            .observe(this) {
                refreshData()
            }
    }

    private fun refreshCategoryCount() {
        // When the set passes isValid, the label shows its size, so three ids read "3个分类";
        // otherwise it shows "全部分类". getFilteredData applies the same check and skips category
        // filtering in that case.
        if (categoryIdSet.isValid()) {
            categoryTv?.text = "${categoryIdSet.size}个分类"
        } else {
            categoryTv?.text = "全部分类"
        }
    }

    private fun initView(view: View) {
        categoryTv = view.findViewById(R.id.category_tv)
        scItemRv = view.findViewById(R.id.sc_item_rv)
        scItemRv?.layoutManager = LinearLayoutManager(context)
        distributionByScItemAdapter = DistributionByScItemAdapter()
        scItemRv?.adapter = distributionByScItemAdapter
        distributionByScItemAdapter?.setListener { vo ->
            gotoDistributionByScItemDetailListActivity(vo)
        }
        // Both dates start at the current moment, so the first fetch covers only today.
        beginDate = Date()
        endDate = Date()
        timeTv = view.findViewById(R.id.time_tv)
        timeTv?.text =
            beginDate.format2String("yyyy/MM/dd") + "~" + endDate.format2String("yyyy/MM/dd")
        searchEt = view.findViewById(R.id.search_et)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit rebuilds the whole filtered list from `data`, with no delay between
                // keystrokes.
                distributionByScItemAdapter?.setData(getFilteredData())
            }
        })
    }

    private fun gotoDistributionByScItemDetailListActivity(vo: PrePickOrderDetailForScItemVO) {
        val intent = Intent(activity, DistributionByScItemDetailListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("PRE_PICK_ORDER_DETAIL_FOR_SC_ITEM_VO", vo)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.time_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.category_tv).setOnClickListener(this)
        // setText fires the TextWatcher above, so a scan refilters the list like typing does; the
        // cursor is moved to the end. A value that fails isValid is ignored.
        setOnScanValue {
            if (it.isValid()) {
                searchEt?.setText(it)
                searchEt?.setSelection(it.length)
            }
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps within FastClickUtils' window are dropped before any branch runs.
        if (FastClickUtils.isFastClick()) return
        when (v?.id) {
            R.id.back_ifv -> {
                CLog.e("按商品分拨页 点击返回")
                // The isFinishing check keeps a second tap from calling finish again.
                activity?.run {
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
            R.id.time_tv -> {
                CLog.e("按商品分拨页 点击时间筛选")
                showBeginTimePickerDialog()
            }
            R.id.category_tv -> {
                CLog.e("按商品分拨页 点击分类筛选")
                gotoCategorySelectActivity()
            }
        }
    }

    private fun gotoCategorySelectActivity() {
        val intent = Intent(activity, CategorySelectActivity::class.java)
        val bundle = Bundle()
        // The page id tells the category screen which page opened it. Its answer arrives through
        // the category-finish bus event in initBus, not through an activity result.
        bundle.putInt("ENTER_PAGE", PageEnum.DISTRIBUTION_BY_SC_ITEM.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showBeginTimePickerDialog() {
        // Without a context the fragment is detached and no dialog is shown.
        context ?: return
        val timePickerView =
            TimePickerBuilder(activity) { date, _ -> //Date date, View v
                showEndTimePickerDialog(date)
            }.isDialog(true).setTitleText("开始时间").setTitleSize(DensityUtils.dp2px(context, 10f))
                .setContentTextSize(DensityUtils.dp2px(context, 20f)).build()
        // The picker opens on the current beginDate.
        try {
            val c = Calendar.getInstance()
            c.time = beginDate
            timePickerView.setDate(c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The flag is set before show and cleared right after it, so the window is not focusable
        // at the moment it appears and accepts input afterwards.
        timePickerView.dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        timePickerView.show()
        timePickerView.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val params = timePickerView.dialog.window?.attributes
        // The dialog takes 90% of the screen width and half its height; on a 1080 by 1920 screen
        // that is 972 by 960 pixels.
        params?.width = (DeviceUtil.getScreenWidth(activity) * 0.9).toInt()
        params?.height = DeviceUtil.getScreenHeight(activity) / 2
        timePickerView.dialog.window?.attributes = params
    }

    private fun showEndTimePickerDialog(begin: Date) {
        context ?: return
        val timePickerView =
            TimePickerBuilder(activity) { end, _ -> //Date date, View v
                // 开始时间不能大于今天
                if (TimeUtils.getDayStartTime(begin).compareTo(TimeUtils.getDayEndTime(Date())) > 0) {
                    AppUtil.showToast("开始时间不能大于今天")
                    return@TimePickerBuilder
                }
                // 结束时间不能大于今天
                if (TimeUtils.getDayStartTime(end).compareTo(TimeUtils.getDayEndTime(Date())) > 0) {
                    AppUtil.showToast("结束时间不能大于今天")
                    return@TimePickerBuilder
                }
                // 开始时间不能大于结束时间
                if (TimeUtils.getDayStartTime(begin).compareTo(TimeUtils.getDayStartTime(end)) > 0) {
                    AppUtil.showToast("开始时间不能大于结束时间")
                    return@TimePickerBuilder
                }
                // These assignments run only after all three checks pass, so a rejected pair
                // leaves the dates, label and list unchanged.
                beginDate = begin
                endDate = end
                timeTv?.text =
                    beginDate.format2String("yyyy/MM/dd") + "~" + endDate.format2String("yyyy/MM/dd")
                refreshData()
            }.isDialog(true).setTitleText("结束时间").setTitleSize(DensityUtils.dp2px(context, 10f))
                .setContentTextSize(DensityUtils.dp2px(context, 20f)).build()
        try {
            val c = Calendar.getInstance()
            c.time = endDate
            timePickerView.setDate(c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        timePickerView.dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        timePickerView.show()
        timePickerView.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val params = timePickerView.dialog.window?.attributes
        params?.width = (DeviceUtil.getScreenWidth(activity) * 0.9).toInt()
        params?.height = DeviceUtil.getScreenHeight(activity) / 2
        timePickerView.dialog.window?.attributes = params
    }

    private fun refreshData() {
        showLoading()
        val query = PrePickOrderDetailReq.QueryReq()
        // Only details in the AUDITED status are requested.
        query.statusSet = setOf(PrePickStatusEnum.AUDITED.value)
        // The sender is the tenant id of the current shop; with no shop in AppStatics it is null.
        query.senderId = AppStatics.sShopVO?.tenantId
        // The window runs from the start of beginDate's day to the start of the day after endDate.
        // Picking the same day twice therefore gives a range from that midnight to the next
        // midnight.
        query.beginExpectTime = Date(NumUtil.parseLong(TimeUtils.getDayStartTime(beginDate))).format2String(
            "yyyy-MM-dd HH:mm:ss"
        )
        query.endExpectTime = Date(NumUtil.parseLong(TimeUtils.getNextDayStartTime(endDate))).format2String(
            "yyyy-MM-dd HH:mm:ss"
        )
        // The batch limit is added only when a batch with a non-null id was passed in.
        pickBatchVO?.id?.let { id ->
            query.pickBatchIdSet = setOf(id)
        }
        // 查询已审核的按商品汇总数据
        NetWork.queryPrePickOrderDetailForScItemAuditTime(query) {
            onSuccess {
                // A success with null data leaves the list empty, and it still refreshes the
                // adapter.
                data.clear()
                it?.data?.let { items ->
                    data.addAll(items)
                }
                distributionByScItemAdapter?.setData(getFilteredData())
                // Loading is hidden on success, failure and error alike, so no path leaves the
                // spinner showing.
                hideLoading()
            }
            onFail {
                AppUtil.showToast(it?.message)
                hideLoading()
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }

    /**
     * Builds a new list from `data` in its original order; `data` itself is not changed.
     */
    fun getFilteredData(): List<PrePickOrderDetailForScItemVO> {
        val items = ArrayList<PrePickOrderDetailForScItemVO>()
        val allData = data
        for (item in allData) {
            var visibleFlag = true

            // The search text is read and lowercased using the default locale, so matching ignores
            // case.
            var searchValue = searchEt?.text?.toString() ?: ""
            searchValue = searchValue.lowercase(Locale.getDefault())

            // 名称首字母
            val pinYinBuilder = StringBuilder()
            // A null scItemName gives no initials. Each Chinese character adds the first letter of its
            // pinyin and any other character is kept as is, so two Chinese characters followed by
            // "A1" give their two initials plus "A1".
            (item.scItemName ?: "").toCharArray().forEach {
                if (Pinyin.isChinese(it)) {
                    val pinyinArray = Pinyin.toPinyin(it)
                    // Only the first character of the returned pinyin is kept, and an empty result
                    // adds nothing for that character.
                    if (!TextUtils.isEmpty(pinyinArray)) pinYinBuilder.append(pinyinArray[0])
                } else
                    pinYinBuilder.append(it)
            }
            val pinYin = pinYinBuilder.toString()

            var categoryVisibleFlag = true
            // An item passes the category filter when no category is chosen or its categoryId is
            // in the set; a null categoryId fails while a set is active.
            if (categoryIdSet.isValid() && !categoryIdSet.contains(item.categoryId)) {
                categoryVisibleFlag = false
            }

            if (categoryVisibleFlag) {
                when {
                    // An empty search shows every item that passed the category filter.
                    searchValue.isNotValid() -> visibleFlag = true
                    item.run {
                        // An item matches when the search text is a substring of its plu code, bar
                        // code, item code or name initials; null codes never match. A search for
                        // "a1" matches a name whose initials end in "A1".
                        return@run item.pluCode?.lowercase(Locale.getDefault())?.contains(searchValue) == true ||
                                item.barCode?.lowercase(Locale.getDefault())?.contains(searchValue) == true ||
                                item.scItemCode?.lowercase(Locale.getDefault())?.contains(searchValue) == true ||
                                pinYin.lowercase(Locale.getDefault()).contains(searchValue)
                    } -> visibleFlag = true
                    else -> visibleFlag = false
                }
            } else {
                visibleFlag = false
            }

            if (visibleFlag) {
                items.add(item)
            }
        }
        // Items that failed either filter are left out.
        return items
    }

}
