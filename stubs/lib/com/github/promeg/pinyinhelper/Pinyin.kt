// Stand-in for TinyPinyin's Pinyin: handing the work to pinyin4j. toPinyin gives the first reading
// in upper case without tone (ü as V), or the character itself when it has none.
package com.github.promeg.pinyinhelper

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object Pinyin {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    private fun reading(c: Char): String? =
        if (c == '\u3007') "LING"
        else if (c < '\u4E00' || c > '\u9FA5') null
        else synchronized(format) { PinyinHelper.toHanyuPinyinStringArray(c, format) }?.firstOrNull()

    @JvmStatic
    fun isChinese(c: Char) = reading(c) != null

    @JvmStatic
    fun toPinyin(c: Char): String = reading(c) ?: c.toString()
}
