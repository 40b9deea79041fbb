/*
 * Placeholder screen: it gives BaseActivity the supplier_select_activity layout, and its create
 * and destroy hooks do nothing.
 */
package com.braberia.hdplus.pda.pda.activity

import android.os.Bundle
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.activity.BaseActivity

class SupplierSelectActivity : BaseActivity(){
    override fun onAfterCreate(savedInstanceState: Bundle?) {

    }

    override fun onAfterDestroy() {

    }

    override fun getContentView() = R.layout.supplier_select_activity
}
