/*
 * Turns the integer part of an amount string into Chinese uppercase numerals with place units,
 * then collapses redundant zeros through replaceAll.
 */
package com.renvarel.collect.utils

object ChineseAmountConverter {
    @JvmField
    val DIGIT_CHARS = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    @JvmField
    val UNIT_CHARS = arrayOf("", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟")
    @JvmField
    val DECIMAL_UNITS = arrayOf("厘", "分", "角")

    /**
     * 将阿拉伯数字金额转换为中文金额（小数部分被舍去）
     *
     * @param str 阿拉伯数字金额字符串
     * @return 中文金额字符串
     */
    fun toChineseAmount(str: String): String {
        var amount = str
        if (amount.indexOf(".") != -1) {
            amount = amount.substring(0, amount.indexOf("."))
        }

        // The digits are reversed so that index i is the place whose unit is UNIT_CHARS[i], which
        // allows at most 12 integer digits.
        val numStr = StringBuffer(amount).reverse().toString()
        val chineseStr = StringBuffer()

        for (i in 0 until numStr.length) {
            chineseStr.append(UNIT_CHARS[i])
            // The unit is appended before the digit, so after the final reverse each digit comes
            // before its unit: 1005 becomes 壹仟零佰零拾伍.
            chineseStr.append(DIGIT_CHARS[numStr[i] - '0'])
        }

        var result = chineseStr.reverse().toString()

        // The rule order matters: 壹仟零佰零拾伍 becomes 壹仟零零伍 after the first two rules and 壹仟零伍 after
        // the 零零 rule.
        result = replaceAll(result, "零拾", "零")
        result = replaceAll(result, "零佰", "零")
        result = replaceAll(result, "零仟", "零")
        result = replaceAll(result, "零万", "万")
        result = replaceAll(result, "零亿", "亿")
        result = replaceAll(result, "零零", "零")
        result = replaceAll(result, "亿万", "亿")

        // Drops a trailing zero, so 10 goes from 壹拾零 to 壹拾.
        if (result.lastIndexOf("零") == result.length - 1) {
            result = result.substring(0, result.length - 1)
        }

        return result
    }

    /**
     * 反复替换字符串中的特定子串，直到不再出现
     *
     * @param str 源字符串
     * @param oldStr 要替换的子串（按正则处理）
     * @param newStr 替换后的子串
     * @return 替换后的字符串
     */
    fun replaceAll(str: String, oldStr: String, newStr: String?): String {
        var result = str
        // Loops because one pass can leave new matches, as in 零零零. oldStr is read as a regex, and
        // newStr must be non-null.
        while (result.indexOf(oldStr) != -1) {
            result = result.replace(Regex(oldStr), newStr!!)
        }
        return result
    }
}
