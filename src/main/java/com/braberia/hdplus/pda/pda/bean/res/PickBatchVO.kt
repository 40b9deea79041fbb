/*
 * Describes a sorting batch: the shops it covers, its target type, its task ids and names,
 * timestamps, a memo, and counts of stock and tasks. Ids and names sit in separate collections,
 * and nothing here ties each name to its id.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class PickBatchVO : BaseBean() {

    var id: Long? = null

    /** 平台租户id */
    var platformTenantId: Long? = null

    /**
     * Free-text batch name; like the other fields, it defaults to null.
     */
    var batchName : String? = null

    /** 门店类型：1-仓库 2-终端 */
    var shopType: Int? = null

    /** 门店类型字符串 */
    var shopTypeDesc: String? = null

    /** 分拣门店 */
    var shopIds: Set<String>? = null

    /** 门店名字列表 */
    var shopNameList: List<String>? = null


    /** 任务目标类型 */
    var objectType: Int? = null

    /** 任务目标类型字符串 */
    var objectTypeDesc: String? = null


    /** 任务列表 */
    var objectIds: List<Long>? = null

    /** 任务列表 */
    var objectNameList: List<String>? = null

    /** 创建时间 */
    var createTime: String? = null

    /** 更新时间 */
    var updateTime: String? = null

    /** 备注 */
    var memo: String? = null

    /** 存货数 */
    var saveNum: Int? = null

    /** 任务数 */
    var detailNum: Int? = null

}
