/*
 * On a successful add, puts the new detail at the top of the checked list, counts it and refreshes
 * the count display, then resumes scanning.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

internal class AddCheckOrderDetailSuccessHandler(
    private val fragment: SingleFirstScanCheckFragment,
    private val checkOrderDetailVO: CheckOrderDetailVO
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<List<String>>?) {
        fragment.hideLoading()
        // 动态新增一条明细
        // 添加到最上面
        checkOrderDetailVO.detailId = entity?.data?.get(0)
        fragment.checkDetailAdapter.data.add(0, checkOrderDetailVO)
        // 刷新已盘点项
        fragment.checkDetailAdapter.notifyDataSetChanged()
        // 记录盘点项数量+1
        fragment.checkedItemCount++
        // 刷新已盘点项和总盘点项的数量
        if (fragment.isShowUncheckedItem) {
            // 重新加载未盘点项目
            fragment.refreshUncheckedItem()
        } else {
            // Only checked mode shows checkedItemCount here; in unchecked mode the label holds the
            // unchecked total, which refreshUncheckedItem reloads instead.
            fragment.checkedItemCountTv.text = fragment.checkedItemCount.toString()
        }
        // 撤销禁止扫码处理
        fragment.resumeScan()
    }
}
