/*
 * Success callback for an input-detail update that rewrites the fragment's list without reading
 * the response body. It drops the row whose id equals the check-order detail's id, copies the new
 * count and selected unit onto the input detail, stamps the current time and inserts that detail
 * at the top.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO

class UpdateInputDetailSuccess(
    private val fragment: MultiFirstCheckFragment,
    private val checkOrderInputDetailVO: CheckOrderInputDetailVO,
    private val checkOrderDetailVO: CheckOrderDetailVO
) : (NewBaseEntity<List<String>>?) -> Unit {

    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        // Replace the old entry and move the updated one to the top of the list
        fragment.run {
            // Rows are matched by the check-order detail's id; when no row has that id the lookup
            // yields null and the updated detail is still inserted below.
            multiFirstCheckInputDetailAdapter.data.remove(multiFirstCheckInputDetailAdapter.data.find { it.id == checkOrderDetailVO.id })
            checkOrderInputDetailVO.num = checkOrderDetailVO.num1
            // All three unit fields come from the selected unit relation, so with none selected
            // they all become null.
            checkOrderInputDetailVO.measureUnitId = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitId
            checkOrderInputDetailVO.transferVal = checkOrderDetailVO.selectItemUnitRelationVO?.transferVal
            checkOrderInputDetailVO.measureUnitName = checkOrderDetailVO.selectItemUnitRelationVO?.measureUnitName
            // The current time in milliseconds is passed to TimeUtils as a string for formatting.
            checkOrderInputDetailVO.updateTime = TimeUtils.timeStamp2String(System.currentTimeMillis().toString())
            multiFirstCheckInputDetailAdapter.data.add(0, checkOrderInputDetailVO)
            multiFirstCheckInputDetailAdapter.notifyDataSetChanged()
        }
    }
}
