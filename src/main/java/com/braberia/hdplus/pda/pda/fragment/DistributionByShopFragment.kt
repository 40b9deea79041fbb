/*
 * Shows the shops that have audited pre-pick order details within a chosen expected-time range,
 * and lets the user search them and open one shop's detail list. Setup runs once, after the view
 * is created, in a fixed order: read the batch from the host intent, build the views, attach click
 * handlers, subscribe to the refresh bus, then run the first query. The shared list `data` always
 * holds the last server result, and the adapter only ever receives the subset of `data` that
 * matches the search text. Picking a new date range goes through two dialogs in a row, begin then
 * end, and it triggers a new query only when both dates pass validation.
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
import com.braberia.hdplus.pda.pda.activity.DistributionByShopDetailListActivity
import com.braberia.hdplus.pda.pda.adapter.DistributionByShopAdapter
import com.braberia.hdplus.pda.pda.bean.req.PrePickOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.res.PickBatchVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.PrePickStatusEnum
import java.util.Calendar
import java.util.Date

/**
 * 按机构分拨
 */
class DistributionByShopFragment : BaseFragment(), View.OnClickListener {
    /**
     * Null until initView runs.
     */
    private var tenantRv: RecyclerView? = null
    /**
     * Created in initView; any tap on a row opens that shop's detail screen.
     */
    var distributionByShopAdapter: DistributionByShopAdapter? = null
    private var timeTv: TextView? = null
    /**
     * beginDate and endDate are lateinit and are first set in initView to the current moment, so
     * reading them before afterViewCreated throws; both dialogs and refreshData rely on that
     * ordering.
     */
    private lateinit var beginDate: Date
    private lateinit var endDate: Date
    /**
     * Unfiltered copy of the latest query result; it is cleared and refilled on each successful
     * refresh and is the only source getFilteredData reads.
     */
    val data = mutableListOf<PrePickOrderDetailForShopVO>()
    private var searchEt: EditText? = null

    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun getContentView(): Int {
        return R.layout.distribution_by_shop_fragment_layout
    }

    /**
     * initData must run before refreshData so the batch id, when present, is already in the
     * request, and initView must run first so the dates exist.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView(view)
        bindListener(view)
        initBus()
        refreshData()
    }

    private fun initBus() {
        // Any post on this key re-runs the query, observed with this fragment as lifecycle owner
        // so it stops with it.
        LiveDataBus.get().with("PAGE_DISTRIBUTION_BY_SHOP_ACTION_REFRESH", Any::class.java)
            .observe(this@DistributionByShopFragment) {
                refreshData()
            }
    }

    private var pickBatchVO: PickBatchVO? = null
    private fun initData() {
        // Null when the host was started without this extra, in which case queries are not
        // narrowed to a batch.
        pickBatchVO = activity?.intent?.extras?.getSerializable("PICK_BATCH_VO") as PickBatchVO?
    }

    private fun initView(view: View) {
        tenantRv = view.findViewById(R.id.tenant_rv)
        tenantRv?.layoutManager = LinearLayoutManager(context)
        distributionByShopAdapter = DistributionByShopAdapter()
        tenantRv?.adapter = distributionByShopAdapter
        distributionByShopAdapter?.setListener {
            gotoDistributionByShopDetailListActivity(it)
        }

        // Both ends default to today, so the first query covers a single day.
        beginDate = Date()
        endDate = Date()
        timeTv = view.findViewById(R.id.time_tv)
        timeTv?.text = beginDate.format2String("yyyy/MM/dd") + "~" + endDate.format2String("yyyy/MM/dd")

        searchEt = view.findViewById(R.id.search_et)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Each keystroke re-filters the in-memory list only; no new network request is
                // made.
                distributionByShopAdapter?.setData(getFilteredData())
            }
        })
    }

    /**
     * Keeps a row when the search text is empty, or when the lowercased text is a substring of the
     * lowercased shop code or of the shop-name initials string; for example, typing "bj" matches a
     * shop whose first two Chinese characters have pinyin starting with b and j.
     */
    fun getFilteredData(): List<PrePickOrderDetailForShopVO> {
        val finalList = mutableListOf<PrePickOrderDetailForShopVO>()
        data.forEach {
            // Read inside the loop, so the current text is fetched once per row; the result is the
            // same for every row.
            val filterText = searchEt?.text?.toString() ?: ""
            val filterStr = filterText.lowercase()
            // 将字符串中的中文转换为拼音首字母，非中文的不用变
            val sb = StringBuilder()
            // A row with an invalid name gets an empty initials string and can then match only on
            // shop code or an empty filter.
            if (it.shopName.isValid()) {
                it.shopName!!.toCharArray().forEach { char ->
                    if (Pinyin.isChinese(char)) {
                        // Only the first letter of each character's pinyin is kept, so "bj"
                        // matches but a full spelling of the syllables does not; non-Chinese
                        // characters are kept whole.
                        val c = Pinyin.toPinyin(char)
                        if (!TextUtils.isEmpty(c)) {
                            sb.append(c[0])
                        }
                    } else {
                        sb.append(char)
                    }
                }
            }
            var pinyinString = sb.toString()
            // 匹配机构编码或机构名称拼音首字母
            if ((filterStr.isNotValid()
                        || (it.shopCode?.lowercase()?.contains(filterStr) == true)
                        || (pinyinString.lowercase().contains(filterStr))
                        )
            ) {
                // Rows are added in server order, so filtering never reorders the list.
                finalList.add(it)
            }
        }
        return finalList
    }

