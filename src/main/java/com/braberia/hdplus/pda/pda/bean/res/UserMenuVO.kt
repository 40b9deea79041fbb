/*
 * Wraps one nullable menuCode; AppStatics keeps the list in sUserMenuList.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class UserMenuVO : BaseBean() {
    var menuCode: String? = null
}
