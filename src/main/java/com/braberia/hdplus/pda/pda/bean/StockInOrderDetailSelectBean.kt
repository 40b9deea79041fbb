package com.braberia.hdplus.pda.pda.bean

import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO

/**
 * 选择入库单详情要传递的类
 */
class StockInOrderDetailSelectBean : BaseBean() {

    /**
     * 原来已经选择的入库单详情集合
     */
    var alreadySelectStockInOrderDetailSet: Set<StockInOrderVO.StockInOrderDetailVO>? = null

    /**
     * 新选择的入库单详情
     */
    var newSelectStockInOrderDetailSet: Set<StockInOrderVO.StockInOrderDetailVO>? = null

    /**
     * 商品list
     */
    var scItemVOList: List<ScItemVO>? = null
}
