/*
 * Checks and masks phone and ID numbers. Both checks return false instead of throwing, and both
 * masks overwrite fixed index ranges with '*', returning strings that are too short unchanged.
 */
package com.bellenia.motormerchant.utils

import java.util.Locale
import java.util.regex.Pattern

/**
 * 校验手机号
 */
fun String?.isPhoneNumber(): Boolean {
    return try {
        // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. Because
        // matches() must cover the whole string, "13812345678" passes and "12812345678" fails.
        val regex = "^(((1[3-9][0-9]))\\d{8})"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(this)
        matcher.matches()
    } catch (e: Exception) {
        false
    }
}

/**
 * 验证身份证号码（按18位校验码校验）
 */
fun String?.isIdCard(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    //不足18位
    if (this.length < 18) {
        return false
    }
    return try {
        val idcard = this.lowercase(Locale.getDefault())
        val ai = IntArray(idcard.length - 1)
        val ch = idcard.toCharArray()
        for (i in 0 until idcard.length - 1) {
            // A non-digit among the first 17 characters throws here, and the catch returns false.
            // An input longer than 18 characters runs weight[i] past its 17 entries and also ends
            // in false, so only exactly 18 characters can pass.
            ai[i] = ch[i].toString().toInt()
        }
        val weight = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        var sum = 0
        for (i in ai.indices) {
            sum += ai[i] * weight[i]
        }
        // The remainder, from 0 to 10, picks a character code from the table below. For example, a
        // weighted sum of 145 gives 145 % 11 = 2.
        val mod = sum % 11
        val endCode = when(mod) {
            0 -> {
                49
            }
            1 -> {
                48
            }
            2 -> {
                120
            }
            3 -> {
                57
            }
            4 -> {
                56
            }
            5 -> {
                55
            }
            6 -> {
                54
            }

            7 -> {
                53
            }

            8 -> {
                52
            }

            9 -> {
                51
            }

            10 -> {
                50
            }
            else -> {
                48
            }
        }
        // The chosen code becomes a one-character string, which must equal the last character of
        // the lowercased input.
        val endChar = endCode.toChar().toString()
        endChar == idcard.substring(idcard.length - 1)
    } catch (e: Exception) {
        false
    }
}

fun String.hidePhoneNumber(): String {
    // Masks indices 3 to 6, so "13812345678" becomes "138****5678".
    return if(this.length >= 7) {
        var charArray = this.toCharArray()
        for (i in 3..6) {
            charArray[i] = '*'
        }
        charArray.concatToString()
    } else {
        this
    }
}

fun String.hideIDCardNumber(): String {
    // Masks indices 3 to 13, which is eleven characters, leaving the first three and last four
    // characters of an 18-character number visible.
    return if (this.isNotEmpty() && this.length >= 18) {
        var charArray = this.toCharArray()
        for (i in 3..13) {
            charArray[i] = '*'
        }
        charArray.concatToString()
    } else {
        this
    }
}
