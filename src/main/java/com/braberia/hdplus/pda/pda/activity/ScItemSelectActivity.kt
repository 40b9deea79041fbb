/*
 * Shows sc_item_select_activity_layout via BaseActivity's getContentView hook, and its lifecycle
 * hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 商品品类选择界面
 */
class ScItemSelectActivity : BaseActivity() {

    override fun getContentView() = R.layout.sc_item_select_activity_layout

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
