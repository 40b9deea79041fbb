/*
 * Describes one detail row of an outbound pick order as a request body. Two nested shapes sit
 * alongside it: a query filter over pick batches, details, sender, expected ship window and
 * statuses, and a batch wrapper that carries rows to add, update and delete in one request.
 * ListReq uses the outer class as its row type, so each row in those lists carries every field
 * above. Quantities, costs and times are held as strings, not numbers.
 */
package com.braberia.hdplus.pda.pda.bean.req

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PrePickOrderDetailReq : BaseBean() {
    /**
     * 子表id
     */
    var detailId: Long? = null

    /**
     * 出库单id
     */
    var orderId: Long? = null

    /**
     * 相关寄送方id
     */
    var senderId: String? = null

    /**
     * 货品id
     */
    var scItemId: String? = null

    /**
     * 所属采购分批任务id
     */
    var batchTemplateId: Long? = null

    /**
     * 走货批次id
     */
    var inventoryBatchId: String? = null

    /**
     * 走货批次编码
     */
    var inventoryBatchCode: String? = null

    /**
     * 规格描述
     */
    var spec: String? = null

    /**
     * 最小单位的价格
     */
    var cost: String? = null

    /**
     * 计划数量
     */
    var planNum: String? = null

    /**
     * 计划出库量
     */
    var planAmount: String? = null

    /**
     * 实际数量
     */
    var actualNum: String? = null

    /**
     * 实际出库量
     */
    var actualAmount: String? = null

    /**
     * 实际规格数量
     */
    var actualSpec: String? = null

    /**
     * 生产时间
     */
    var produceTime: String? = null

    /**
     * 失效时间
     */
    var validTime: String? = null

    /**
     * 毛重的数量
     */
    var grossNum: String? = null

    /**
     * 皮重的数量
     */
    var tareNum: String? = null

    /**
     * 商品皮数量
     */
    var itemTare: String? = null

    /**
     * 均毛单位成本
     */
    var multiCost: String? = null

    /**
     * 均毛单位
     */
    var multiMeasureUnitId: String? = null

    /**
     * 均毛转换值
     */
    var multiTransferVal: String? = null

    /**
     * 商品均毛数量
     */
    var multiNum: String? = null

    /**
     * 均毛计量类型
     */
    var multiMeasureType: Int? = null

    /**
     * 商城租户id
     */
    var shopTenantId: String? = null

    /**
     * 状态
     */
    var status: Int? = null
    /**
     * Detail ids are typed Long here but String in ListReq.detailIdSet, so ids moved between these
     * two requests must be converted.
     */
    class QueryReq : BaseBean() {
        /**
         * 分拣id的set
         */
        var pickBatchIdSet: Set<Long>? = null

        /**
         * 详情id的set
         */
        var detailIdSet: Set<Long>? = null

        /**
         * 详情--寄送方租户id
         */
        var senderId: String? = null

        /**
         * 预计发货的开始时间
         */
        var beginExpectTime: String? = null

        /**
         * 预计发货的结束时间
         */
        var endExpectTime: String? = null

        /**
         * 详情--分拣状态
         */
        var statusSet: Set<Int>? = null
    }
    /**
     * Each list is separate and nullable, so one request can mix adds, updates and deletes or
     * carry just one kind.
     */
    class ListReq : BaseBean() {
        var addReqList: List<PrePickOrderDetailReq>? = null
        var updateReqList: List<PrePickOrderDetailReq>? = null
        var deleteReqList: List<PrePickOrderDetailReq>? = null
        var detailIdSet: Set<String>? = null
    }
}
