/*
 * Shows company_select_activity_layout via BaseActivity's getContentView hook, and its lifecycle
 * hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 公司选择页面
 */
class CompanySelectActivity : BaseActivity() {

    override fun getContentView() = R.layout.company_select_activity_layout

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
