/*
 * Shows distribution_by_shop_activity via BaseActivity's getContentView hook, and its lifecycle
 * hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 根据店铺配货界面
 */
class DistributionByShopActivity : BaseActivity() {

    override fun getContentView() = R.layout.distribution_by_shop_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
