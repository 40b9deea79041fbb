/*
 * Lets the user choose between distribution by item and distribution by shop, then opens the
 * matching page. Each choice first fetches company settings and stores them in
 * AppStatics.sCompanySettingsVO, then queries pick batches for the current shop's tenant. The
 * batch query must wait for the settings call, because the routing reads demandBatch from the
 * stored settings. If the current shop has matching batches and demandBatch is 1, the pick batch
 * page opens with the chosen type; otherwise the chosen distribution page opens directly.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.DistributionByScItemActivity
import com.braberia.hdplus.pda.pda.activity.DistributionByShopActivity
import com.braberia.hdplus.pda.pda.activity.PickBatchActivity
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.DistributionTypeEnum

class DistributionTypeSelectFragment : BaseFragment(), View.OnClickListener {
    override fun getContentView(): Int {
        return R.layout.distribution_type_select_fragment_layout
    }

    override fun afterCreateView(bundle: Bundle?) {

    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        bindListener(view)
    }

    override fun afterDestroyView() {

    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
        view.findViewById<View>(R.id.distribution_by_sc_item_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.distribution_by_shop_ll).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps that FastClickUtils reports as fast clicks are dropped, so a double tap does not
        // start two request chains or open two pages.
        if (FastClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.back_ifv -> {
                CLog.e("分拨出库类型选择页 点击返回")
                // If the fragment is detached, activity is null, the check is false and nothing
                // happens; an activity that is already finishing is not finished again.
                if (activity?.isFinishing == false) {
                    activity?.finish()
                }
            }
            R.id.distribution_by_sc_item_ll -> {
                CLog.e("分拨出库类型选择页 点击按商品分拨")
                getCompanySettings(DistributionTypeEnum.SC_ITEM.value)
            }
            R.id.distribution_by_shop_ll -> {
                CLog.e("分拨出库类型选择页 点击按机构分拨")
                getCompanySettings(DistributionTypeEnum.SHOP.value)
            }
        }
    }

    private fun getCompanySettings(distributionType: Int) {
        NetWork.getCompanySettings {
            onSuccess { body ->
                AppStatics.sCompanySettingsVO = body?.data
                queryPickBatchPaged(distributionType)
            }
            // Failure and error still go on to the batch query, so a failed settings call does not
            // block the choice; the routing then uses whatever settings AppStatics held before, or
            // none.
            onFail {
                queryPickBatchPaged(distributionType)
            }
            onError { _, _ ->
                queryPickBatchPaged(distributionType)
            }
        }
    }

    /**
     * Opens the pick batch page when the current shop has pick batches and
     * demand batching is enabled, otherwise the chosen distribution page.
     */
    fun queryPickBatchPaged(distributionType: Int) {
        // Asks for the first page (pageNum 0) of at most 100 batches sent by the current tenant,
        // so any batches past the first 100 are not checked.
        val requestMap = hashMapOf<String, String?>()
        requestMap["senderId"] = AppStatics.sShopVO?.tenantId
        requestMap["pageSize"] = "100"
        requestMap["pageNum"] = "0"
        NetWork.queryPickBatchPaged(requestMap) {
            onSuccess { body ->
                val pageList = body?.data?.dataList
                // keep only batches that include the current shop
                val pickBatchVOList = pageList?.filter {
                    // A batch whose shopIds is null counts as not including the shop.
                    it.shopIds?.contains(AppStatics.sShopVO?.tenantId) ?: false
                }
                // For example, if two batches come back and one lists the current tenant and
                // demandBatch is 1, the pick batch page opens. If demandBatch is 0 or the settings
                // are null, the direct page opens.
                if (isValid(pickBatchVOList) && AppStatics.sCompanySettingsVO?.demandBatch == 1) {
                    gotoPickBatchActivity(distributionType)
                } else {
                    // Any type other than SC_ITEM, including SHOP, opens the by-shop page.
                    if (distributionType == DistributionTypeEnum.SC_ITEM.value) {
                        gotoDistributionByScItemActivity()
                    } else {
                        gotoDistributionByShopActivity()
                    }
                }
            }
            // On failure or error only a toast is shown and no page opens.
            onFail { body ->
                AppUtil.showToast(body?.message)
            }
            onError { _, _ ->
                AppUtil.showNetWorkErrorToast()
            }
        }
    }

    fun gotoPickBatchActivity(distributionType: Int) {
        val intent = Intent(activity, PickBatchActivity::class.java)

        val bundle = Bundle()
        // The chosen DistributionTypeEnum value is carried as an Int extra under
        // DISTRIBUTION_TYPE. The two direct navigation methods below pass no extras.
        bundle.putInt("DISTRIBUTION_TYPE", distributionType)
        intent.putExtras(bundle)

        startActivity(intent)
    }

    fun gotoDistributionByScItemActivity() {
        val intent = Intent(activity, DistributionByScItemActivity::class.java)
        startActivity(intent)
    }

    fun gotoDistributionByShopActivity() {
        val intent = Intent(activity, DistributionByShopActivity::class.java)
        startActivity(intent)
    }

}
