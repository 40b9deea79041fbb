/*
 * Shows distribution_type_select_activity via BaseActivity's getContentView hook, and its
 * lifecycle hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 配货类型选择界面
 */
class DistributionTypeSelectActivity : BaseActivity() {

    override fun getContentView() = R.layout.distribution_type_select_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
