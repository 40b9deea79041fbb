/*
 * Wraps each backend endpoint in a call that takes a request plus a lambda for setting up the
 * result observer, and runs it with RxJava. Every method builds a NewBaseObserver from three
 * strings: the result type written as text, a text form of the request, and an endpoint label. It
 * hands that observer to the caller's lambda and only then subscribes it to the stream returned by
 * RetrofitHelper.getInstance().API(). Requests run on Schedulers.io(), and results come back on
 * the Android main thread in every method except queryShopListForUserIO. A request is sent in one
 * of three ways: as a JSON body built with GsonUtil, as separate fields taken from the request
 * object, or as a query map with null entries removed.
 */
package com.braberia.hdplus.pda.common.retrofit

import com.braberia.hdplus.pda.common.util.GsonUtil
import com.braberia.hdplus.pda.common.util.TimeUtils
import com.braberia.hdplus.pda.pda.bean.req.AddCheckOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.req.BulkCompleteStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.BulkModifyCheckOrderInputDetailReq
import com.braberia.hdplus.pda.pda.bean.req.BulkReverseStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.GetPurchaseOrderReq
import com.braberia.hdplus.pda.pda.bean.req.GetStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.InsertTempCheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.InventoryDetailReq
import com.braberia.hdplus.pda.pda.bean.req.InventoryReq
import com.braberia.hdplus.pda.pda.bean.req.ItemPackageDetailReq
import com.braberia.hdplus.pda.pda.bean.req.PrePickOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.req.QueryCheckOrderInputDetailPagedReq
import com.braberia.hdplus.pda.pda.bean.req.QueryCheckOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.req.QueryPurchaseOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.req.QueryShopEmployeeListReq
import com.braberia.hdplus.pda.pda.bean.req.QueryStockInOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.req.QuerySupplierListReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.req.ShopReq
import com.braberia.hdplus.pda.pda.bean.req.StartCheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.StockInOrderReq
import com.braberia.hdplus.pda.pda.bean.res.CategoryTreeVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailResponse
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderResponse
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.bean.res.CompanySettingsVO
import com.braberia.hdplus.pda.pda.bean.res.InventoryDetailVO
import com.braberia.hdplus.pda.pda.bean.res.InventoryForSumVO
import com.braberia.hdplus.pda.pda.bean.res.InventoryVO
import com.braberia.hdplus.pda.pda.bean.res.ItemPackageDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.PickBatchVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForScItemVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailForShopVO
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.ShopEmployeeVO
import com.braberia.hdplus.pda.pda.bean.res.ShopGroupVO
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.bean.res.SupplierVO
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO
import com.braberia.hdplus.pda.pda.bean.res.UserMenuVO
import com.braberia.hdplus.pda.pda.bean.res.UserVO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own and looks up the API through RetrofitHelper.getInstance() on every
 * call, so calls do not depend on one another and may be made in any order. None of the methods
 * returns anything, so results reach the caller only through the observer it configured.
 */
