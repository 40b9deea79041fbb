/*
 * Shows category_select_activity_layout through BaseActivity's getContentView hook, and its
 * lifecycle hooks are empty, so only the layout and BaseActivity act here.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 品类选择页面
 */
class CategorySelectActivity : BaseActivity() {

    override fun getContentView() = R.layout.category_select_activity_layout

    override fun onAfterCreate(savedInstanceState: Bundle?) {
    }

    override fun onAfterDestroy() {

    }
}
