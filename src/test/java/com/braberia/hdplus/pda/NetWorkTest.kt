package com.braberia.hdplus.pda

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.pda.bean.req.BulkCompleteStockInOrderReq
import com.braberia.hdplus.pda.pda.bean.req.CheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.InventoryReq
import com.braberia.hdplus.pda.pda.bean.req.PrePickOrderDetailReq
import com.braberia.hdplus.pda.pda.bean.req.QueryPurchaseOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.req.QueryStockInOrderPagedReq
import com.braberia.hdplus.pda.pda.bean.req.ScItemReq
import com.braberia.hdplus.pda.pda.bean.req.StartCheckOrderReq
import com.braberia.hdplus.pda.pda.bean.req.StockInOrderReq
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderVO
import com.braberia.hdplus.pda.pda.bean.res.InventoryForSumVO
import com.braberia.hdplus.pda.pda.bean.res.PagedData
import com.braberia.hdplus.pda.pda.bean.res.PrePickOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.bean.res.UserVO
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ConnectException

/** NetWork against the back-end stand-in: one test per resource group, and the ends NewBaseObserver tells apart. */
class NetWorkTest : TestBase() {

    /** How one NetWork call ended: exactly one of ok, failed, error is set. */
    private class End<T> {
        var ok: NewBaseEntity<T>? = null
        var failed: NewBaseEntity<T>? = null
        var error: Throwable? = null
        var network: Boolean? = null
        override fun toString() = "ok=${ok?.data} failed=${failed?.message} error=$error"
    }

    /** Starts a NetWork call with an observer that records its end, and waits for that end. */
    private fun <T> end(start: (NewBaseObserver<T>.() -> Unit) -> Unit): End<T> {
        val e = End<T>()
        var ends = 0
        start {
            onSuccess { e.ok = it; ends++ }
            onFail { e.failed = it; ends++ }
            onError { t, net -> e.error = t; e.network = net; ends++ }
        }
        waitFor("the answer") { ends > 0 }
        assertEquals(1, ends)
        return e
    }

    /** The data of a successful answer; any other end fails the test. */
    private fun <T> ok(start: (NewBaseObserver<T>.() -> Unit) -> Unit): T {
        val e = end(start)
        assertTrue("expected success: $e", e.ok != null)
        return e.ok!!.data!!
    }

    private fun ids(page: PagedData<StockInOrderVO>) = page.dataList.orEmpty().map { it.orderId }

    private fun stockIns(status: Int) = ok<PagedData<StockInOrderVO>> {
        NetWork.queryStockInOrderPaged(QueryStockInOrderPagedReq().apply {
            statusSet = setOf(status); tenantIdSet = setOf("1001"); pageNum = 0; pageSize = 20 }, it)
    }

