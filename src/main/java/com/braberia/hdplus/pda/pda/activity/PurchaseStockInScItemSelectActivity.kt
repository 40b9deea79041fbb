/*
 * Shows purchase_stock_in_sc_item_select_activity via BaseActivity's getContentView hook, and its
 * lifecycle hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 采购商品品类选择界面
 */
class PurchaseStockInScItemSelectActivity : BaseActivity() {

    override fun getContentView() = R.layout.purchase_stock_in_sc_item_select_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
