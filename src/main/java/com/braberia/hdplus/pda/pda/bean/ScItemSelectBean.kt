package com.braberia.hdplus.pda.pda.bean

import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import java.util.HashSet

/**
 * 选择商品要传递的类
 */
class ScItemSelectBean : BaseBean() {

    /**
     * 原来已经选择的商品id集合
     */
    var alreadySelectScItemIdSet: Set<String>? = null

    /**
     * 新选择的菜品
     */
    var newSelectScItemSet: HashSet<ScItemVO>? = null
}
