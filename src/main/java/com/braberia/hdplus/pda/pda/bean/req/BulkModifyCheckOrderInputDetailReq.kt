/*
 * Groups check-order detail changes into three separate lists for update, add and delete, next to
 * the order id and checker id. All three lists use the same nested DetailReq shape.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class BulkModifyCheckOrderInputDetailReq : BaseBean() {

    var orderId: String? = null


    var checkerId: String? = null

    /**
     * 要编辑的
     */
    var updateReqList: List<DetailReq>? = null

    /**
     * 要新增的
     */
    var addReqList: List<DetailReq>? = null

    /**
     * 要删除的
     */
    var deleteReqList: List<DetailReq>? = null

    /**
     * Each detail row has both detailId and id fields plus its own orderId, so a row can name its
     * order apart from the outer orderId.
     */
    class DetailReq : BaseBean() {
        var detailId: String? = null

        var id: String? = null

        /**
         * 单据id
         */
        var orderId: String? = null

        var scItemId: String? = null
        var measureType: Int? = null

        /**
         * measureType == 2 时才有的
         */
        var measureUnitId: String? = null

        /**
         * 这个是基本单位的数量
         */
        var transferVal: String? = null

        /**
         * 这个是要录入规格的数量
         */
        var num: String? = null

        var inventoryBatchCode: String? = null

        /**
         * 库存盘点批次id
         */
        var inventoryBatchId: String? = null
    }
}
