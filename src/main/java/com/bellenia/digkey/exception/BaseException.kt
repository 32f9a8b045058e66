/*
 * Base error carrying a numeric code, a message and an optional tag object.
 */
package com.bellenia.digkey.exception

open class BaseException constructor(val code: Int, override val message: String, val tag: Any? = null)
    : Throwable(message)