    private fun httpGet(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun theLoginTokenLetsCallsThroughAndNoTokenIsRefused() {
        val refused = end<UserVO> { NetWork.getUserByToken(it) }
        assertEquals("未登录", refused.failed?.message)
        login()
        val user = ok<UserVO> { NetWork.getUserByToken(it) }
        assertEquals("501", user.userId)
        assertEquals("张三", user.fullName)
    }

    @Test
    fun startingACheckOrderShowsInItsStatus() {
        login()
        assertEquals(true, ok<Boolean> { NetWork.startCheckOrder(StartCheckOrderReq().apply { orderId = "8001"; multi = 1 }, it) })
        val order = ok<CheckOrderVO> { NetWork.getCheckOrder("8001", it) }
        assertEquals(2, order.status)
        assertEquals(1, order.isMulti)
    }

    @Test
    fun itemsPageThroughAFilterAndStockSumsOverShops() {
        login()
        // 生鲜 (category 1) holds 30001, 30002, 30003, 30006; the second page of three has the last.
        val page = ok<PagedData<ScItemVO>> {
            NetWork.queryScItemPagedByItem(ScItemReq.QueryReq().apply { categoryIdSet = listOf("1"); pageNum = 1; pageSize = 3 }, it)
        }
        assertEquals(4, page.total)
        assertEquals(listOf("30006"), page.dataList!!.map { it.scItemId })
        // 30001: 50 at 8.00 in 1001, 20 at 8.20 in 1002.
        val sum = ok<InventoryForSumVO> {
            NetWork.queryInventoryForSum(InventoryReq.QueryForSumReq().apply {
                scItemIdSet = setOf("30001"); tenantIdSet = setOf("1001", "1002") }, it)
        }
        assertEquals("70", sum.inventoryNum)
        assertEquals("564.00", sum.inventoryAmount)
    }

    @Test
    fun aPickActualIsReadBack() {
        login()
        val saved = ok<List<Long>> {
            NetWork.updatePrePickOrderDetailListForActual(PrePickOrderDetailReq.ListReq().apply {
                updateReqList = listOf(PrePickOrderDetailReq().apply { detailId = 91001L; actualNum = "19.5" }) }, it)
        }
        assertEquals(listOf(91001L), saved)
        val rows = ok<List<PrePickOrderDetailVO>> {
            NetWork.queryPrePickOrderDetailList(PrePickOrderDetailReq.QueryReq().apply { detailIdSet = setOf(91001L) }, it)
        }
        assertEquals(listOf("19.5"), rows.map { it.actualNum })
        assertEquals("156.00", rows[0].actualAmount)
    }

    @Test
    fun aStockInOrderIsAddedListedAndCompleted() {
        login()
        val po = ok<PagedData<PurchaseOrderVO>> {
            NetWork.queryPurchaseOrderPaged(QueryPurchaseOrderPagedReq().apply { orderCode = "PO202500002"; pageNum = 0; pageSize = 10 }, it)
        }
        assertEquals(listOf("7002"), po.dataList!!.map { it.orderId })
        val id = ok<String> {
            NetWork.addStockInOrder(StockInOrderReq.AddReq().apply {
                tenantId = "1001"; supplierId = "5001"
                addDetailReqList = listOf(StockInOrderReq.DetailReq().apply { scItemId = "30003"; planNum = "10"; cost = "3.20" })
            }, it)
        }
        assertTrue(id in ids(stockIns(2)))
        assertEquals(true, ok<Boolean> {
            NetWork.completeStockInOrder(BulkCompleteStockInOrderReq.CompleteStockInOrderReq().apply { orderId = id }, it)
        })
        assertTrue(id !in ids(stockIns(2)))
        assertTrue(id in ids(stockIns(10)))
    }

    @Test
    fun anUploadIsServedAndTheUpdateDownloadResumes() {
        login()
        val image = ByteArray(3000) { (it * 7).toByte() }
        val url = ok<String> { NetWork.uploadImage(image, it) }
        assertArrayEquals(image, httpGet(url))
        val api = RetrofitHelper.getInstance().API()
        val update = api.checkUpdate("1.0.0").blockingFirst()
        assertEquals("1.1.0", update.data?.versionName)
        val apkUrl = update.data!!.targetUrl!!
        val apk = httpGet(apkUrl)
        // The update screen resumes with "bytes=<have>-<file length>" and reads the body in onNext.
        val rest = api.download("bytes=4096-${apk.size}", apkUrl).map { it.bytes() }.blockingFirst()
        assertArrayEquals(apk.copyOfRange(4096, apk.size), rest)
    }

    @Test
    fun aRefusedAnswerGoesToOnFailWithItsMessage() {
        login()
        // 8002 is started but 80022 and 80023 are not counted yet.
        val refused = end<Boolean> { NetWork.firstCheckOrder(CheckOrderReq().apply { orderId = "8002" }, it) }
        assertEquals("存在未盘点的商品", refused.failed?.message)
        assertEquals(-303L, refused.failed?.stateCode?.code)
    }

    @Test
    fun onlyAnUnreachableServerIsANetworkError() {
        RetrofitHelper.baseUrl = server.baseUrl + "nowhere/"
        val notFound = end<UserVO> { NetWork.getUserByToken(it) }
        assertEquals(false, notFound.network)
        server.stop()
        RetrofitHelper.baseUrl = server.baseUrl
        val down = end<UserVO> { NetWork.getUserByToken(it) }
        assertTrue(down.error is ConnectException)
        assertEquals(true, down.network)
    }
}
