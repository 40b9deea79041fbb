/*
 * Hosts two fragments declared in its layout and switches between them by showing one and hiding
 * the other, so both keep their state.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 主页面：功能和我的两个页签
 */
class MainActivity : BaseActivity() {

    override fun getContentView() = R.layout.main_activity_layout

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        naviFragment(true)
    }

    override fun onAfterDestroy() {

    }

    /**
     * true shows the function tab, false the mine tab.
     */
    fun naviFragment(isHome: Boolean) {
        // If either fragment is missing from the layout, the switch does nothing.
        val func = supportFragmentManager.findFragmentById(R.id.main_func_fragment) ?: return
        val mine = supportFragmentManager.findFragmentById(R.id.main_mine_fragment) ?: return
        supportFragmentManager.beginTransaction().apply {
            if (isHome) show(func).hide(mine) else show(mine).hide(func)
        }.commit()
    }
}
