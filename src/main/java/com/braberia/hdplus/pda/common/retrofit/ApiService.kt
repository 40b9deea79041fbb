/*
 * Declares the backend endpoints as RxJava2 Observables; RetrofitHelper.API() builds the
 * implementation, resolving each path against the configured base URL and adding the saved bearer
 * token. A call sends nothing until its Observable is subscribed, and it then runs on the
 * subscribing thread unless subscribeOn moves it. The first four methods return their own reply
 * types; every other reply is a NewBaseEntity for NewBaseObserver to split into success, fail and
 * error.
 */
package com.braberia.hdplus.pda.common.retrofit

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
import com.braberia.hdplus.pda.pda.bean.res.LoginChannelResponse
import com.braberia.hdplus.pda.pda.bean.res.LoginResponse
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
import com.braberia.hdplus.pda.pda.bean.res.UpdateResponse
import com.braberia.hdplus.pda.pda.bean.res.UserMenuVO
import com.braberia.hdplus.pda.pda.bean.res.UserVO
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every method maps to path pda/<methodName>. A RequestBody is a JSON body (POST); all others are
 * GET with query parameters named as the Kotlin parameters (null ones are left out).
 */
interface ApiService {
    /**
     * Its reply is not a NewBaseEntity, so NewBaseObserver does not fit it and the caller reads
     * LoginChannelResponse itself. The body is sent as given, with the content type it was built
     * with.
     */
    @POST("pda/selectLoginChannelList")
    fun selectLoginChannelList(@Body body: RequestBody): Observable<LoginChannelResponse>

    /**
     * This reply is also unwrapped, and RetrofitHelper adds the Authorization header here too
     * whenever an ACCESS_TOKEN is already saved.
     */
    @POST("pda/login")
    fun login(@Body body: RequestBody): Observable<LoginResponse>

    /**
     * A null versionName leaves the parameter out; DeviceUtil.getVersionName gives null when the
     * version cannot be read.
     */
    @GET("pda/checkUpdate")
    fun checkUpdate(@Query("versionName") versionName: String?): Observable<UpdateResponse>

    @Streaming
    @GET
    fun download(@Header("Range") range: String, @Url url: String): Observable<ResponseBody>

    /**
     * The request names no user; the only identity it carries is the Authorization header
     * RetrofitHelper builds from ACCESS_TOKEN.
     */
    @GET("pda/getUserByToken")
    fun getUserByToken(): Observable<NewBaseEntity<UserVO>>

    /**
     * Both arguments are required. A List goes out as a repeated key, e.g. listOf(1, 2) gives
     * shopTypeSet=1&shopTypeSet=2, and an empty list sends no shopTypeSet at all.
     */
    @GET("pda/queryShopListForUser")
    fun queryShopListForUser(@Query("status") status: Int, @Query("shopTypeSet") shopTypeSet: List<Int>): Observable<NewBaseEntity<List<ShopVO>>>

    @GET("pda/getCompanySettings")
    fun getCompanySettings(): Observable<NewBaseEntity<CompanySettingsVO>>

    @GET("pda/queryPickBatchPaged")
    fun queryPickBatchPaged(@QueryMap params: Map<String, String>): Observable<NewBaseEntity<PagedData<PickBatchVO>>>

    /**
     * Each Set becomes a repeated key and each null argument is dropped, so a call with all nulls
     * sends no query string.
     */
    @GET("pda/queryPrePickOrderDetailForScItemAuditTime")
    fun queryPrePickOrderDetailForScItemAuditTime(@Query("statusSet") statusSet: Set<Int>?, @Query("senderId") senderId: String?, @Query("beginExpectTime") beginExpectTime: String?, @Query("endExpectTime") endExpectTime: String?, @Query("pickBatchIdSet") pickBatchIdSet: Set<Long>?): Observable<NewBaseEntity<List<PrePickOrderDetailForScItemVO>>>

    @POST("pda/queryPrePickOrderDetailList")
    fun queryPrePickOrderDetailList(@Body body: RequestBody): Observable<NewBaseEntity<List<PrePickOrderDetailVO>>>

    @POST("pda/queryScItemListWithInfo")
    fun queryScItemListWithInfo(@Body body: RequestBody): Observable<NewBaseEntity<List<ScItemVO>>>

    @POST("pda/getTargetSupplyScItemInfo")
    fun getTargetSupplyScItemInfo(@Body body: RequestBody): Observable<NewBaseEntity<List<SupplyScItemVO>>>

    /**
     * Here data carries a List<Long> rather than a Boolean.
     */
    @POST("pda/updatePrePickOrderDetailListForActual")
    fun updatePrePickOrderDetailListForActual(@Body body: RequestBody): Observable<NewBaseEntity<List<Long>>>