object NetWork {
    /**
     * The lambda gets the observer as its receiver, so code inside the caller's braces works on
     * this one instance. With no request to describe, the request text is an empty string.
     */
    fun getUserByToken(func: NewBaseObserver<UserVO>.() -> Unit) {
        val observer = NewBaseObserver<UserVO>("UserVO", "", "getUserByToken")
        // The lambda runs before subscribe, so whatever it sets on the observer is already in
        // place when the request starts and when any result or error arrives. Moving this call
        // after subscribe would let a fast response reach an unconfigured observer.
        func(observer)
        // subscribeOn moves the network call onto an io thread, and observeOn hands results back
        // to the main thread so the observer may touch views.
        RetrofitHelper.getInstance().API()
            .getUserByToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This is the only method here that observes on Schedulers.io(), so the observer's callbacks
     * run on a background thread and cannot update views directly. Only status and shopTypeSet
     * from req are sent, and the request text is empty.
     */
    fun queryShopListForUserIO(req: ShopReq.QueryReq, func: NewBaseObserver<List<ShopVO>>.() -> Unit) {
        val observer = NewBaseObserver<List<ShopVO>>("List<ShopVO>", "","queryShopListForUser")
        func(observer)
        // Both fields are forced with !!, so a null in either one throws NullPointerException
        // right here. That happens after the lambda has run but before any request is made or any
        // observer callback fires.
        RetrofitHelper.getInstance().API()
            .queryShopListForUser(req.status!!,req.shopTypeSet!!)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(observer)
    }

    /**
     * Uses the same no-argument pattern as getUserByToken: the request text is empty and the
     * result arrives on the main thread.
     */
    fun getCompanySettings(func: NewBaseObserver<CompanySettingsVO>.() -> Unit) {
        val observer = NewBaseObserver<CompanySettingsVO>("CompanySettingsVO","","getCompanySettings")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getCompanySettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * params go to the API without their null entries, and the observer gets an empty string
     * rather than the map.
     */
    fun queryPickBatchPaged(params: Map<out String?, String?>, func: NewBaseObserver<PagedData<PickBatchVO>>.() -> Unit) {
        val observer = NewBaseObserver<PagedData<PickBatchVO>>("PagedData<PickBatchVO>", "","queryPickBatchPaged")
        func(observer)
        // Only the filtered map is sent. For example, mapOf("pageNum" to "1", "status" to null)
        // reaches the endpoint as {pageNum=1}.
        RetrofitHelper.getInstance().API()
            .queryPickBatchPaged(params.withoutNulls())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only five fields of req are sent, as separate arguments: statusSet, senderId,
     * beginExpectTime, endExpectTime and pickBatchIdSet. Anything else set on req is ignored, and
     * the observer's request text is empty.
     */
    fun queryPrePickOrderDetailForScItemAuditTime(req: PrePickOrderDetailReq.QueryReq, func: NewBaseObserver<List<PrePickOrderDetailForScItemVO>>.() -> Unit) {
        val observer = NewBaseObserver<List<PrePickOrderDetailForScItemVO>>("List<PrePickOrderDetailForScItemVO>", "","queryPrePickOrderDetailForScItemAuditTime")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryPrePickOrderDetailForScItemAuditTime(req.statusSet, req.senderId, req.beginExpectTime, req.endExpectTime, req.pickBatchIdSet)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the same request type as queryPrePickOrderDetailForScItemAuditTime, but here the whole
     * object is serialized, so every field Gson writes reaches the server.
     */
    fun queryPrePickOrderDetailList(req: PrePickOrderDetailReq.QueryReq, func: NewBaseObserver<List<PrePickOrderDetailVO>>.() -> Unit) {
        // Serializes req once. The same string becomes both the request body and the observer's
        // request text, so what the observer records matches what was sent.
        val reqJson = GsonUtil.toJsonString(req)
        // The literal is a valid media type, so toMediaTypeOrNull gives a non-null type, and the
        // body is sent as application/json with UTF-8 encoding.
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The first argument spells out the generic type as a string. The compiler does not check
        // the two against each other, so a change to one has to be made to the other by hand.
        val observer = NewBaseObserver<List<PrePickOrderDetailVO>>("List<PrePickOrderDetailVO>",reqJson,"queryPrePickOrderDetailList")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryPrePickOrderDetailList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Returns the full list in one response. queryScItemPagedByItem takes the same request type
     * but calls a different endpoint and wraps its result in PagedData.
     */
    fun queryScItemListWithInfo(req: ScItemReq.QueryReq, func: NewBaseObserver<List<ScItemVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<ScItemVO>>("List<ScItemVO>",reqJson,"queryScItemListWithInfo")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryScItemListWithInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This method, getTargetSupplyScItemInfoForPifa and getTargetSupplyScItemInTaxRatio share the
     * request type, the result type and the JSON-body pattern. They differ only in the endpoint
     * they call.
     */
    fun getTargetSupplyScItemInfo(req: ScItemReq.SupplyQueryReq, func: NewBaseObserver<List<SupplyScItemVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<SupplyScItemVO>>("List<SupplyScItemVO>",reqJson,"getTargetSupplyScItemInfo")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getTargetSupplyScItemInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The result is a list of Long values. createOutStockOrderByPrePickOrderDetailList takes the
     * same ListReq but returns a Boolean.
     */
    fun updatePrePickOrderDetailListForActual(req: PrePickOrderDetailReq.ListReq, func: NewBaseObserver<List<Long>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<Long>>("List<Long>",reqJson,"updatePrePickOrderDetailListForActual")
        func(observer)
        RetrofitHelper.getInstance().API()
            .updatePrePickOrderDetailListForActual(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * This is a paged query, but the result type is CheckOrderResponse rather than PagedData, so
     * paging information is read from that type.
     */
    fun queryCheckOrderPaged(req: QueryCheckOrderPagedReq, func: NewBaseObserver<CheckOrderResponse>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<CheckOrderResponse>("CheckOrderResponse",reqJson,"queryCheckOrderPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryCheckOrderPaged(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Takes no parameters, so the observer gets an empty request text, and the result is a list of
     * CategoryTreeVO.
     */
    fun queryPureTreeCategory( func: NewBaseObserver<List<CategoryTreeVO>>.() -> Unit) {
        val observer = NewBaseObserver<List<CategoryTreeVO>>("List<CategoryTreeVO>","","queryPureTreeCategory")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryPureTreeCategory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the same no-argument pattern as queryPureTreeCategory, with a list of ShopGroupVO as
     * the result.
     */
    fun queryShopGroup( func: NewBaseObserver<List<ShopGroupVO>>.() -> Unit) {
        val observer = NewBaseObserver<List<ShopGroupVO>>("List<ShopGroupVO>","","queryShopGroup")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryShopGroup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the same five fields as queryPrePickOrderDetailForScItemAuditTime. It differs only in
     * the endpoint and in the element type of the result list.
     */
    fun queryPrePickOrderDetailForShopAuditTime(req: PrePickOrderDetailReq.QueryReq, func: NewBaseObserver<List<PrePickOrderDetailForShopVO>>.() -> Unit) {
        val observer = NewBaseObserver<List<PrePickOrderDetailForShopVO>>("List<PrePickOrderDetailForShopVO>", "","queryPrePickOrderDetailForShopAuditTime")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryPrePickOrderDetailForShopAuditTime(req.statusSet, req.senderId, req.beginExpectTime, req.endExpectTime, req.pickBatchIdSet)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * req is sent field by field: statusSet, scItemIdSet, tenantIdSet, pageNum, pageSize,
     * detailIdSet, batchCode, withCurrentTime. queryInventoryPaged takes the same request type but
     * sends the whole object as JSON. The observer gets an empty string here, not the request.
     */
    fun queryInventoryDetailPaged(req: InventoryDetailReq.QueryReq, func: NewBaseObserver<PagedData<InventoryDetailVO>>.() -> Unit) {
        val observer = NewBaseObserver<PagedData<InventoryDetailVO>>("PagedData<InventoryDetailVO>", "","queryInventoryDetailPaged")
        func(observer)
        // The arguments are matched to the API declaration by position, so their order here must
        // follow its parameter order.
        RetrofitHelper.getInstance().API()
            .queryInventoryDetailPaged(req.statusSet, req.scItemIdSet, req.tenantIdSet, req.pageNum, req.pageSize, req.detailIdSet, req.batchCode, req.withCurrentTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This is the paged form of queryScItemListWithInfo: it sends the same ScItemReq.QueryReq JSON
     * body but gets its result wrapped in PagedData.
     */
    fun queryScItemPagedByItem(req: ScItemReq.QueryReq, func: NewBaseObserver<PagedData<ScItemVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<PagedData<ScItemVO>>("PagedData<ScItemVO>",reqJson,"queryScItemPagedByItem")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryScItemPagedByItem(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends StartCheckOrderReq as a JSON body and gets back only a Boolean.
     */
    fun startCheckOrder(req: StartCheckOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean", reqJson,"startCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .startCheckOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The observer gets params.toString(), which still shows entries with a null key or value,
     * while the endpoint gets only the filtered map. For example, mapOf("orderId" to "7",
     * "pageNum" to null) appears to the observer as {orderId=7, pageNum=null} but is sent as
     * {orderId=7}.
     */
    fun queryCheckOrderDetailByOrderIdPaged(params: Map<out String?, String?>, func: NewBaseObserver<CheckOrderDetailResponse>.() -> Unit) {
        val observer = NewBaseObserver<CheckOrderDetailResponse>("CheckOrderDetailResponse",params.toString(),"queryCheckOrderDetailByOrderIdPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryCheckOrderDetailByOrderIdPaged(params.withoutNulls())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * orderId is the only argument sent and also serves as the request text, so no serialization
     * step is needed.
     */
    fun getCheckOrder(orderId: String,func: NewBaseObserver<CheckOrderVO>.() -> Unit) {
        val observer = NewBaseObserver<CheckOrderVO>("CheckOrderVO", orderId,"getCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getCheckOrder(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the same PrePickOrderDetailReq.ListReq as updatePrePickOrderDetailListForActual, but
     * this endpoint answers with a Boolean.
     */
    fun createOutStockOrderByPrePickOrderDetailList(req: PrePickOrderDetailReq.ListReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean", reqJson,"createOutStockOrderByPrePickOrderDetailList")
        func(observer)
        RetrofitHelper.getInstance().API()
            .createOutStockOrderByPrePickOrderDetailList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * req goes as a JSON body, unlike queryInventoryDetailPaged, which sends only selected fields
     * of the same type as separate arguments.
     */
    fun queryInventoryPaged(req: InventoryDetailReq.QueryReq, func: NewBaseObserver<PagedData<InventoryDetailVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Here the observer gets the full JSON, whereas queryInventoryDetailPaged gives its
        // observer an empty string for the same request type.
        val observer = NewBaseObserver<PagedData<InventoryDetailVO>>("PagedData<InventoryDetailVO>",reqJson,"queryInventoryPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryInventoryPaged(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * saveCheckOrder, firstCheckOrder, secondCheckOrder and asyncCompleteCheckOrder all send a
     * CheckOrderReq as JSON and return a Boolean. Nothing in this code enforces an order among
     * them; each one only calls its own endpoint.
     */
    fun saveCheckOrder(req: CheckOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"saveCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .saveCheckOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Identical in shape to saveCheckOrder; only the endpoint and the label passed to the observer
     * differ.
     */
    fun firstCheckOrder(req: CheckOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"firstCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .firstCheckOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Identical in shape to firstCheckOrder; only the endpoint and the observer label differ.
     */
    fun secondCheckOrder(req: CheckOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"secondCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .secondCheckOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends the paged request as JSON and returns PagedData of CheckOrderInputDetailVO.
     */
    fun queryCheckOrderInputDetailPaged(req: QueryCheckOrderInputDetailPagedReq, func: NewBaseObserver<PagedData<CheckOrderInputDetailVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<PagedData<CheckOrderInputDetailVO>>("PagedData<CheckOrderInputDetailVO>", reqJson,"queryCheckOrderInputDetailPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryCheckOrderInputDetailPaged(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * The request text comes from req.toString(), not JSON, so its format is whatever
     * QueryShopEmployeeListReq's toString gives. Only shopTenantIdList and status are sent to the
     * endpoint.
     */
    fun queryShopEmployeeList(req: QueryShopEmployeeListReq, func: NewBaseObserver<List<ShopEmployeeVO>>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<List<ShopEmployeeVO>>("List<ShopEmployeeVO>", reqJson,"queryShopEmployeeList")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryShopEmployeeList(req.shopTenantIdList, req.status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Returns a list of String values, the same result type as addCheckOrderDetail.
     */
    fun bulkModifyCheckOrderInputDetail(req: BulkModifyCheckOrderInputDetailReq, func: NewBaseObserver<List<String>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<String>>("List<String>",reqJson,"bulkModifyCheckOrderInputDetail")
        func(observer)
        RetrofitHelper.getInstance().API()
            .bulkModifyCheckOrderInputDetail(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the same CheckOrderReq JSON pattern as saveCheckOrder, calling the
     * asyncCompleteCheckOrder endpoint.
     */
    fun asyncCompleteCheckOrder(req: CheckOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean", reqJson,"asyncCompleteCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .asyncCompleteCheckOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends InsertTempCheckOrderReq as a JSON body and gets a Boolean back.
     */
    fun insertTempCheckOrder(req: InsertTempCheckOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"insertTempCheckOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .insertTempCheckOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Sends the item package query as JSON and returns a PagedData page of ItemPackageDetailVO.
     */
    fun queryItemPackageDetailPaged(req: ItemPackageDetailReq.QueryReq, func: NewBaseObserver<PagedData<ItemPackageDetailVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<PagedData<ItemPackageDetailVO>>("PagedData<ItemPackageDetailVO>",reqJson,"queryItemPackageDetailPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryItemPackageDetailPaged(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Neither keys nor values of req can be null, so the map goes to the endpoint unfiltered. This
     * differs from the nullable maps in queryPickBatchPaged and
     * queryCheckOrderDetailByOrderIdPaged. The observer's request text is the map's toString form.
     */
    fun queryUserMenu(req: Map<String, String>, func: NewBaseObserver<List<UserMenuVO>>.() -> Unit) {
        val observer = NewBaseObserver<List<UserMenuVO>>("List<UserMenuVO>",req.toString(),"queryUserMenu")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryUserMenu(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends AddCheckOrderDetailReq as JSON and, like bulkModifyCheckOrderInputDetail, returns a
     * list of String values.
     */
    fun addCheckOrderDetail(req: AddCheckOrderDetailReq, func: NewBaseObserver<List<String>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<String>>("List<String>",reqJson,"addCheckOrderDetail")
        func(observer)
        RetrofitHelper.getInstance().API()
            .addCheckOrderDetail(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Same request, result and pattern as getTargetSupplyScItemInfo; only the endpoint differs.
     */
    fun getTargetSupplyScItemInfoForPifa(req: ScItemReq.SupplyQueryReq, func: NewBaseObserver<List<SupplyScItemVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<SupplyScItemVO>>("List<SupplyScItemVO>",reqJson,"getTargetSupplyScItemInfoForPifa")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getTargetSupplyScItemInfoForPifa(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends nine fields separately: queryEnum, beginTime, endTime, statusSet, tenantIdSet,
     * orderTypeSet, pageNum, pageSize and supplierIdSet. They are matched by position, so this
     * order must follow the API declaration. The request text is req.toString().
     */
    fun queryStockInOrderPaged(req: QueryStockInOrderPagedReq, func: NewBaseObserver<PagedData<StockInOrderVO>>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<PagedData<StockInOrderVO>>("PagedData<StockInOrderVO>", reqJson,"queryStockInOrderPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryStockInOrderPaged(req.queryEnum, req.beginTime, req.endTime, req.statusSet, req.tenantIdSet, req.orderTypeSet, req.pageNum, req.pageSize, req.supplierIdSet)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
    /**
     * Sends the bulk request as JSON and gets a Boolean back. completeStockInOrder handles a
     * single order using the nested CompleteStockInOrderReq type.
     */
    fun bulkCompleteStockInOrder(req: BulkCompleteStockInOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"bulkCompleteStockInOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .bulkCompleteStockInOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only status and retailSupplierPurpose are sent; the observer gets req.toString() as the
     * request text.
     */
    fun querySupplierList(req: QuerySupplierListReq, func: NewBaseObserver<List<SupplierVO>>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<List<SupplierVO>>("List<SupplierVO>", reqJson,"querySupplierList")
        func(observer)
        RetrofitHelper.getInstance().API()
            .querySupplierList(req.status, req.retailSupplierPurpose)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only req.orderId is sent. The whole req is turned into text for the observer, so it may show
     * fields the endpoint never receives.
     */
    fun getStockInOrder(req: GetStockInOrderReq, func: NewBaseObserver<StockInOrderVO>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<StockInOrderVO>("StockInOrderVO", reqJson,"getStockInOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getStockInOrder(req.orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Sends nine fields by position: four time bounds, statusSet, logisticsStatusSet, pageNum,
     * pageSize and orderCode. Their order must follow the API declaration.
     */
    fun queryPurchaseOrderPaged(req: QueryPurchaseOrderPagedReq, func: NewBaseObserver<PagedData<PurchaseOrderVO>>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<PagedData<PurchaseOrderVO>>("PagedData<PurchaseOrderVO>", reqJson,"queryPurchaseOrderPaged")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryPurchaseOrderPaged(req.beginCreateTime, req.endCreateTime, req.beginAuditTime, req.endAuditTime, req.statusSet, req.logisticsStatusSet, req.pageNum, req.pageSize, req.orderCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Same request, result and pattern as getTargetSupplyScItemInfo; only the endpoint differs.
     */
    fun getTargetSupplyScItemInTaxRatio(req: ScItemReq.SupplyQueryReq, func: NewBaseObserver<List<SupplyScItemVO>>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<List<SupplyScItemVO>>("List<SupplyScItemVO>",reqJson,"getTargetSupplyScItemInTaxRatio")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getTargetSupplyScItemInTaxRatio(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Only req.orderId is sent, in the same way as getStockInOrder, and the result is a single
     * PurchaseOrderVO.
     */
    fun getPurchaseOrder(req: GetPurchaseOrderReq, func: NewBaseObserver<PurchaseOrderVO>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<PurchaseOrderVO>("PurchaseOrderVO", reqJson,"getPurchaseOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .getPurchaseOrder(req.orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Of the methods that send a JSON body, this is the only one whose result is a String instead
     * of a Boolean or a list.
     */
    fun addStockInOrder(req: StockInOrderReq.AddReq, func: NewBaseObserver<String>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<String>("String",reqJson,"addStockInOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .addStockInOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Sends StockInOrderReq.UpdateReq as JSON and gets a Boolean back.
     */
    fun updateStockInOrder(req: StockInOrderReq.UpdateReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"updateStockInOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .updateStockInOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Single-order form of bulkCompleteStockInOrder. It sends the nested
     * BulkCompleteStockInOrderReq.CompleteStockInOrderReq as JSON.
     */
    fun completeStockInOrder(req: BulkCompleteStockInOrderReq.CompleteStockInOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"completeStockInOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .completeStockInOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Sends raw image bytes as one multipart part rather than JSON, and the observer gets back a
     * String result.
     */
    fun uploadImage(imageBytes: ByteArray, func: NewBaseObserver<String>.() -> Unit) {
        val file = MultipartBody.Part.createFormData("file", "image_${TimeUtils.timeStamp2String(System.currentTimeMillis().toString(),"yyyy-MM-dd-HH-mm-ss")}.jpg",imageBytes
                .toRequestBody("image/*".toMediaTypeOrNull())
        )
        // The observer label is uploadFile, matching the endpoint rather than this method's name.
        // The request text is empty, so the image bytes are never passed to the observer.
        val observer = NewBaseObserver<String>("String", "","uploadFile")
        func(observer)
        RetrofitHelper.getInstance().API()
            .uploadFile(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Sends nine fields by position: operatorSymbolType, num, categoryIdSet, tenantIdSet,
     * scItemIdSet, pageNum, pageSize, field and sort. The request text is req.toString().
     */
    fun queryInventoryByScItem(req: InventoryReq.QueryByScItemReq, func: NewBaseObserver<PagedData<InventoryVO>>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<PagedData<InventoryVO>>("PagedData<InventoryVO>", reqJson,"queryInventoryByScItem")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryInventoryByScItem(req.operatorSymbolType, req.num, req.categoryIdSet, req.tenantIdSet, req.scItemIdSet, req.pageNum, req.pageSize, req.field, req.sort)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Sends the same five filter fields that queryInventoryByScItem sends first, with no paging or
     * sorting, and returns a single InventoryForSumVO instead of a page.
     */
    fun queryInventoryForSum(req: InventoryReq.QueryForSumReq, func: NewBaseObserver<InventoryForSumVO>.() -> Unit) {
        val reqJson = req.toString()
        val observer = NewBaseObserver<InventoryForSumVO>("InventoryForSumVO", reqJson,"queryInventoryForSum")
        func(observer)
        RetrofitHelper.getInstance().API()
            .queryInventoryForSum(req.operatorSymbolType, req.num, req.categoryIdSet, req.tenantIdSet, req.scItemIdSet)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * Sends BulkReverseStockInOrderReq as JSON and gets a Boolean back, the same shape as
     * bulkCompleteStockInOrder.
     */
    fun bulkReverseStockInOrder(req: BulkReverseStockInOrderReq, func: NewBaseObserver<Boolean>.() -> Unit) {
        val reqJson = GsonUtil.toJsonString(req)
        val requestBody = reqJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val observer = NewBaseObserver<Boolean>("Boolean",reqJson,"bulkReverseStockInOrder")
        func(observer)
        RetrofitHelper.getInstance().API()
            .bulkReverseStockInOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** Retrofit's @QueryMap rejects null keys and values, so entries holding null are left out. */
    private fun Map<out String?, String?>.withoutNulls(): Map<String, String> =
        entries.mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap()
}
