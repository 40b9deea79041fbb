/*
 * Lists pick batches for the current shop and opens a distribution screen for the batch that is
 * tapped. On view creation it reads the distribution type from the host activity's intent, wires
 * the list and the search box, then requests the batches. Results are kept in data. Both the
 * network callback and every text change pass data through getFilteredData, which matches the
 * query against the pinyin initials of each batch name, before handing the result to the adapter.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.DistributionByScItemActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByShopActivity
import com.braberia.hdplus.pda.pda.adapter.InventoryBatchAdapter
import com.braberia.hdplus.pda.pda.bean.res.PickBatchVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.DistributionTypeEnum
import java.util.Locale

class PickBatchFragment : BaseFragment(), View.OnClickListener {
    private var batchRv: RecyclerView? = null
    var inventoryBatchAdapter: InventoryBatchAdapter? = null
    private var searchEt: EditText? = null

    // 配送类型
    private var distributionType: Int = DistributionTypeEnum.SC_ITEM.value

    /**
     * Holds the unfiltered batches from the last successful query and is read by getFilteredData.
     */
    val data = ArrayList<PickBatchVO>()

    override fun getContentView() = R.layout.pick_batch_fragment_layout

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData runs first so distributionType is set before the click listener can read it.
        // initView then creates the adapter that refreshData's callback fills.
        initData()
        initView(view)
        bindListener(view)

        refreshData()
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // FastClickUtils reports taps that come too soon after the previous one, and those taps
        // are ignored.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.back_ifv -> if (activity != null && !activity!!.isFinishing) {
                activity?.finish()
            }

            else -> {}
        }
    }

    private fun initView(view: View) {
        // 初始化并设置RecyclerView的布局管理器和适配器
        batchRv = view.findViewById(R.id.batch_rv)
        batchRv?.layoutManager = LinearLayoutManager(context)
        inventoryBatchAdapter = InventoryBatchAdapter()
        batchRv?.adapter = inventoryBatchAdapter

        // 设置点击事件监听器
        inventoryBatchAdapter?.setListener { pickBatchVO ->
            if (distributionType == DistributionTypeEnum.SC_ITEM.value) {
                gotoDistributionByScItemActivity(pickBatchVO)
            } else {
                gotoDistributionByShopActivity(pickBatchVO)
            }
        }

        searchEt = view.findViewById(R.id.search_et)
        // 设置输入内容变更监听器
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                inventoryBatchAdapter?.setData(getFilteredData())
            }
        })
    }

    fun getFilteredData(): List<PickBatchVO> {
        val filteredData = ArrayList<PickBatchVO>()
        for (inventory in data) {
            val contentSearch = (searchEt?.text?.toString() ?: "").lowercase(Locale.getDefault())
            // 批次名称中的汉字取拼音首字母，其余字符保留
            val stringBuilder = StringBuilder()
            // For example, the name 仓库B gives the first pinyin letters of 仓 and 库 plus B
            // unchanged, which is ckb after lowercasing. The query kb matches it, but cangku does
            // not, because only initials are kept.
            for (c in inventory.batchName?.toCharArray()!!) {
                if (Pinyin.isChinese(c)) {
                    val pinyin = Pinyin.toPinyin(c)
                    if (!TextUtils.isEmpty(pinyin)) {
                        stringBuilder.append(pinyin[0])
                    }
                } else {
                    stringBuilder.append(c)
                }
            }
            val batchPinyin = stringBuilder.toString()
            // 模糊搜索规则
            if (contentSearch.isNotValid() ||
                batchPinyin.lowercase(Locale.getDefault()).contains(contentSearch)
            ) {
                // A batch is kept when isNotValid() holds for the query. Otherwise the lowercased
                // initials must contain the lowercased query as a substring. The input order is
                // kept.
                filteredData.add(inventory)
            }
        }
        return filteredData
    }

    /**
     * 跳转到按项目配送页面
     * @param pickBatchVO 拣货批次信息
     */
    private fun gotoDistributionByScItemActivity(pickBatchVO: PickBatchVO) {
        val intent = Intent(activity, DistributionByScItemActivity::class.java)
        val bundle = Bundle()
        // Both destination activities receive the batch as a Serializable extra under the same
        // PICK_BATCH_VO key.
        bundle.putSerializable("PICK_BATCH_VO", pickBatchVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 跳转到按门店配送页面
     * @param pickBatchVO 拣货批次信息
     */
    private fun gotoDistributionByShopActivity(pickBatchVO: PickBatchVO) {
        val intent = Intent(activity, DistributionByShopActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("PICK_BATCH_VO", pickBatchVO)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * 初始化Fragment参数
     */
    private fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the SC_ITEM fallback applies only when the
        // activity, its intent or its extras are null.
        distributionType =
            activity?.intent?.extras?.getInt("DISTRIBUTION_TYPE")
                ?: DistributionTypeEnum.SC_ITEM.value
    }

    private fun refreshData() {
        val params: MutableMap<String, String?> = HashMap()
        params["senderId"] = AppStatics.sShopVO?.tenantId
        // Only page 0 with 50 batches is requested, and the shop filter runs afterward, so fewer
        // than 50 may be listed.
        params["pageSize"] = "50"
        params["pageNum"] = "0"
        NetWork.queryPickBatchPaged(params) {
            // A batch with null shopIds fails the == true check and is dropped, as is one whose
            // list lacks the shop's tenantId.
            onSuccess { result ->
                // 只保留包含当前门店的批次
                val pickBatchList = result?.data?.dataList
                    ?.filter { batch -> batch.shopIds?.contains(AppStatics.sShopVO?.tenantId) == true }

                // data is replaced rather than appended to. The current search text is applied
                // again, so a query typed before the response arrived still takes effect.
                data.clear()
                pickBatchList?.let { batchList ->
                    data.addAll(batchList)
                }
                inventoryBatchAdapter?.setData(getFilteredData())
            }
            // On failure or error, only a toast is shown, and data and the list keep their
            // previous contents.
            onFail { t ->
                AppUtil.showToast(t?.message)
            }
            onError { e, b ->
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    override fun afterCreateView(bundle: Bundle?) {
    }

    override fun afterDestroyView() {
    }
}
