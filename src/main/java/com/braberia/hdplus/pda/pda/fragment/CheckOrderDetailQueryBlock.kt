/*
 * Handles the reply to a check-order detail page query in one of three modes chosen by checked.
 * For true, only the total is kept as the checked-item count. For false, the page goes to the
 * unchecked list. For null, the page goes to the main detail list. A non-empty page sets the last
 * page index and passes its rows to queryScItemListWithInfo with the same flag. An empty page
 * clears the list instead. On failure or error, loading is hidden, the page counter is stepped
 * back and a toast is shown.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.ktExtension.Otherwise
import com.braberia.hdplus.pda.common.ktExtension.WithData
import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

class CheckOrderDetailQueryBlock(
    private val checked: Boolean?,
    private val secondCheckFragment: SecondCheckFragment
) : (NewBaseObserver<CheckOrderDetailResponse>) -> Unit {

    override fun invoke(it: NewBaseObserver<CheckOrderDetailResponse>) {
        it.onSuccess { t ->
            if (checked == true) {
                // For the checked query only the total is used, and a missing total counts as 0.
                secondCheckFragment.checkedItemCount = t?.data?.total ?: 0
                secondCheckFragment.checkedItemCountTv.text =
                    secondCheckFragment.checkedItemCount.toString()
            } else if (checked == false) {
                // An empty page clears the list; otherwise the page is loaded with its item info
                val ext = if (t?.data?.dataList.isNullOrEmpty()) {
                    secondCheckFragment.uncheckedItemAdapter.setData(ArrayList<CheckOrderDetailVO>())
                    secondCheckFragment.maxUncheckedPageNum = 0
                    secondCheckFragment.hideLoading()
                    secondCheckFragment.checkedItemCountTv.text = "0"
                    // WithData(Unit) marks the empty page as already handled, so the when below
                    // does nothing more; Otherwise sends a non-empty page on to be loaded.
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (ext) {
                    is Otherwise -> {
                        // The last page index is zero-based: total 45 with pageSize 20 gives 45/20
                        // = 2.25, ceil 3, minus 1 = 2, so pages 0 to 2 exist.
                        secondCheckFragment.maxUncheckedPageNum =
                            Math.ceil(
                                (t?.data?.total!!.toFloat() / secondCheckFragment.pageSize.toFloat()).toDouble()
                            ).toFloat().toInt() - 1
                        secondCheckFragment.checkedItemCountTv.text = t?.data?.total.toString()
                        // Rows are passed on with the same flag so that their item details can be
                        // added before they are shown.
                        secondCheckFragment.queryScItemListWithInfo(t?.data?.dataList!!, checked)
                    }
                    is WithData -> ext.data
                }
            } else {
                // checked is null here, so the main detail list and its pageNum and maxPageNum are
                // used.
                val ext = if (t?.data?.dataList.isNullOrEmpty()) {
                    secondCheckFragment.secondCheckOrderDetailAdapter.setData(
                        ArrayList<CheckOrderDetailVO>()
                    )
                    secondCheckFragment.maxPageNum = 0
                    secondCheckFragment.hideLoading()
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (ext) {
                    is Otherwise -> {
                        // Same zero-based formula as above, applied to the main list.
                        secondCheckFragment.maxPageNum =
                            Math.ceil(
                                (t?.data?.total!!.toFloat() / secondCheckFragment.pageSize.toFloat()).toDouble()
                            ).toFloat().toInt() - 1
                        secondCheckFragment.queryScItemListWithInfo(t?.data?.dataList!!, checked)
                    }
                    is WithData -> ext.data
                }
            }
        }
        it.onFail { t ->
            secondCheckFragment.hideLoading()
            // Stepping back keeps the page counter on the last page that actually loaded.
            rollbackPage()
            AppUtil.showToast(t?.message)
        }
        it.onError { throwable, _ ->
            secondCheckFragment.hideLoading()
            rollbackPage()
            AppUtil.showNetWorkErrorToast()
        }
    }

    // A failed page is asked for again on the next scroll.
    private fun rollbackPage() {
        // Any flag other than false steps back pageNum rather than uncheckedPageNum, and neither
        // counter goes below 0.
        if (checked == false) {
            if (secondCheckFragment.uncheckedPageNum > 0) secondCheckFragment.uncheckedPageNum--
        } else if (secondCheckFragment.pageNum > 0) {
            secondCheckFragment.pageNum--
        }
    }
}
