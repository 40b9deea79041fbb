package com.braberia.hdplus.pda.pda.bean

/**
 * 扫码要接收的类
 */
class ScanBean : BaseBean() {

    /**
     * 使用这个值的activity 类名;简单类名(simpleName)
     */
    var activityName: String = ""

    /**
     * 扫描的值
     */
    var value: String = ""
}
