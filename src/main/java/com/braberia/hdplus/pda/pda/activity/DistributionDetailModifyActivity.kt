/*
 * Shows distribution_detail_modify_activity_layout via BaseActivity's getContentView hook, and its
 * lifecycle hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 配货明细修改界面
 */
class DistributionDetailModifyActivity : BaseActivity() {

    override fun getContentView() = R.layout.distribution_detail_modify_activity_layout

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