    /**
     * The page comes in CheckOrderResponse rather than PagedData.
     */
    @POST("pda/queryCheckOrderPaged")
    fun queryCheckOrderPaged(@Body body: RequestBody): Observable<NewBaseEntity<CheckOrderResponse>>

    /**
     * It takes no parameters and has no paging: the whole tree comes back at once.
     */
    @GET("pda/queryPureTreeCategory")
    fun queryPureTreeCategory(): Observable<NewBaseEntity<List<CategoryTreeVO>>>

    @GET("pda/queryShopGroup")
    fun queryShopGroup(): Observable<NewBaseEntity<List<ShopGroupVO>>>

    /**
     * It has the same parameters and encoding as queryPrePickOrderDetailForScItemAuditTime; only
     * the reply element type differs.
     */
    @GET("pda/queryPrePickOrderDetailForShopAuditTime")
    fun queryPrePickOrderDetailForShopAuditTime(@Query("statusSet") statusSet: Set<Int>?, @Query("senderId") senderId: String?, @Query("beginExpectTime") beginExpectTime: String?, @Query("endExpectTime") endExpectTime: String?, @Query("pickBatchIdSet") pickBatchIdSet: Set<Long>?): Observable<NewBaseEntity<List<PrePickOrderDetailForShopVO>>>

    /**
     * pageNum and pageSize are non-null, so they are always sent, while the other filters drop out
     * when null. withCurrentTime is an Int?, so it goes out as a number, not as true or false.
     */
    @GET("pda/queryInventoryDetailPaged")
    fun queryInventoryDetailPaged(@Query("statusSet") statusSet: Set<Int>?, @Query("scItemIdSet") scItemIdSet: Set<String>?, @Query("tenantIdSet") tenantIdSet: Set<String>?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("detailIdSet") detailIdSet: Set<String>?, @Query("batchCode") batchCode: String?, @Query("withCurrentTime") withCurrentTime: Int?): Observable<NewBaseEntity<PagedData<InventoryDetailVO>>>

    @POST("pda/queryScItemPagedByItem")
    fun queryScItemPagedByItem(@Body body: RequestBody): Observable<NewBaseEntity<PagedData<ScItemVO>>>

    @POST("pda/startCheckOrder")
    fun startCheckOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    /**
     * It uses a QueryMap like queryPickBatchPaged, and the reply is CheckOrderDetailResponse, not
     * PagedData.
     */
    @GET("pda/queryCheckOrderDetailByOrderIdPaged")
    fun queryCheckOrderDetailByOrderIdPaged(@QueryMap params: Map<String, String>): Observable<NewBaseEntity<CheckOrderDetailResponse>>

    /**
     * orderId is non-null, so it is always sent; an empty string gives orderId= with no value.
     */
    @GET("pda/getCheckOrder")
    fun getCheckOrder(@Query("orderId") orderId: String): Observable<NewBaseEntity<CheckOrderVO>>

