/*
 * Handles the paged item search result after an item was not in the check plan. A null reply,
 * missing data or empty list clears the detail list. Any hit opens a confirm dialog asking whether
 * to add the item.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog

internal class QueryScItemPagedByItemSuccess(
    private val fragment: MultiFirstSearchCheckFragment
) : Function1<NewBaseEntity<PagedData<ScItemVO>>?, Unit> {

    override fun invoke(entity: NewBaseEntity<PagedData<ScItemVO>>?) {
        fragment.hideLoading()
        entity?.data?.dataList.let {
            if (it.isNullOrEmpty()) {
                fragment.checkOrderDetailAdapter.setData(arrayListOf())
            } else {
                // The whole reply and the fragment are handed to the confirm listener rather than
                // the single matched item.
                DoubleConfirmDialog(fragment.requireActivity(), AddDetailConfirmListenerMultiFirstSearch(entity, fragment))
                    .setContent("该商品不在此盘点计划内，\n是否添加商品？")
                    .apply {
                        // Hides the soft keyboard as soon as the dialog appears.
                        setOnShowListener {
                            fragment.hideInput()
                        }
                    }
                    .show()
            }
        }
    }
}
