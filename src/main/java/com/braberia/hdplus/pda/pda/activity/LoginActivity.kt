/*
 * Shows login_activity_layout and adds a margin for the system window insets to its bottom edge
 * only.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import android.view.ViewGroup
import cn.jailedbird.edgeutils.applySystemWindowInsetsMargin
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

/**
 * 登录页面
 */
class LoginActivity : BaseActivity() {

    override fun getContentView() = R.layout.login_activity_layout

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // The first child of android.R.id.content is the root of the layout set through
        // getContentView. It gets a bottom margin equal to the system inset, which keeps the
        // content above the bottom system bar.
        val rootView = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        rootView.applySystemWindowInsetsMargin(
            applyLeft = false, applyRight = false, applyTop = false, applyBottom = true
        )
    }

    override fun onAfterDestroy() {

    }


}
