/*
 * Shows history_stock_in_order_detail_activity via BaseActivity's getContentView hook, and its
 * lifecycle hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 历史采购入库单据详情
 */
class HistoryStockInOrderDetailActivity : BaseActivity() {

    override fun getContentView() = R.layout.history_stock_in_order_detail_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
