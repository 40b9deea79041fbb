/*
 * Shows inventory_query_activity via BaseActivity's getContentView hook, and its lifecycle hooks
 * are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 库存查询界面
 */
class InventoryQueryActivity : BaseActivity() {

    override fun getContentView() = R.layout.inventory_query_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
