/*
 * Placeholder screen: it gives BaseActivity the tenant_switch_activity_layout layout, and its
 * create and destroy hooks do nothing.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

class TenantSwitchActivity : BaseActivity() {
    override fun onAfterCreate(savedInstanceState: Bundle?) {

    }

    override fun onAfterDestroy() {

    }

    override fun getContentView() = R.layout.tenant_switch_activity_layout
}
