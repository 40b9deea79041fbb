package com.braberia.hdplus.pda

import com.braberia.hdplus.pda.common.retrofit.NetWork
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.common.retrofit.RetrofitHelper
import com.braberia.hdplus.pda.pda.bean.res.UserVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ConnectException

/** NetWork against the back-end stand-in: the ends NewBaseObserver tells apart. */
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
