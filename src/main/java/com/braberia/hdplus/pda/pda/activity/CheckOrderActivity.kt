/*
 * Hosts check_order_activity, whose navigation host check_order_navigation drives its screens, and
 * jumps straight to the temporary check destination when launched with a flag.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 验货扫码单据页面
 */
class CheckOrderActivity : BaseActivity() {

    override fun getContentView() = R.layout.check_order_activity

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // The extra key is spelled NAVIGATE_TO_TEMP_CHECK_FRAGMETN, so callers must use that exact
        // spelling. Without the extra it defaults to false and no navigation happens.
        if (intent.getBooleanExtra("NAVIGATE_TO_TEMP_CHECK_FRAGMETN", false))
            naviController.navigate(R.id.action_checkOrderFragment_to_tempCheckFragment)

    }

    override fun onAfterDestroy() {

    }

    val naviController: NavController
        get() = Navigation.findNavController(this, R.id.check_order_navigation)

}
