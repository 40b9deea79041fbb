/*
 * When the item lookup succeeds, opens DistributionDetailModifyActivity from the fragment. As
 * intent extras it passes the order detail row this callback was built with, the first returned
 * item, and the entering page's enum value.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.activity.DistributionDetailModifyActivity
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.enums.PageEnum

/**
 * 跳转到详情 成功回调
 */
internal class GotoScItemDetailSuccessCallback(private val fragment: DistributionByShopDetailListFragment,
                                               private val prePickOrderDetailVO: PrePickOrderDetailVO)
    : Function1<NewBaseEntity<List<ScItemVO>>?, Unit> {
    override fun invoke(p1: NewBaseEntity<List<ScItemVO>>?) {
        fragment.hideLoading()

        // Only the first item is used. A null entity, null data or an empty list returns here, so
        // loading is hidden but no screen opens.
        val scItemVO = p1?.data?.getOrNull(0) ?: return

        val i = Intent(fragment.activity, DistributionDetailModifyActivity::class.java)
        val bundle = Bundle()
        bundle.apply {
            // Both objects go through putSerializable, so PrePickOrderDetailVO and ScItemVO must
            // remain Serializable.
            putSerializable("PRE_PICK_ORDER_DETAIL_VO", prePickOrderDetailVO)
            putSerializable("SC_ITEM_VO", scItemVO)
            putInt("ENTER_PAGE", PageEnum.DISTRIBUTION_BY_SHOP_DETAIL_LIST.value)
        }
        i.putExtras(bundle)
        fragment.startActivity(i)
    }
}