    /**
     * Passes the whole row object as a serializable extra, so the detail screen gets this shop's
     * data without a new lookup.
     */
    private fun gotoDistributionByShopDetailListActivity(it: PrePickOrderDetailForShopVO) {
        val intent = Intent(activity, DistributionByShopDetailListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("PRE_PICK_ORDER_DETAIL_FOR_SHOP_VO", it)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.time_tv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps that come too close together are dropped, which keeps a double tap from opening two
        // pickers.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.back_ifv -> {
                CLog.e("按机构分拨 点击返回")
                activity?.let {
                    if (!it.isFinishing) {
                        it.finish()
                    }
                }
            }
            R.id.time_tv -> {
                CLog.e("按机构分拨 点击时间筛选")
                showBeginTimePickerDialog()
            }
        }
    }

    /**
     * First step of the range choice: confirming a date here only opens the end picker, and
     * beginDate is not changed yet.
     */
    private fun showBeginTimePickerDialog() {
        if (context == null) {
            return
        }
        //时间选择器
        val pvTime = TimePickerBuilder(activity) { date, v ->
            showEndTimePickerDialog(date)
        }.isDialog(true)
            .setTitleText("开始时间")
            .setTitleSize(DensityUtils.dp2px(context, 10F))
            .setContentTextSize(DensityUtils.dp2px(context, 20F))
            .build()
        // Starts the wheel at the current beginDate; a failure here is only logged and the picker
        // keeps its own default.
        try {
            val calendar = Calendar.getInstance()
            calendar.time = beginDate
            pvTime.setDate(calendar)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 在dialog.show()之前设置标志
        pvTime.dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // 显示选择器
        pvTime.show()
        // 显示后立即清除标志
        pvTime.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        //获取选择器窗口的布局参数
        val layoutParams = pvTime.dialog.window?.attributes
        //然后调整宽高
        layoutParams?.width = (com.braberia.hdplus.pda.common.util.DeviceUtil.getScreenWidth(activity) * 0.9).toInt()
        // The dialog is sized to 90% of screen width and half of screen height, and the sizes are
        // applied after show.
        layoutParams?.height = com.braberia.hdplus.pda.common.util.DeviceUtil.getScreenHeight(activity) / 2
        //最后设置上去。
        pvTime.dialog.window?.attributes = layoutParams
    }

    /**
     * Second step: validates the begin date carried over from the first dialog together with the
     * chosen end date, and only then stores both and queries.
     */
    private fun showEndTimePickerDialog(begin: Date) {
        if (context == null) {
            return
        }
        //时间选择器
        val pvTime = TimePickerBuilder(activity) { date, v ->
            if (TimeUtils.getDayStartTime(begin) > TimeUtils.getDayEndTime(Date())) {
                AppUtil.showToast("开始时间不能大于今天")
                return@TimePickerBuilder
            }
            // The end date is checked the same way against the end of today.
            if (TimeUtils.getDayStartTime(date) > TimeUtils.getDayEndTime(Date())) {
                AppUtil.showToast("结束时间不能大于今天")
                return@TimePickerBuilder
            }
            // Begin and end on the same day pass, because both sides are taken as start of day.
            if (TimeUtils.getDayStartTime(begin) > TimeUtils.getDayStartTime(date)) {
                AppUtil.showToast("开始时间不能大于结束时间")
                return@TimePickerBuilder
            }

            // Both fields change together only after every check has passed, so a refused choice
            // leaves the old range and the label unchanged.
            beginDate = begin
            endDate = date
            timeTv?.text = beginDate.format2String("yyyy/MM/dd") + "~" + endDate.format2String("yyyy/MM/dd")
            refreshData()
        }.isDialog(true)
            .setTitleText("结束时间")
            .setTitleSize(DensityUtils.dp2px(context, 10F))
            .setContentTextSize(DensityUtils.dp2px(context, 20F))
            .build()
        try {
            val calendar = Calendar.getInstance()
            calendar.time = endDate
            pvTime.setDate(calendar)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 在dialog.show()之前设置标志
        pvTime.dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // 显示选择器
        pvTime.show()
        // 显示后立即清除标志
        pvTime.dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        //获取选择器窗口的布局参数
        val layoutParams = pvTime.dialog.window?.attributes
        //然后调整宽高
        layoutParams?.width = (com.braberia.hdplus.pda.common.util.DeviceUtil.getScreenWidth(activity) * 0.9).toInt()
        layoutParams?.height = com.braberia.hdplus.pda.common.util.DeviceUtil.getScreenHeight(activity) / 2
        //最后设置上去。
        pvTime.dialog.window?.attributes = layoutParams
    }

    override fun afterDestroyView() {
    }

    /**
     * Queries audited details for the current shop's tenant and optional batch; the result
     * replaces data and is re-filtered with the current search text.
     */
    private fun refreshData() {
        showLoading()
        val req = PrePickOrderDetailReq.QueryReq()

        // Only the audited status is requested.
        req.statusSet = setOf(PrePickStatusEnum.AUDITED.value)

        val sShopVO = AppStatics.sShopVO
        // When AppStatics has no shop, the sender id is sent as null.
        req.senderId = sShopVO?.tenantId

        // Lower bound is the start of beginDate's day.
        req.beginExpectTime = Date(NumUtil.parseLong(TimeUtils.getDayStartTime(beginDate))).format2String("yyyy-MM-dd HH:mm:ss")
        // Upper bound is the start of the day after endDate, so the whole end day is included; for
        // example, begin and end on the same day give a one-day window from midnight to the next
        // midnight.
        req.endExpectTime = Date(NumUtil.parseLong(TimeUtils.getNextDayStartTime(endDate))).format2String("yyyy-MM-dd HH:mm:ss")

        // Without a batch id the set is left unset, so the query is not tied to one batch.
        pickBatchVO?.id?.let {
            req.pickBatchIdSet = setOf(it)
        }

        NetWork.queryPrePickOrderDetailForShopAuditTime(req) {
            onSuccess {
                // Clearing before adding means a success with no data empties the list rather than
                // keeping old rows.
                data.clear()
                it?.data?.let {
                    data.addAll(it)
                }
                // Re-filtering here keeps whatever the user has typed in effect after a refresh.
                distributionByShopAdapter?.setData(getFilteredData())
                hideLoading()
            }
            onFail {
                // Every outcome, success, fail or error, hides the loading indicator; on fail or
                // error, data and the list stay as they were.
                AppUtil.showToast(it?.message)
                hideLoading()
            }
            onError { error, isNetWorkError ->
                AppUtil.showNetWorkErrorToast()
                hideLoading()
            }
        }
    }
}
