/*
 * Builds the handlers for one update request's observer. The same fragment goes to the success,
 * fail and error callbacks. Only the success callback gets needStockOut, and that flag decides
 * whether it passes the returned ids to updateDetailId or finishes the activity.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver

/**
 * 批量、单个更新 订阅回调初始化
 */
internal class DoUpdateObserverInit(private val needStockOut: Boolean, private val fragment: DistributionByShopDetailListFragment)
    : Function1<NewBaseObserver<List<Long>>, Unit> {
    override fun invoke(observer: NewBaseObserver<List<Long>>) {
        // Each invocation registers new callback instances, so no state carries over between
        // requests.
        observer.apply {
            // 处理成功
            onSuccess(DoUpdateSuccessCallback(needStockOut, fragment))
            // 处理失败
            onFail(DoUpdateFailCallback(fragment))
            // 处理错误
            onError(DoUpdateErrorCallback(fragment))
        }
    }
}