    @POST("pda/createOutStockOrderByPrePickOrderDetailList")
    fun createOutStockOrderByPrePickOrderDetailList(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/queryInventoryPaged")
    fun queryInventoryPaged(@Body body: RequestBody): Observable<NewBaseEntity<PagedData<InventoryDetailVO>>>

    /**
     * This call and the next two answer only a Boolean in data. NewBaseObserver picks onFail from
     * success alone, whatever data holds.
     */
    @POST("pda/saveCheckOrder")
    fun saveCheckOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/firstCheckOrder")
    fun firstCheckOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/secondCheckOrder")
    fun secondCheckOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/queryCheckOrderInputDetailPaged")
    fun queryCheckOrderInputDetailPaged(@Body body: RequestBody): Observable<NewBaseEntity<PagedData<CheckOrderInputDetailVO>>>

    /**
     * The argument is a List, not a Set, so duplicate ids are sent as repeated identical keys.
     */
    @GET("pda/queryShopEmployeeList")
    fun queryShopEmployeeList(@Query("shopTenantIdList") shopTenantIdList: List<String>?, @Query("status") status: Int?): Observable<NewBaseEntity<List<ShopEmployeeVO>>>

    @POST("pda/bulkModifyCheckOrderInputDetail")
    fun bulkModifyCheckOrderInputDetail(@Body body: RequestBody): Observable<NewBaseEntity<List<String>>>

    @POST("pda/asyncCompleteCheckOrder")
    fun asyncCompleteCheckOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/insertTempCheckOrder")
    fun insertTempCheckOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/queryItemPackageDetailPaged")
    fun queryItemPackageDetailPaged(@Body body: RequestBody): Observable<NewBaseEntity<PagedData<ItemPackageDetailVO>>>

    @GET("pda/queryUserMenu")
    fun queryUserMenu(@QueryMap params: Map<String, String>): Observable<NewBaseEntity<List<UserMenuVO>>>

    @POST("pda/addCheckOrderDetail")
    fun addCheckOrderDetail(@Body body: RequestBody): Observable<NewBaseEntity<List<String>>>

    /**
     * It has the same body and reply types as getTargetSupplyScItemInfo, at its own path.
     */
    @POST("pda/getTargetSupplyScItemInfoForPifa")
    fun getTargetSupplyScItemInfoForPifa(@Body body: RequestBody): Observable<NewBaseEntity<List<SupplyScItemVO>>>

    /**
     * Even the paging arguments are nullable here, so each one is sent only when given.
     */
    @GET("pda/queryStockInOrderPaged")
    fun queryStockInOrderPaged(@Query("queryEnum") queryEnum: Int?, @Query("beginTime") beginTime: String?, @Query("endTime") endTime: String?, @Query("statusSet") statusSet: Set<Int>?, @Query("tenantIdSet") tenantIdSet: Set<String>?, @Query("orderTypeSet") orderTypeSet: Set<Int>?, @Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: Int?, @Query("supplierIdSet") supplierIdSet: Set<String>?): Observable<NewBaseEntity<PagedData<StockInOrderVO>>>

    @POST("pda/bulkCompleteStockInOrder")
    fun bulkCompleteStockInOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @GET("pda/querySupplierList")
    fun querySupplierList(@Query("status") status: Int?, @Query("retailSupplierPurpose") retailSupplierPurpose: Int?): Observable<NewBaseEntity<List<SupplierVO>>>

    /**
     * Unlike getCheckOrder, orderId is nullable here, so null sends no orderId.
     */
    @GET("pda/getStockInOrder")
    fun getStockInOrder(@Query("orderId") orderId: String?): Observable<NewBaseEntity<StockInOrderVO>>

    /**
     * Only the non-null filters are appended, in the order of the parameters.
     */
    @GET("pda/queryPurchaseOrderPaged")
    fun queryPurchaseOrderPaged(@Query("beginCreateTime") beginCreateTime: String?, @Query("endCreateTime") endCreateTime: String?, @Query("beginAuditTime") beginAuditTime: String?, @Query("endAuditTime") endAuditTime: String?, @Query("statusSet") statusSet: Set<Int>?, @Query("logisticsStatusSet") logisticsStatusSet: Set<Int>?, @Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: Int?, @Query("orderCode") orderCode: String?): Observable<NewBaseEntity<PagedData<PurchaseOrderVO>>>

    @POST("pda/getTargetSupplyScItemInTaxRatio")
    fun getTargetSupplyScItemInTaxRatio(@Body body: RequestBody): Observable<NewBaseEntity<List<SupplyScItemVO>>>

    @GET("pda/getPurchaseOrder")
    fun getPurchaseOrder(@Query("orderId") orderId: String?): Observable<NewBaseEntity<PurchaseOrderVO>>

    /**
     * Unlike updateStockInOrder and completeStockInOrder, data here is a String rather than a
     * Boolean.
     */
    @POST("pda/addStockInOrder")
    fun addStockInOrder(@Body body: RequestBody): Observable<NewBaseEntity<String>>

    @POST("pda/updateStockInOrder")
    fun updateStockInOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @POST("pda/completeStockInOrder")
    fun completeStockInOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>

    @Multipart
    @POST("pda/uploadFile")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<NewBaseEntity<String>>

    /**
     * It shares its first five filters with queryInventoryForSum; the last four add paging and
     * sorting.
     */
    @GET("pda/queryInventoryByScItem")
    fun queryInventoryByScItem(@Query("operatorSymbolType") operatorSymbolType: Int?, @Query("num") num: Int?, @Query("categoryIdSet") categoryIdSet: Set<String>?, @Query("tenantIdSet") tenantIdSet: Set<String>?, @Query("scItemIdSet") scItemIdSet: Set<String>?, @Query("pageNum") pageNum: Int?, @Query("pageSize") pageSize: Int?, @Query("field") field: Int?, @Query("sort") sort: Int?): Observable<NewBaseEntity<PagedData<InventoryVO>>>

    /**
     * It is not paged: a single InventoryForSumVO comes back for the whole filter.
     */
    @GET("pda/queryInventoryForSum")
    fun queryInventoryForSum(@Query("operatorSymbolType") operatorSymbolType: Int?, @Query("num") num: Int?, @Query("categoryIdSet") categoryIdSet: Set<String>?, @Query("tenantIdSet") tenantIdSet: Set<String>?, @Query("scItemIdSet") scItemIdSet: Set<String>?): Observable<NewBaseEntity<InventoryForSumVO>>

    @POST("pda/bulkReverseStockInOrder")
    fun bulkReverseStockInOrder(@Body body: RequestBody): Observable<NewBaseEntity<Boolean>>
}
