// Stand-in for Huawei HMS Scan Kit's HmsScan: one decoded code. Only the text the project reads
// (showResult) is kept.
package com.huawei.hms.ml.scan

class HmsScan(@JvmField val showResult: String)
