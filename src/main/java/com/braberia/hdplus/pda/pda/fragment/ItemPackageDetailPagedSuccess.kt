/*
 * Applies a scanned package barcode to the matching pick line in the fragment's list. The first
 * record of the paged result is matched by itemId to a line's scItemId. A package without a batch
 * code is added to that line at once. A package with a batch code first triggers an inventory
 * lookup for that batch and is applied only if batch stock covers the new quantity. Both paths
 * count packages in num2, recompute grossNum for weighed items, and redraw the adapter from
 * getFilteredData.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.ktExtension.add
import com.braberia.hdplus.pda.common.ktExtension.greaterThan
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.res.ItemPackageDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.enums.MeasureTypeEnum

class ItemPackageDetailPagedSuccess(private val fragment: DistributionByShopDetailListFragment): (NewBaseEntity<PagedData<ItemPackageDetailVO>>?) -> Unit {
    override fun invoke(p1: NewBaseEntity<PagedData<ItemPackageDetailVO>>?) {
        fragment.hideLoading()
        // Only the first record of the page is used; any further records are ignored.
        val valid = p1?.data?.dataList.isValid()

        if (valid) {
            val itemPackageDetailVO = p1?.data?.dataList?.get(0) ?: return
            val prePickOrderDetailVO =
                fragment.prePickOrderDetailVOList.firstOrNull { it.scItemId == itemPackageDetailVO.itemId }
            // A barcode whose item is not on any pick line changes nothing and only shows a not
            // found toast.
            if (prePickOrderDetailVO == null) {
                AppUtil.showToast("商品未找到")
                return
            }
            if (!itemPackageDetailVO.batchCode.isValid()) {
                // The first package sets the quantity and a package count of one; later ones add,
                // e.g. actualNum "5", num2 "1" plus a package of "5" gives "10" and "2".
                if (prePickOrderDetailVO.actualNum.isNotValid()) {
                    prePickOrderDetailVO.actualNum = itemPackageDetailVO.num
                    prePickOrderDetailVO.num2 = "1"
                } else {
                    prePickOrderDetailVO.actualNum = add(prePickOrderDetailVO.actualNum, itemPackageDetailVO.num)
                    prePickOrderDetailVO.num2 = add(prePickOrderDetailVO.num2, "1")
                }
                // An unset second unit is filled from the first unit, so the unitId comparison
                // below has a value to match.
                if (prePickOrderDetailVO.measureUnitId2.isNotValid()) {
                    prePickOrderDetailVO.measureUnitId2 = prePickOrderDetailVO.measureUnitId1
                    prePickOrderDetailVO.transferVal2 = prePickOrderDetailVO.transferVal1
                    prePickOrderDetailVO.measureType2 = prePickOrderDetailVO.measureType1
                    prePickOrderDetailVO.measureUnitName2 = prePickOrderDetailVO.measureUnitName1
                }

                val weight = prePickOrderDetailVO.measureType == MeasureTypeEnum.WEIGHT.value
                if (weight) {
                    // When the line's unit is the second unit, gross is one tare plus actualNum;
                    // otherwise tare is counted per package, e.g. tare "0.2", num2 "3", actualNum
                    // "15" gives 15.6 before keepDigit with 3.
                    if (prePickOrderDetailVO.unitId == prePickOrderDetailVO.measureUnitId2) {
                        prePickOrderDetailVO.grossNum = add(prePickOrderDetailVO.tareNum, prePickOrderDetailVO.actualNum)
                    } else {
                        prePickOrderDetailVO.grossNum = keepDigit(add(mul(prePickOrderDetailVO.tareNum, prePickOrderDetailVO.num2), prePickOrderDetailVO.actualNum), 3)
                    }
                }
                // Returning here keeps unbatched packages out of the inventory check below.
                fragment.detailAdapter?.setData(fragment.getFilteredData())
                return
            }
            //查询该批次库存，校验数量是否足够
            val queryReq = InventoryDetailReq.QueryReq()
            // One record is enough, since the query is narrowed to this item, tenant and batch
            // code.
            queryReq.pageNum = 0
            queryReq.pageSize = 1
            queryReq.scItemIdSet = setOf( itemPackageDetailVO.itemId.toString())
            queryReq.tenantIdSet = setOf( itemPackageDetailVO.tenantId.toString())
            queryReq.batchCode = itemPackageDetailVO.batchCode

            // Loading was hidden on entry and is shown again for the second request; each of its
            // callbacks hides it.
            fragment.showLoading()
            NetWork.queryInventoryDetailPaged(queryReq) {

                onSuccess {
                    fragment.hideLoading()
                    val valid = it?.data?.dataList.isValid()
                    if (valid) {
                        val inventoryDetailVO = it?.data?.dataList?.get(0)

                        // With no quantity yet, or a different batch on the line, the package
                        // replaces the total and the line takes its batch. Otherwise it is added.
                        // If the result exceeds batch stock, a toast is shown and nothing changes.
                        if (prePickOrderDetailVO.actualNum.isNotValid() || prePickOrderDetailVO.inventoryBatchCode != inventoryDetailVO?.batchCode) {
                            if (itemPackageDetailVO.num.greaterThan(inventoryDetailVO?.num)) {
                                AppUtil.showToast("批次库存数量不足")
                                return@onSuccess
                            }
                            prePickOrderDetailVO.actualNum = itemPackageDetailVO.num
                            prePickOrderDetailVO.num2 = "1"
                            // Storing the batch id and code means the next scan of this batch
                            // takes the adding branch.
                            prePickOrderDetailVO.inventoryBatchId = inventoryDetailVO?.detailId
                            prePickOrderDetailVO.inventoryBatchCode = inventoryDetailVO?.batchCode
                        } else {
                            // Adding checks the running total, e.g. actualNum "8" plus a package
                            // of "4" against stock "10" gives 12, so the toast is shown and the
                            // line is unchanged.
                            if (add(prePickOrderDetailVO.actualNum, itemPackageDetailVO.num).greaterThan(inventoryDetailVO?.num)) {
                                AppUtil.showToast("批次库存数量不足")
                                return@onSuccess
                            }
                            prePickOrderDetailVO.actualNum = add(prePickOrderDetailVO.actualNum, itemPackageDetailVO.num)
                            prePickOrderDetailVO.num2 = add(prePickOrderDetailVO.num2, "1")
                        }
                        // Same gross rule as the unbatched path, applied after the batch quantity
                        // is accepted.
                        val weight = prePickOrderDetailVO.measureType == MeasureTypeEnum.WEIGHT.value
                        if (weight) {
                            if (prePickOrderDetailVO.unitId == prePickOrderDetailVO.measureUnitId2) {
                                prePickOrderDetailVO.grossNum = add(prePickOrderDetailVO.tareNum, prePickOrderDetailVO.actualNum)
                            } else {
                                prePickOrderDetailVO.grossNum = keepDigit(add(mul(prePickOrderDetailVO.tareNum, prePickOrderDetailVO.num2), prePickOrderDetailVO.actualNum), 3)
                            }
                        }
                        fragment.detailAdapter?.setData(fragment.getFilteredData())
                    } else {
                        // An empty inventory result leaves the line unchanged and shows an invalid
                        // batch toast.
                        AppUtil.showToast("批次信息无效")
                    }

                }

                onFail {
                    fragment.hideLoading()
                    AppUtil.showToast(it?.message)
                }
                onError { _, _ ->
                    fragment.hideLoading()
                    AppUtil.showNetWorkErrorToast()
                }
            }
            // This runs as soon as the request is sent, before any callback, so it redraws the
            // current data; the batched change appears only through the refresh in onSuccess.
            fragment.detailAdapter?.setData(fragment.getFilteredData())

        } else {
            // A missing or empty result list means the barcode matched no package and nothing is
            // changed.
            AppUtil.showToast("该条码信息无效")
        }
    }
}
