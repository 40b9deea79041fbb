/*
 * Shows purchase_stock_in_detail_activity via BaseActivity's getContentView hook, and its
 * lifecycle hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 采购入库详情界面
 */
class PurchaseStockInDetailActivity : BaseActivity() {

    override fun getContentView() = R.layout.purchase_stock_in_detail_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
