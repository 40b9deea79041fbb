/*
 * When the supply-item response arrives, turns each item of scItemSet into a new
 * PrePickOrderDetailVO flagged as added. Price comes from the matching supply entry, and units
 * come from the item's own unit relations. The rows are appended straight to the fragment's shared
 * prePickOrderDetailVOList, and the adapter is then reset with that list. The fragment must
 * already hold at least one detail row, because the receiver is read from index 0.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO
import com.braberia.hdplus.pda.pda.config.AppStatics

/**
 * initBusScItemSet 成功回调
 */
internal class InitBusScItemSetCallback(private val fragment: DistributionByShopDetailListFragment,
                                        private val scItemSet: HashSet<ScItemVO>?)
    : Function1<NewBaseEntity<List<SupplyScItemVO>>?, Unit> {
    override fun invoke(p1: NewBaseEntity<List<SupplyScItemVO>>?) {
        fragment.hideLoading()
        // When isValid rejects the response data, no rows are created, but the adapter below is
        // still fed the existing list.
        if (p1?.data.isValid()) {
            // A null scItemSet adds nothing. Rows are appended in HashSet iteration order, which
            // may differ from the order items were added.
            scItemSet?.forEach tag@{ e ->
                PrePickOrderDetailVO().let vo@{ vo ->
                    vo.isAddDetailVO = true
                    vo.scItemId = e.scItemId
                    vo.scItemName = e.scItemName
                    vo.scItemCode = e.scItemCode
                    vo.pluCode = e.pluCode
                    vo.barCode = e.barCode
                    // Every new row copies the receiver of the first existing row, so an empty
                    // list throws IndexOutOfBoundsException here.
                    vo.receiverId = fragment.prePickOrderDetailVOList[0].receiverId
                    vo.shopName = fragment.prePickOrderDetailForShopVO?.shopName

                    // unitId and unitName come from the relation with preference 0, separately
                    // from the measure-unit slots below; both stay null if no relation matches.
                    val relatedUnit = e.itemUnitRelationVOList?.firstOrNull { it.preference == 0 }
                    vo.unitId = relatedUnit?.measureUnitId
                    vo.unitName = relatedUnit?.measureUnitName

                    // With no supply entry for this scItemId, supplyScItemVO is null and both
                    // price and cost become null.
                    val supplyScItemVO = p1?.data?.firstOrNull { it.scItemId == e.scItemId }
                    // latestDistributeCost wins whenever isValid accepts it; otherwise
                    // distributePrice is used. In both cases cost mirrors the chosen price.
                    if (supplyScItemVO?.latestDistributeCost.isValid()) {
                        vo.distributePrice = supplyScItemVO?.latestDistributeCost
                        vo.cost = supplyScItemVO?.latestDistributeCost
                    } else {
                        vo.distributePrice = supplyScItemVO?.distributePrice
                        vo.cost = supplyScItemVO?.distributePrice
                    }

                    // Without company settings, preference 0 is the distribution unit looked for.
                    val multiDistributeUnitIndex = AppStatics.sCompanySettingsVO?.multiDistributeUnitIndex ?: 0
                    // If the unit list fails isValid, the slot fields keep PrePickOrderDetailVO's
                    // defaults and num1 and num2 are not set.
                    if (e.itemUnitRelationVOList.isValid()) {
                        // 优先取配送单位，否则取默认单位
                        val unit = e.itemUnitRelationVOList?.firstOrNull { it.preference == multiDistributeUnitIndex }
                            ?: e.itemUnitRelationVOList?.firstOrNull { it.isDefault == 1 }
                        // Slots 1 and 2 both take the same unit, with quantity "0". If neither the
                        // preference match nor a default unit exists, the unit fields become null
                        // while num1 and num2 are still "0".
                        vo.measureUnitId1 = unit?.measureUnitId
                        vo.measureUnitName1 = unit?.measureUnitName
                        vo.measureType1 = unit?.measureType
                        vo.transferVal1 = unit?.transferVal
                        vo.num1 = "0"

                        vo.measureUnitId2 = unit?.measureUnitId
                        vo.measureUnitName2 = unit?.measureUnitName
                        vo.measureType2 = unit?.measureType
                        vo.transferVal2 = unit?.transferVal
                        vo.num2 = "0"
                    }

                    // Rows go into the fragment's own list, so a repeated call appends the same
                    // items again.
                    fragment.prePickOrderDetailVOList.add(vo)
                }
            }
        }

        // This runs even when the data check fails, so the adapter always receives the current
        // list; a null adapter skips it.
        fragment.detailAdapter?.setData(fragment.prePickOrderDetailVOList)
    }
}
