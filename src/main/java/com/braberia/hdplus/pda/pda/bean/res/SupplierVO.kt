/*
 * Holds one supplier's details as nullable mutable properties, all null until set, with no
 * behaviour of its own. Coded values such as settleType, operateType, status and shipType are Int,
 * each beside a description String that the class does not keep in sync.
 */
package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

class SupplierVO : BaseBean() {
    var supplierId: String? = null
    var supplierCode: String? = null
    var tenantId: String? = null
    var supplierName: String? = null
    var attributes: String? = null
    var settleDay: Int? = null
    var settleType: Int? = null
    var settleTypeDesc: String? = null
    var delayDay: Int? = null
    var createTime: String? = null
    var createPerson: String? = null
    var operateType: Int? = null
    var operateTypeDesc: String? = null
    var groupId: String? = null
    var groupName: String? = null
    var stallTenantIds: List<String>? = null
    var updateTime: String? = null
    var editPerson: String? = null
    var itemCount: Int? = null
    var status: Int? = null
    var statusDesc: String? = null
    var shipType: Int? = null
    var shipTypeDesc: String? = null
    var shopTenantCount: Int? = null
    var shopType: Int? = null
    var contact
            : String? = null
    var phone
            : String? = null
    /**
     * This flag is an Int, not a Boolean, so callers compare it with a code instead of testing it
     * directly.
     */
    var isEnableProtocolManagement: Int? = null
    var contactAddr: String? = null
    var taxIdentity: String? = null
    var contractCode: String? = null
    var bankAccount: String? = null
    var bankAccountName: String? = null
    var bankName: String? = null
}
