/*
 * Success step of the detail list refresh: replaces the fragment's pre-pick rows with the
 * response, refills the adapter through the fragment's filter, then starts the first of two
 * chained supply queries. That query's request covers every row's scItemId, the current shop's
 * tenant and the receivers of shop-tenant rows. SupplyQueryObserverHandler carries this same
 * request object forward so the next step can change it and send it again.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.SupplyBizTypeEnum
import com.braberia.hdplus.pda.pda.enums.TenantTypeEnum

class PrePickOrderRefreshHandler(private val fragment: DistributionByShopDetailListFragment) : (NewBaseEntity<List<PrePickOrderDetailVO>?>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<PrePickOrderDetailVO>?>?) {
        // Clearing first means an empty or failed response leaves an empty list rather than stale
        // rows.
        fragment.prePickOrderDetailVOList.clear()
        if (entity?.data != null) {
            fragment.prePickOrderDetailVOList.addAll(entity!!.data!!)
        }
        fragment.detailAdapter?.setData(fragment.getFilteredData())
        // Only the first row's tenant type decides whether the add-item control is hidden.
        if (entity?.data?.firstOrNull()?.tenantType == TenantTypeEnum.BCUSTOMER_TENANT.value) {
            fragment.addScItemTv.gone()
        }
        val supplyQueryReq = ScItemReq.SupplyQueryReq()
        supplyQueryReq.scItemIdSet = fragment.prePickOrderDetailVOList
            .map { it.scItemId.toString() }
            .toSet()
        supplyQueryReq.tenantIdSet = setOf(AppStatics.sShopVO?.tenantId.toString())
        supplyQueryReq.otherTenantIdSet = fragment.prePickOrderDetailVOList
            .filter { it.tenantType == TenantTypeEnum.SHOP_TENANT.value }
            .map { it.receiverId!! }
            .toSet()
        supplyQueryReq.supplyType = SupplyBizTypeEnum.DISTRIBUTE.value
        NetWork.getTargetSupplyScItemInfo(
            supplyQueryReq,
            SupplyQueryObserverHandler(fragment, supplyQueryReq)
        )
    }
}
