/*
 * Supplies a newly constructed PurchaseStockInOrderDetailAdapter on every invoke, as a no-argument
 * function object.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.pda.adapter.PurchaseStockInOrderDetailAdapter

internal object StockInOrderDetailAdapterFactory : () -> PurchaseStockInOrderDetailAdapter {
    override fun invoke(): PurchaseStockInOrderDetailAdapter {
        return PurchaseStockInOrderDetailAdapter()
    }
}
