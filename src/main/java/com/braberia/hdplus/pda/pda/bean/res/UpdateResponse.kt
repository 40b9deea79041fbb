package com.braberia.hdplus.pda.pda.bean.res

import com.braberia.hdplus.pda.pda.bean.BaseBean

/**
 * Answer of checkUpdate. A non-empty data.targetUrl means a newer version can be downloaded.
 * Passed in a Bundle, so the nested data is Serializable too.
 */
class UpdateResponse : BaseBean() {
    var success: Boolean = false
    var data: Data? = null

    class Data : BaseBean() {
        var targetUrl: String? = null
        var versionName: String? = null
    }
}
