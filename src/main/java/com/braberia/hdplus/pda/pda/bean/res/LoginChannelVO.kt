/*
 * Describes one channel for logging in: its id and code, tenant id and name, company and service
 * names, the third-party client id and type, and the tenant type.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Here platformTenantId is a String, while PickBatchVO holds it as a Long.
 */
class LoginChannelVO : BaseBean() {
    /**
     * 渠道id
     */
    var channelId: Long? = null

    /**
     * 渠道编号
     */
    var channelCode: String? = null

    /**
     * 渠道租户编号
     */
    var platformTenantId: String? = null

    /**
     * 公司名称
     */
    var companyName: String? = null

    /**
     * 渠道服务名
     */
    var serviceName: String? = null

    /**
     * 渠道名称
     */
    var platformTenantName: String? = null

    /**
     * 第三方集团租户id
     */
    var clientId: String? = null

    /**
     * 渠道类型
     */
    var clientType: Int? = null

    /**
     * 租户类型  公司为：1   门店为：2
     */
    var tenantType: Int? = null

}
