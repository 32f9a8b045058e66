/*
 * Extends OnNetError so that each error first shows its message as a toast and then reaches the
 * optional extra consumer.
 */
package com.bellenia.digkey.utils

import android.content.Context
import com.bellenia.digkey.exception.BaseException

open class OnNetErrorToast(val context: Context, consumer: ((BaseException) -> Unit)? = null)
    : OnNetError({
    showToast(context, it.message!!)
    consumer?.invoke(it)
})
