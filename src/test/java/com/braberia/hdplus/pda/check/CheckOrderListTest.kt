package com.braberia.hdplus.pda.check

import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.pda.fragment.CheckOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckOrderListTest : CheckSupport() {
    @Test
    fun listShowsTodaysOrdersOfTheShop() {
        openCheck()
        awaitScreen<CheckOrderFragment>()
        waitFor("orders") { rows(R.id.check_order_rv) > 0 }
        println("rows=" + rows(R.id.check_order_rv))
    }
}
